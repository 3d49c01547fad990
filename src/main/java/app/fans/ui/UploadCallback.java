package app.fans.ui;

import app.upload.model.UploadRequest;

/**
 * execute receives the request with its url; Result appears in no method.
 */
public interface UploadCallback<Request, Result> {

    void onFailure(String error);

    void execute(Request req, String url);

    void onProgress(UploadRequest request, long currentSize, long totalSize);
}
