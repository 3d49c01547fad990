/*
 * Checks that tapping WeChat Pay on the wallet screen creates a recharge order on the Backend that
 * stays unpaid, with the member's balance and the shown balance both left at 0.
 */
package wallet;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.common.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import backend.Member;
import backend.Wallet;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void rechargeOrderStaysUnpaid() throws Exception {
        LocalServer.start();
        Member me = LocalServer.signIn("me");

        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();

        WalletActivity activity = controller.get();
        RecyclerView options = activity.findViewById(R.id.rvRecyclerView);
        // The Backend is expected to list exactly six recharge options before the pay button is
        // tapped.
        LocalServer.await("the recharge options", () -> options.getAdapter().getItemCount() == 6);
        // No option row is tapped, so the order is for the option the screen has chosen by
        // default, 60 gold coins as checked below.
        activity.findViewById(R.id.tvWeChatPay).performClick();
        LocalServer.await("the order", () -> !Wallet.orders(me).isEmpty());
        // WeChat is not on this device: the request goes nowhere and nothing pays the order
        Thread.sleep(500);

        List<Map<String, Object>> orders = Wallet.orders(me);
        assertEquals(1, orders.size());
        assertEquals("60", orders.get(0).get("goldCoin"));
        // Status "0" is the unpaid state stored by the Backend.
        assertEquals("0", orders.get(0).get("status"));
        assertEquals("0", me.money);
        assertEquals("0", ((TextView) activity.findViewById(R.id.tvBalance)).getText().toString());
        controller.pause().stop();
    }
}
