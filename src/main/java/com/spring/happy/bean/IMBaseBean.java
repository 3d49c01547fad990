/*
 * Wraps an instant-message event as a string type code plus a body of generic type T. The
 * constants are the codes "1" to "23" for type. Because body is generic, its class depends on the
 * T that the event was parsed or built with, and type tells which event it is.
 */
package com.spring.happy.bean;

public class IMBaseBean<T> {

    /**
     * Codes are Strings, so compare type with equals; "1" and "10" are different values even
     * though one is a prefix of the other.
     */
    public static final String TYPE_GIFT="1";
    public static final String DELETE_ACCOUNT="2";//账号被删
    public static final String FROZEN_ACCOUNT="3";//账号被冻结
    public static final String CALL_REQUEST="4";//发起了对话呼叫
    public static final String CALL_REQUEST_AGREE="5";//主播同意对话请求
    public static final String CALL_REQUEST_CANCEL="6";//用户取消呼叫
    public static final String CALL_REQUEST_CANCEL_BY_ANCHOR="7";//主播拒绝呼叫
    public static final String COIN_LESS_THAN_ONE_MINUTE="8";//余额不足
    public static final String VIDEO_CHAT_ROOM_CLOSED="9";//视频聊天房间被关闭
    public static final String COIN_AMOUNT_UPDATE="10";//余额变动通知
    public static final String VIDEO_CHAT_WARN="11";
    public static final String VIDEO_CHAT_CHARGE_SUCCESS="12";
    public static final String GIFT_SEND_DANMU="13";
    public static final String CHARGE_DANMU="14";
    public static final String VIDEO_CHAT_DANMU="15";
    public static final String STAR_NOTIFY="16";
    public static final String COMMENT_NOTIFY="17";
    public static final String CALL_DURATION_LESS_THAN_ONE_MINUTE="18";
    public static final String OPEN_VIP_SUCCESS="19";
    public static final String ONLINE_ANCHOR_RECOMMEND="20";
    public static final String CHAT_USER_AMOUNT_UPDATED="21";//chat房间用户数量变更
    public static final String USER_JOIN_REQUEST_CHAT="22";//用户请求加入聊天
    public static final String USER_EXIT_REQUEST_CHAT="23";//用户请求退出聊天
    private String type;

    /**
     * Under erasure body is stored as Object, so a mapper that is not given the full parameterized
     * type cannot produce a T here.
     */
    private T body;

    public T getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setType(String type) {
        this.type = type;
    }

}
