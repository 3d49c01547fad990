/*
 * Checked exception with a message, used to report a non-200 HTTP status.
 */
package app.chat.adapter.util.download;

public class NonNull extends Exception {
    public NonNull(String detailMessage) {
        super(detailMessage);
    }
}
