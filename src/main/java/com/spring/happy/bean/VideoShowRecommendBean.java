/*
 * Holds the Gson-parsed reply for recommended videos: status, message and a datas array whose
 * elements map to a class with no fields.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recommended videos (member-video/recommend). Nothing reads the entries.
 */
public class VideoShowRecommendBean {

    @SerializedName("datas")
    private List<DatasBean> datas;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * With no fields, Gson skips every key of each element, so the list length matches the array
     * but no entry carries data; fields must be added here before any can be read.
     */
    public static class DatasBean {
    }
}
