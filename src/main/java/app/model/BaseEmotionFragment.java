/*
 * Base fragment that subclasses extend for shared helpers: it captures the host activity on attach
 * and the arguments bundle on create, then offers thin wrappers over the SpUtils preference
 * singleton, Logger output, color lookup, network and double-click checks, and two XPopup dialogs.
 * Helpers that touch hostActivity, such as color lookup and both dialogs, need the fragment to
 * have been attached first, since that field is set only in onAttach. clearUserData writes through
 * the same string-preference wrapper the other helpers use.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.common.WalletActivity;
import com.spring.happy.dialog.NoticeDialog;
import com.spring.happy.dialog.TipsIntroDialog;

import app.dialog.ActionListener;
import app.message.ClickFilter;
import app.message.NetworkUtils;

import app.data.local.prefs.SpUtils;
import app.lib.common.utils.Logger;

/**
 * Fragment基类，封装偏好存储、提示、日志及弹窗等常用方法。
 */
public class BaseEmotionFragment extends Fragment {

    /**
     * Holds whatever getArguments returned in onCreate; it is null when the fragment was created
     * without arguments, and unset before onCreate runs.
     */
    public Bundle HAS_APPLY_WITHDRAW_KEY;
    /**
     * Evaluated per instance with the runtime class, so a subclass's log lines carry the subclass
     * name rather than this base class name.
     */
    public String TAG = getClass().getSimpleName();

    public FragmentActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached so helpers can build dialogs, intents and colors; it stays null until this runs,
        // so earlier calls to those helpers pass null along.
        this.hostActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HAS_APPLY_WITHDRAW_KEY = getArguments();
    }

    /**
     * Builds the fragment reflectively through its no-argument constructor and attaches the bundle
     * before returning it; the result is cast unchecked to whatever T the caller assigns it to.
     */
    public static <T extends Fragment> T createFragment(Class clazz, Bundle bundle) {
        Fragment fragment = null;
        try {
            fragment = (Fragment) clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        fragment.setArguments(bundle);
        return (T) fragment;
    }

    public void putBoolean(String key, Boolean value) {
        SpUtils.getInstance().saveBoolean(key, value);
    }

    public void putString(String key, String value) {
        SpUtils.getInstance().saveString(key, value);
    }

    public String getSpStringValue(String key) {
        return SpUtils.getInstance().loadString(key);
    }

    public void putBooleanValue(String key, boolean value) {
        SpUtils.getInstance().saveBoolean(key, value);
    }

    public void showToast(String msg) {
        Logger.show(msg);
    }
    /**
     * Fragment.getString needs an attached fragment and throws IllegalStateException otherwise.
     */
    public void showToastRes(int msgId) {
        showToast(getString(msgId));
    }
    public void logInfo(String msg) {
        Logger.log(msg);
    }

    /**
     * Overwrites fifteen profile and session keys with empty strings instead of removing them; key
     * names are case-sensitive, so "birthday" is cleared only under that exact lowercase spelling,
     * and any key not listed here keeps its value.
     */
    public void clearUserData() {
        putString("TOKEN", "");
        putString("GENDER", "");
        putString("birthday", "");
        putString("SIGNATURE", "");
        putString("NICKNAME", "");
        putString("TYPE", "");
        putString("USERID", "");
        putString("PHOTO", "");
        putString("MOBILE", "");
        putString("WEALTH", "");
        putString("USERID_OTHER", "");
        putString("AVATAR_OTHER", "");
        putString("NICKNAME_OTHER", "");
        putString("ANCHOR_PRICE", "");
        putString("CHATTED_TIME_STORAGE", "");
    }


    /**
     * Parses as a double and truncates toward zero, so "12.7" gives "12" and "-3.9" gives "-3"; a
     * null or non-numeric string makes Double.valueOf throw.
     */
    public String toIntString(String value) {
        return String.valueOf(Double.valueOf(value).intValue());
    }

    public Boolean getSpBoolean(String key) {
        return SpUtils.getInstance().loadBoolean(key);
    }

    /**
     * Resolves through hostActivity, so it depends on onAttach having run; getColorValue below
     * performs the same lookup.
     */
    public int getColor(int colorId) {
        return ContextCompat.getColor(hostActivity, colorId);
    }

    public void putStringValue(String name, String str) {
        SpUtils.getInstance().saveString(name, str);
    }

    /**
     * Shows a low-balance notice whose confirm button starts WalletActivity; the cancel callback
     * adds no behavior of its own.
     */
    public void showRechargeDialog() {
        NoticeDialog dialog = new NoticeDialog(hostActivity, new ActionListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(hostActivity, WalletActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });

        // Texts are set in this callback because the dialog's child views can be found only once
        // its view has been created.
        dialog.setOnCreateViewListener(new NoticeDialog.OnCreateViewListener() {
            @Override
            public void onCreateView() {
                TextView tv = (TextView) dialog.findViewById(R.id.tv);
                TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
                TextView desc = (TextView) dialog.findViewById(R.id.tvDesc);
                title.setText("余额提醒");
                desc.setText("当前余额不足，无法进行该操作");
                desc.setTextColor(getColor(R.color.red_2));
                TextView tvOK = (TextView) dialog.findViewById(R.id.tvOK);
                tvOK.setText("去充值");
            }
        });

        // Back press and outside touches are configured not to dismiss the popup, leaving the
        // dialog's own buttons as the way out.
        new XPopup.Builder(hostActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    public int getSpInt(String key, int defValue) {
        return SpUtils.getInstance().loadInt(key, defValue);
    }

    public Boolean getSpBooleanWithDefault(String key, Boolean defValue) {
        return SpUtils.getInstance().loadBooleanOrDefault(key, defValue);
    }

    public String getSpString(String key, String defValue) {
        return SpUtils.getInstance().loadStringOrDefault(key, defValue);
    }

    public int getColorValue(int color) {
        return ContextCompat.getColor(hostActivity, color);
    }

    public boolean checkDoubleClick() {
        return ClickFilter.isDoubleClick();
    }

    public boolean isNetworkAvailable() {
        // Uses the application context rather than hostActivity, so the check still works while
        // the fragment is detached.
        return NetworkUtils.isConnected(BaseApplication.getAppContextInstance());
    }

    public void logDebug(String content) {
        // The debug, error, info and verbose helpers tag with TAG plus "=>", while logWarn uses
        // the bare TAG.
        Logger.INSTANCE.debug(TAG + "=>", content);
    }

    public void logError(String content) {
        Logger.INSTANCE.error(TAG + "=>", content);
    }

    public void logInfoMessage(String content) {
        Logger.INSTANCE.info(TAG + "=>", content);
    }

    public void logWarn(String msg) {
        Logger.INSTANCE.warn(TAG, msg);
    }

    public void logVerbose(String content) {
        Logger.INSTANCE.verbose(TAG + "=>", content);
    }

    public void putInt(String key, int value) {
        SpUtils.getInstance().saveInt(key, value);
    }

    /**
     * Shows the tips popup at once with back, outside-touch and automatic dismissal all turned
     * off, then returns it so the caller keeps the handle needed to close or update it; listener
     * may be null.
     */
    public TipsIntroDialog createTipsDialog(@Nullable ActionListener listener) {
        TipsIntroDialog dialog;
        dialog = new TipsIntroDialog(hostActivity, listener);

        XPopup.Builder builder = new XPopup.Builder(hostActivity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(false);

        builder.asCustom(dialog).show();
        return dialog;
    }

}
