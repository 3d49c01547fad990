/*
 * Holds the parsed form of a response listing bill entries, each with a creation time, a detail
 * text, a coin amount, a nickname, a photo and a type, plus the shared status and message strings.
 * Gson fills the fields from the @SerializedName keys and leaves absent ones null.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillBean {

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
         * The only numeric field, a boxed Long, which is null when absent. Its time unit is not
         * fixed here, so formatting code must know which unit the server sends.
         */
        @SerializedName("createTime")
        private Long createTime;
        @SerializedName("detail")
        private String detail;
        /**
         * Coin amounts stay strings, so sorting or summing entries needs a parse first; as text,
         * "10" sorts before "9".
         */
        @SerializedName("goldCoin")
        private String goldCoin;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("photo")
        private String photo;
        @SerializedName("type")
        private String type;

        public Long getCreateTime() {
            return createTime;
        }

        public String getDetail() {
            return detail;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getType() {
            return type;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setGoldCoin(String goldCoin) {
            this.goldCoin = goldCoin;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
