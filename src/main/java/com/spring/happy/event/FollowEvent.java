/*
 * Mutable event carrying a user ID and whether that user is followed; a new instance has a null ID
 * and hasFollowed false until set.
 */
package com.spring.happy.event;

/**
 * 关注事件
 */
public class FollowEvent {
    /**
     * 用户ID
     */
    private String userID;
    /**
     * 是否已关注
     */
    private boolean hasFollowed;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public boolean isHasFollowed() {
        return hasFollowed;
    }

    public void setHasFollowed(boolean hasFollowed) {
        this.hasFollowed = hasFollowed;
    }

}
