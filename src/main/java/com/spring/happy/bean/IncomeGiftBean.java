/*
 * Models a list response of gift income records: status and message around a list of DatasBean
 * entries. Each entry names the giver by member id, nickname and photo and gives the gift's name,
 * type, count, amount and creation time. Gson reads each field through its @SerializedName key.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncomeGiftBean {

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
        @SerializedName("amount")
        private String amount;
        /**
         * createTime is a boxed Long that stays null when the key is missing, so unboxing it into
         * a long without a check throws NullPointerException.
         */
        @SerializedName("createTime")
        private Long createTime;
        @SerializedName("giftName")
        private String giftName;
        @SerializedName("giftType")
        private String giftType;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("nickname")
        private String nickname;
        /**
         * number and amount are Strings: a count "3" must be parsed with Integer.parseInt before
         * any arithmetic, and a non-numeric value throws NumberFormatException there.
         */
        @SerializedName("number")
        private String number;
        @SerializedName("photo")
        private String photo;

        /**
         * Returns the boxed value, which may be null.
         */
        public Long getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getNumber() {
            return number;
        }

        public String getGiftType() {
            return giftType;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getGiftName() {
            return giftName;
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

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
