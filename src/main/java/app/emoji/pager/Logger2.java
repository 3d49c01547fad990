/*
 * Callback contract for title, level-up, input, selection, item-click, icon and visibility events.
 */
package app.emoji.pager;

public interface Logger2 {
    void onTitle();

    void onLevelUp();

    void onInput(String content);

    void onSelectionChanged();

    void onItemClick();

    void onIconChanged();

    void onShown();

    void onDismissed();
}
