/*
 * Checks that a withdrawal with a wrong SMS code is refused. The member earns 500 through a gift
 * and is given a mobile number. A code is then requested through the screen, and the withdrawal is
 * submitted with a code that surely differs from the one the Backend issued. The balance must stay
 * at 500, and the screen must stay open.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.common.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Member;
import backend.Wallet;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawWithAWrongSmsCodeIsRefused() {
        LocalServer.start();
        Member me = LocalServer.signIn("me");
        // The Backend looks the code up by this number, so it has to be set before the code is
        // requested.
        me.mobile = "13800138001";
        Member fan = LocalServer.member("Fred");
        fan.money = "1000";
        // Ten gifts worth 500 give me 500 to withdraw from; the sender's 1000 covers them.
        Wallet.gift(fan, me, "玫瑰", 10, 500);

        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class).setup();

        WithdrawActivity activity = controller.get();
        TextView integral = activity.findViewById(R.id.tvIntegral);
        // The amount is typed only after the loaded balance shows 500, so the screen has its
        // account data first.
        LocalServer.await("the account", () -> integral.getText().toString().contains("500"));
        ((EditText) activity.findViewById(R.id.etAmount)).setText("20");
        ((EditText) activity.findViewById(R.id.etAccount)).setText("fred@example.com");
        activity.findViewById(R.id.tvGetCode).performClick();
        // The code exists only once the Backend has handled the request, so it is polled.
        LocalServer.await("the sms code", () -> Backend.state().smsCode(me.mobile) != null);
        // Picking whichever of two fixed codes the Backend didn't issue makes the submitted code
        // wrong whatever value was generated.
        String wrong = Backend.state().smsCode(me.mobile).equals("000000") ? "111111" : "000000";
        ((EditText) activity.findViewById(R.id.etCode)).setText(wrong);
        activity.findViewById(R.id.tvSubmit).performClick();

        LocalServer.await("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, Wallet.diamonds(me));
        // A refused withdrawal must leave the screen open.
        assertFalse(activity.isFinishing());
        controller.pause().stop();
    }
}
