/*
 * Holds the Gson-parsed response to posting a comment reply; as declared, only status and message
 * carry data.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The reply just posted.
 */
public class VideoSubCommentReleaseBean {

    @SerializedName("datas")
    private DatasBean datas;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public DatasBean getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * No fields are declared, so Gson drops every key under datas; getDatas() returns an empty
     * instance when datas is an object, and null when it is absent or null.
     */
    public static class DatasBean {
    }
}
