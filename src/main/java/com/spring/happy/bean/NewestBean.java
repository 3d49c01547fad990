/*
 * Gson target for the newest-anchor list: a status/message envelope and entries with age, city,
 * member id, nickname, photo and signature, all kept as strings.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Newest anchors.
 */
public class NewestBean {

    /**
     * Null if datas is absent; an empty JSON array gives an empty list.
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
         * A string: a numeric age such as 24 arrives as "24", and a missing one stays null.
         */
        @SerializedName("age")
        private String age;
        @SerializedName("city")
        private String city;
        /**
         * The member's id as text, used to address that member in later requests.
         */
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("nickname")
        private String nickname;
        /**
         * Photo location as received, with no validation here.
         */
        @SerializedName("photo")
        private String photo;
        /**
         * Free text the member set; null when absent.
         */
        @SerializedName("signature")
        private String signature;

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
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

        public String getSignature() {
            return signature;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCity(String city) {
            this.city = city;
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

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
