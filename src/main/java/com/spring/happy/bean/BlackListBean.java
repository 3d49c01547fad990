/*
 * Holds the parsed form of a response listing entries with blackMemberId, id, nickname and photo,
 * plus the shared status and message strings. Gson fills the fields from the @SerializedName keys.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlackListBean {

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
     * Every field is a String, so an absent key leaves null rather than an empty string.
     */
    public static class DatasBean {

        /**
         * blackMemberId and id come from distinct keys and need not hold the same value, so keep
         * them apart when looking entries up.
         */
        @SerializedName("blackMemberId")
        private String blackMemberId;
        @SerializedName("id")
        private String id;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("photo")
        private String photo;

        public String getBlackMemberId() {
            return blackMemberId;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setBlackMemberId(String blackMemberId) {
            this.blackMemberId = blackMemberId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
