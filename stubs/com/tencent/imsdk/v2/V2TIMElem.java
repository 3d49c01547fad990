// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    V2TIMElem() {
    }

    /** Download progress handed to V2TIMDownloadCallback.onProgress. */
    public static class V2ProgressInfo {
        V2ProgressInfo() {
        }
    }
}
