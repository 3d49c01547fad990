/*
 * Holds the parsed reply of a login-by-code request. Gson fills the outer object from the keys
 * datas, message and status, and fills the nested DatasBean from the keys inside datas. Every
 * value is kept as a String, including ones that look numeric or flag-like such as wealth or
 * isVip, so callers convert and compare text themselves. A key missing from the JSON leaves its
 * field null; in particular datas is null when the reply has no datas object, so check status and
 * message before reading profile fields.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

public class LoginByAuthCodeBean {
    /**
     * The annotations tie each field to its JSON key, so renaming a Java field does not change the
     * wire format, but editing a key string does.
     */
    @SerializedName("datas")
    private DatasBean datas;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    /**
     * Returns the nested object exactly as parsed; it may be null, since nothing here creates a
     * default instance.
     */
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
     * Static nested class, so Gson can build it on its own without an enclosing
     * LoginByAuthCodeBean instance; it carries the fields read from the datas object.
     */
    public static class DatasBean {
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("guildId")
        private String guildId;
        @SerializedName("id")
        private String id;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("nicknameWomen")
        private String nicknameWomen;
        @SerializedName("openTime")
        private String openTime;
        @SerializedName("photo")
        private String photo;
        @SerializedName("sex")
        private String sex;
        @SerializedName("status")
        private String status;
        @SerializedName("type")
        private String type;
        @SerializedName("wealth")
        private String wealth;
        /**
         * token, videoSig and sig are stored as raw strings with no checking here; callers get
         * whatever the JSON held, or null when a key is absent.
         */
        @SerializedName("token")
        private String token;
        @SerializedName("videoSig")
        private String videoSig;
        @SerializedName("sig")
        private String sig;
        @SerializedName("todayRegister")
        private String todayRegister;
        @SerializedName("dueTime")
        private String dueTime;
        /**
         * Gson's String handling also accepts a JSON number or boolean here and keeps its text, so
         * isVip may read, for example, as "1" or "true" depending on the reply; compare it as
         * text.
         */
        @SerializedName("isVip")
        private String isVip;

        public String getBirthday() {
            return birthday;
        }

        public String getGuildId() {
            return guildId;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNicknameWomen() {
            return nicknameWomen;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getWealth() {
            return wealth;
        }

        public String getToken() {
            return token;
        }

        public String getVideoSig() {
            return videoSig;
        }

        public String getSig() {
            return sig;
        }

        public String getTodayRegister() {
            return todayRegister;
        }

        public String getDueTime() {
            return dueTime;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setGuildId(String guildId) {
            this.guildId = guildId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNicknameWomen(String nicknameWomen) {
            this.nicknameWomen = nicknameWomen;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWealth(String wealth) {
            this.wealth = wealth;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setVideoSig(String videoSig) {
            this.videoSig = videoSig;
        }

        public void setSig(String sig) {
            this.sig = sig;
        }

        public void setTodayRegister(String todayRegister) {
            this.todayRegister = todayRegister;
        }

        public void setDueTime(String dueTime) {
            this.dueTime = dueTime;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }
    }
}
