/*
 * Holds the parsed form of a response listing call records. Each record has a time, a duration,
 * ids, a nickname, a photo, a status and two loosely typed values. Gson fills the fields from the
 * @SerializedName keys.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallRecordBean {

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

        @SerializedName("createTime")
        private Long createTime;
        /**
         * The duration is text, so its unit and format come from the server and it must be parsed
         * before any arithmetic.
         */
        @SerializedName("durationTime")
        private String durationTime;
        @SerializedName("id")
        private String id;
        /**
         * Typed Object, so Gson picks the Java type from the JSON value. A number becomes a Double
         * (5 arrives as 5.0), a string stays a String, an object becomes a map, an array becomes a
         * list, and null stays null. Callers must test the runtime type before using the value.
         */
        @SerializedName("integral")
        private Object integral;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("photo")
        private String photo;
        /**
         * Uses the same Object mapping as integral, so a price of 3 reads back as the Double 3.0,
         * not an Integer.
         */
        @SerializedName("price")
        private Object price;
        /**
         * This per-record status is separate from the response-level status on the outer class.
         * Both are strings and use the same key name at different levels.
         */
        @SerializedName("status")
        private String status;

        public Long getCreateTime() {
            return createTime;
        }

        public String getDurationTime() {
            return durationTime;
        }

        public String getId() {
            return id;
        }

        public Object getIntegral() {
            return integral;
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

        public Object getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setDurationTime(String durationTime) {
            this.durationTime = durationTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(Object integral) {
            this.integral = integral;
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

        public void setPrice(Object price) {
            this.price = price;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
