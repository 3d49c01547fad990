/*
 * Models a list response of recent visitors: status and message around a list of DatasBean
 * entries. Each entry is a visitor profile with id, nickname, age, location, photo, creation time,
 * user type, signature, real-name flag, status and live type. Each field is bound through
 * @SerializedName, and every value is held as a String.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LatestVisitorBean {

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

    /**
     * Each field is null when the JSON omits it, and a JSON number such as 18 for age arrives as
     * "18".
     */
    public static class DatasBean {

        @SerializedName("memberId")
        private String memberId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("age")
        private String age;
        @SerializedName("province")
        private String province;
        @SerializedName("city")
        private String city;
        @SerializedName("photo")
        private String photo;
        /**
         * createTime is a String, so ordering visitors by time needs parsing first; text order
         * matches time order only for fixed-width values.
         */
        @SerializedName("createTime")
        private String createTime;
        //用户类型
        @SerializedName("type")
        private String type;
        //签名
        @SerializedName("signature")
        private String signature;
        //用户实名标志
        @SerializedName("authenticate")
        private String authenticate;
        //用户状态
        @SerializedName("status")
        private String status;
        //直播类型
        @SerializedName("liveType")
        private String liveType;


        /**
         * Getters and setters only read and write the fields, and Gson fills the fields directly
         * without calling them.
         */
        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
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

        public String getProvince() {
            return province;
        }

        public String getType() {
            return type;
        }

        public String getSignature() {
            return signature;
        }

        public String getAuthenticate() {
            return authenticate;
        }

        /**
         * Returns the visitor's own status from the nested object, not the envelope status of the
         * outer class.
         */
        public String getStatus() {
            return status;
        }

        public String getLiveType() {
            return liveType;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setAuthenticate(String authenticate) {
            this.authenticate = authenticate;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCity(String city) {
            this.city = city;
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

        public void setProvince(String province) {
            this.province = province;
        }
    }
}
