/*
 * Base activity that gives subclasses shared helpers: wrappers over the SpUtils preferences
 * singleton, toast and log shortcuts, and a set of popup dialogs. Each dialog helper creates the
 * dialog, registers a create-view callback that fills its text views, then passes it to an XPopup
 * builder with the same settings every time. The static application field is shared by all
 * instances and is used to clear the current-activity record when that record points at this
 * activity.
 */
package app.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.dialog.HelpDialog;
import com.spring.happy.dialog.NoticeDialog;
import com.spring.happy.dialog.PermissionIntroDialog;

import androidx.annotation.Nullable;

import app.dialog.ActionListener;
import app.message.ClickFilter;
import app.data.local.prefs.SpUtils;
import app.lib.common.utils.Logger;
import app.lib.common.util.ToastUtil;

// 基类：提供通用功能
public class ApiService extends AppCompatActivity {
    /**
     * Uses the runtime simple class name, so a subclass logs under its own name; each log helper
     * adds "=>" to it to form the log tag.
     */
    public String tag = getClass().getSimpleName();
    /**
     * Static and shared by every instance. Nothing in this class assigns it, so it stays null
     * until set elsewhere, and resetAppIfNeeded checks for that.
     */
    public static BaseApplication application;

    public void saveString(String key, String value) {
        SpUtils.getInstance().putString(key, value);
    }

    /**
     * Resolves the string resource, then shows it as a long toast, not a short one.
     */
    public void showStringToast(int resId) {
        showLongToast(getString(resId));
    }

