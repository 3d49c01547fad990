/*
 * Gson model of the server's reply when a WeChat app payment is ordered. Status and message wrap a
 * DatasBean that holds the parameters WalletActivity passes unchanged to PayUtils.wechatPay. Every
 * value, the timestamp included, arrives as a String and stays one.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat app-pay order.
 */
public class WeChatPayBean {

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

    /**
     * WeChat app-pay parameters. The key "package" is a Java keyword, hence packageX.
     */
    public static class DatasBean {

        @SerializedName("appid")
        private String appid;
        @SerializedName("noncestr")
        private String noncestr;
        /**
         * The annotation maps the JSON key package onto this field, so the field can be renamed
         * freely as long as the annotation value stays package.
         */
        @SerializedName("package")
        private String packageX;
        @SerializedName("partnerid")
        private String partnerid;
        @SerializedName("prepayid")
        private String prepayid;
        /**
         * The signature is kept exactly as the server sent it; nothing in this class computes or
         * checks it.
         */
        @SerializedName("sign")
        private String sign;
        /**
         * Kept as a String, so a numeric timestamp in the JSON is read by Gson as its digits
         * rather than as a number.
         */
        @SerializedName("timestamp")
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        /**
         * The getter keeps the X suffix of the field, so callers use getPackageX, not getPackage.
         */
        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
