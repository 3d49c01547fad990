/*
 * Gson envelope for a chat request: status, message and a datas object naming the requesting
 * member by sender id, nickname and photo.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Chat request.
 */
public class LiveApplyChatBean {

    /**
     * Null if the response lacks datas. The same Datas class also parses IM message bodies, so its
     * fields must keep matching both sources.
     */
    @SerializedName("datas")
    private Datas datas;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public Datas getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDatas(Datas datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Also the body of IM messages type 4 and 28 (an incoming call).
     */
    public static class Datas {

        /**
         * Display name of the requester, shown as received.
         */
        @SerializedName("nickname")
        private String nickname;
        /**
         * Photo location as a string, with no validation here.
         */
        @SerializedName("photo")
        private String photo;
        /**
         * Requester id kept as a string, which makes it usable directly as an IM peer id.
         */
        @SerializedName("sender")
        private String sender;

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getSender() {
            return sender;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }
    }
}
