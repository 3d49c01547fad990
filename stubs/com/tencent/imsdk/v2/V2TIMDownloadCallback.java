// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
