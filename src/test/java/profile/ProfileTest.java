package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.spring.happy.R;
import com.spring.happy.common.HelpCenterActivity;
import com.spring.happy.conversation.LatestVisitorActivity;
import com.spring.happy.userinfo.NicknameEditActivity;
import com.spring.happy.userinfo.PhotoWallActivity;
import com.spring.happy.userinfo.UserInfoEditActivity;
import com.spring.happy.userinfo.VideoShowListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.data.local.prefs.SpUtils;
import app.main.core.nearby.fragment.MeFragment;
import app.message.ThemeUtils;
import backend.Backend;
import backend.Chat;
import backend.Home;
import backend.Member;
import backend.Wallet;
import support.LocalServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Me tab and the profile screens through the app's own code, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Member me;
    private String url;
    /**
     * Holds every controller built through open, in order, so that closeScreens can pause, stop
     * and destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signIn() {
        url = LocalServer.start();
        me = LocalServer.signIn("小明");
        SpUtils.getInstance().putString("KEY_OSS_ENDPOINT", Chat.ossEndpoint());
        // The uploader names the content type from the device's MIME table, empty under Robolectric.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
    }

    @Test
    public void editedNicknameShowsInMe() {
        NicknameEditActivity edit = open(NicknameEditActivity.class,
                new Intent().putExtra("userNickname", me.nickname));
        ((EditText) edit.findViewById(R.id.etNickname)).setText("春天里");
        // tvFunctionX saves the nickname, and the screen finishing marks that the save went
        // through.
        edit.findViewById(R.id.tvFunctionX).performClick();
        LocalServer.await("the nickname saved", edit::isFinishing);

        // A fresh Me tab is built after the save, and the name is awaited because the tab fills it
        // in asynchronously.
        TextView name = meTab().findViewById(R.id.tvName);
        LocalServer.await("the new nickname in Me", () -> "春天里".equals(name.getText().toString()));
    }

    @Test
    public void meShowsTheFollowAndFanCounts() {
        // One follow by the member and two of the member, so the tab must show followed "1" and
        // fans "2".
        Wallet.follow(me, LocalServer.member("甲"));
        Wallet.follow(LocalServer.member("乙"), me);
        Wallet.follow(LocalServer.member("丙"), me);
        View tab = meTab();
        TextView followed = tab.findViewById(R.id.tvFollowed);
        TextView fans = tab.findViewById(R.id.tvFans);
        LocalServer.await("the counts", () -> "1".equals(followed.getText().toString()) && "2".equals(fans.getText().toString()));
    }

    @Test
    public void onlineServiceOpensAChatWithTheServiceAccount() {
        HelpCenterActivity help = open(HelpCenterActivity.class, new Intent());
        help.findViewById(R.id.rlCustomerService).performClick();
        Intent chat = shadowOf(help).getNextStartedActivity();
        assertEquals("10001", chat.getStringExtra("c2c_user_id"));
        // The chat must open with the fixed service id, never with the member's own id.
        assertNotEquals(me.id, chat.getStringExtra("c2c_user_id"));
    }

    @Test
    public void addedPhotoIsListedAndDeletedPhotoGoesAway() throws IOException {
        PhotoWallActivity wall = open(PhotoWallActivity.class, new Intent());
        RecyclerView grid = wall.findViewById(R.id.rvRecyclerView);
        // With no photos the grid already holds one item, the add placeholder; one added photo
        // makes it two.
        LocalServer.await("the list loaded", () -> grid.getAdapter().getItemCount() == 1);
        // The pick is fed in only once ossClient exists, since the upload needs the credentials it
        // is built from.
        LocalServer.await("the upload credentials", () -> ReflectionHelpers.getField(wall, "ossClient") != null);

        // Instead of using the picker UI, a 256-byte jpg is handed straight to onActivityResult as
        // the picker's result.
        wall.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked(file(wall, "a.jpg", 256), "image/jpeg"));
        // The photo must show in the grid, as photo plus placeholder, and also on the server.
        LocalServer.await("the photo listed", () -> grid.getAdapter().getItemCount() == 2 && photoCount() == 1);

        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Layout runs again after the long click, so that rivDelete is found in the rebound
        // holder.
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rivDelete).performClick();
        // After the delete the server holds no photo and the grid is back to just the placeholder.
        LocalServer.await("the photo deleted", () -> photoCount() == 0 && grid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void releasedVideoIsListed() throws IOException {
        VideoShowListActivity list = open(VideoShowListActivity.class, new Intent());
        RecyclerView grid = list.findViewById(R.id.rvRecyclerView);
        LocalServer.await("the list loaded", () -> grid.getAdapter().getItemCount() == 1);
        LocalServer.await("the upload credentials", () -> ReflectionHelpers.getField(list, "uploadClient") != null);

        // A 2,000,000-byte file of zeros stands in as the video's contents.
        File video = file(list, "v.mp4", 2_000_000);
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The list's thumbnail is the video's frame, as the device's decoder would give it.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, frame);
        list.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked(video, "video/mp4"));
        LocalServer.await("the video listed", () -> grid.getAdapter().getItemCount() == 2);
        assertEquals(1, videoCount());
    }

    @Test
    public void aVideoReleasedAfterADeleteFillsTheFreedSlot() throws IOException {
        // Eight verified videos fill the list, so the grid shows eight items and no placeholder.
        for (int i = 0; i < 8; i++) {
            Home.addVideo(me, url + "videos/" + i + ".mp4", url + "videos/" + i + ".jpg").put("isVerify", "1");
        }
        VideoShowListActivity list = open(VideoShowListActivity.class, new Intent());
        RecyclerView grid = list.findViewById(R.id.rvRecyclerView);
        LocalServer.await("the full list", () -> grid.getAdapter().getItemCount() == 8);
        LocalServer.await("the upload credentials", () -> ReflectionHelpers.getField(list, "uploadClient") != null);
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rivDelete).performClick();
        // seven videos and the placeholder
        LocalServer.await("a video deleted", () -> videoCount() == 7 && grid.getAdapter().getItemCount() == 8);

        File video = file(list, "v.mp4", 2_000_000);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The video is released into the slot the delete freed, again through the picker result.
        list.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked(video, "video/mp4"));
        LocalServer.await("the video released", () -> videoCount() == 8);
        // Once the server holds eight, idle lets the grid rebind before its count is checked.
        idle();
        // eight videos again, and no placeholder
        assertEquals(8, grid.getAdapter().getItemCount());
    }

    @Test
    public void birthdayPickerSavesTheConstellation() {
        UserInfoEditActivity edit = open(UserInfoEditActivity.class, new Intent());
        TextView nickname = edit.findViewById(R.id.tvNickname);
        LocalServer.await("the profile loaded", () -> me.nickname.equals(nickname.getText().toString()));

        edit.findViewById(R.id.tvAge).performClick();
        // idle lets the picker dialog show before it is fetched as the latest dialog.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming without moving the wheels is expected to keep today's month and day, which
        // fix the constellation.
        dialog.findViewById(R.id.tvOK).performClick();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1: in March it gives 2, and 3 is passed.
        String expected = ThemeUtils.fromMonthDay(today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        assertEquals(expected, ((TextView) edit.findViewById(R.id.tvConstellation)).getText().toString());
        // the year wheel opens on 2003, the last year it offers, and that is the year confirmed
        assertTrue(((TextView) edit.findViewById(R.id.tvAge)).getText().toString().startsWith("2003-"));
        // The constellation is read back from the server, so the save itself is checked, not just
        // the label.
        LocalServer.await("the constellation saved", () -> expected.equals(detail().get("constellation")));
    }

    @Test
    public void visitorsAreListedAndCounted() throws IOException {
        for (String name : new String[]{"来访者", "访客二"}) {
            // Each visitor signs in on the backend and calls show-detail on the member with its
            // own token, which counts as a visit.
            String token = Backend.state().signIn(LocalServer.member(name));
            // The visitor opens my profile, as the anchor page does.
            new OkHttpClient().newCall(new Request.Builder().url(url + "member/show-detail").header("token", token)
                    .post(new FormBody.Builder().add("targetId", me.id).build()).build()).execute().close();
        }

        LatestVisitorActivity visitors = open(LatestVisitorActivity.class, new Intent());
        RecyclerView rows = visitors.findViewById(R.id.rvRecyclerView);
        LocalServer.await("the visitors listed", () -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        // The latest visitor comes first: the second one posted sits at position 0.
        assertEquals("访客二", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
        TextView counts = visitors.findViewById(R.id.tvVisitorNum);
        // Two visits today, none yesterday, two in all.
        LocalServer.await("the counts", () -> "今日 2   昨日 0   累计 2".equals(counts.getText().toString()));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    // ----

    private View meTab() {
        // The fragment is hosted in a plain AppCompatActivity; commitNow attaches it at once, so
        // getView is not null on return.
        AppCompatActivity host = open(AppCompatActivity.class, new Intent());
        MeFragment fragment = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the screen to resumed and visible attaches its window, so clicks and layout
        // work on it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup().visible();
        opened.add(screen);
        return screen.get();
    }

    private int photoCount() {
        return listSize("member-photo/page-query");
    }

    private int videoCount() {
        return listSize("member-video/page-query");
    }

    private int listSize(String path) {
        String body = post(path, new FormBody.Builder().add("memberId", me.id).add("pageIndex", "1").build());
        // The size of the reply's "datas" array from page 1 is taken as the count.
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("datas").size();
    }

    private java.util.Map<String, Object> detail() {
        String body = post("member/show-detail", new FormBody.Builder().add("targetId", me.id).build());
        // Gson turns the "datas" object into a map, so fields are looked up by their JSON names.
        return new com.google.gson.Gson().fromJson(com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("datas"),
                new com.google.gson.reflect.TypeToken<java.util.Map<String, Object>>() { }.getType());
    }

    private String post(String path, FormBody form) {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url + path)
                .header("token", Backend.state().tokenOf(me)).post(form).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            // IOException is wrapped in AssertionError because the await predicates that call this
            // cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static File file(Activity activity, String name, int size) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes into the activity's cache dir, replacing any file of that
            // name.
            out.write(new byte[size]);
        }
        return file;
    }

    private static Intent picked(File file, String mimeType) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType(mimeType);
        media.setWidth(8);
        media.setHeight(8);
        // Wraps the one item in a list and an intent, as the picker itself returns a result.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    private static void layout(View view) {
        // An exact 720 by 1280 size lets a RecyclerView lay out and create holders for its visible
        // positions.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static void idle() {
        // Runs the main looper's tasks that fall due within the next 20 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }
}
