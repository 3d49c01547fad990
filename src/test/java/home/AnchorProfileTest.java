/*
 * Opens an anchor's profile screen against the local backend and checks it end to end. It covers
 * the shown detail fields, opening a given video tile, sending a report from the menu, and a
 * follow that the server keeps across a reopened profile. open() builds the same anchor for every
 * test: city, signature, a birthday 25 years back, one hobby label and two videos. It stores the
 * anchor and the hobby in fields for the assertions.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;
import com.spring.happy.common.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import backend.Backend;
import backend.Home;
import backend.Member;
import backend.Settings;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AnchorProfileTest {

    private Member anchor;
    private Map<String, String> hobby;

    /**
     * Resets the home data and signs in a viewer before adding the anchor, so each test starts
     * from the same backend content.
     */
    private AnchorInfoActivity open() {
        LocalServer.start();
        Home.reset();
        LocalServer.signIn("viewer");
        anchor = LocalServer.member("Lily");
        anchor.sex = "2";
        anchor.city = "杭州";
        anchor.signature = "爱笑的女孩";
        // The birthday is 25 years before now, in epoch milliseconds as a string, which the screen
        // shows as "25岁".
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -25);
        anchor.birthday = String.valueOf(born.getTimeInMillis());
        // Takes the first entry of the hobbies dictionary. Its id goes onto the anchor, and its
        // name is expected on the last hobby chip.
        hobby = Backend.state().dictionary("hobbies").get(0);
        anchor.labelIds.add(hobby.get("id"));
        String url = Backend.baseUrl();
        Home.addVideo(anchor, url + "videos/1.mp4", url + "videos/1.jpg");
        Home.addVideo(anchor, url + "videos/2.mp4", url + "videos/2.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorInfoActivity.class);
        intent.putExtra("TARGET_ID", anchor.id);
        return Robolectric.buildActivity(AnchorInfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheAnchorsDetail() {
        AnchorInfoActivity activity = open();
        TextView name = activity.findViewById(R.id.tvName);
        // Polls until the nickname is shown, because the detail arrives from the server after
        // setup.
        LocalServer.await("the detail", () -> "Lily".contentEquals(name.getText()));
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("爱笑的女孩", ((TextView) activity.findViewById(R.id.tvSign)).getText().toString());
        assertEquals("ID号：" + anchor.id, ((TextView) activity.findViewById(R.id.tvID)).getText().toString());
        assertEquals("25岁", ((TextView) activity.findViewById(R.id.tvAge)).getText().toString());
        ViewGroup hobbies = activity.findViewById(R.id.fblHobby);
        assertEquals(hobby.get("name"), ((Chip) hobbies.getChildAt(hobbies.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void theSecondVideoTileOpensTheSecondVideo() {
        AnchorInfoActivity activity = open();
        ViewGroup videos = activity.findViewById(R.id.fblVideoShow);
        // Tiles are added as the video list arrives, so the test waits until both are present.
        LocalServer.await("two video tiles", () -> videos.getChildCount() == 2);

        videos.getChildAt(1).findViewById(R.id.rl_container).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // The extra defaults to 0, so reading 1 shows that the second tile passed its own index.
        assertEquals(1, play.getIntExtra("currentIndex", 0));
        assertEquals(anchor.id, play.getStringExtra("otherId"));
    }

    @Test
    public void reportFromTheMenuReachesTheServer() {
        AnchorInfoActivity activity = open();
        TextView name = activity.findViewById(R.id.tvName);
        LocalServer.await("the detail", () -> "Lily".contentEquals(name.getText()));

        // Opens the profile's menu dialog; tv_report in it opens the list of report reasons.
        activity.findViewById(R.id.tv_function).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Map<String, String> reason = Backend.state().dictionary("accusationType").get(0);
        // The reasons are loaded from the accusationType dictionary, so the test waits for the
        // first one to appear in the newest dialog.
        LocalServer.await("the reasons", () -> row(ShadowDialog.getLatestDialog(), reason.get("name")) != null);
        row(ShadowDialog.getLatestDialog(), reason.get("name")).performClick();

        // The reason row starts ReportActivity; the activity is built from that same intent to
        // submit the form.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        ((EditText) report.findViewById(R.id.etContent)).setText("他发了骚扰信息，很过分");
        report.findViewById(R.id.tvFunctionX).performClick();
        // The report is sent once the server records one. The first record must carry the anchor
        // id, the reason name and the typed text.
        LocalServer.await("the report", () -> !Settings.reports().isEmpty());
        Map<String, String> sent = Settings.reports().get(0);
        assertEquals(anchor.id, sent.get("reportMemberId"));
        assertEquals(reason.get("name"), sent.get("type"));
        assertEquals("他发了骚扰信息，很过分", sent.get("reason"));
    }

    /** The row of a shown list that reads the text, or null. */
    private static TextView row(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    @Test
    public void followFromTheMenuShowsAsFollowed() {
        AnchorInfoActivity activity = open();
        TextView name = activity.findViewById(R.id.tvName);
        LocalServer.await("the detail", () -> "Lily".contentEquals(name.getText()));

        activity.findViewById(R.id.tv_function).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        TextView follow = menu.findViewById(R.id.tv_followed);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // Each poll opens a fresh menu, reads its follow label and dismisses it. The label must
        // change from "关注" to "取消关注" once the server has taken the follow.
        LocalServer.await("the menu to offer unfollow", () -> {
            activity.findViewById(R.id.tv_function).performClick();
            Dialog again = ShadowDialog.getLatestDialog();
            String label = ((TextView) again.findViewById(R.id.tv_followed)).getText().toString();
            again.dismiss();
            return label.equals("取消关注");
        });

        // the server kept it: the profile opened again shows the anchor as followed
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorInfoActivity.class);
        intent.putExtra("TARGET_ID", anchor.id);
        AnchorInfoActivity reopened = Robolectric.buildActivity(AnchorInfoActivity.class, intent).setup().get();
        // A newly built profile reads the follow state from the server, so the label it shows
        // proves the server kept the follow.
        LocalServer.await("the follow state", () -> {
            reopened.findViewById(R.id.tv_function).performClick();
            Dialog menu2 = ShadowDialog.getLatestDialog();
            String label = ((TextView) menu2.findViewById(R.id.tv_followed)).getText().toString();
            menu2.dismiss();
            return label.equals("取消关注");
        });
    }
}
