/*
 * Holds the parsed form of a response whose payload is one record pairing an amount with account,
 * mobile and name details, plus the shared status and message strings. Gson sets the fields by
 * reflection from the @SerializedName keys, and absent keys stay null.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

public class AccountMoneyBean {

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

        @SerializedName("account")
        private String account;
        /**
         * Unlike the text fields, amount is a boxed Double. It stays null when the key is missing,
         * and unboxing that null into a double throws NullPointerException, so read it behind a
         * null check.
         */
        @SerializedName("amount")
        private Double amount;
        @SerializedName("anchorType")
        private String anchorType;
        /**
         * Integral stays a String while amount is numeric, so the two cannot be combined until
         * integral is parsed.
         */
        @SerializedName("integral")
        private String integral;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("realName")
        private String realName;

        public String getAccount() {
            return account;
        }

        public Double getAmount() {
            return amount;
        }

        public String getAnchorType() {
            return anchorType;
        }

        public String getIntegral() {
            return integral;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealName() {
            return realName;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public void setAnchorType(String anchorType) {
            this.anchorType = anchorType;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
