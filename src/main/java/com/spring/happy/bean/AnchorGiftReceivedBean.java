/*
 * Gson target for a gift-log page: status and message strings plus a list of entries, each holding
 * an image path and a count.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gifts an anchor has received (gift-log/page-query).
 */
public class AnchorGiftReceivedBean {

    /**
     * Null when the response has no datas key, because Gson leaves absent fields at their default.
     * An empty JSON array gives an empty list.
     */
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

    public static class DatasBean {

        @SerializedName("imagePath")
        private String imagePath;
        /**
         * Kept as a String. Gson stores a numeric JSON value as its text, so 5 becomes "5", and
         * callers parse it if they need arithmetic.
         */
        @SerializedName("number")
        private String number;

        public String getImagePath() {
            return imagePath;
        }

        public String getNumber() {
            return number;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
