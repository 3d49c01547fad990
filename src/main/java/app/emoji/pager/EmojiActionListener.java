/*
 * Callbacks an emoji panel raises when it shows, hides, selects, deletes, switches category or
 * clears.
 */
package app.emoji.pager;

public interface EmojiActionListener {
    void onPanelShow();

    void onPanelHide();

    void onEmojiSelected(String key);

    void onDeleteClick();

    void onCategoryChanged();

    void onClear();
}
