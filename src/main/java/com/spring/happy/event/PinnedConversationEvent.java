/*
 * Serializable event saying whether a user's conversation is pinned and whether it belongs to the
 * strange-message group; both flags default to false and the user ID to null until set.
 */
package com.spring.happy.event;

import java.io.Serializable;

/**
 * 置顶会话事件
 */
public class PinnedConversationEvent implements Serializable {
    /**
     * 用户ID
     */
    private String userID;
    /**
     * 是否置顶
     */
    private boolean isPinned;
    /**
     * 是否是未互相关心的消息
     */
    private boolean isStrangeMsg;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public boolean isStrangeMsg() {
        return isStrangeMsg;
    }

    public void setStrangeMsg(boolean strangeMsg) {
        isStrangeMsg = strangeMsg;
    }

}
