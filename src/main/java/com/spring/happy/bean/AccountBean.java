/*
 * Holds the parsed form of an account response: a status string, a message and one nested record
 * of the member's profile and balances. Gson fills the fields by reflection from each
 * @SerializedName key, so a key missing from the JSON leaves its field null. The getters and
 * setters only read and write the fields.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

public class AccountBean {

    /**
     * Holds a single object rather than a list. It is null when the response has no "datas" key or
     * sends a JSON null, so callers check it before reading any nested value.
     */
    @SerializedName("datas")
    private DatasBean datas;
    @SerializedName("message")
    private String message;
    /**
     * Kept as text and not interpreted here, so any comparison against expected codes is left to
     * the caller.
     */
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
         * Values that look numeric, such as integral, money and the award fields, are typed
         * String. Gson's string adapter also accepts a JSON number here and keeps its text, so
         * 12.5 arrives as "12.5" and must be parsed before any arithmetic.
         */
        @SerializedName("integral")
        private String integral;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("money")
        private String money;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("photo")
        private String photo;
        @SerializedName("signInAward")
        private String signInAward;
        @SerializedName("taskDailyAward")
        private String taskDailyAward;
        @SerializedName("taskNewbieAward")
        private String taskNewbieAward;
        @SerializedName("type")
        private String type;

        public String getIntegral() {
            return integral;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMoney() {
            return money;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSignInAward() {
            return signInAward;
        }

        public String getTaskDailyAward() {
            return taskDailyAward;
        }

        public String getTaskNewbieAward() {
            return taskNewbieAward;
        }

        public String getType() {
            return type;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSignInAward(String signInAward) {
            this.signInAward = signInAward;
        }

        public void setTaskDailyAward(String taskDailyAward) {
            this.taskDailyAward = taskDailyAward;
        }

        public void setTaskNewbieAward(String taskNewbieAward) {
            this.taskNewbieAward = taskNewbieAward;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
