/*
 * Tests the relation screen's follow and fans pages. Follow links are made straight on the Backend
 * with Wallet.follow, and then the screen is opened. Each page's RecyclerView is found through the
 * fragment manager rather than by view id, since both pages use the same list id. The second test
 * taps the first row's action button on each page and checks the Backend's follow state and the
 * button text.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.spring.happy.R;
import com.spring.happy.common.RelationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import app.fans.ui.FansFragment;
import app.fans.ui.FollowFragment;
import backend.Member;
import backend.Wallet;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class RelationTest {

    @Test
    public void fansListShowsAMemberWhoFollowed() {
        LocalServer.start();
        Member me = LocalServer.signIn("me");
        Member fan = LocalServer.member("Fiona");
        // The new member follows me, which makes it one of my fans.
        Wallet.follow(fan, me);

        // relationTabPos 1 asks the screen to open on the fans page; the fragment is still found
        // by its type below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelationActivity.class).putExtra("relationTabPos", 1);
        ActivityController<RelationActivity> controller = Robolectric.buildActivity(RelationActivity.class, intent).setup();
        RelationActivity activity = controller.get();
        Fragment fans = null;
        // The last FansFragment found is kept; if none is attached, fans stays null and the next
        // line throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FansFragment) fans = f;
        }
        RecyclerView list = fans.getView().findViewById(R.id.rvRecyclerView);
        LocalServer.await("the fans list", () -> list.getAdapter().getItemCount() > 0);

        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName);
        TextView action = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAction);
        assertEquals("Fiona", name.getText().toString());
        assertEquals("关注TA", action.getText().toString());
        controller.pause().stop();
    }

    @Test
    public void unfollowAndFollowBackFromTheLists() {
        LocalServer.start();
        Member me = LocalServer.signIn("me");
        Member idol = LocalServer.member("Ida");
        Member fan = LocalServer.member("Fiona");
        // Two one-way links, me to one member and another member to me, so each page has exactly
        // one row.
        Wallet.follow(me, idol);
        Wallet.follow(fan, me);

        // Both lists are looked up at once, but the fans list is only awaited after the pager
        // moves to page 1.
        RelationActivity activity = Robolectric.buildActivity(RelationActivity.class).setup().get();
        RecyclerView follows = list(activity, FollowFragment.class);
        RecyclerView fans = list(activity, FansFragment.class);
        LocalServer.await("the follow list", () -> follows.getAdapter().getItemCount() == 1);
        // On the follow page the button unfollows, and the row disappears once the Backend
        // confirms.
        button(follows).performClick();
        LocalServer.await("the unfollow", () -> follows.getAdapter().getItemCount() == 0);
        assertFalse(Wallet.follows(me, idol));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        LocalServer.await("the fans list", () -> fans.getAdapter().getItemCount() == 1);
        button(fans).performClick();
        // button lays the list out again on each poll, so the text is read from the rebound row.
        LocalServer.await("the follow-back", () -> "互相关注".equals(button(fans).getText().toString()));
        assertTrue(Wallet.follows(me, fan));
    }

    /**
     * Returns the list of the attached fragment of that class, or throws with the class's simple
     * name when none is attached.
     */
    private static RecyclerView list(RelationActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(R.id.rvRecyclerView);
        }
        throw new AssertionError(page.getSimpleName());
    }

    /** The first row's button, once the list is laid out. */
    private static TextView button(RecyclerView list) {
        // Measuring with UNSPECIFIED specs and then laying out at 320 by 470 binds row 0; without
        // it findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 320, 470);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnAction);
    }
}
