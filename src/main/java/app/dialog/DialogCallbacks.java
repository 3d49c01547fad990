/*
 * Declares the dialog operations a host can offer, together with the nested callback interfaces
 * they report through. These cover confirmations, messages with button sets, item and
 * single-choice lists, dismissal by request code and reset.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * 全局回调
 *
 */
public interface DialogCallbacks {
    void showConfirm(String title, String message, ApiService listener);

    /**
     * ConfirmDialogFragment calls only onPositive or onNegative on this listener, each with a null
     * payload.
     */
    interface ApiService {
        void onPositive(DialogInterface dialog, Object payload);

        void onNeutral(DialogInterface dialog, Object payload);

        void onNegative(DialogInterface dialog, Object payload);
    }

    void showMessageWithButtons(String title, String message, int btnPos, int btnNeu, ApiService listener);

    /**
     * Item callback that, unlike ApiService, carries an int which argument alongside the payload.
     */
    interface ApiService2 {
        void onItemClick(DialogInterface dialog, Object payload, int which);
    }

    void showWithButtons(int btnPos, int btnNeu, int btnNeg, int requestCode, ApiService listener);

    void dismissDialog(int requestCode, int which);

    interface FooterCreator {
        void onDismiss(DialogInterface dialog);
    }

    void showText(String title, String message);

    void showWithArgs(int titleResId, int messageResId, Object... args);

    void showItems(int titleResId, int itemsArrayResId, ApiService listener);

    void showSingleChoice(int titleResId, int itemsArrayResId, ApiService listener);

    void reset();
}
