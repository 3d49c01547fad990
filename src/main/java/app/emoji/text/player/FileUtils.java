/*
 * Scroll listener that calls onPageSelected once scrolling stops with the final adapter item fully
 * visible; subclasses supply onPageSelected.
 */
package app.emoji.text.player;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onPageSelected when the list comes to rest on its last item, so the next page can be
 * loaded.
 */
public abstract class FileUtils extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;

    public FileUtils(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Drag and settling states are ignored, so the check runs once per stop rather than on
        // every scroll frame.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int last = layoutManager.findLastCompletelyVisibleItemPosition();
        // The NO_POSITION check matters for an empty list: the count is 0, so count - 1 is -1,
        // which equals NO_POSITION. With 10 items the callback fires when position 9 is fully
        // visible.
        if (last != RecyclerView.NO_POSITION && last == layoutManager.getItemCount() - 1) {
            onPageSelected(last);
        }
    }

    public abstract void onPageSelected(int position);
}
