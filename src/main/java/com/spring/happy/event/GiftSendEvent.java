/*
 * Gson maps a received-gift message into this object, with the effect to play and the sender.
 */
package com.spring.happy.event;

import com.google.gson.annotations.SerializedName;

/**
 * IM type 1: a gift arrived; effects is the effect to play.
 */
public class GiftSendEvent {

    @SerializedName("effects")
    private String effects;
    /**
     * Set from the JSON key sender, or through setSender.
     */
    @SerializedName("sender")
    private String sender;

    public String getEffects() {
        return effects;
    }

    public String getSender() {
        return sender;
    }

    public void setEffects(String effects) {
        this.effects = effects;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
