/*
 * Runs the video feed end to end under Robolectric. It starts the local backend, signs a viewer
 * in, and uploads a video owned by another member into the object store. It then registers that
 * video in the home feed, shows the fragment and waits until the first page's player is playing.
 * Next it posts a comment through the comment popup and checks both the popup's list and the feed
 * page's counter. The helper stored does the same two-step upload a client does: it gets a
 * security token for the owner, then PUTs the resource bytes with that token.
 */
package home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.spring.happy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;

import app.nearby.fragment.VideoFragment;
import backend.Backend;
import backend.Chat;
import backend.Home;
import backend.Member;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import support.LocalServer;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoCommentTest {

    @Test
    public void theVideoPlaysAndAPostedCommentIsListed() throws IOException {
        String url = LocalServer.start();
        // The awaits below expect exactly one feed item, so the feed state is reset before the
        // single video is added.
        Home.reset();
        LocalServer.signIn("viewer");
        Member owner = LocalServer.member("Mia");
        Home.addVideo(owner, stored(owner, "videos/feed.mp4"), url + "videos/1.jpg");

        VideoFragment fragment = HostActivity.show(new VideoFragment());
        RecyclerView feed = fragment.getView().findViewById(R.id.rvRecyclerView);
        // Both conditions are needed: the count says the data arrived, but the view holder exists
        // only once position 0 is laid out, and the next line dereferences it.
        LocalServer.await("the video", () -> feed.getAdapter().getItemCount() == 1 && feed.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder page = feed.findViewHolderForAdapterPosition(0);
        // The cast relies on the page putting its VideoView as the first child of the flContainer
        // frame.
        VideoView player = (VideoView) ((ViewGroup) page.itemView.findViewById(R.id.flContainer)).getChildAt(0);
        LocalServer.await("the video playing", () -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // Before any comment exists, the counter shows the label "评论" rather than a number; after
        // the post it must read "1".
        assertEquals("评论", ((TextView) page.itemView.findViewById(R.id.tvComment)).getText().toString());

        page.itemView.findViewById(R.id.ivComment).performClick();
        // The popup opened by the comment icon is the latest dialog, and all the views below are
        // looked up on it.
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView comments = popup.findViewById(R.id.rvComment);
        ((EditText) popup.findViewById(R.id.etComment)).setText("拍得真好");
        popup.findViewById(R.id.tvSend).performClick();

        LocalServer.await("the comment in the list", () -> comments.getAdapter().getItemCount() == 1);
        // The popup list has no size until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition(0) returns null.
        comments.measure(0, 0);
        comments.layout(0, 0, 320, 400);
        TextView content = comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCommentContent);
        assertEquals("拍得真好", content.getText().toString());
        // This count is read from the feed page, not the popup, so it checks that posting also
        // updates the page's counter.
        TextView count = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvComment);
        assertEquals("1", count.getText().toString());
    }

    /** Puts a test video in the object store with the owner's upload key, as an upload does; returns its address. */
    private static String stored(Member owner, String key) throws IOException {
        OkHttpClient http = new OkHttpClient();
        // The token comes from signing the owner in on the backend, so the credentials are issued
        // for the owner rather than the signed-in viewer.
        Request cert = new Request.Builder().url(Backend.start() + "sts-cert")
                .header("token", Backend.state().signIn(owner)).post(new FormBody.Builder().build()).build();
        String securityToken;
        try (Response reply = http.newCall(cert).execute()) {
            // The reply must be an object whose "datas" object holds securityToken; a reply of any
            // other shape makes this chain throw.
            securityToken = JsonParser.parseString(reply.body().string()).getAsJsonObject()
                    .getAsJsonObject("datas").get("securityToken").getAsString();
        }
        byte[] video;
        // The key doubles as a classpath resource path, so for example "videos/feed.mp4" must
        // exist under the test resources; a missing one gives null and readAllBytes throws.
        try (InputStream in = VideoCommentTest.class.getResourceAsStream("/" + key)) {
            video = in.readAllBytes();
        }
        // The address is the endpoint plus "/" plus the key, and this same address is what the
        // feed entry points at.
        String address = Chat.ossEndpoint() + "/" + key;
        http.newCall(new Request.Builder().url(address).header("x-oss-security-token", securityToken)
                .put(RequestBody.create(video)).build()).execute().close();
        return address;
    }
}
