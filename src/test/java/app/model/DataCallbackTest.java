/*
 * Each test sends one real request through ApiFacade to LocalServer and waits until the
 * DataCallback outcome shows up in the test's fields. The callback is tied to a FeedbackActivity,
 * so effects on the screen, such as a started login screen or a dialog, can be checked too. Each
 * status is set up on the backend first, by signing in, asking for a code or lowering a balance.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.spring.happy.bean.GiveGiftBean;
import com.spring.happy.bean.LoginByAuthCodeBean;
import com.spring.happy.common.FeedbackActivity;
import com.spring.happy.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import api.facade.ApiFacade;
import backend.Backend;
import backend.Member;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import support.LocalServer;

/** A request through the client and the data source to the backend stand-in, on each status branch. */
@RunWith(RobolectricTestRunner.class)
public class DataCallbackTest {

    private FeedbackActivity screen;
    /**
     * These stay null until the matching callback runs; the waits and the null checks depend on
     * that.
     */
    private String success;
    private Integer failureCode;
    private String failureMessage;

    @Before
    public void setUp() {
        LocalServer.start();
        screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    private <T> void send(io.reactivex.rxjava3.core.Observable<T> request) {
        // The request runs on the io scheduler and its result comes back on the main thread, so
        // each test waits rather than asserting right after subscribing.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataCallback<T>(screen) {
                    @Override
                    public void onSuccess(T json) {
                        success = "ok";
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        failureCode = errorCode;
                        failureMessage = errorMsg;
                    }
                });
    }

    @Test
    public void statusOneIsSuccess() {
        LocalServer.signIn("me");
        send(ApiFacade.getInstance().getAccount());
        LocalServer.await("success", () -> success != null);
        assertNull(failureCode);
    }

    @Test
    public void statusZeroIsAFailureWithTheServersMessage() {
        // The code request has to finish first, so the backend holds a code for this number before
        // the wrong one is picked.
        ApiFacade.getInstance().getAuthCode("13900000000", "1").blockingFirst();
        // Uses whichever of the two strings differs from the stored code, so the login is sure to
        // be refused.
        String wrong = "000000".equals(Backend.state().smsCode("13900000000")) ? "111111" : "000000";
        send(ApiFacade.getInstance().loginByAuthCode("13900000000", wrong));
        LocalServer.await("the failure", () -> failureCode != null);
        assertEquals(0, (int) failureCode);
        assertNull(success);
    }

    @Test
    public void statusMinusOneEndsInLoginWithTheTaskCleared() {
        // Nobody is signed in here, unlike in statusOneIsSuccess, so the account request is
        // refused.
        send(ApiFacade.getInstance().getAccount());
        LocalServer.await("the login screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Neither callback runs for this status; the screen deals with it on its own.
        assertNull(success);
        assertNull(failureCode);
    }

    @Test
    public void statusMinusTwoIsLowBalanceAndOffersRecharge() {
        Member me = LocalServer.signIn("me");
        // Five coins are not enough for gift 3, so the gift must fail and the balance must stay at
        // 5.
        me.money = "5";
        Map<String, String> gift = new HashMap<>();
        gift.put("giftId", "3");
        gift.put("anchorId", LocalServer.member("anchor").id);
        send(ApiFacade.getInstance().giveGift(gift));
        LocalServer.await("the failure", () -> failureCode != null);
        assertEquals(-2, (int) failureCode);
        assertEquals("余额不足", failureMessage);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals("5", me.money);
    }
}
