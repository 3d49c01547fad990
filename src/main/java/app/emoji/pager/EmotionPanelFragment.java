/*
 * Runs a chat input bar with a switchable panel below it for emoji, topic and gift pages.
 * onCreateView inflates the layout and binds the views. It then builds an ApiService2 controller
 * over the panel layout, content view, input field and buttons, and registers callbacks on it.
 * Those callbacks swap lazily created child fragments into flContent through switchFragment. The
 * host gets send, clear, delete and show/hide events through the EmojiActionListener passed to
 * setActionListener. The input field, emoji button and panel layout are static fields, so every
 * instance shares them, and they refer to the views of the most recently created panel.
 */
package app.emoji.pager;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.spring.happy.R;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.KeyboardUtils;

import app.chat.adapter.GiftListFragment;
import app.chat.adapter.TopicFragment;
import app.chat.adapter.VoiceFragment;
import app.dialog.ActionListener;
import app.message.ClickFilter;
import app.message.DimensionUtils;
import app.model.BaseEmotionFragment;

/** 表情面板 Fragment - 负责管理表情、话题、礼物等面板 */
public class EmotionPanelFragment extends BaseEmotionFragment implements View.OnClickListener {

    private static final String CURRENT_POSITION_KEY = "CURRENT_POSITION_FLAG";
    public static final String BIND_TO_EDITTEXT = "bind_to_edittext";
    public static final String HIDE_BAR_TIP = "hide bar's editText and btn";
    /**
     * Assigned in bindViews and handed to BasePresenter. Because it is static, it always refers to
     * the most recently inflated input field.
     */
    public static EditText inputEditText;
    private ApiService2 emotionBuilder;

    private ImageView imageButton;
    private ImageView videoButton;
    private LinearLayout actionBarLayout;
    private EmojiActionListener actionListener;
    private View contentView;
    private int selectedTab = 0;
    private boolean panelEnabled = true;
    private boolean keyboardVisible = false;
    private ImageView stickerButton;
    private ImageView sendButton;
    private TextView topicText;
    private ImageView voiceButton;
    private ImageView giftButton;
    public static LinearLayout emotionLayout;
    /**
     * Child fragment now shown in flContent. It stays null until the first switchFragment call.
     */
    private Fragment currentFragment;
    private TopicFragment topicFragment;
    private GiftListFragment giftFragment;
    private VoiceFragment voiceFragment;
    public List<Fragment> fragments = new ArrayList<>();
    private EmojiPageFragment emojiListFragment;

    private FragmentTransaction transaction;
    /**
     * Kept in a field so onDestroyView can unregister the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_emotion, container, false);
        // These flags are reset on each view creation because a fragment instance can outlive its
        // view.
        keyboardVisible = false;
        panelEnabled = true;
        // This must run before the builder below, because it assigns emojiButton, topicText,
        // voiceButton and giftButton, which the builder binds. It also reads the isFromHelp
        // argument.
        bindViews(view);
        emotionLayout = view.findViewById(R.id.ll_emotion_layout);

        // contentView is whatever setContentView stored before this point. If setContentView was
        // never called, null is bound.
        emotionBuilder =
                ApiService2.from(getActivity())
                        .setEmotionLayout(emotionLayout)
                        .bindToContent(contentView)
                        .bindToEditText(view.findViewById(R.id.etEditInput))
                        .bindToEmojiButton(emojiButton)
                        .bindToTopicButton(topicText)
                        .bindToVoiceButton(voiceButton)
                        .bindToGiftButton(giftButton)
                        .build();
        // This must follow build(), because the callbacks are registered on emotionBuilder.
        bindPanelCallbacks();
        BasePresenter.getInstance(getActivity())
                .setEditText(inputEditText);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The getActivity check avoids dereferencing a detached host. The field is cleared
        // afterwards so a later call does nothing.
        if (keyboardLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        super.onDestroyView();
    }

    private void initEmojiList() {
        transaction = getChildFragmentManager().beginTransaction();

        emojiListFragment = new EmojiPageFragment();
        transaction.add(R.id.flContent, emojiListFragment);
        transaction.commit();
    }

    /**
     * Only isFromHelp is copied from the given bundle, defaulting to false, into fresh arguments.
     * The bundle must be non-null. bindViews calls getArguments(), so this fragment needs
     * arguments like these to be set.
     */
    public static EmotionPanelFragment newInstance(Bundle bundle) {
        EmotionPanelFragment emojiChatWindow = new EmotionPanelFragment();
        // 把argument 设置给了Fragment
        Bundle args = new Bundle();
        boolean fromHelp = bundle.getBoolean("isFromHelp",false);
        args.putBoolean("isFromHelp",fromHelp);
        emojiChatWindow.setArguments(args);
        return emojiChatWindow;
    }

