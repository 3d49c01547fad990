/*
 * Implemented by the caller that starts a download; progress and outcome reach that caller only
 * through these four calls.
 */
package app.chat.adapter.util.download;

import java.io.File;

/**
 * Listener of the file downloader (FooterCreator): progress in whole percent, the finished file,
 * the end of the transfer, and failure with the file (may be null) and the cause (may be null).
 */
public interface ApiService2 {
    void onProgress(int percent);

    void onDownloadComplete(File file);

    void onFinish();

    void onDownloadFailed(File file, Exception e);
}
