/*
 * Holds the parsed form of a response whose payload is three boolean flags named authenticate,
 * mobile and personalInfo, plus the shared status and message strings. Gson fills them from the
 * @SerializedName keys.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

public class CheckApplyFaceVerifyBean {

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
         * The flags are boxed Boolean, so each has three states: true, false, and null when the
         * key is missing. Testing with Boolean.TRUE.equals(flag) treats null as false, while an if
         * on a null Boolean throws NullPointerException.
         */
        @SerializedName("authenticate")
        private Boolean authenticate;
        @SerializedName("mobile")
        private Boolean mobile;
        @SerializedName("personalInfo")
        private Boolean personalInfo;

        public Boolean getAuthenticate() {
            return authenticate;
        }

        public Boolean getMobile() {
            return mobile;
        }

        public Boolean getPersonalInfo() {
            return personalInfo;
        }

        public void setAuthenticate(Boolean authenticate) {
            this.authenticate = authenticate;
        }

        public void setMobile(Boolean mobile) {
            this.mobile = mobile;
        }

        public void setPersonalInfo(Boolean personalInfo) {
            this.personalInfo = personalInfo;
        }

    }
}
