/*
 * Event tied to a user ID, built either empty or with the ID; conversationIsNull starts false in
 * both cases and changes only through its setter.
 */
package com.spring.happy.event;

public class StrangeConversationChangedEvent {
    private boolean conversationIsNull;

    private String userID;

    public StrangeConversationChangedEvent() {
    }

    public StrangeConversationChangedEvent(String paramString) {
        this.userID = paramString;
    }

    public String getUserID() {
        return this.userID;
    }

    public boolean isConversationIsNull() {
        return this.conversationIsNull;
    }

    public void setConversationIsNull(boolean paramBoolean) {
        this.conversationIsNull = paramBoolean;
    }

    public void setUserID(String paramString) {
        this.userID = paramString;
    }
}
