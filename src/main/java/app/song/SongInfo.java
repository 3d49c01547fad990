/*
 * Holds one song's text fields, counters, enabled flag and a list of items as a mutable model on
 * top of BaseModel.
 */
package app.song;

import java.util.ArrayList;
import java.util.List;

public class SongInfo extends BaseModel {

    // Fields
    private String author;
    /**
     * Numeric fields start at zero and enabled starts false until a setter runs.
     */
    private int count = 0;
    private boolean enabled = false;
    /**
     * Created once and kept for the object's life; setItems refills it rather than replacing it,
     * so getItems callers see later changes.
     */
    private List<CHATTED_TIME_STORAGE_KEY> items = new ArrayList();
    private String lyrics;
    private int page = 0;
    private int rank = 0;
    private String summary;
    private String title;

    // Getters/Setters
    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public List<CHATTED_TIME_STORAGE_KEY> getItems() { return items; }
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getSummary() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public String getLyrics() { return lyrics; }
    public void setLyrics(String lyrics) { this.lyrics = lyrics; }

    /**
     * Copies the elements in, so later changes to the caller's list do not reach this one; a null
     * or empty argument leaves the list empty.
     */
    public void setItems(List<CHATTED_TIME_STORAGE_KEY> list) {
        // Runs first, so passing the list from getItems clears it before addAll reads it and
        // leaves it empty.
        this.items.clear();
        if (list != null && !list.isEmpty()) {
            this.items.addAll(list);
        }
    }
}
