// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

/** No video messages are made in this stand-in, so a video elem has no snapshot to fetch. */
public class V2TIMVideoElem extends V2TIMElem {
    String snapshotUUID;
    int snapshotSize;
    int snapshotWidth;
    int snapshotHeight;
    String videoUUID;
    int videoSize;
    int duration;

    V2TIMVideoElem() {
    }

    public String getSnapshotUUID() {
        return snapshotUUID;
    }

    public int getSnapshotSize() {
        return snapshotSize;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    public String getVideoUUID() {
        return videoUUID;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Always fails with 6004 on the main thread, where the SDK would download the snapshot to
     * path.
     */
    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) {
        V2TIMManager.runOnMain(() -> callback.onError(6004, "no snapshot stored for this video"));
    }
}
