/*
 * Builds a two-button confirmation dialog from a title, message and two button labels, and reports
 * the chosen button to a DialogCallbacks.ApiService listener. The factories store the texts in the
 * fragment arguments and keep the listener in a field. onCreateDialog reads the arguments back and
 * wires each button to dismiss the dialog first and then notify the listener.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 消息确认弹窗
 *
 */
public class ConfirmDialogFragment extends DialogFragment {
    private DialogCallbacks.ApiService listener;

    /**
     * Gives the buttons the plain 取消 / 确定 labels: AlertDialog hides a button whose label is
     * empty, and the dialog is not cancelable.
     */
    public static ConfirmDialogFragment newInstance(String title, String message, DialogCallbacks.ApiService listener) {
        return newInstanceWithButtons(title, message, listener, "取消", "确定");
    }

    public static ConfirmDialogFragment newInstanceWithButtons(String title, String message, DialogCallbacks.ApiService listener,
                                                               String negativeBtn, String positiveBtn) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        // The listener is kept only in this field, not in the arguments, so a fragment that the
        // system recreates from its arguments has a null listener; the click handlers check for
        // that.
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putString("com.example.dialogs.DIALOG_TITLE", title);
        args.putString("com.example.dialogs.DIALOG_MESSAGE", message);
        args.putString("com.example.dialogs.DIALOG_NEGATIVE_BUTTON", negativeBtn);
        args.putString("com.example.dialogs.DIALOG_POSITIVE_BUTTON", positiveBtn);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        // getArguments() is non-null only when the fragment was built through one of the
        // factories.
        String title = arguments.getString("com.example.dialogs.DIALOG_TITLE");
        String message = arguments.getString("com.example.dialogs.DIALOG_MESSAGE");
        String negativeBtn = arguments.getString("com.example.dialogs.DIALOG_NEGATIVE_BUTTON");
        String positiveBtn = arguments.getString("com.example.dialogs.DIALOG_POSITIVE_BUTTON");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // A null or empty title leaves the dialog with no title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.setMessage(message)
                .setCancelable(false)
                .setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (listener != null) {
                            // Both handlers pass a null payload, and this dialog never calls
                            // onNeutral.
                            listener.onNegative(dialog, null);
                        }
                    }
                })
                .setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onPositive(dialog, null);
                        }
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        // DialogFragment applies its own cancelable flag to the dialog it shows, so this call, and
        // not only the builder's setCancelable, is what stops the back key from closing it.
        setCancelable(false);
        return alertDialog;
    }
}
