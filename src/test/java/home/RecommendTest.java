/*
 * Checks the recommend screens against the local backend. Picking a visualize label loads that
 * label's anchors into the cards, and a card opens that anchor's profile. On the main screen the
 * first six of eight cards are visible until the scroll view moves. A lively card uses the
 * anchor's photo as its cover. Each test resets the home data and signs in a viewer before adding
 * anchors, and LocalServer.waitOutClickGuard comes before each click that must not be dropped by
 * the click filter.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.bean.RecommendAnchorsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.nearby.fragment.DataCallback;
import app.nearby.fragment.LivelyFragment;
import app.ui.adapter.RecommendAnchorAdapter;
import app.ui.adapter.LabelAdapter;
import backend.Backend;
import backend.Home;
import backend.Member;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    @Test
    public void pickingALabelListsItsAnchors() {
        LocalServer.start();
        Home.reset();
        LocalServer.signIn("viewer");
        // every visualize label has its own two anchors
        Map<String, Member> firstOfLabel = new HashMap<>();
        for (Map<String, String> label : Backend.state().dictionary("visualizeLabel")) {
            for (int i = 0; i < 2; i++) {
                Member m = LocalServer.member(label.get("name") + i);
                m.labelIds.add(label.get("id"));
                firstOfLabel.putIfAbsent(label.get("id"), m);
            }
        }

        DataCallback fragment = HostActivity.show(new DataCallback());
        View root = fragment.getView();
        RecyclerView labels = root.findViewById(R.id.rvRecyclerViewLabel);
        RelativeLayout cards = root.findViewById(R.id.content_layout);
        // The label row must show five labels, and the first label's two anchors must fill two
        // cards before any label is picked.
        LocalServer.await("five labels", () -> labels.getAdapter().getItemCount() == 5);
        LocalServer.await("the first label's anchors", () -> shown(cards) == 2);

        LabelAdapter adapter = (LabelAdapter) labels.getAdapter();
        // Takes the id of the label at index 1, the one tapped next.
        String picked = adapter.getData().get(1).getId();
        LocalServer.waitOutClickGuard();
        labels.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Reads the fragment's private mAnchorList through reflection, so the test can check which
        // anchor comes first.
        List<RecommendAnchorsBean.DatasBean> anchors = ReflectionHelpers.getField(fragment, "mAnchorList");
        // Polls until label 1 is checked, exactly two cards are shown, and the first anchor in the
        // list is the picked label's first member.
        LocalServer.await("the picked label's anchors", () -> adapter.getData().get(1).isChecked() && shown(cards) == 2
                && String.valueOf(anchors.get(0).getMemberId()).equals(firstOfLabel.get(picked).id));
        shadowOf(Looper.getMainLooper()).idle();

        root.findViewById(R.id.fl_01).performClick();
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(AnchorInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(firstOfLabel.get(picked).id, next.getStringExtra("TARGET_ID"));
    }

    @Test
    public void theFirstScreensCardsShowAndTheRestEnterOnScroll() {
        LocalServer.start();
        Home.reset();
        LocalServer.signIn("viewer");
        // Each of the eight anchors carries every visualize label, so all of them qualify
        // whichever label is selected.
        for (int i = 0; i < 8; i++) {
            Member m = LocalServer.member("anchor" + i);
            for (Map<String, String> label : Backend.state().dictionary("visualizeLabel")) {
                m.labelIds.add(label.get("id"));
            }
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RelativeLayout cards = main.findViewById(R.id.content_layout);
        LocalServer.await("eight cards", () -> shown(cards) == 8);
        for (int i = 0; i < 8; i++) {
            // Cards 0 to 5 are on screen and cards 6 and 7 are not until scrolling.
            assertEquals("card " + i, i < 6, cards.getChildAt(i).isShown());
        }
        ScrollView scroll = main.findViewById(R.id.scroll_view);
        // Scrolling by the card area's height brings the last two cards into view.
        scroll.scrollTo(0, cards.getHeight());
        assertTrue(cards.getChildAt(6).isShown() && cards.getChildAt(7).isShown());

        LocalServer.waitOutClickGuard();
        cards.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AnchorInfoActivity.class.getName(), next.getComponent().getClassName());
        // Card 0 must open the first anchor added.
        assertEquals("anchor0", Backend.state().member(next.getStringExtra("TARGET_ID")).nickname);
    }

    @Test
    public void livelyCardsShowTheAnchorsPhoto() {
        LocalServer.start();
        Home.reset();
        LocalServer.signIn("viewer");
        Member anchor = LocalServer.member("Lily");
        anchor.photo = "https://img.example/lily.jpg";

        LivelyFragment fragment = HostActivity.show(new LivelyFragment());
        RecommendAnchorAdapter cards = (RecommendAnchorAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.rvRecyclerView)).getAdapter();
        LocalServer.await("the card", () -> cards.getData().size() == 1);
        assertEquals(anchor.photo, cards.getData().get(0).getCoverUrl());
    }

    /** Cards holding an anchor: the empty slots are gone. */
    private static int shown(RelativeLayout cards) {
        int n = 0;
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i).getVisibility() != View.GONE) n++;
        }
        return n;
    }
}
