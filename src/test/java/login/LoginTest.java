package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.common.LocationActivity;
import com.spring.happy.common.TagSelectActivity;
import com.spring.happy.login.LoginActivity;
import com.spring.happy.login.LoginByAuthCodeActivity;
import com.spring.happy.userinfo.GenderSelectActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.local.prefs.SpUtils;
import app.login.LoginByPhoneActivity;
import backend.Backend;
import backend.Member;
import support.LocalServer;

/** The start, the login screens, registration and the login expiry, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void phoneCodeLoginReachesMain() {
        LocalServer.start();
        Member me = Backend.state().addMember("13800138000");
        // With type "1" the login is expected to land on MainActivity and store TYPE "1"; a fresh
        // number without it goes to the gender screen, as registration shows.
        me.type = "1";

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // The click below is made only after the click guard's interval has passed, so it is not
        // dropped.
        LocalServer.waitOutClickGuard();
        login.findViewById(R.id.llLoginByPhone).performClick();
        // next pops the intent, so the queue is empty again before the code screen is built.
        assertEquals(LoginByPhoneActivity.class.getName(), next(login).getComponent().getClassName());

        Activity code = codeScreen("13800138000");
        ((EditText) code.findViewById(R.id.cet_authCode)).setText(Backend.state().smsCode("13800138000"));
        // The wait uses started, a peek, so the intent is still queued for next on the line below.
        LocalServer.await("the main screen", () -> started(code) != null);

        assertEquals(MainActivity.class.getName(), next(code).getComponent().getClassName());
        // Login must persist the token, the user id and the type under these preference keys.
        assertEquals(Backend.state().tokenOf(me), SpUtils.getInstance().getString("TOKEN", ""));
        assertEquals(me.id, SpUtils.getInstance().getString("USERID", ""));
        assertEquals("1", SpUtils.getInstance().getString("TYPE", ""));
    }

    @Test
    public void wrongCodeIsRefused() {
        LocalServer.start();
        // The token is emptied first, so the later empty-token assertion shows the refused login
        // stored nothing.
        SpUtils.getInstance().putString("TOKEN", "");
        Activity code = codeScreen("13800138001");
        // Picks a code that surely differs from the one sent: "000000", unless that is the real
        // code, in which case "111111".
        String wrong = "000000".equals(Backend.state().smsCode("13800138001")) ? "111111" : "000000";

        ((EditText) code.findViewById(R.id.cet_authCode)).setText(wrong);
        LocalServer.await("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A refused code must start no screen at all.
        assertNull(started(code));
        assertEquals("", SpUtils.getInstance().getString("TOKEN", ""));
        // The sent code is still held after a wrong try, so the user can retry with it.
        assertNotNull(Backend.state().smsCode("13800138001"));
    }

    @Test
    public void environmentSwitchChangesTheServer() {
        String url = Backend.start();
        Backend.state().reset();
        // The product environment is stored and ApiService released before the login screen is
        // built, and the assertion confirms the product address is in use before the switch.
        SpUtils.getInstance().putString("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
        app.api.ApiService.release();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("http://app.example/", app.api.ApiService.BASE_URL);

        // The logo is tapped 25 times, which is expected to open the environment dialog fetched
        // next.
        for (int i = 0; i < 25; i++) {
            login.findViewById(R.id.ivLogo).performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        LocalServer.waitOutClickGuard();
        dialog.findViewById(R.id.tvLocalTest).performClick();
        ((EditText) dialog.findViewById(R.id.etLocal)).setText(url);
        dialog.findViewById(R.id.tvOK).performClick();

        assertEquals(url, app.api.ApiService.BASE_URL);
        assertEquals("ENVIRONMENT_LOCAL_TEST", SpUtils.getInstance().getString("KEY_ENVIRONMENT", ""));
        assertEquals(url, SpUtils.getInstance().getString("KEY_ENVIRONMENT_LOCAL", ""));
        // The next request (WeChat login) reaches the chosen server.
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        LocalServer.waitOutClickGuard();
        login.findViewById(R.id.llLoginWeChat).performClick();
        LocalServer.await("the WeChat login", () -> started(login) != null);
        assertNotNull(Backend.state().memberByOpenid("local-openid"));
        assertEquals(GenderSelectActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void buttonLabelsLogInAsTheirButtons() {
        LocalServer.start();
        Member me = Backend.state().addMember("13800138000");
        me.type = "1";

        // Each button gets its own fresh screen, so each check reads only that screen's
        // started-intent queue.
        LoginActivity oneKey = agreedLoginScreen();
        oneKey.findViewById(R.id.tvOneKeyLogin).performClick();
        LocalServer.await("the one-key login", () -> started(oneKey) != null);
        assertEquals(MainActivity.class.getName(), next(oneKey).getComponent().getClassName());
        assertEquals(Backend.state().tokenOf(me), SpUtils.getInstance().getString("TOKEN", ""));

        LoginActivity weChat = agreedLoginScreen();
        weChat.findViewById(R.id.tvWeChatLogin).performClick();
        LocalServer.await("the WeChat login", () -> started(weChat) != null);
        assertNotNull(Backend.state().memberByOpenid("local-openid"));
        assertEquals(GenderSelectActivity.class.getName(), next(weChat).getComponent().getClassName());
    }

    @Test
    public void registration() {
        LocalServer.start();
        // Location permission is granted up front so LocationActivity at the end can move on to
        // MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity code = codeScreen("13800138002");
        ((EditText) code.findViewById(R.id.cet_authCode)).setText(Backend.state().smsCode("13800138002"));
        LocalServer.await("the gender screen", () -> started(code) != null);
        Intent gender = next(code);
        assertEquals(GenderSelectActivity.class.getName(), gender.getComponent().getClassName());

        Activity genderScreen = Robolectric.buildActivity(GenderSelectActivity.class, gender).setup().get();
        genderScreen.findViewById(R.id.rbMale).performClick();
        genderScreen.findViewById(R.id.tvNextStep).performClick();
        Intent tags = next(genderScreen);
        // Choosing rbMale passes gender_type "1", which the server later stores as sex "1".
        assertEquals("1", tags.getStringExtra("gender_type"));

        TagSelectActivity tagScreen = Robolectric.buildActivity(TagSelectActivity.class, tags).setup().get();
        GridView grid = tagScreen.findViewById(R.id.gvTag);
        // The next step is pressed only after the four labels have loaded; registration is then
        // expected to store exactly one label id, though none is tapped.
        LocalServer.await("the labels", () -> grid.getAdapter().getCount() == 4);
        tagScreen.findViewById(R.id.tvNextStep).performClick();
        LocalServer.await("the registration", () -> started(tagScreen) != null);

        assertEquals(LocationActivity.class.getName(), next(tagScreen).getComponent().getClassName());
        Member me = Backend.state().memberByMobile("13800138002");
        assertEquals("1", me.type);
        assertEquals("1", me.sex);
        // The nickname is the prefix "先生" plus the number's last four digits: 13800138002 gives
        // "先生8002".
        assertEquals("先生8002", me.nickname);
        assertEquals(1, me.labelIds.size());
        assertEquals("1", SpUtils.getInstance().getString("TYPE", ""));
        // Built without an intent, the location screen must still go on to MainActivity.
        Activity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(location).getComponent().getClassName());
    }

    @Test
    public void aFirstStartOpensLoginOnceWithoutTheExpiryMessage() throws InterruptedException {
        LocalServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the login screen starts, the sleep and the later await give pending replies time to
        // land. A second start or a late expiry toast would then be caught below.
        LocalServer.await("the login screen", () -> started(main) != null);
        Thread.sleep(500);
        LocalServer.await("the replies", () -> true);

        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        // Only one login screen may start: next already popped the first, so a second pop must be
        // null.
        assertNull(next(main));
        // With no stored login on a first start, no expiry message may appear.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginExpiryReturnsToLogin() {
        LocalServer.start();
        Member me = LocalServer.signIn("阿明");
        String token = SpUtils.getInstance().getString("TOKEN", "");
        Robolectric.buildActivity(MainActivity.class).setup();
        // IM sign-in is awaited first, so the final sign-out wait proves that the expiry, not a
        // missing sign-in, cleared it.
        LocalServer.await("the IM sign-in", () -> me.id.equals(imUser()));

        // Revoking the token on the server makes the new MainActivity's requests fail as an
        // expired login.
        Backend.state().signOut(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalServer.await("the login screen", () -> started(main) != null);

        Intent login = next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK must be set, so the expired screens are removed rather than left under the
        // login screen.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default "x" tells a missing key apart from one cleared to the empty string.
        assertEquals("", SpUtils.getInstance().getString("TOKEN", "x"));
        assertEquals("", SpUtils.getInstance().getString("USERID", "x"));
        LocalServer.await("the IM sign-out", () -> imUser() == null);
    }

    /** The login screen with the agreement ticked, past the click guard. */
    private static LoginActivity agreedLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        LocalServer.waitOutClickGuard();
        return login;
    }

    /** The phone screen with the number and the agreement: it sends the code and opens the code screen. */
    private static Activity codeScreen(String number) {
        LoginByPhoneActivity phone = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.etPhoneNum)).setText(number);
        ((CheckBox) phone.findViewById(R.id.checkBox)).setChecked(true);
        LocalServer.waitOutClickGuard();
        phone.findViewById(R.id.ll_next_step_container).performClick();
        LocalServer.await("the code screen", () -> started(phone) != null);
        Intent intent = next(phone);
        assertEquals(LoginByAuthCodeActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(Backend.state().smsCode(number));
        return Robolectric.buildActivity(LoginByAuthCodeActivity.class, intent).setup().get();
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String imUser() {
        try {
            // The private field loginUser is read directly; if it is missing, the
            // ReflectiveOperationException becomes an AssertionError and fails the test.
            java.lang.reflect.Field user = V2TIMManager.class.getDeclaredField("loginUser");
            user.setAccessible(true);
            return (String) user.get(V2TIMManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
