package app.song;

// Entry of SongInfo's item list.
public class CHATTED_TIME_STORAGE_KEY {
}
