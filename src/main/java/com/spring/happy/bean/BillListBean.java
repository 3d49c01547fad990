/*
 * Gson envelope for recharge order history: status, message and a list of orders, each with a
 * creation time and a coin amount.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recharge orders.
 */
public class BillListBean {

    @SerializedName("datas")
    private List<Data> datas;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public List<Data> getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDatas(List<Data> datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class Data {

        /**
         * Holds the raw text sent by the server; no date parsing happens here.
         */
        @SerializedName("createTime")
        private String createTime;
        /**
         * Text only. Gson turns a numeric JSON value into its string form, so 100 becomes "100".
         */
        @SerializedName("goldCoin")
        private String goldCoin;

        public String getCreateTime() {
            return createTime;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGoldCoin(String goldCoin) {
            this.goldCoin = goldCoin;
        }
    }
}
