/*
 * Watches every edit and compares the new length with the limit of the box's length filter, so the
 * listener fires as the last character goes in. Shorter text, other filters or no listener send
 * nothing.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Code entry box: once the text reaches the box's maxLength, the listener gets the whole code.
 */
public class CodeEditText extends AppCompatEditText {

    private OnTextFinishListener onTextFinishListener;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The limit is read from the filters on every edit, so a maxLength changed later
                // still applies; with maxLength 6 the sixth character sends the code, and deleting
                // back to 5 sends nothing.
                for (InputFilter filter : getFilters()) {
                    if (filter instanceof InputFilter.LengthFilter && s.length() == ((InputFilter.LengthFilter) filter).getMax()
                            && onTextFinishListener != null) {
                        onTextFinishListener.onTextFinish(s, s.length());
                    }
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        onTextFinishListener = listener;
    }

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence input, int lastInputLength);
    }
}
