/*
 * Shows a task-completion dialog with the given award text through a lazily created singleton. The
 * dialog's listener fills the award view once it is shown, and opens TaskActivity when the "more"
 * action is clicked.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.common.TaskActivity;
import com.spring.happy.dialog.TaskFinishDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

public class TaskFinishManager {

    private static TaskFinishManager instance;

    /**
     * The first call creates the instance under the class lock; later calls return the same
     * object.
     */
    public static TaskFinishManager getInstance() {
        if (instance == null) {
            synchronized (TaskFinishManager.class) {
                if (instance == null) {
                    instance = new TaskFinishManager();
                }
            }
        }
        return instance;
    }


    /**
     * 任务完成
     */
    public void showAward(Activity context, String award) {
        TaskFinishDialog dialog = new TaskFinishDialog(context);
        // onShown runs once the dialog is displayed, so the tvAward lookup finds an existing view.
        dialog.setOnTaskFinishListener(new TaskFinishDialog.TaskFinishListener() {
            @Override
            public void onShown() {
                TextView tvAward = dialog.findViewById(R.id.tvAward);
                tvAward.setText(award);
            }

            @Override
            public void onMoreClicked() {
                // 跳到任务页面
                context.startActivity(new Intent(context, TaskActivity.class));
            }
        });

        // Back press does not close the dialog; closing is left to the dialog's own controls.
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .autoDismiss(false)
                .asCustom(dialog)
                .show();
    }
}
