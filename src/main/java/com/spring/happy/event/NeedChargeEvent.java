/*
 * Gson maps a low-balance message into this object: the text to show and a count of minutes.
 */
package com.spring.happy.event;

import com.google.gson.annotations.SerializedName;

/**
 * IM type 8: the balance is running out.
 */
public class NeedChargeEvent {

    @SerializedName("message")
    private String message;
    /**
     * 0 when the key is absent.
     */
    @SerializedName("minute")
    private int minute;

    public String getMessage() {
        return message;
    }

    public int getMinute() {
        return minute;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
