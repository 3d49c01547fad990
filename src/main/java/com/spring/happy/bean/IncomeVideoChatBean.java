/*
 * Models a list response of video chat income records: status and message around a list of
 * DatasBean entries. Each entry holds a record id, an amount, a creation time, a duration, and a
 * member's id, nickname and photo. Gson reads each field through its @SerializedName key.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncomeVideoChatBean {

    /**
     * Null when the JSON omits datas, and an empty array yields an empty list, so callers need
     * both checks.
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

        /**
         * id belongs to the record itself and is kept apart from memberId.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("amount")
        private String amount;
        /**
         * createTime is a boxed Long that is null when the key is absent, so check it before
         * unboxing.
         */
        @SerializedName("createTime")
        private Long createTime;
        /**
         * durationTime is text, and a JSON number such as 90 arrives as "90", so parse it before
         * arithmetic.
         */
        @SerializedName("durationTime")
        private String durationTime;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("photo")
        private String photo;

        public String getAmount() {
            return amount;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getDurationTime() {
            return durationTime;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDurationTime(String durationTime) {
            this.durationTime = durationTime;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
