/*
 * Serializable holder for two int values, an anchor ID and a sender; both stay 0 until their
 * setters are called.
 */
package com.spring.happy.event;

import java.io.Serializable;

public class CallRequestCancelEvent implements Serializable {
    private int anchorId;

    private int sender;

    public int getAnchorId() {
        return this.anchorId;
    }

    public int getSender() {
        return this.sender;
    }

    public void setAnchorId(int paramInt) {
        this.anchorId = paramInt;
    }

    public void setSender(int paramInt) {
        this.sender = paramInt;
    }
}
