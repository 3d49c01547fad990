/*
 * Serializable pair of int IDs for an anchor and a room; each reads 0 until set, which cannot be
 * told apart from a real 0.
 */
package com.spring.happy.event;

import java.io.Serializable;

public class JoinRoomEvent implements Serializable {
    private int anchorId;

    private int roomId;

    public int getAnchorId() {
        return this.anchorId;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public void setAnchorId(int paramInt) {
        this.anchorId = paramInt;
    }

    public void setRoomId(int paramInt) {
        this.roomId = paramInt;
    }
}
