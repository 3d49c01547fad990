/*
 * Shows a notice dialog with a caller-supplied title and content whose confirm button opens
 * WalletActivity, through a lazily created singleton. showNotice sets the header, description
 * color and button text on the dialog before showing it; the create-view callback fills title and
 * content once the views exist.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.dialog.NoticeDialog;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

public class NoticeManager {

    private static NoticeManager instance;

    /**
     * The first call creates the instance under the class lock; later calls return the same
     * object.
     */
    public static NoticeManager getInstance() {
        if (instance == null) {
            synchronized (NoticeManager.class) {
                if (instance == null) {
                    instance = new NoticeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Whatever title and content are given, confirming always leads to WalletActivity, and cancel
     * does nothing.
     */
    public void showNotice(final Activity activity, String title, String content) {
        NoticeDialog dialog = new NoticeDialog(activity, new ActionListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(activity, WalletActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });

        // Runs after the dialog's layout exists, so findViewById can reach the text views.
        dialog.setOnCreateViewListener(new NoticeDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView tv = dialog.findViewById(R.id.tv);
                TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                TextView tvDesc = dialog.findViewById(R.id.tvDesc);

                tvTitle.setText(title);
                tvDesc.setText(content);
            }
        });

        // These setters are called before show, so the dialog has its header, red description
        // color and button text when it is displayed.
        dialog.setHeadTitle("温馨提醒");
        dialog.setDescColor(ContextCompat.getColor(activity, R.color.red_2));
        dialog.setOKText("去充值");

        new XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show();
    }
}
