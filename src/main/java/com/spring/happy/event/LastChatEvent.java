/*
 * Serializable event pairing a user ID with the isStrangeMsg flag; a fresh instance has a null ID
 * and false, and the setter drops the is prefix as setStrangeMsg.
 */
package com.spring.happy.event;

import java.io.Serializable;

/**
 * 最后一条消息事件
 */
public class LastChatEvent implements Serializable {
    /**
     * 是否是未互相关心的消息
     */
    private boolean isStrangeMsg;
    /**
     * 用户ID
     */
    private String userID;

    public boolean isStrangeMsg() {
        return isStrangeMsg;
    }

    public void setStrangeMsg(boolean strangeMsg) {
        isStrangeMsg = strangeMsg;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