    /**
     * Title and desc are applied inside the create-view callback, so the lookups of tv and tvDesc
     * happen when that callback fires, not when the dialog is constructed. The dialog is returned
     * so the caller can keep a handle to the displayed instance.
     */
    public HelpDialog showHelpDialog(final String title, final String desc, @Nullable final ActionListener listener) {
        HelpDialog dialog = new HelpDialog(this, listener);
        dialog.setOnCreateViewListener(new HelpDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                ((TextView) dialog.findViewById(R.id.tv)).setText(title);
                ((TextView) dialog.findViewById(R.id.tvDesc)).setText(desc);
            }
        });
        // isDestroyOnDismiss(false) keeps the popup instance after dismissal, and back press and
        // outside taps are both disabled, so neither of those closes the dialog.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(dialog)
                .show();
        return dialog;
    }

    public void showToast(String text) {
        ToastUtil.showShort(text);
    }

    /**
     * Same flow as showHelpDialog but with NoticeDialog, setting only title and desc; tv is looked
     * up but keeps the text its layout gives it.
     */
    public NoticeDialog showNoticeDialog(final String title, final String desc, @Nullable final ActionListener listener) {
        NoticeDialog dialog = new NoticeDialog(this, listener);
        dialog.setOnCreateViewListener(new NoticeDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView tv = (TextView) dialog.findViewById(R.id.tv);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView tvDesc = (TextView) dialog.findViewById(R.id.tvDesc);
                tvTitle.setText(title);
                tvDesc.setText(desc);
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(dialog)
                .show();
        return dialog;
    }

    /**
     * Mind the mapping: okText is written into view tv and content into view tvOK, so callers must
     * pass arguments in this order.
     */
    public NoticeDialog showNoticeDialogWithOk(final String okText, final String title, final String desc, final String content, @Nullable final ActionListener listener) {
        NoticeDialog dialog = new NoticeDialog(this, listener);
        dialog.setOnCreateViewListener(new NoticeDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView tv = (TextView) dialog.findViewById(R.id.tv);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView tvDesc = (TextView) dialog.findViewById(R.id.tvDesc);
                tvTitle.setText(title);
                tvDesc.setText(desc);
                tv.setText(okText);
                ((TextView) dialog.findViewById(R.id.tvOK)).setText(content);
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(dialog)
                .show();
        return dialog;
    }


    /**
     * Here content goes to tv, okText to tvOK and cancelText to tvCancel; the first parameter
     * fills tv, while in showNoticeDialogWithOk the first parameter is okText.
     */
    public NoticeDialog showNoticeDialogWithCancel(final String content, final String title, final String desc, final String okText, String cancelText, @Nullable final ActionListener listener) {
        NoticeDialog dialog = new NoticeDialog(this, listener);
        dialog.setOnCreateViewListener(new NoticeDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView tv = (TextView) dialog.findViewById(R.id.tv);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView tvDesc = (TextView) dialog.findViewById(R.id.tvDesc);
                tvTitle.setText(title);
                tvDesc.setText(desc);
                tv.setText(content);
                ((TextView) dialog.findViewById(R.id.tvOK)).setText(okText);
                TextView tvCancel = ((TextView) dialog.findViewById(R.id.tvCancel));
                tvCancel.setText(cancelText);
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(dialog)
                .show();
        return dialog;
    }

    /**
     * Returns nothing, unlike the other notice helpers. Title and desc are always set.
     */
    public void showNoticeDialogOptionalTitle(@Nullable final String content, final String title, final String desc, @Nullable final ActionListener listener) {
        NoticeDialog dialog = new NoticeDialog(this, listener);
        dialog.setOnCreateViewListener(new NoticeDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView tv = (TextView) dialog.findViewById(R.id.tv);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView tvDesc = (TextView) dialog.findViewById(R.id.tvDesc);
                tvTitle.setText(title);
                tvDesc.setText(desc);
                // When content is null or empty, tv keeps whatever text its layout defines instead
                // of being blanked.
                if (!TextUtils.isEmpty(content)) {
                    tv.setText(content);
                }
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(dialog)
                .show();
    }

    /**
     * Shows any prebuilt popup with the same XPopup settings as the dialog helpers, but registers
     * no create-view callback, so the caller must fill the view itself.
     */
    public void showPopup(BasePopupView popupView) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(popupView)
                .show();
    }

    /**
     * Uses the single-entry intro layout and fills tvTitle and tvDesc from the two strings.
     */
    public void showPermissionIntroDialog(final String title, final String desc, @Nullable ActionListener listener) {
        PermissionIntroDialog dialog = new PermissionIntroDialog(this, R.layout.dialog_permission_intro, listener);
        dialog.setOnCreateViewListener(new PermissionIntroDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView title_tv = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView desc_tv = (TextView) dialog.findViewById(R.id.tvDesc);
                title_tv.setText(title);
                desc_tv.setText(desc);
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(dialog)
                .show();
    }

    /**
     * Builds one row per index from two parallel arrays. The loop runs over title.length, so desc
     * must hold at least as many entries or desc[i] throws ArrayIndexOutOfBoundsException.
     * Example: 3 titles and 3 descs add 3 rows; empty arrays add none.
     */
    public void showPermissionIntroList(final String[] title, final String[] desc, ActionListener listener) {
        PermissionIntroDialog dialog = new PermissionIntroDialog(this, R.layout.dialog_permission_intro_list, listener);
        dialog.setOnCreateViewListener(new PermissionIntroDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                LinearLayout container = dialog.getContainer();
                for (int i = 0; i < title.length; i++) {
                    // Each row is inflated with the base context and a null parent, then appended
                    // to the container, so rows appear in array order.
                    View view = View.inflate(ApiService.this.getBaseContext(), R.layout.dialog_permission_intro_content_item, null);
                    TextView title_tv = (TextView) view.findViewById(R.id.tvTitle);
                    TextView desc_tv = (TextView) view.findViewById(R.id.tvDesc);
                    title_tv.setText(title[i]);
                    desc_tv.setText(desc[i]);
                    container.addView(view);
                }
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(dialog)
                .show();
    }

    public void showLongToast(String text) {
        ToastUtil.showLong(text);
    }

    /**
     * Clears the current-activity record only when it points at this instance, so an activity that
     * has since registered itself is left alone. A null application skips the check.
     */
    public void resetAppIfNeeded() {
        if (application != null && equals(application.getCurrentActivity())) {
            application.setCurrentActivity(null);
        }
    }

    /**
     * Blanks each user and chat-partner key by writing an empty string rather than removing it.
     * "birthday" is lowercase while the other keys are uppercase, and readers must use the same
     * spelling.
     */
    public void clearUserInfo() {
        saveString("TOKEN", "");
        saveString("GENDER", "");
        saveString("birthday", "");
        saveString("SIGNATURE", "");
        saveString("NICKNAME", "");
        saveString("TYPE", "");
        saveString("USERID", "");
        saveString("PHOTO", "");
        saveString("MOBILE", "");
        saveString("WEALTH", "");
        saveString("USERID_OTHER", "");
        saveString("AVATAR_OTHER", "");
        saveString("NICKNAME_OTHER", "");
        saveString("ANCHOR_PRICE", "");
        saveString("CHATTED_TIME_STORAGE", "");
    }

    /**
     * Parses the text as a double and truncates toward zero through the int cast: "12.9" gives
     * "12" and "-3.7" gives "-3". Null or empty returns "" first. Non-numeric text makes
     * Double.valueOf throw NumberFormatException, and values beyond int range clamp to
     * Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public String toIntString(String string) {
        if (TextUtils.isEmpty(string)) return "";
        return String.valueOf((int) (Double.valueOf(string).doubleValue()));
    }

    /**
     * Reads the same SpUtils store that putIntValue writes.
     */
    public int getIntValue(String key, int default_value) {
        return SpUtils.getInstance().getInt(key, default_value);
    }

    /**
     * Reads the same SpUtils store that saveString writes, including the keys blanked by
     * clearUserInfo.
     */
    public String getStringValue(String key, String default_value) {
        return SpUtils.getInstance().getString(key, default_value);
    }

    /**
     * Reads the same SpUtils store that putBooleanValue writes; default_value is passed through as
     * a boxed Boolean.
     */
    public boolean getBooleanValue(String key, Boolean default_value) {
        return SpUtils.getInstance().getBoolean(key, default_value);
    }

    /**
     * Delegates entirely to ClickFilter.isDoubleClick(); nothing in this class affects the result.
     */
    public boolean isDebuggable() {
        return ClickFilter.isDoubleClick();
    }

    /**
     * Delegates entirely to ClickFilter.isQuickClick(); nothing in this class affects the result.
     */
    public boolean isReleaseable() {
        return ClickFilter.isQuickClick();
    }

    /**
     * The four log helpers share the tag + "=>" prefix, for example MainActivity=>, and differ
     * only in level: v, d, i, w.
     */
    public void logVerbose(String message) {
        Logger.INSTANCE.v(tag + "=>", message);
    }

    public void logDebug(String message) {
        Logger.INSTANCE.d(tag + "=>", message);
    }

    public void logInfo(String message) {
        Logger.INSTANCE.i(tag + "=>", message);
    }

    public void logWarn(String message) {
        Logger.INSTANCE.w(tag + "=>", message);
    }

    /**
     * Writes through the SpUtils singleton; getIntValue reads the value back.
     */
    public void putIntValue(String key, int value) {
        SpUtils.getInstance().putInt(key, value);
    }

    public void putBooleanValue(String key, Boolean value) {
        SpUtils.getInstance().putBoolean(key, value);
    }
}
