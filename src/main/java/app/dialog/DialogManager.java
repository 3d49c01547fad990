/*
 * Builds and shows the app's popups: permission explanations, a followed notice, a guide bubble
 * over a view and a low-balance notice, and passes lucky-match events on to LuckyMatchManager.
 * Most methods create a dialog object, register a create-view callback that fills its text views,
 * then hand the dialog to XPopup.Builder with animation and dismissal options. showGuidePopup
 * instead builds a plain PopupWindow and returns it, so the caller decides when to dismiss it. The
 * only state is the lazily created singleton.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.dialog.FollowedDialog;
import com.spring.happy.dialog.NoticeDialog;
import com.spring.happy.dialog.PermissionIntroDialog;
import com.spring.happy.event.LuckyMatchEvent;

import java.util.Random;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import app.lib.common.utils.Logger;
import app.message.DimensionUtils;
import app.message.StatusBarUtils;

/**
 * Shared entry point for the app's dialogs. Most show methods build a dialog, fill its views from
 * a create callback and hand it to XPopup.Builder.
 */
public class DialogManager {

    /**
     * Holds the single instance; null until the first getInstance call.
     */
    private static DialogManager instance;

    /**
     * Only builds the fragment through newInstance and returns it; this method does not show it.
     */
    public static LoadingDialogFragment showLoading(String title) {
        return LoadingDialogFragment.newInstance(title);
    }

    /**
     * The first call creates the instance inside the class lock, and the second null check stops a
     * thread that passed the outer check from creating another one; later calls return the same
     * object.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 权限列表说明
     */
    public void showPermissionList(Context context, String[] titles, String[] descs, ActionListener listener) {
        // titles and descs are parallel arrays: the loop runs over titles.length and reads
        // descs[i], so descs needs at least as many entries or the loop throws
        // ArrayIndexOutOfBoundsException; an empty titles array leaves the container empty.
        PermissionIntroDialog dialog = new PermissionIntroDialog(context, R.layout.dialog_permission_intro_list, listener);
        dialog.setOnCreateViewListener(new PermissionIntroDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                // Rows are appended in array order, so titles[0] appears at the top.
                LinearLayout container = dialog.getContainer();
                for (int i = 0; i < titles.length; i++) {
                    View view = View.inflate(context, R.layout.dialog_permission_intro_content_item, null);
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    TextView tvDesc = view.findViewById(R.id.tvDesc);

                    tvTitle.setText(titles[i]);
                    tvDesc.setText(descs[i]);

                    container.addView(view);
                }
            }
        });

        // Back press and outside touches do not close this popup, so closing is left to the
        // dialog's own controls.
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * 打开相关功能权限说明
     */
    public void showPermissionIntro(Context context, String title, String desc, @Nullable ActionListener listener) {
        // Fills a single title and description; listener may be null.
        PermissionIntroDialog dialog = new PermissionIntroDialog(context, R.layout.dialog_permission_intro, listener);
        dialog.setOnCreateViewListener(new PermissionIntroDialog.OnCreateViewListener() {

            @Override
            public void onCreateView() {
                // Views are looked up inside the callback because the layout exists only once the
                // dialog creates its view.
                TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                TextView tvDesc = dialog.findViewById(R.id.tvDesc);

                tvTitle.setText(title);
                tvDesc.setText(desc);
            }
        });

        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    public void showFollowed(Context context, FollowedDialog.OnFollowedListener listener) {
        FollowedDialog dialog = new FollowedDialog(context);
        dialog.setOnFollowedListener(listener);

        // Slides in from the top over a shadowed background in 220 ms; back press does not close
        // it.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .hasShadowBg(true)
                .animationDuration(220)
                .hasNavigationBar(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .autoDismiss(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * 匹配成功提示
     */
    public void showLuckyMatch(Activity context, LuckyMatchEvent event, String type) {
        // Passes straight through to LuckyMatchManager, which builds and shows the dialog.
        LuckyMatchManager.getInstance().show(context, event, type);
    }

    public PopupWindow showGuidePopup(Context context, View view) {
        String[] texts = new String[]{"喜欢TA，不如直接看看TA吧...", "想了解TA？直接视频聊聊天...", "心动不如行动，面对面跟TA交流..."};
        // nextInt(3) yields 0, 1 or 2, matching the three entries in texts.
        int i = new Random().nextInt(3);

        DimensionUtils.prepare(context);
        // 状态栏高度判断
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        int[] location = new int[2];
        // Absolute screen coordinates, so y counts from the top of the screen, status bar
        // included.
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int height = view.getTop();

        View contentView = View.inflate(context, R.layout.dialog_user_guide_video, null);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        tvContent.setText(texts[i]);

        PopupWindow popupWindow = new PopupWindow(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is set explicitly so that getHeight() returns this value when the offset is
        // computed below; at density 3, 60 dp gives 180 px.
        popupWindow.setHeight(DimensionUtils.dp2px(context, 60.0F));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popAnim);

        // With Gravity.TOP the y offset is measured from the top of the screen, so the popup's
        // bottom edge meets the anchor's top: an anchor at y = 800 with a 180 px popup gives an
        // offset of 620.
        popupWindow.showAtLocation(view, Gravity.TOP, 0, y - popupWindow.getHeight());

        int screenHeight = DimensionUtils.getScreenHeight(context);
        int screenRealHeight = DimensionUtils.getScreenRealHeight(context);
        int navigationBarHeight = DimensionUtils.getNavigationBarHeight(context);
        // The remaining measurements only feed this log line.
        Logger.INSTANCE.log("DialogManager", "xxx=" + popupWindow.getHeight() + ",statusBarHeight=" + statusBarHeight + ",y=" + y + "navigationBarHeight="
                + navigationBarHeight + ",screenRealHeight=" + screenRealHeight + ",screenHeight=" + screenHeight + ",height=" + view.getHeight());
        return popupWindow;
    }

    // 提示钱包余额不足
    public void showBalanceNotice(final Context context) {
        // Confirm opens WalletActivity so the user can top up; cancel does nothing.
        NoticeDialog dialog = new NoticeDialog(context, new ActionListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, WalletActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });

        dialog.setOnCreateViewListener(new NoticeDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView tv = dialog.findViewById(R.id.tv);
                TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                TextView tvDesc = dialog.findViewById(R.id.tvDesc);

                tvTitle.setText("余额提醒");
                tvDesc.setText("当前余额不足，无法进行该操作");
                // The description text is drawn in the red_2 color.
                tvDesc.setTextColor(ContextCompat.getColor(context, R.color.red_2));

                TextView tvOK = dialog.findViewById(R.id.tvOK);
                tvOK.setText("去充值");
            }
        });

        // Unlike the permission dialogs, outside-touch dismissal is left at XPopup's default.
        new XPopup.Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .asCustom(dialog)
                .show();
    }

}
