/*
 * Builds a new SongSource from an existing one by reading ten values from the given source and
 * passing each to a method on the new object.
 */
package app.song;

public class SongInfoCopy extends SongSource {
    /**
     * A null songSource throws a NullPointerException on the first read.
     */
    public SongInfoCopy(SongSource songSource) {
        APP_PACKAGE_NAME(songSource.isAutoLoginEnabled());
        KEY_AGREEMENT_KEY(songSource.isInitialized());
        APP_TEST_KEY(songSource.IS_FROM_HELP_KEY());
        CUSTOMER_SERVICE_AVATAR_URL(songSource.isDebugMode());
        ACCOUNT_OFF_KEY(songSource.isLoading());
        setSummary(songSource.HAPPY_CHANNEL());
        setItems(songSource.VIVO_CHANNEL());
        setEnabled(songSource.STRANGE_MODE_KEY());
        setPage(songSource.OPPO_CHANNEL());
        setCount(songSource.getCount());
    }
}
