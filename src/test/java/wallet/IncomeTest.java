/*
 * Checks that the income screen lists gifts the signed-in member received, and that paging
 * recovers after a failed load. The local server is seeded with 21 gifts from one member before
 * IncomeActivity opens. The test then reads the first row, stops the backend so a load-more fails,
 * restarts it at a new address and loads again.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.spring.happy.R;
import com.spring.happy.common.IncomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.data.local.prefs.SpUtils;
import app.fans.ui.IncomeFragment;
import backend.Backend;
import backend.Member;
import backend.Wallet;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Test
    public void incomeListShowsAReceivedGift() {
        LocalServer.start();
        Member me = LocalServer.signIn("me");
        Member amy = LocalServer.member("Amy");
        amy.money = "1000";
        // one gift more than a page holds
        for (int i = 0; i < 21; i++) {
            Wallet.gift(amy, me, "玫瑰", 3, 30);
        }

        ActivityController<IncomeActivity> controller = Robolectric.buildActivity(IncomeActivity.class).setup();

        IncomeActivity activity = controller.get();
        Fragment gifts = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(IncomeFragment.class, gifts.getClass());
        RecyclerView list = gifts.getView().findViewById(R.id.rvRecyclerView);
        // The adapter fills asynchronously, so the test waits for at least one item before
        // touching rows.
        LocalServer.await("the gift income", () -> list.getAdapter().getItemCount() > 0);

        // Without a measure and a layout pass no view holders exist, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        TextView detail = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDetail);
        // The title joins the sender's name, a fixed word, the gift name and the count (x3), and
        // the detail shows the amount 30 with a plus sign.
        assertEquals("Amy赠送玫瑰x3", title.getText().toString());
        assertEquals("+30", detail.getText().toString());

        // a load-more while the server is down ends, and the next one asks for the same page
        SmartRefreshLayout refresh = gifts.getView().findViewById(R.id.refreshLayout);
        Backend.stop();
        refresh.autoLoadMore();
        // Idling the main looper lets the failed request's callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LocalServer.await("the failed load-more to end", () -> !refresh.isLoading());
        // The restarted server's address goes into both the stored environment and ApiService
        // before the service is released.
        String url = Backend.start();
        SpUtils.getInstance().putString("KEY_ENVIRONMENT_LOCAL", url);
        app.api.ApiService.BASE_URL = url;
        app.api.ApiService.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadMore();
        // Exactly 21 items means the retry fetched the page after the first, adding just the last
        // gift.
        LocalServer.await("the second page", () -> list.getAdapter().getItemCount() == 21);
        controller.pause().stop();
    }
}
