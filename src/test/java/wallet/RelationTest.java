package wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.common.RelationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import app.fans.ui.FansFragment;
import backend.Member;
import backend.Wallet;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class RelationTest {

    @Test
    public void fansListShowsAMemberWhoFollowed() {
        LocalServer.start();
        Member me = LocalServer.signIn("me");
        Member fan = LocalServer.member("Fiona");
        Wallet.follow(fan, me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelationActivity.class).putExtra("relationTabPos", 1);
        ActivityController<RelationActivity> controller = Robolectric.buildActivity(RelationActivity.class, intent).setup();
        RelationActivity activity = controller.get();
        Fragment fans = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FansFragment) fans = f;
        }
        RecyclerView list = fans.getView().findViewById(R.id.rvRecyclerView);
        LocalServer.await("the fans list", () -> list.getAdapter().getItemCount() > 0);

        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        TextView action = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAction);
        assertEquals("Fiona", name.getText().toString());
        assertEquals("关注TA", action.getText().toString());
        controller.pause().stop();
    }
}
