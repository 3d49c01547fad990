/*
 * Checks that the daily sign-in on the task screen pays once and is refused a second time on the
 * same day. The first screen signs in, and the payout is read from the Backend member. A second
 * screen, built after the first is stopped, must show the signed state it loads and answer another
 * tap with a refusal toast, leaving the balance unchanged.
 */
package wallet;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.R;
import com.spring.happy.common.TaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Member;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Test
    public void secondSignInOnTheSameDayIsRefused() throws InterruptedException {
        LocalServer.start();
        Member me = LocalServer.signIn("me");

        ActivityController<TaskActivity> firstController = Robolectric.buildActivity(TaskActivity.class).setup();
        TaskActivity first = firstController.get();
        TextView sign = first.findViewById(R.id.tvSign);
        RecyclerView dailyTasks = first.findViewById(R.id.tivDailyTask).findViewById(R.id.rvRecyclerView);
        // The sign button is tapped only once the task lists have arrived, so the screen's data
        // has loaded.
        LocalServer.await("the task lists", () -> dailyTasks.getAdapter().getItemCount() > 0);
        sign.performClick();
        LocalServer.await("the signed state", () -> "已签到".contentEquals(sign.getText()));
        // One sign-in adds 10 to the member's money, read straight from the Backend object.
        assertEquals("10", me.money);

        firstController.pause().stop();

        // later that day, on the screen opened again
        ActivityController<TaskActivity> secondController = Robolectric.buildActivity(TaskActivity.class).setup();
        TaskActivity second = secondController.get();
        TextView signAgain = second.findViewById(R.id.tvSign);
        LocalServer.await("the signed state", () -> "已签到".contentEquals(signAgain.getText()));
        // Both screens share the process-wide click filter, and the second tap would fall inside
        // its window after the first, so the test waits it out.
        LocalServer.waitOutClickGuard();
        signAgain.performClick();
        // The refusal arrives as a toast after the server reply, so its text is polled.
        LocalServer.await("the refusal", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", me.money);
        secondController.pause().stop();
    }
}
