/*
 * Drives the blacklist, feedback, settings, online-status and private-chat-settings screens under
 * Robolectric, then checks both what each screen shows and what the Backend's Settings recorded.
 * Every test begins in signIn, which restarts LocalServer, clears Settings and signs in a fresh
 * member held in me, so no test sees another's data. Server replies are handled off the main
 * thread, so every check that depends on one goes through LocalServer.await, which keeps idling
 * the main looper until the condition holds or about ten seconds pass.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.common.BlackListActivity;
import com.spring.happy.common.FeedbackActivity;
import com.spring.happy.common.OnlineStatusActivity;
import com.spring.happy.common.PrivateChatSettingActivity;
import com.spring.happy.common.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.data.local.prefs.SpUtils;
import app.message.RingtonePlayer;
import backend.Backend;
import backend.Im;
import backend.Member;
import backend.Settings;
import support.LocalServer;

/**
 * Settings, blacklist, feedback and online status through the app's screens, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The signed-in member, replaced before each test; the Backend's Settings records are keyed by
     * its id.
     */
    private Member me;

    @Before
    public void signIn() {
        // The server is started and its state reset first, so that signIn registers the member in
        // the fresh state and stores its token and id in SpUtils, where the app reads them.
        LocalServer.start();
        Settings.reset();
        me = LocalServer.signIn("我");
    }

    @Test
    public void unblockingRemovesMemberFromBlacklist() {
        Member other = LocalServer.member("被拉黑的人");
        // Blocking straight on the Backend fills the list without the app, so only the unblock
        // goes through the screen.
        Settings.block(me.id, other.id);
        BlackListActivity screen = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvRecyclerView);
        // The adapter is filled only once the server reply is handled on the main looper, so the
        // row count is awaited rather than read at once.
        LocalServer.await("the blacklist row", () -> list.getAdapter().getItemCount() == 1);
        // Without a layout pass no view holders are bound and findViewHolderForAdapterPosition(0)
        // would return null, so the list is measured and laid out at a fixed 320 by 470.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("被拉黑的人", ((TextView) row.findViewById(R.id.tvName)).getText().toString());

        // The click goes to the Backend, and the row goes away only after the reply.
        row.findViewById(R.id.btnChat).performClick();

        LocalServer.await("the row removed", () -> list.getAdapter().getItemCount() == 0);
        // Both sides are checked: the Backend's blacklist for me is empty, and the screen shows
        // its empty-state view.
        assertTrue(Settings.blocked(me.id).isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void feedbackWithoutContentIsRefusedAndWithContentIsSent() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.etContact)).setText("13800138000");
        // The first submit has a contact but no content, which the screen must refuse before any
        // request.
        screen.findViewById(R.id.tvSubmit).performClick();
        // Idling 500 ms of looper time lets the toast be posted; nothing is awaited because no
        // server call should happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("请输入您的意见或建议~", ShadowToast.getTextOfLatestToast());
        // An empty feedback list shows that the refused submit never reached the Backend.
        assertTrue(Settings.feedback().isEmpty());

        ((EditText) screen.findViewById(R.id.etContent)).setText("视频通话偶尔会卡顿");
        screen.findViewById(R.id.tvSubmit).performClick();

        // The screen finishes only after a successful submit, so isFinishing also marks that the
        // Backend answered.
        LocalServer.await("the screen closed", screen::isFinishing);
        List<Map<String, String>> sent = Settings.feedback();
        assertEquals(1, sent.size());
        // The stored entry keeps the two typed fields under the keys content and contact.
        assertEquals("视频通话偶尔会卡顿", sent.get(0).get("content"));
        assertEquals("13800138000", sent.get(0).get("contact"));
    }

    @Test
    public void clearCacheEmptiesTheCache() throws IOException {
        // Built without setup, only to reach the application context whose cache dir is filled
        // before the real screen is created.
        SettingActivity probe = Robolectric.buildActivity(SettingActivity.class).get();
        File cached = new File(probe.getApplicationContext().getCacheDir(), "picked/photo.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 64 KiB of zeros is enough that the shown size can't read 0K.
            out.write(new byte[64 * 1024]);
        }
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = screen.findViewById(R.id.tvCache);
        // The screen reads the cache size while it is set up, which is why the file was written
        // before this screen was built.
        assertNotEquals("0K", size.getText().toString());

        screen.findViewById(R.id.rlClearCache).performClick();

        // The screen must show 0K again before the directory is checked, so the clearing has
        // finished.
        LocalServer.await("the size shown again", () -> size.getText().toString().equals("0K"));
        String[] left = screen.getCacheDir().list();
        // list() gives null when the directory itself is gone, which counts as empty here too.
        assertEquals(0, left == null ? 0 : left.length);
    }

    @Test
    public void settingAnOnlineStatusShowsIt() {
        OnlineStatusActivity screen = Robolectric.buildActivity(OnlineStatusActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvRecyclerView);
        // The expected row count comes from the Backend's onlineMood dictionary, so the test
        // follows whatever entries it holds.
        int moods = Backend.state().dictionary("onlineMood").size();
        LocalServer.await("the statuses", () -> list.getAdapter().getItemCount() == moods);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        // The third entry is the one tapped, so the dictionary must hold at least three statuses.
        Map<String, String> busy = Backend.state().dictionary("onlineMood").get(2);

        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        // The choice counts as saved once its id is in SpUtils under onlineStatus; the test awaits
        // it because it is not written at once.
        LocalServer.await("the status saved", () -> busy.get("id").equals(SpUtils.getInstance().getString("onlineStatus", "")));
        // Laid out again so the row at position 2 is rebound with the new selection before its
        // views are read.
        list.layout(0, 0, 320, 470);
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(busy.get("name"), ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivTick).getVisibility());
        // Only the chosen row shows the tick; the first row keeps its tick INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivTick).getVisibility());
        // The Backend also adds the status id to the member's labelIds, read here straight from
        // the Member object.
        assertTrue(me.labelIds.contains(busy.get("id")));
    }

    @Test
    public void chatSettingsDecideWhetherTheNextMessageRingsOrVibrates() {
        // Opened by tapping the Me tab's menu entry, so the screen gets the Intent that the app
        // itself builds.
        PrivateChatSettingActivity screen = LocalServer.openFromMe("私聊设置", PrivateChatSettingActivity.class).get();
        CompoundButton ring = screen.findViewById(R.id.toggle_ring);
        CompoundButton vibrate = screen.findViewById(R.id.toggle_vibrate);
        // Defaults: ring on, vibrate off.
        assertTrue(ring.isChecked());
        assertFalse(vibrate.isChecked());

        // Each click flips its toggle, giving ring off and vibrate on, which the incoming message
        // below must respect.
        ring.performClick();
        vibrate.performClick();
        // The player field of the RingtonePlayer singleton is read before the message so it can be
        // compared afterwards; the test takes an unchanged reference to mean no tone was set up.
        Object tone = ReflectionHelpers.getField(RingtonePlayer.getInstance(screen), "player");
        Member peer = LocalServer.member("小红");
        // Delivered as the IM custom-message JSON built by LocalServer.word, as if the peer had
        // sent it.
        Im.deliverCustom(peer.id, LocalServer.word(peer, "在吗"));

        Vibrator vibrator = (Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE);
        // A vibration pattern recorded on the shadow Vibrator is the visible effect of the vibrate
        // setting.
        LocalServer.await("the vibration", () -> shadowOf(vibrator).getPattern() != null);
        assertSame(tone, ReflectionHelpers.getField(RingtonePlayer.getInstance(screen), "player"));
        // A second instance of the screen shows that both toggles were stored, not only flipped on
        // the first instance.
        PrivateChatSettingActivity again = LocalServer.openFromMe("私聊设置", PrivateChatSettingActivity.class).get();
        assertFalse(((CompoundButton) again.findViewById(R.id.toggle_ring)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.toggle_vibrate)).isChecked());
    }
}
