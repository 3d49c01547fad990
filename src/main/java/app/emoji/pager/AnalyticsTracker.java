/*
 * Every callback returns nothing and is optional, because the panel switch skips them all while no
 * tracker is set.
 */
package app.emoji.pager;

/**
 * Events of the input bar's panel (ApiService2) handed to the panel fragment.
 */
public interface AnalyticsTracker {
    /** "emoji" when the keyboard comes back (the button offers emoji again), "keyboard" when the emoji panel opens. */
    void onKeyboardToggle(String type);

    void onShowEmoji();

    void onShowTopic();

    void onInputFocus();

    void onShowGift();

    void onHideRequested();

    /**
     * Sent by the voice button, which opens no panel.
     */
    void onFeatureUnavailable();

    void onPanelDismiss();
}
