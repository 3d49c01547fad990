// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

/** A user's profile as the server imported it (see LocalImHub.importAccount). */
public class V2TIMUserFullInfo {
    String userID;
    String nickName;
    String faceUrl;

    V2TIMUserFullInfo() {
    }
}
