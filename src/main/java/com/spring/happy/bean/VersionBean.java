package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

public class VersionBean {

    /**
     * Null when the reply has no datas key, so callers must check it before reading any release
     * field.
     */
    @SerializedName("datas")
    private DatasBean datas;
    @SerializedName("message")
    private String    message;
    /**
     * Held as text, so a numeric status such as 200 is read in as "200" and must be compared as a
     * string.
     */
    @SerializedName("status")
    private String    status;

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

    /**
     * No field here is primitive, so any key missing from the reply leaves its field null rather
     * than a default value.
     */
    public static class DatasBean {
        @SerializedName("appId")
        private String appId;
        @SerializedName("downloadUrl")
        private String downloadUrl;
        @SerializedName("id")
        private String id;
        @SerializedName("isVerify")
        private String isVerify;
        @SerializedName("market")
        private String market;
        /**
         * Holds whatever text the server sends; this class does not interpret or validate it.
         */
        @SerializedName("must")
        private String must;
        @SerializedName("osType")
        private String osType;
        @SerializedName("version")
        private String version;
        /**
         * The version code is text. Comparing two codes as strings orders them by characters, so
         * "10" sorts before "9", and a numeric comparison needs Integer.parseInt or a similar call
         * first.
         */
        @SerializedName("versionCode")
        private String versionCode;
        @SerializedName("versionDesc")
        private String versionDesc;

        public String getAppId() {
            return appId;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getId() {
            return id;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public String getMarket() {
            return market;
        }

        public String getMust() {
            return must;
        }

        public String getOsType() {
            return osType;
        }

        public String getVersion() {
            return version;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMust(String must) {
            this.must = must;
        }

        public void setOsType(String osType) {
            this.osType = osType;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
        }
    }

}
