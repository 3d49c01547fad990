/*
 * Gson envelope for the gift send reply: status, message and a datas object wrapping one string.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gift send result; datas.data is the new balance.
 */
public class GiveGiftBean {

    /**
     * Null when the reply has no datas object; check it before reading the balance.
     */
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

    public static class DatasBean {

        /**
         * Text only: a numeric JSON value becomes its string form, so 120 is read as "120".
         */
        @SerializedName("data")
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
