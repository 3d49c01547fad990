/*
 * Models a member-list response: an envelope with status, message and a list of DatasBean entries,
 * each a profile summary with age, location, grade, a favorite marker and a fans-list flag. Each
 * field is bound to its JSON key through @SerializedName, so renaming a Java field does not change
 * the key that Gson reads.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FansBean {

    /**
     * Null when the JSON omits datas or sends null, while an empty array gives an empty list, so
     * callers need both checks.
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
         * age and grade are Strings, and Gson turns a JSON number into its text, so both 25 and
         * "25" arrive as "25".
         */
        @SerializedName("age")
        private String age;
        @SerializedName("city")
        private String city;
        @SerializedName("grade")
        private String grade;
        /**
         * isFavorite is a text flag, not a boolean, so compare its value as a String.
         */
        @SerializedName("isFavorite")
        private String isFavorite;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("photo")
        private String photo;
        @SerializedName("province")
        private String province;
        /**
         * Bound to the key "isFansList", while the accessors are named isFans and setFans, so bean
         * tools see a property called fans even though Gson still uses this field. A missing key
         * leaves false.
         */
        @SerializedName("isFansList")
        private boolean isFansList;

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getGrade() {
            return grade;
        }

        public String getIsFavorite() {
            return isFavorite;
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

        public boolean isFans() {
            return isFansList;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setFans(boolean fans) {
            isFansList = fans;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setIsFavorite(String isFavorite) {
            this.isFavorite = isFavorite;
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
