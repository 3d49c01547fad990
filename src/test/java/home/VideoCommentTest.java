package home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.nearby.fragment.VideoFragment;
import backend.Home;
import backend.Member;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class VideoCommentTest {

    @Test
    public void aPostedCommentIsListed() {
        String url = LocalServer.start();
        Home.reset();
        LocalServer.signIn("viewer");
        Member owner = LocalServer.member("Mia");
        Home.addVideo(owner, url + "videos/1.mp4", url + "videos/1.jpg");

        VideoFragment fragment = HostActivity.show(new VideoFragment());
        RecyclerView feed = fragment.getView().findViewById(R.id.rvRecyclerView);
        LocalServer.await("the video", () -> feed.getAdapter().getItemCount() == 1 && feed.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder page = feed.findViewHolderForAdapterPosition(0);
        assertEquals("评论", ((TextView) page.itemView.findViewById(R.id.tvComment)).getText().toString());

        page.itemView.findViewById(R.id.ivComment).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView comments = popup.findViewById(R.id.rvComment);
        ((EditText) popup.findViewById(R.id.etComment)).setText("拍得真好");
        popup.findViewById(R.id.tvSend).performClick();

        LocalServer.await("the comment in the list", () -> comments.getAdapter().getItemCount() == 1);
        comments.measure(0, 0);
        comments.layout(0, 0, 320, 400);
        TextView content = comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCommentContent);
        assertEquals("拍得真好", content.getText().toString());
        TextView count = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvComment);
        assertEquals("1", count.getText().toString());
    }
}
