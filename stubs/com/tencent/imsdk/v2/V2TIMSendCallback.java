// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
