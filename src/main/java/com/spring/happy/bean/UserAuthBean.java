/*
 * Holds the Gson-parsed verification reply: status and message, plus a datas object with two
 * Boolean flags.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Verification flags. Boxed, so null when a key is missing.
 */
public class UserAuthBean {

    @SerializedName("datas")
    private DatasBean datas;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public DatasBean getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDatas(DatasBean datas) {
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
         * Unboxing a null flag, as in if (getAuthenticate()), throws NullPointerException;
         * Boolean.TRUE.equals(getAuthenticate()) treats null as false instead.
         */
        @SerializedName("authenticate")
        private Boolean authenticate;
        /**
         * personalInfo follows the same null rule; the two flags are independent, so one can be
         * true while the other is null.
         */
        @SerializedName("personalInfo")
        private Boolean personalInfo;

        public Boolean getAuthenticate() {
            return authenticate;
        }

        public Boolean getPersonalInfo() {
            return personalInfo;
        }

        public void setAuthenticate(Boolean authenticate) {
            this.authenticate = authenticate;
        }

        public void setPersonalInfo(Boolean personalInfo) {
            this.personalInfo = personalInfo;
        }
    }
}
