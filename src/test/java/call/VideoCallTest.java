/*
 * Drives the call flow through the real screens under Robolectric: the chat, the call screen, the
 * bill and call-record lists and the beauty preview. LocalServer, Backend and VideoCall are also
 * used to set up and inspect the other side of each call. Every screen is opened through open, so
 * closeScreens can tear it down afterwards. The helpers build on one another: dialFromChat places
 * a call, answered adds the anchor's answer, and dialling opens the call screen directly. Every
 * wait runs through waitFor, and every tap runs through click.
 */
package call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.common.BeautyPreviewActivity;
import com.spring.happy.common.BillActivity;
import com.spring.happy.conversation.CallRecordActivity;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.ChatVideoActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.local.prefs.SpUtils;
import backend.Backend;
import backend.Member;
import backend.VideoCall;
import backend.Wallet;
import support.LocalServer;

/**
 * The one-to-one video call through the app's own screens, against the backend and IM stand-ins:
 * the user is a member (GENDER "1"), the other side an anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private Member me;
    private Member anchor;
    /**
     * Controllers of every screen opened, kept in order so closeScreens can destroy them all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        LocalServer.start();
        me = LocalServer.signIn("我");
        // 1000 coins by default; tests that need a low balance overwrite it before opening any
        // screen.
        me.money = "1000";
        anchor = LocalServer.member("小美");
        anchor.sex = "2";
        // Empties the cached balance, so dialling passes its wait only once the call screen has
        // loaded the server's value.
        SpUtils.getInstance().putString("MY_MONEY", "");
        // Logs the user into IM under their member id, which calls addressed to me.id rely on.
        V2TIMManager.getInstance().login(me.id, "", null);
        // Granted in advance, so the call screens find the microphone and camera already allowed.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The ring tones (res/raw) play as one-second sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The screens close again, which stops the call screens' heartbeat and timers. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Lets the main looper run whatever the teardown posted before the next test starts.
        idle();
    }

    @Test
    public void diallingThenCancellingEndsTheCall() {
        ChatActivity chat = dialFromChat();
        Intent dial = waitForStart(chat);
        assertEquals(ChatVideoActivity.class.getName(), dial.getComponent().getClassName());
        // The call is already on the backend as DIALLING before the call screen opens, so it is
        // the chat that places it.
        assertEquals(VideoCall.DIALLING, VideoCall.latest(me.id, anchor.id).state);

        ChatVideoActivity call = open(ChatVideoActivity.class, dial);
        // Hanging up before any answer cancels the call rather than ending it.
        click(call.findViewById(R.id.iv_hangup));
        waitFor(call::isFinishing);
        assertEquals(VideoCall.CANCELED, VideoCall.latest(me.id, anchor.id).state);
    }

    @Test
    public void diallingWithoutCoinsOpensRechargeAndPlacesNoCall() {
        me.money = "0";
        ChatActivity chat = dialFromChat();
        waitFor(() -> "当前余额不足，无法进行该操作".equals(dialogText()));
        // Nothing was started, and the backend holds no call between the two.
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertNull(VideoCall.latest(me.id, anchor.id));
    }

    @Test
    public void callInItsSecondMinuteChargesTwoMinutesAndIsRecordedOnBothSides() {
        ChatVideoActivity call = answered();
        VideoCall.Room room = VideoCall.latest(me.id, anchor.id);
        // Moving the answer time back 90 s puts the call into its second minute without waiting,
        // and the test expects two minutes' price for it.
        room.answeredAt -= 90_000;
        click(call.findViewById(R.id.iv_hangup));
        waitFor(call::isFinishing);
        assertEquals(VideoCall.ENDED, room.state);
        // For example, with an anchor price of 10 the anchor receives 20 diamonds and the user's
        // bill row reads -20.
        int cost = 2 * Integer.parseInt(anchor.price);
        assertEquals(cost, Wallet.diamonds(anchor));
        assertEquals("-" + cost, firstRow(open(BillActivity.class, new Intent()), R.id.tvDetail));
        assertEquals(anchor.nickname, firstRow(open(CallRecordActivity.class, new Intent()), R.id.tvTitle));
        // Swaps the stored token for the anchor's session, so the next call-record list is the
        // anchor's and must name the user.
        SpUtils.getInstance().putString("TOKEN", Backend.state().signIn(anchor));
        assertEquals(me.nickname, firstRow(open(CallRecordActivity.class, new Intent()), R.id.tvTitle));
    }

    @Test
    public void heartbeatWarnsWhenTheCoinsCannotPayTheNextMinute() {
        // The balance covers exactly one minute, so the heartbeat finds that the next minute
        // cannot be paid and shows the warning.
        me.money = anchor.price;
        answered();
        waitFor(() -> "当前余额不足1分钟".equals(dialogText()));
    }

    @Test
    public void incomingCallAcceptedShowsTheRoom() {
        // A plain Activity in front, from which the incoming call screen's start can be read.
        Activity home = open(Activity.class, new Intent());
        // The anchor dials in through the backend, and the app has to open the call screen by
        // itself.
        VideoCall.dialIn(anchor.id, me.id);
        Intent incoming = waitForStart(home);
        assertEquals(ChatVideoActivity.class.getName(), incoming.getComponent().getClassName());

        ChatVideoActivity call = open(ChatVideoActivity.class, incoming);
        assertEquals(anchor.nickname, ((TextView) call.findViewById(R.id.tvNickname)).getText().toString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.clAcceptRefuse).getVisibility());
        click(call.findViewById(R.id.iv_accept));
        waitFor(() -> VideoCall.TALKING.equals(VideoCall.latest(me.id, anchor.id).state));
        VideoCall.Room room = VideoCall.latest(me.id, anchor.id);
        // The heartbeat time at the moment of acceptance, so the next wait only passes for a beat
        // sent after it.
        long acceptedAt = room.lastHeartbeat;
        // Entering the room starts the 10 s heartbeat, whose first beat goes out at once.
        waitFor(() -> room.lastHeartbeat > acceptedAt);
        assertEquals(View.VISIBLE, call.findViewById(R.id.llAvatarContainerH).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.llAvatarContainerV).getVisibility());
        // The anchor's video comes in: the connected layout, with the timer running.
        TextView timer = call.findViewById(R.id.tvTime);
        waitFor(() -> call.findViewById(R.id.llGift).getVisibility() == View.VISIBLE && timer.getText().length() > 0);
        assertEquals(View.VISIBLE, call.findViewById(R.id.clHangupContainer).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.clAcceptRefuse).getVisibility());
        click(call.findViewById(R.id.iv_hangup));
        waitFor(call::isFinishing);
        assertEquals(VideoCall.ENDED, room.state);
    }

    @Test
    public void theAnchorHangingUpOrCancellingClosesTheCallScreen() {
        ChatVideoActivity call = answered();
        // The anchor hangs up while the call is still in its first minute, so exactly one minute's
        // price is charged.
        VideoCall.hangUp(anchor.id);
        waitFor(call::isFinishing);
        assertEquals(VideoCall.ENDED, VideoCall.latest(me.id, anchor.id).state);
        assertEquals(Integer.parseInt(anchor.price), Wallet.diamonds(anchor));

        Activity home = open(Activity.class, new Intent());
        // Second case: an incoming call the user never accepts, which the anchor's hang-up turns
        // into CANCELED.
        VideoCall.dialIn(anchor.id, me.id);
        ChatVideoActivity incoming = open(ChatVideoActivity.class, waitForStart(home));
        VideoCall.hangUp(anchor.id);
        waitFor(incoming::isFinishing);
        assertEquals(VideoCall.CANCELED, VideoCall.latest(me.id, anchor.id).state);
    }

    @Test
    public void giftInACallLowersTheBalance() {
        ChatVideoActivity call = dialling();
        click(call.findViewById(R.id.iv_gift));
        Dialog gifts = ShadowDialog.getLatestDialog();
        TextView money = gifts.findViewById(R.id.tvMoney);
        assertEquals("1000", money.getText().toString());
        // Sends the panel's default choice; the balance falls from 1000 to 990, both on screen and
        // on the backend.
        click(gifts.findViewById(R.id.tvDonate));
        waitFor(() -> "990".equals(money.getText().toString()));
        assertEquals("990", Backend.state().member(me.id).money);
    }

    @Test
    public void giftWithTooLittleBalanceOpensRecharge() {
        me.money = "5";
        ChatVideoActivity call = dialling();
        click(call.findViewById(R.id.iv_gift));
        Dialog gifts = ShadowDialog.getLatestDialog();
        click(gifts.findViewById(R.id.tvDonate));
        // The failed gift brings up a new dialog, the recharge prompt.
        waitFor(() -> ShadowDialog.getLatestDialog() != gifts);
        Dialog recharge = ShadowDialog.getLatestDialog();
        // Confirming the prompt opens WalletActivity, checked by class name, while the 5 coins
        // stay untouched.
        click(recharge.findViewById(R.id.tvOK));
        Intent wallet = waitForStart(call);
        assertEquals("com.spring.happy.common.WalletActivity", wallet.getComponent().getClassName());
        assertEquals("5", Backend.state().member(me.id).money);
    }

    @Test
    public void beautyPickedInThePreviewIsWhatTheNextCallApplies() {
        // Recorded in opened so closeScreens destroys it too; the beauty panel it shows is the
        // latest dialog.
        opened.add(LocalServer.openFromMe("美颜设置", BeautyPreviewActivity.class));
        Dialog panel = ShadowDialog.getLatestDialog();
        ViewGroup tabs = panel.findViewById(R.id.llBeautyTab);
        ViewGroup items = (ViewGroup) ((ViewGroup) panel.findViewById(R.id.hsvBeautyItem)).getChildAt(0);
        // The filter tab's 原图, then the beauty tab's 美白 one step up.
        click(tabs.getChildAt(1));
        click(items.getChildAt(0));
        click(tabs.getChildAt(0));
        click(items.getChildAt(2));
        SeekBar level = panel.findViewById(R.id.sbBeautyLevel);
        // A DPAD right key press moves the SeekBar up by one key step.
        level.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));

        // The next call, on a new TRTC instance: it has only the stored setting to go by.
        TRTCCloud.destroySharedInstance();
        ChatVideoActivity call = dialling();
        TXBeautyManager beauty = TRTCCloud.sharedInstance(call).getBeautyManager();
        // The manager's private fields are read by reflection: whiteness 2, no filter and zero
        // filter strength, all coming from the stored setting.
        assertEquals(2f, (float) ReflectionHelpers.getField(beauty, "whitenessLevel"), 0f);
        assertNull(ReflectionHelpers.getField(beauty, "filter"));
        assertEquals(0f, (float) ReflectionHelpers.getField(beauty, "filterStrength"), 0f);
    }

    /** The chat with the anchor, its video button clicked and the video-call rules confirmed. */
    private ChatActivity dialFromChat() {
        // The extras that address the chat to the anchor.
        Intent withAnchor = new Intent().putExtra("c2c_user_id", anchor.id).putExtra("c2c_show_name", anchor.nickname)
                .putExtra("c2c_face_url", "").putExtra("isFromHelp", false);
        ChatActivity chat = open(ChatActivity.class, withAnchor);
        idle();
        click(chat.findViewById(R.id.ivVideo));
        // The video-call rules come up first, until the user has confirmed them.
        click(shown(R.id.tvOK).findViewById(R.id.tvOK));
        return chat;
    }

    /** The call screen of a call the user dialled from the chat and the anchor answered, connected. */
    private ChatVideoActivity answered() {
        // Waits for the chat to start the call screen, then opens that screen with the same
        // intent.
        ChatVideoActivity call = open(ChatVideoActivity.class, waitForStart(dialFromChat()));
        VideoCall.answer(anchor.id);
        // The gift bar being visible is taken as the sign that the connected layout is up.
        waitFor(() -> call.findViewById(R.id.llGift).getVisibility() == View.VISIBLE);
        return call;
    }

    /** The text of the first row of the screen's list, once it has one. */
    private static String firstRow(Activity screen, int textId) {
        RecyclerView list = screen.findViewById(R.id.rvRecyclerView);
        // The rows come from the server, so the adapter is polled before any row is read.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed 720 by 1280 before position 0 is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(textId)).getText().toString();
    }

    /** The description of the latest showing dialog that has one (the recharge prompts), else "". */
    private static String dialogText() {
        Dialog dialog = shown(R.id.tvDesc);
        // Returns empty text rather than null, so callers can compare with equals while no prompt
        // is up.
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.tvDesc)).getText().toString();
    }

    /** The latest showing dialog with the given view (the chat's follow prompt may come up around it), or null. */
    private static Dialog shown(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog backwards and skips any that have been dismissed.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The call screen as the dialling side, once its gifts and the user's balance have loaded. */
    private ChatVideoActivity dialling() {
        Intent intent = new Intent().putExtra("isSelfDial", true).putExtra("videoCallOtherId", anchor.id)
                .putExtra("videoCallOtherNickname", anchor.nickname).putExtra("videoCallShow", false);
        ChatVideoActivity call = open(ChatVideoActivity.class, intent);
        // Ready once the cached balance matches the member's and the screen's private gift list,
        // read by reflection, has items.
        waitFor(() -> SpUtils.getInstance().getString("MY_MONEY", "").equals(me.money)
                && !((List<?>) ReflectionHelpers.getField(call, "giftList")).isEmpty());
        idle();
        return call;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A click as the user makes it: the click filters' last click (process-wide) lies in the past. */
    private static void click(View view) {
        assertNotNull(view);
        LocalServer.forgetLastClick();
        // performClick returns true only when a click listener ran, so a view with nothing
        // attached fails the test.
        assertTrue(view.performClick());
        idle();
    }

    private static Intent waitForStart(Activity from) {
        Intent[] started = new Intent[1];
        // Starts made through the application context are not recorded on the activity, so both
        // places are checked on every poll.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                || (started[0] = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void idle() {
        // Advances the main looper's clock by 20 ms and runs the tasks posted for that window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Every wait goes to LocalServer.await under the same name, whatever it is waiting for.
        LocalServer.await("the call screen", condition);
    }
}
