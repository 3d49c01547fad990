// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

/**
 * A C2C conversation "c2c_<userID>". The manager keeps one live record per peer and hands out
 * copies, so a conversation a caller holds does not change under it.
 */
public class V2TIMConversation {
    final String userID;
    V2TIMMessage lastMessage;
    int unreadCount;
    boolean pinned;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    V2TIMConversation copy() {
        V2TIMConversation c = new V2TIMConversation(userID);
        c.lastMessage = lastMessage;
        c.unreadCount = unreadCount;
        c.pinned = pinned;
        return c;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    /** No remarks are kept: the shown name is the user's nickname, or the user id without one. */
    public String getShowName() {
        V2TIMUserFullInfo info = V2TIMManager.profile(userID);
        return info == null || info.nickName.isEmpty() ? userID : info.nickName;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.profile(userID);
        return info == null ? null : info.faceUrl;
    }

    /**
     * Always null, as no drafts are kept here, whereas the SDK returns a draft saved for the
     * conversation.
     */
    public String getDraftText() {
        return null;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }
}
