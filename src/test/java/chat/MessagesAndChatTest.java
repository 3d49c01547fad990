/*
 * Drives the message tab and the one-to-one chat through the real activities and fragments, with a
 * local backend and a local IM hub behind them. Each test signs in a fresh member and opens a peer
 * in signIn, then feeds messages in through Im, opens screens with the Robolectric helpers at the
 * bottom, and polls with waitFor until the UI reaches the expected state. The chat's messages are
 * read from ChatActivity's static adapter and the conversation rows from the list adapter's data.
 * The helpers hold no state of their own, but the static adapter, the static input field and the
 * IM manager outlive each test.
 */
package chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.bean.MessageCustomEntity;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.ChatCommentActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.LocalServer;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data.local.prefs.SpUtils;
import app.emoji.pager.EmotionPanelFragment;
import app.nearby.fragment.MessageFragment;
import backend.Backend;
import backend.Chat;
import backend.Im;
import backend.Member;
import backend.Wallet;

/**
 * The message tab and the chat through the app's own screens, against the backend stand-in and
 * the IM stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndChatTest {
    /**
     * The signed-in member; its id is also the IM login and the USERID preference.
     */
    private Member me;
    /**
     * The chat partner; it is imported into IM so its conversation and profile can be resolved.
     */
    private Member peer;

    @Before
    public void signIn() {
        // Backend.start returns the base URL that the preferences and ApiService are pointed at
        // below.
        String url = Backend.start();
        // The phone number is "138" plus at most eight digits of the nano clock, so members added
        // by different tests in the same backend state do not collide.
        me = Backend.state().addMember("138" + System.nanoTime() % 100000000L);
        me.nickname = "我";
        me.money = "1000";
        peer = Backend.state().addMember("139" + System.nanoTime() % 100000000L);
        peer.nickname = "小红";
        peer.photo = "https://img.example/xiaohong.jpg";
        Im.importMember(peer);
        // These preferences select the local test environment and store the token and identity the
        // app reads. They must be in place before any screen is built.
        SpUtils prefs = SpUtils.getInstance();
        prefs.putString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST");
        prefs.putString("KEY_ENVIRONMENT_LOCAL", url);
        prefs.putString("KEY_OSS_ENDPOINT", Chat.ossEndpoint());
        prefs.putString("TOKEN", Backend.state().signIn(me));
        prefs.putString("USERID", me.id);
        prefs.putString("NICKNAME", me.nickname);
        prefs.putBoolean("chat_ring", false);
        // BASE_URL is assigned before release() is called.
        app.api.ApiService.BASE_URL = url;
        app.api.ApiService.release();
        // The login uses an empty signature and no callback, so nothing waits for it here.
        V2TIMManager.getInstance().login(me.id, "", null);
        // The click filter's last click is process-wide; a click of an earlier test must not count.
        LocalServer.forgetLastClick();
    }

    /**
     * Tests that a sent text shows up both in the chat and as the conversation's last message on
     * the tab. The tab row opens the chat with the peer's name and photo.
     */
    @Test
    public void sentTextShowsInChatAndInConversationList() {
        ChatActivity chat = openChat(peer);
        // inputEditText is static on EmotionPanelFragment, so it is the input of the chat just
        // opened.
        EmotionPanelFragment.inputEditText.setText("你好，在吗");
        chat.findViewById(R.id.ivSend).performClick();
        waitFor(() -> hasMessage(item -> "你好，在吗".equals(item.getContent()) && item.isSelf()));

        MessageFragment tab = openMessageTab();
        RecyclerView list = tab.getView().findViewById(R.id.rvRecyclerView);
        waitFor(() -> rowText(list, 0, R.id.tvLastMessage).equals("你好，在吗"));
        assertEquals(peer.nickname, rowText(list, 0, R.id.tvName));
        // Adapter position 1 is data row 0, because the list has a header view (see rowText).
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(peer.nickname, opened.getStringExtra("c2c_show_name"));
        assertEquals(peer.photo, opened.getStringExtra("c2c_face_url"));
    }

    /**
     * A custom message is delivered, and then a plain text lands as the newest. After the chat is
     * left and shown again, the custom message must still be listed.
     */
    @Test
    public void aPlainTextInTheHistoryLeavesTheWordsShown() {
        Im.deliverCustom(peer.id, LocalServer.word(peer, "在吗"));
        Im.deliverText(peer.id, "对方的系统提示");
        ActivityController<ChatActivity> chat = startChat(peer);
        waitFor(() -> hasMessage(item -> "在吗".equals(item.getContent()) && !item.isSelf()));
        // left and shown again, the chat reloads after its newest message, the plain text
        chat.pause().stop().restart().resume();
        idle();
        assertTrue(hasMessage(item -> "在吗".equals(item.getContent()) && !item.isSelf()));
    }

    /**
     * Tests that a picked picture is uploaded to object storage under the member's folder with the
     * same bytes, and is then listed with its URL and width.
     */
    @Test
    public void pictureMessageGoesThroughTheUploadAndShows() throws Exception {
        ChatActivity chat = openChat(peer);
        // The upload needs the STS token that opening the chat stores, so picking waits for it.
        waitFor(() -> !SpUtils.getInstance().getString("STS_SECURITY_TOKEN", "").isEmpty());
        // A device knows the picture's content type; Robolectric's table starts empty.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // The eight bytes written here are compared byte for byte with the stored object at the
        // end.
        File picture = File.createTempFile("chat", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setMimeType("image/jpeg");
        media.setWidth(300);
        media.setHeight(600);
        // Hands the chat the picked media as the selector's result intent, as if the picker had
        // returned.
        chat.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));

        waitFor(() -> hasMessage(item -> item.getItemType() == 3 && item.getPicUrl() != null));
        MessageCustomEntity sent = find(item -> item.getItemType() == 3);
        String url = sent.getPicUrl();
        assertTrue(url, url.startsWith(Chat.ossEndpoint() + "/"));
        // Strips the endpoint and any leading slashes. For example, endpoint E and URL E +
        // "//app/42/a.jpg" give the key "app/42/a.jpg".
        String key = url.substring(Chat.ossEndpoint().length()).replaceFirst("^/+", "");
        assertTrue(key, key.startsWith("app/" + me.id + "/"));
        assertArrayEquals(bytes, Chat.object(key));
        assertEquals(300, sent.getPicWidth());
    }

    /**
     * The other member's message arrives last, so it starts on top. Pinning the peer in the chat
     * settings must then put the peer first, both in a freshly opened tab and in the tab already
     * open.
     */
    @Test
    public void pinningPutsAConversationFirst() {
        Member other = Backend.state().addMember("137" + System.nanoTime() % 100000000L);
        Im.deliverCustom(peer.id, LocalServer.word(peer, "在吗"));
        Im.deliverCustom(other.id, LocalServer.word(other, "晚上好"));
        RecyclerView list = openMessageTab().getView().findViewById(R.id.rvRecyclerView);
        // The other member has no nickname set, so its row shows its id.
        waitFor(() -> rowText(list, 0, R.id.tvName).equals(other.id));

        // The settings screen reads the peer from this preference as well as from the intent.
        SpUtils.getInstance().putString("USERID_OTHER", peer.id);
        Intent intent = new Intent().putExtra("otherNickname", peer.nickname).putExtra("otherAvatar", "").putExtra("userId", me.id);
        ChatCommentActivity settings = Robolectric.buildActivity(ChatCommentActivity.class, intent).setup().get();
        settings.findViewById(R.id.toggle_top).performClick();
        // Pinning is done once the c2c_pinned preference holds the peer's id.
        waitFor(() -> SpUtils.getInstance().getString("c2c_pinned", "").contains(peer.id));

        RecyclerView reopened = openMessageTab().getView().findViewById(R.id.rvRecyclerView);
        waitFor(() -> rowText(reopened, 0, R.id.tvName).equals(peer.nickname));
        // The list opened before pinning must reorder too, not only the new one.
        waitFor(() -> rowText(list, 0, R.id.tvName).equals(peer.nickname));
    }

    /**
     * Tests that a message sent while the main screen is stopped behind the chat moves the peer
     * above the other member once main is resumed.
     */
    @Test
    public void chattingWhileTheChatCoversMainPutsTheConversationFirst() {
        Member other = Backend.state().addMember("137" + System.nanoTime() % 100000000L);
        Im.deliverCustom(peer.id, LocalServer.word(peer, "在吗"));
        Im.deliverCustom(other.id, LocalServer.word(other, "晚上好"));
        // Tab index 2 is the Message page in these tests.
        ActivityController<MainActivity> main = openMain(2);
        RecyclerView list = messagePage(main.get()).findViewById(R.id.rvRecyclerView);
        waitFor(() -> above(list, other, peer));

        // Main is stopped before the chat opens, so the new message arrives while main is in the
        // background.
        main.pause().stop();
        ChatActivity chat = openChat(peer);
        EmotionPanelFragment.inputEditText.setText("我在");
        chat.findViewById(R.id.ivSend).performClick();
        waitFor(() -> hasMessage(item -> "我在".equals(item.getContent()) && item.isSelf()));
        main.restart().resume();

        // First after any conversation an earlier test left pinned.
        waitFor(() -> above(list, peer, other));
    }

    /**
     * Messages from the ids "10000" and "10001" belong to the header rows. The main list must hold
     * the peer's conversation but neither of those.
     */
    @Test
    public void headerRowsReadTheirNamesAndAloneHoldTheSystemAndService() {
        Im.deliverText("10000", "欢迎加入");
        Im.deliverText("10001", "客服在线");
        Im.deliverCustom(peer.id, LocalServer.word(peer, "在吗"));
        View page = messagePage(openMain(2).get());
        // The page is measured and laid out so the header rows' views are bound before their names
        // are read.
        layout(page);
        assertEquals("系统消息", headerName(page, R.id.miv_system_notice));
        assertEquals("陌生人消息", headerName(page, R.id.miv_strange_msg));
        assertEquals("在线客服", headerName(page, R.id.miv_official_service));
        RecyclerView list = page.findViewById(R.id.rvRecyclerView);
        waitFor(() -> ids(list).contains(peer.id));
        assertFalse(ids(list).contains("10000"));
        assertFalse(ids(list).contains("10001"));
    }

    /**
     * Tests that two messages arriving while the home tab is shown turn the Message tab's dot from
     * GONE to VISIBLE.
     */
    @Test
    public void messagesWhileHomeIsShownRaiseTheDot() {
        // Only a Message page of this test may listen to IM.
        V2TIMManager.getConversationManager().setConversationListener(null);
        MainActivity main = openMain(0).get();
        // The dot lives in the custom view of tab index 2.
        View dot = ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).getCustomView().findViewById(R.id.v_tab_dot);
        assertEquals(View.GONE, dot.getVisibility());

        Im.deliverCustom(peer.id, LocalServer.word(peer, "在吗"));
        Im.deliverCustom(peer.id, LocalServer.word(peer, "在不在"));
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
    }

    /**
     * A custom message of type "24" from "10000", received while a chat is open, must show the
     * award dialog with the award text.
     */
    @Test
    public void taskAwardMessageOpensTheAwardDialog() {
        openChat(peer);
        Im.deliverCustom("10000", "{\"type\":\"24\",\"body\":{\"award\":\"恭喜获得10金币\",\"taskName\":\"每日签到\"}}");
        waitFor(() -> awardDialog() != null);
        TextView award = awardDialog().findViewById(R.id.tvAward);
        assertEquals("恭喜获得10金币", award.getText().toString());
    }

    /**
     * Tests that tapping the first gift in the chat's gift panel credits the peer with 10
     * diamonds. The peer's profile then lists one received gift with count "x 1".
     */
    @Test
    public void giftInAChatGoesToThePeer() {
        ChatActivity chat = openChat(peer);
        chat.findViewById(R.id.ivGift).performClick();
        idle();
        // The panel is found among the chat's fragments. If none is found it stays null and
        // getGiftFragment gets null.
        EmotionPanelFragment panel = null;
        for (androidx.fragment.app.Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmotionPanelFragment) panel = (EmotionPanelFragment) f;
        }
        RecyclerView gifts = EmotionPanelFragment.getGiftFragment(panel).getView().findViewById(R.id.rvRecyclerView);
        waitFor(() -> gifts.getAdapter().getItemCount() > 0);
        // Lays the gift list out so that a view holder exists for position 0.
        layout(gifts);
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> Wallet.diamonds(peer) == 10);

        Intent profile = new Intent().putExtra("TARGET_ID", peer.id);
        AnchorInfoActivity anchor = Robolectric.buildActivity(AnchorInfoActivity.class, profile).setup().get();
        ViewGroup received = anchor.findViewById(R.id.fblGift);
        waitFor(() -> received.getChildCount() == 1);
        assertEquals("x 1", ((TextView) received.getChildAt(0).findViewById(R.id.tvGiftNum)).getText().toString());
    }

    /**
     * Tests that picking the first emoji with the cursor after "hi" inserts its code at the
     * cursor.
     */
    @Test
    public void emojiInsertsIntoTheInput() {
        ChatActivity chat = openChat(peer);
        EmotionPanelFragment.inputEditText.setText("hi");
        // The cursor is placed at the end of "hi", so the emoji is appended.
        EmotionPanelFragment.inputEditText.setSelection(2);
        chat.findViewById(R.id.ivEmoji).performClick();
        idle();
        // Without a layout pass the emoji GridView has no child views to click.
        layout(chat.getWindow().getDecorView());
        GridView page = findGrid(chat.findViewById(R.id.flContent));
        page.performItemClick(page.getChildAt(0), 0, 0);
        assertEquals("hi[微笑]", EmotionPanelFragment.inputEditText.getText().toString());
    }

    /**
     * Opens the chat with the given member and returns the activity itself.
     */
    private ChatActivity openChat(Member with) {
        return startChat(with).get();
    }

    /**
     * Builds the chat with the intent extras it reads for the peer: id, shown name, an empty face
     * URL and isFromHelp false. setup() takes it to resumed, and idle() runs what it posted.
     */
    private ActivityController<ChatActivity> startChat(Member with) {
        Intent intent = new Intent().putExtra("c2c_user_id", with.id).putExtra("c2c_show_name", with.nickname)
                .putExtra("c2c_face_url", "").putExtra("isFromHelp", false);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Opens the main screen on the tab with the given index through the switch2Index extra.
     */
    private static ActivityController<MainActivity> openMain(int tab) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("switch2Index", tab)).setup();
        idle();
        return main;
    }

    /**
     * Returns the view of the first MessageFragment hosted by main. If there is none it throws, so
     * the test fails at once rather than later on a null.
     */
    private static View messagePage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Message page");
    }

    /** Both members' conversations are listed, a's above b's. */
    private static boolean above(RecyclerView list, Member a, Member b) {
        List<String> ids = ids(list);
        return ids.contains(a.id) && ids.contains(b.id) && ids.indexOf(a.id) < ids.indexOf(b.id);
    }

    /** The user ids of the main list's conversations, in order. */
    private static List<String> ids(RecyclerView list) {
        // Reads the adapter's data rather than its views, so rows outside the laid-out area are
        // included too. Each row is cast to V2TIMConversation.
        List<String> ids = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((V2TIMConversation) row).getUserID());
        }
        return ids;
    }

    /**
     * Reads the tvName text inside the header row with the given id. String.valueOf turns a null
     * text into the string "null".
     */
    private static String headerName(View page, int row) {
        return String.valueOf(((TextView) page.findViewById(row).findViewById(R.id.tvName)).getText());
    }

    /**
     * Hosts a new MessageFragment in a plain AppCompatActivity. commitNow creates the fragment's
     * view before idle() and before the return.
     */
    private MessageFragment openMessageTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /**
     * A predicate over chat items, used by hasMessage and find.
     */
    private interface Match {
        boolean test(MessageCustomEntity item);
    }

    private static boolean hasMessage(Match match) {
        return find(match) != null;
    }

    /**
     * Returns the first matching item in the static chat adapter's order. Before any chat has set
     * the adapter, or when nothing matches, it returns null.
     */
    private static MessageCustomEntity find(Match match) {
        if (ChatActivity.getAdapter() == null) {
            return null;
        }
        for (MessageCustomEntity item : ChatActivity.getAdapter().getData()) {
            if (match.test(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Lays the list out on every call, so rows bound since the last poll can be found. A missing
     * row or view gives "" rather than an exception, so a waitFor on it keeps polling.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        layout(list);
        // Row 0 of the adapter comes after its header view.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + 1);
        if (holder == null) {
            return "";
        }
        TextView text = holder.itemView.findViewById(id);
        return text == null ? "" : String.valueOf(text.getText());
    }

    /**
     * Searches depth first and returns the first GridView at or under the view, or null if there
     * is none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    /**
     * Advances the main looper's clock by 20 ms and runs the tasks that come due in that time,
     * including short postDelayed work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /**
     * Measures and lays out exactly 720 by 1280, so RecyclerViews and grids create their child
     * views.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The task award dialog, once shown (the chat may show other dialogs around it). */
    private static Dialog awardDialog() {
        // Only a dialog that is still showing and holds a tvAward view counts. A dismissed or
        // unrelated dialog is skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tvAward) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Polls through LocalServer.await until the condition holds. Every failure is reported under
     * the same label.
     */
    private static void waitFor(BooleanSupplier condition) {
        LocalServer.await("the condition", condition);
    }
}
