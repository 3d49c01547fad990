/*
 * Callbacks that a paging video list sends to its host as pages are shown, left and selected.
 */
package app.emoji.text.listener;

/**
 * Page events of the full-screen video list (ViewPagerLayoutManager).
 */
public interface VideoPageListener {
    /** The first page is laid out. */
    void autoPlay();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
