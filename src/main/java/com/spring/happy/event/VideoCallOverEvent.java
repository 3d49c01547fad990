/*
 * Gson-mapped record with two Integer IDs, fromId and toId, and a message string. The IDs are
 * boxed, so a missing key leaves them null rather than 0, and callers must check before unboxing.
 */
package com.spring.happy.event;

import com.google.gson.annotations.SerializedName;

public class VideoCallOverEvent {

    /**
     * 发起视频通话者ID
     */
    @SerializedName("fromId")
    private Integer fromId;
    /**
     * 消息内容
     */
    @SerializedName("msgContent")
    private String msgContent;
    /**
     * 被呼叫ID
     */
    @SerializedName("toId")
    private Integer toId;

    public Integer getFromId() {
        return fromId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public Integer getToId() {
        return toId;
    }

    public void setFromId(Integer paramInteger) {
        this.fromId = paramInteger;
    }

    public void setMsgContent(String paramString) {
        this.msgContent = paramString;
    }

    public void setToId(Integer paramInteger) {
        this.toId = paramInteger;
    }
}
