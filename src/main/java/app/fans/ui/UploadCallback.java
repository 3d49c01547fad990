/*
 * Declares the callbacks of an upload: a failure with an error text, a call with the request and
 * its URL, and progress reports with bytes sent and total for an OSS put request.
 */
package app.fans.ui;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public interface UploadCallback<Request, Result> {

    void onFailure(String error);

    void execute(Request req, String url);

    void onProgress(PutObjectRequest request, long currentSize, long totalSize);
}
