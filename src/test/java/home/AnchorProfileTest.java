package home;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.anchor.AnchorInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import backend.Home;
import backend.Member;
import support.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AnchorProfileTest {

    private Member anchor;

    private AnchorInfoActivity open() {
        LocalServer.start();
        Home.reset();
        LocalServer.signIn("viewer");
        anchor = LocalServer.member("Lily");
        anchor.sex = "2";
        anchor.city = "杭州";
        anchor.signature = "爱笑的女孩";
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -25);
        anchor.birthday = String.valueOf(born.getTimeInMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnchorInfoActivity.class);
        intent.putExtra("TARGET_ID", anchor.id);
        return Robolectric.buildActivity(AnchorInfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheAnchorsDetail() {
        AnchorInfoActivity activity = open();
        TextView name = activity.findViewById(R.id.tvName);
        LocalServer.await("the detail", () -> "Lily".contentEquals(name.getText()));
        assertEquals("杭州", ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("爱笑的女孩", ((TextView) activity.findViewById(R.id.tvSign)).getText().toString());
        assertEquals("ID号：" + anchor.id, ((TextView) activity.findViewById(R.id.tvID)).getText().toString());
        assertEquals("25岁", ((TextView) activity.findViewById(R.id.tvAge)).getText().toString());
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
        LocalServer.await("the follow state", () -> {
            reopened.findViewById(R.id.tv_function).performClick();
            Dialog menu2 = ShadowDialog.getLatestDialog();
            String label = ((TextView) menu2.findViewById(R.id.tv_followed)).getText().toString();
            menu2.dismiss();
            return label.equals("取消关注");
        });
    }
}
