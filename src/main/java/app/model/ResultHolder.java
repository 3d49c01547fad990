/*
 * Generic serializable wrapper that carries a payload, an integer status and a message.
 */
package app.model;

import java.io.Serializable;

/**
 * 返回结果的封装：数据、消息与状态
 */

public class ResultHolder<T> implements Serializable {
    private T data;
    private int status;
    private String message;

    /**
     * Sets only message and status; data stays null until setData is called.
     */
    public ResultHolder(String message, int status) {
        this.message = message;
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
