/*
 * A generic holder that carries one payload object of type T through its constructor or setter.
 */
package com.spring.happy.event;

/**
 * Wraps the payload of an outgoing chat message (gift, audio or picture event).
 */
public class BaseChatEvent<T> {

    private T event;

    /**
     * Leaves the payload null until setEvent is called.
     */
    public BaseChatEvent() {
    }

    public BaseChatEvent(T event) {
        this.event = event;
    }

    public T getEvent() {
        return event;
    }

    public void setEvent(T event) {
        this.event = event;
    }
}
