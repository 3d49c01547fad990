/*
 * Short and long toasts shown on the application context, so no activity reference is needed or
 * held.
 */
package app.lib.common.util;

import android.widget.Toast;

import com.spring.happy.base.BaseApplication;

/**
 * Toasts on the application context, so they can be shown from any screen.
 */
public class ToastUtil {

    public static void showShort(String text) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_LONG).show();
    }
}
