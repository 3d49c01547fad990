/*
 * Works as a builder. from creates it, the bind and set calls store views, and build must come
 * last because it attaches listeners to the stored views. Panel state is the emotion layout's
 * visibility plus shownType; showPanel and hidePanel keep the two in step and notify the tracker.
 * setPanelListener may be called before or after build, because the listeners read the field when
 * an event happens.
 */
package app.emoji.pager;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The input bar's panel switch: the emoji, topic and gift buttons open the panel below the input
 * (hiding the keyboard), a second tap on the emoji button or a touch on the input brings the
 * keyboard back and closes the panel.
 */
public class ApiService2 {
    private final Activity activity;
    private final InputMethodManager inputManager;
    private LinearLayout emotionLayout;
    private View contentView;
    private EditText editText;
    private ImageView emojiButton;
    private TextView topicButton;
    private ImageView voiceButton;
    private ImageView giftButton;
    private AnalyticsTracker listener;
    /**
     * The kind of panel that is open, or null once closed; only the emoji button checks it.
     */
    private String shownType;

    private ApiService2(Activity activity) {
        this.activity = activity;
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ApiService2 from(Activity activity) {
        return new ApiService2(activity);
    }

    public ApiService2 setEmotionLayout(LinearLayout emotionLayout) {
        this.emotionLayout = emotionLayout;
        return this;
    }

    public ApiService2 bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public ApiService2 bindToEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public ApiService2 bindToEmojiButton(ImageView emojiButton) {
        this.emojiButton = emojiButton;
        return this;
    }

    public ApiService2 bindToTopicButton(TextView topicButton) {
        this.topicButton = topicButton;
        return this;
    }

    public ApiService2 bindToVoiceButton(ImageView voiceButton) {
        this.voiceButton = voiceButton;
        return this;
    }

    public ApiService2 bindToGiftButton(ImageView giftButton) {
        this.giftButton = giftButton;
        return this;
    }

    /**
     * Every bind and set call must run first, or build and the later events meet null views.
     */
    public ApiService2 build() {
        editText.setOnTouchListener((v, event) -> {
            // Touching the input while any panel is open closes it and brings the keyboard back.
            // onInputFocus is sent on every release either way.
            if (event.getAction() == MotionEvent.ACTION_UP && isPanelShown()) {
                hidePanel(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                listener.onInputFocus();
            }
            // Returning false leaves the touch unconsumed, so the edit text still handles focus
            // and cursor placement.
            return false;
        });
        emojiButton.setOnClickListener(v -> {
            // A second tap closes the panel only when emoji is the open kind. With topic or gift
            // open, the same tap switches the panel to emoji.
            if (isPanelShown() && "emoji".equals(shownType)) {
                hidePanel(true);
            } else {
                showPanel("emoji");
                if (listener != null) {
                    listener.onKeyboardToggle("keyboard");
                    listener.onShowEmoji();
                }
            }
        });
        // Topic and gift never close the panel; a repeated tap just runs showPanel again.
        topicButton.setOnClickListener(v -> {
            showPanel("topic");
            if (listener != null) {
                listener.onShowTopic();
            }
        });
        giftButton.setOnClickListener(v -> {
            showPanel("gift");
            if (listener != null) {
                listener.onShowGift();
            }
        });
        voiceButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFeatureUnavailable();
            }
        });
        return this;
    }

    public void setPanelListener(AnalyticsTracker listener) {
        this.listener = listener;
    }

    public boolean isPanelShown() {
        return emotionLayout.getVisibility() == View.VISIBLE;
    }

    private void showPanel(String type) {
        shownType = type;
        if (listener != null) {
            // The tracker hears onHideRequested before the keyboard is hidden and the panel is
            // shown, and onInputFocus after both.
            listener.onHideRequested();
        }
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        emotionLayout.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onInputFocus();
        }
    }

    private void hidePanel(boolean showKeyboard) {
        // Clearing shownType means the next emoji tap opens the panel instead of closing it.
        shownType = null;
        emotionLayout.setVisibility(View.GONE);
        // Both callers pass true, so closing always refocuses the input and asks for the keyboard.
        if (showKeyboard) {
            editText.requestFocus();
            inputManager.showSoftInput(editText, 0);
        }
        if (listener != null) {
            listener.onKeyboardToggle("emoji");
            listener.onPanelDismiss();
        }
    }
}
