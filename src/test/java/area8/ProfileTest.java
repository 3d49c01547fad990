package area8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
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
import com.spring.happy.conversation.LatestVisitorActivity;
import com.spring.happy.userinfo.NicknameEditActivity;
import com.spring.happy.userinfo.PhotoWallActivity;
import com.spring.happy.userinfo.UserInfoEditActivity;
import com.spring.happy.userinfo.VideoShowListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.data.local.prefs.SpUtils;
import app.main.core.nearby.fragment.MeFragment;
import app.message.ThemeUtils;
import backend.Backend;
import backend.Chat;
import backend.Member;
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

    @Before
    public void signIn() {
        url = Backend.start();
        me = Backend.state().addMember("136" + System.nanoTime() % 100000000L);
        SpUtils prefs = SpUtils.getInstance();
        prefs.putString("KEY_ENVIRONMENT", "ENVIRONMENT_LOCAL_TEST");
        prefs.putString("KEY_ENVIRONMENT_LOCAL", url);
        prefs.putString("KEY_OSS_ENDPOINT", Chat.ossEndpoint());
        prefs.putString("TOKEN", Backend.state().signIn(me));
        prefs.putString("USERID", me.id);
        prefs.putString("NICKNAME", me.nickname);
        app.api.ApiService.BASE_URL = url;
        app.api.ApiService.release();
        // The uploader names the content type from the device's MIME table, empty under Robolectric.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
    }

    @Test
    public void editedNicknameShowsInMe() {
        NicknameEditActivity edit = Robolectric.buildActivity(NicknameEditActivity.class,
                new Intent().putExtra("userNickname", me.nickname)).setup().get();
        ((EditText) edit.findViewById(R.id.etNickname)).setText("春天里");
        edit.findViewById(R.id.tvFunctionX).performClick();
        waitFor(edit::isFinishing);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment fragment = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView name = fragment.getView().findViewById(R.id.tvName);
        waitFor(() -> "春天里".equals(name.getText().toString()));
    }

    @Test
    public void addedPhotoIsListedAndDeletedPhotoGoesAway() throws IOException {
        PhotoWallActivity wall = Robolectric.buildActivity(PhotoWallActivity.class).setup().visible().get();
        RecyclerView grid = wall.findViewById(R.id.rvRecyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);

        wall.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked(file(wall, "a.jpg", 256), "image/jpeg"));
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && photoCount() == 1);

        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rivDelete).performClick();
        waitFor(() -> photoCount() == 0 && grid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void releasedVideoIsListed() throws IOException {
        VideoShowListActivity list = Robolectric.buildActivity(VideoShowListActivity.class).setup().visible().get();
        RecyclerView grid = list.findViewById(R.id.rvRecyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);

        File video = file(list, "v.mp4", 2_000_000);
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The list's thumbnail is the video's frame, as the device's decoder would give it.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, frame);
        list.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked(video, "video/mp4"));
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(1, videoCount());
    }

    @Test
    public void birthdayPickerSavesTheConstellation() {
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class).setup().get();
        TextView nickname = edit.findViewById(R.id.tvNickname);
        waitFor(() -> me.nickname.equals(nickname.getText().toString()));

        edit.findViewById(R.id.tvAge).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvOK).performClick();
        Calendar today = Calendar.getInstance();
        String expected = ThemeUtils.fromMonthDay(today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        assertEquals(expected, ((TextView) edit.findViewById(R.id.tvConstellation)).getText().toString());
        waitFor(() -> expected.equals(detail().get("constellation")));
    }

    @Test
    public void visitorsAreListed() throws IOException {
        Member visitor = Backend.state().addMember("135" + System.nanoTime() % 100000000L);
        visitor.nickname = "来访者";
        String token = Backend.state().signIn(visitor);
        // The visitor opens my profile, as the anchor page does.
        new OkHttpClient().newCall(new Request.Builder().url(url + "member/show-detail").header("token", token)
                .post(new FormBody.Builder().add("targetId", me.id).build()).build()).execute().close();

        LatestVisitorActivity visitors = Robolectric.buildActivity(LatestVisitorActivity.class).setup().visible().get();
        RecyclerView rows = visitors.findViewById(R.id.rvRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        assertEquals("来访者", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
    }

    // ----

    private int photoCount() {
        return listSize("member-photo/page-query");
    }

    private int videoCount() {
        return listSize("member-video/page-query");
    }

    private int listSize(String path) {
        String body = post(path, new FormBody.Builder().add("memberId", me.id).add("pageIndex", "1").build());
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("datas").size();
    }

    private java.util.Map<String, Object> detail() {
        String body = post("member/show-detail", new FormBody.Builder().add("targetId", me.id).build());
        return new com.google.gson.Gson().fromJson(com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("datas"),
                new com.google.gson.reflect.TypeToken<java.util.Map<String, Object>>() { }.getType());
    }

    private String post(String path, FormBody form) {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url + path)
                .header("token", Backend.state().tokenOf(me)).post(form).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static File file(Activity activity, String name, int size) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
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
        return PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media)));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
