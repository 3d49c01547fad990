/*
 * Models a list response of chat income records: status and message around a list of DatasBean
 * entries. Each entry gives an amount, anchor and member ids, the member's nickname and photo, and
 * a creation time. Gson reads each field through its @SerializedName key.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IncomeChatBean {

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
         * amount is text; a value such as "12.5" needs Double.parseDouble or BigDecimal, and
         * Integer.parseInt would throw on it.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("anchorId")
        private String anchorId;
        /**
         * createTime is a String here, unlike the Long used by the gift and video-chat income
         * beans, so values need parsing before they are compared as times.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("photo")
        private String photo;

        public String getAmount() {
            return amount;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public String getCreateTime() {
            return createTime;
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

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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
