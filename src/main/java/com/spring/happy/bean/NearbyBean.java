/*
 * Holds the parsed reply of a nearby-users query. Gson maps datas to a list of DatasBean entries,
 * each one user's profile and location text, alongside the message and status strings. All entry
 * values, including age, distance and grade, are kept as Strings as received, so callers must
 * parse them before sorting or doing arithmetic. The list keeps the order of the JSON array.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbyBean {

    /**
     * datas is null when the key is absent and an empty list when the JSON holds []; callers need
     * to handle both before iterating.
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

    /**
     * Static nested class, so Gson can construct each entry directly while filling the list.
     */
    public static class DatasBean {
        @SerializedName("signature")
        private String signature;
        @SerializedName("age")
        private String age;
        @SerializedName("city")
        private String city;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("province")
        private String province;
        @SerializedName("photo")
        private String photo;
        /**
         * distance is raw text, so ordering by string puts "10" before "9"; parse it to a number
         * before comparing, and allow for null when the key is missing.
         */
        @SerializedName("distance")
        private String distance;
        @SerializedName("authenticate")
        private String authenticate;
        @SerializedName("grade")
        private String grade;
        @SerializedName("status")
        private String status;
        @SerializedName("sex")
        private String sex;
        @SerializedName("type")
        private String type;
        @SerializedName("liveType")
        private String liveType;
        /**
         * memberId above and isVip here are also Strings; Gson's String handling keeps the text of
         * a JSON number or boolean, so a numeric id or a true/false flag still parses without
         * error.
         */
        @SerializedName("isVip")
        private String isVip;

        public String getSignature() {
            return signature;
        }

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getProvince() {
            return province;
        }

        public String getPhoto() {
            return photo;
        }

        public String getDistance() {
            return distance;
        }

        public String getAuthenticate() {
            return authenticate;
        }

        public String getGrade() {
            return grade;
        }

        public String getStatus() {
            return status;
        }

        public String getSex() {
            return sex;
        }

        public String getType() {
            return type;
        }

        public String getLiveType() {
            return liveType;
        }

        public String getIsVip() {
            return isVip;
        }

        /**
         * Setters assign without checks, so any value, including null, replaces the parsed one.
         */
        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setAuthenticate(String authenticate) {
            this.authenticate = authenticate;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }
    }
}
