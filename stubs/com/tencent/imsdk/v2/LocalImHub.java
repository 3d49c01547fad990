// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

/**
 * Not part of the real SDK: the way the in-process backend stand-in hands a message from another
 * member to the signed-in user. Build msg with V2TIMManager.getMessageManager().createCustomMessage
 * (or createTextMessage); it is stored in conversation "c2c_" + fromUserId as unread, then every
 * V2TIMAdvancedMsgListener and the conversation listener hear of it on the main thread.
 */
public final class LocalImHub {
    private LocalImHub() {
    }

    public static void deliver(String fromUserId, V2TIMMessage msg) {
        V2TIMManager.getMessageManager().receive(fromUserId, msg);
    }
}