    private void initFragments() {
        EmojiPageFragment emotionFragment =
                (EmojiPageFragment)
                        EmotionFactory.getInstance()
                                .createEmotionFragment(1);

        EmojiSearchFragment emojiListFragment = new EmojiSearchFragment(inputEditText);

        fragments.add(emojiListFragment);
        new EmotionPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
    }

    /**
     * Selecting the current target again does nothing. A target not yet added goes in with
     * replace, which removes whatever fragment flContent holds. An already added target is shown
     * while the current fragment is hidden, so the target keeps its state.
     */
    private void switchFragment(Fragment target) {
        if (target != currentFragment) {
            if (!target.isAdded()) {
                if (currentFragment != null) {
                    getChildFragmentManager()
                            .beginTransaction()
                            .hide(currentFragment)
                            .replace(R.id.flContent, target)
                            .commit();
                } else {
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.flContent, target)
                            .commit();
                }
            } else {
                getChildFragmentManager()
                        .beginTransaction()
                        .hide(currentFragment)
                        .show(target)
                        .commit();
            }
            currentFragment = target;
        }
    }

    /** 根据类型显示相应的Fragment */
    private void showPanelByType(String type) {
        // Emoji and topic types lazily create their fragment and add it to flContent. Gift, voice
        // and unknown types add nothing, so an empty transaction is committed.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        switch (type) {
            case "CLICK_EMOJI":
                if (emojiListFragment == null) {
                    emojiListFragment = new EmojiPageFragment();
                }
                ft.add(R.id.flContent, emojiListFragment);
                break;
            case "CLICK_TOPIC":
                if (topicFragment == null) {
                    topicFragment = new TopicFragment();
                }
                ft.add(R.id.flContent, topicFragment);
                break;

            case "CLICK_GIFT":

                break;
            case "CLICK_VOICE":

                break;
        }

        ft.commit();
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void bindPanelCallbacks() {
        emotionBuilder.setPanelListener(
                new AnalyticsTracker() {

                    @Override
                    public void onKeyboardToggle(String type) {
                        // The string "emoji" gets the more-emoji icon, and every other type gets
                        // the keyboard icon.
                        if ("emoji".equals(type)) {
                            emojiButton.setImageResource(R.drawable.ic_more_emoji);
                        } else {
                            emojiButton.setImageResource(R.drawable.ic_keyboard);
                        }
                    }

                    @Override
                    public void onShowEmoji() {
                        // Each page fragment is created only once and then reused, so switching
                        // back to it shows the same instance.
                        if (getEmojiListFragment(EmotionPanelFragment.this) == null) {
                            setEmojiListFragment(EmotionPanelFragment.this, new EmojiPageFragment());
                        }
                        switchFragmentOf(EmotionPanelFragment.this, getEmojiListFragment(EmotionPanelFragment.this));
                    }

                    @Override
                    public void onShowTopic() {
                        if (getTopicFragment(EmotionPanelFragment.this) == null) {
                            setTopicFragment(EmotionPanelFragment.this, new TopicFragment());
                        }
                        switchFragmentOf(EmotionPanelFragment.this, getTopicFragment(EmotionPanelFragment.this));
                        // After the topic page opens, the emoji button shows the more-emoji icon
                        // again, as it also does for gift and unavailable features.
                        emojiButton.setImageResource(R.drawable.ic_more_emoji);
                    }

                    @Override
                    public void onInputFocus() {
                        if (actionListener != null) {
                            actionListener.onPanelShow();
                        }
                    }

                    @Override
                    public void onShowGift() {
                        if (getGiftFragment(EmotionPanelFragment.this) == null) {
                            setGiftFragment(EmotionPanelFragment.this, new GiftListFragment());
                        }
                        switchFragmentOf(EmotionPanelFragment.this, getGiftFragment(EmotionPanelFragment.this));
                        emojiButton.setImageResource(R.drawable.ic_more_emoji);
                    }

                    @Override
                    public void onHideRequested() {
                        // Hides the soft keyboard for the host activity; the panel itself is not
                        // touched here.
                        KeyboardUtils.hideSoftInput(getActivity());
                    }

                    @Override
                    public void onFeatureUnavailable() {
                        showToast("该功能待开放...");
                        emojiButton.setImageResource(R.drawable.ic_more_emoji);
                    }

                    @Override
                    public void onPanelDismiss() {
                        // Forwards a panel dismissal to the host listener when one is set.
                        if (getActionListener(EmotionPanelFragment.this) != null) {
                            getActionListener(EmotionPanelFragment.this).onPanelHide();
                        }
                    }
                });
        // Only image, video and send clicks come to onClick. Voice, emoji, topic and gift clicks
        // are bound to the ApiService2 controller instead.
        imageButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    public void bindViews(View view) {
        // getArguments() must be non-null here; fragments built by newInstance satisfy this.
        boolean fromHelp = getArguments().getBoolean("isFromHelp", false);
        LinearLayout actionLayout = view.findViewById(R.id.llActionContainer);
        LinearLayout topLayout = view.findViewById(R.id.llTopContainer);
        voiceButton = view.findViewById(R.id.ivVoice);
        imageButton = view.findViewById(R.id.ivImage);
        videoButton = view.findViewById(R.id.ivVideo);
        emojiButton = view.findViewById(R.id.ivEmoji);
        giftButton = view.findViewById(R.id.ivGift);
        topicText = view.findViewById(R.id.tvTopic);
        // Voice and image buttons are hidden in both modes.
        voiceButton.setVisibility(View.GONE);
        imageButton.setVisibility(View.GONE);
        inputEditText = view.findViewById(R.id.etEditInput);
        // The listener is stored while being registered so onDestroyView can remove it.
        inputEditText.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getActivity() == null) {
                    return;
                }
                Rect r = new Rect();
                View rootView = getActivity().getWindow().getDecorView();
                rootView.getWindowVisibleDisplayFrame(r);
                // Example: a screen height of 2400 with a visible frame bottom at 1400 gives
                // keypadHeight 1000, which is more than 800, so the keyboard counts as shown. A
                // bottom at 2300 gives 100 and does not count.
                int screenHeight = rootView.getRootView().getHeight();
                // 被遮挡的高度超过屏幕的三分之一时视为软键盘已弹出
                int keypadHeight = screenHeight - r.bottom;
                boolean isKeyboardShown = keypadHeight > screenHeight / 3;
                if (isKeyboardShown) {
                    if (getActionListener(EmotionPanelFragment.this) != null) {
                        // This fires on each global layout pass while the keyboard is up, not once
                        // per opening, so the host may get onDeleteClick several times.
                        getActionListener(EmotionPanelFragment.this).onDeleteClick();
                    }
                }
            }
        });
        sendButton = view.findViewById(R.id.ivSend);
        // Help mode hides the action row and topic label, uses a question hint and sets margins of
        // 10, 10, 15 and 10 dp for left, top, right and bottom. Chat mode shows both and uses 15,
        // 10, 15 and 5 dp. Conversion uses hostActivity.
        if (fromHelp) {
            actionLayout.setVisibility(View.GONE);
            topicText.setVisibility(View.GONE);
            inputEditText.setHint("请输入您的问题");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
            layoutParams.setMargins(
                    DimensionUtils.dpToPx(hostActivity,10.0F),
                    DimensionUtils.dpToPx(hostActivity,10.0F),
                    DimensionUtils.dpToPx(hostActivity,15.0F),
                    DimensionUtils.dpToPx(hostActivity,10.0F)
            );
            topLayout.setLayoutParams(layoutParams);
        }else {
            actionLayout.setVisibility(View.VISIBLE);
            topicText.setVisibility(View.VISIBLE);
            inputEditText.setHint("想聊点什么？");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
            layoutParams.setMargins(
                    DimensionUtils.dpToPx(hostActivity,15.0F),
                    DimensionUtils.dpToPx(hostActivity,10.0F),
                    DimensionUtils.dpToPx(hostActivity,15.0F),
                    DimensionUtils.dpToPx(hostActivity,5.0F)
            );
            topLayout.setLayoutParams(layoutParams);
        }

    }

    /**
     * Static pass-through that the anonymous callbacks use to reach the listener of a given panel.
     */
    public static EmojiActionListener getActionListener(EmotionPanelFragment emotionPanelFragment) {
        return emotionPanelFragment.actionListener;
    }

    public boolean isPanelVisible() {
        // Visibility is taken from the controller's state, not from emotionLayout directly.
        return emotionBuilder.isPanelShown();
    }

    /** Back closes an open panel first; true when it did. */
    public boolean handleBackPressed() {
        if (!isPanelVisible()) {
            return false;
        }
        // Hides the shared layout directly rather than through the controller, and resets the
        // emoji icon.
        emotionLayout.setVisibility(View.GONE);
        emojiButton.setImageResource(R.drawable.ic_more_emoji);
        return true;
    }

    public void setActionListener(EmojiActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ClickFilter.isDoubleClick()) return;
        int id = v.getId();
        if (id == R.id.ivImage) {
            showToast("该功能待开放...");
        }

        else if (id == R.id.ivVideo) {
            // 视频规则弹窗未确认过时，先弹窗确认
            if (!getSpBooleanWithDefault("showVideoRuleDialog", Boolean.FALSE)) {
                createTipsDialog(new ActionListener() {
                    @Override
                    public void onConfirm() {
                        if (actionListener != null) {
                            actionListener.onClear();
                        }
                    }

                    @Override
                    public void onCancel() {}
                });
            } else {
                if (actionListener != null) {
                    actionListener.onClear();
                }
            }
        }

        else if (id == R.id.ivSend) {
            // 发送
            String content = inputEditText.getText().toString().trim();
            // Content is trimmed first, so whitespace-only input gets the toast. The field is
            // cleared only when a listener received the text, so without one the text stays.
            if (!TextUtils.isEmpty(content)) {
                if (actionListener != null) {
                    actionListener.onEmojiSelected(content);
                    inputEditText.setText("");
                }
            } else {
                showToast("请输入聊天内容");
            }
        }
    }

    /**
     * Static, so it always refers to the emoji button of the most recently created panel; the
     * callbacks change its icon.
     */
    public static ImageView emojiButton;

    public void onPanelHidden() {}

    /**
     * The static getters and setters below let the panel callbacks read and lazily set the cached
     * child fragments of a given instance.
     */
    public static EmojiPageFragment getEmojiListFragment(EmotionPanelFragment emotionPanelFragment) {
        return emotionPanelFragment.emojiListFragment;
    }

    public static EmojiPageFragment setEmojiListFragment(
            EmotionPanelFragment emotionPanelFragment, EmojiPageFragment emojiListFragment) {
        emotionPanelFragment.emojiListFragment = emojiListFragment;
        return emojiListFragment;
    }

    /**
     * Delegates to switchFragment on the given instance.
     */
    public static void switchFragmentOf(EmotionPanelFragment emotionPanelFragment, Fragment e) {
        emotionPanelFragment.switchFragment(e);
    }

    public static TopicFragment getTopicFragment(EmotionPanelFragment emotionPanelFragment) {
        return emotionPanelFragment.topicFragment;
    }

    public static TopicFragment setTopicFragment(EmotionPanelFragment emotionPanelFragment, TopicFragment topicFragment) {
        emotionPanelFragment.topicFragment = topicFragment;
        return topicFragment;
    }

    /**
     * The gift page is cached the same way as the emoji and topic pages.
     */
    public static GiftListFragment getGiftFragment(EmotionPanelFragment emotionPanelFragment) {
        return emotionPanelFragment.giftFragment;
    }

    public static GiftListFragment setGiftFragment(EmotionPanelFragment emotionPanelFragment, GiftListFragment giftListFragment) {
        emotionPanelFragment.giftFragment = giftListFragment;
        return giftListFragment;
    }
}
