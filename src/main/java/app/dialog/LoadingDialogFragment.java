/*
 * A DialogFragment that shows a loading layout with an optional line of text over a lightly dimmed
 * window. The factories put the title in the arguments and set whether it can be cancelled.
 * onCreateDialog removes the title bar and blocks outside-touch dismissal, and onCreateView
 * inflates the layout, styles the window and fills in the text.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.spring.happy.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 全局 loading
 *
 */
public class LoadingDialogFragment extends DialogFragment {

    private boolean cancelable;

    public static LoadingDialogFragment newInstance(String title) {
        return newInstanceWithCancelable(title, true);
    }

    public static LoadingDialogFragment newInstanceWithCancelable(String title, boolean isCancelable) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.cancelable = isCancelable;
        // DialogFragment applies this flag to its dialog, so it decides whether the back key
        // closes the loading view; newInstance passes true.
        fragment.setCancelable(isCancelable);
        Bundle args = new Bundle();
        args.putString("com.example.dialogs.DIALOG_TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window feature requests must come before any content view is set, which is why this is
        // done here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background shows only what the layout draws, while the 0.3 dim darkens the
        // screen behind it.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setDimAmount(0.3f);
        Bundle arguments = getArguments();
        String title = arguments.getString("com.example.dialogs.DIALOG_TITLE");
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // With an empty title, the text view keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return view;
    }
}
