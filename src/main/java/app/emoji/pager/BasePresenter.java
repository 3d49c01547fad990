/*
 * Keeps one shared presenter that inserts emoji text into a chat input field and rebuilds that
 * field's emoji spans. A caller gets the instance with getInstance, which replaces the stored
 * context on every call, then hands in the target field with setEditText. The grid click listener
 * and insertEmoji both read that field and context. Insertion splices the emoji string in at the
 * cursor, re-renders the whole text through EmotionSpanHelper and moves the cursor past the
 * inserted text.
 */
package app.emoji.pager;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.List;

import app.chat.adapter.EmotionSpanHelper;

public class BasePresenter {

    /**
     * Static and overwritten by each getInstance call, so span building uses the context from the
     * most recent caller.
     */
    private static Context context;

    public static EditText getEditText(BasePresenter basePresenter) {
        return basePresenter.editText;
    }

    /**
     * Target input field; it is null until setEditText is called, and both insertion paths use it
     * without a check.
     */
    private EditText editText;

    private static BasePresenter instance;

    public static Context getContext() {
        return context;
    }

    /**
     * Double-checked creation under the class lock; the context is assigned before the check, so
     * it changes even when the instance already exists.
     */
    public static BasePresenter getInstance(Context context1) {

        context = context1;

        if (instance == null) {
            synchronized (BasePresenter.class) {
                if (instance == null) {
                    instance = new BasePresenter();
                }
            }
        }
        return instance;
    }


    public void setEditText(EditText editText1) {

        this.editText = editText1;

    }

    /**
     * The emotionType is captured by the listener and passed to EmotionSpanHelper when the spans
     * are rebuilt.
     */
    public AdapterView.OnItemClickListener createItemClickListener(final int emotionType) {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmojiGridAdapter) {
                    EmojiGridAdapter emotionAdapter = (EmojiGridAdapter) adapter;
                    // The grid's last cell is the delete button: a synthetic DEL key-down lets the
                    // field remove text as if the key were typed.
                    if (position == emotionAdapter.getCount() - 1) { // delete btn
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);

                        getEditText(BasePresenter.this).dispatchKeyEvent(event);
                    } else { // emotion btn
                        String emotionStr = emotionAdapter.getItem(position);
                        int index = getEditText(BasePresenter.this).getSelectionStart();
                        // Splice into the plain text, then rebuild spans for the whole string so
                        // earlier emoji are rendered again too. Example: text ab, cursor 1, emoji
                        // [x] gives a[x]b with the cursor moved to 4.
                        StringBuilder stringBuilder = new StringBuilder(getEditText(BasePresenter.this).getText().toString());
                        stringBuilder.insert(index, emotionStr);
                        SpannableString spannableString = EmotionSpanHelper.buildEmotionText(emotionType, getContext(), getEditText(BasePresenter.this), stringBuilder.toString());
                        getEditText(BasePresenter.this).setText(spannableString);
                        getEditText(BasePresenter.this).setSelection(index + emotionStr.length());

                    }
                }
            }
        };
    }

    /**
     * Same splice as the grid listener, but the item is taken from the given list and spans come
     * back as a SpannableStringBuilder. Requires setEditText first and a selection start of 0 or
     * more.
     */
    public void insertEmoji(int emotion_map_type, List<String> data, int position) {
        String itemStr = data.get(position);
        int index = editText.getSelectionStart();
        StringBuilder stringBuilder = new StringBuilder(editText.getText().toString());
        stringBuilder.insert(index, itemStr);
        SpannableStringBuilder spannableStringBuilder = EmotionSpanHelper.buildEmotionBuilder(emotion_map_type, context, editText, stringBuilder.toString());
        editText.setText(spannableStringBuilder);
        editText.setSelection(index + itemStr.length());
    }
}
