// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

/**
 * Not part of the real SDK: the way the in-process backend stand-in imports a member's profile and
 * hands a message from another member to the signed-in user. Build msg with V2TIMManager.getMessageManager().createCustomMessage
 * (or createTextMessage); it is stored in conversation "c2c_" + fromUserId as unread, then every
 * V2TIMAdvancedMsgListener and the conversation listener hear of it on the main thread.
 */
public final class LocalImHub {
    private LocalImHub() {
    }

    public static void deliver(String fromUserId, V2TIMMessage msg) {
        V2TIMManager.getMessageManager().receive(fromUserId, msg);
    }

    /** As the server's account import: the user's nickname and face URL, which the profile getters then answer. */
    public static void importAccount(String userId, String nickName, String faceUrl) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = userId;
        info.nickName = nickName;
        info.faceUrl = faceUrl;
        V2TIMManager.putProfile(info);
    }
}
