/*
 * Holds the reply to a profile update as Gson reads it. The reply has a status and message
 * envelope plus one nested DatasBean with the cover, photo, video and voice-signature fields. Gson
 * matches each JSON key to the field named in that field's @SerializedName string, so Java names
 * can change freely but the annotation strings must stay equal to the server's keys. Both the
 * envelope and DatasBean implement Serializable, so the whole object can go through Java
 * serialization.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoUpdateBean implements Serializable {

    /**
     * The nested payload stays null when the reply has no datas key or sends JSON null, so callers
     * must check it before calling its getters.
     */
    @SerializedName("datas")
    private DatasBean datas;
    @SerializedName("message")
    private String message;
    /**
     * Status is kept as text, so checks must compare strings; Gson reads a JSON number such as 200
     * into this field as "200".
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

    /**
     * Must also be Serializable, because serializing the outer bean writes this object whenever
     * datas is set, and a non-serializable class there would throw NotSerializableException.
     */
    public static class DatasBean implements Serializable {
        @SerializedName("coverUrl")
        private String coverUrl;
        /**
         * The verification flags are boxed Boolean, so a missing key leaves null rather than
         * false, and unboxing that null into a boolean throws NullPointerException.
         */
        @SerializedName("coverUrlHasVerify")
        private Boolean coverUrlHasVerify;
        @SerializedName("photo")
        private String photo;
        @SerializedName("photoHasVerify")
        private Boolean photoHasVerify;
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("videoUrlHasVerify")
        private Boolean videoUrlHasVerify;
        /**
         * The duration arrives as text, so any arithmetic or formatting on it needs parsing first,
         * and a missing key leaves null.
         */
        @SerializedName("voiceSignatureDuration")
        private String voiceSignatureDuration;
        @SerializedName("voiceSignatureHasVerify")
        private Boolean voiceSignatureHasVerify;
        @SerializedName("voiceSignatureUrl")
        private String voiceSignatureUrl;

        public String getCoverUrl() {
            return coverUrl;
        }

        public Boolean getCoverUrlHasVerify() {
            return coverUrlHasVerify;
        }

        public String getPhoto() {
            return photo;
        }

        public Boolean getPhotoHasVerify() {
            return photoHasVerify;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public Boolean getVideoUrlHasVerify() {
            return videoUrlHasVerify;
        }

        public String getVoiceSignatureDuration() {
            return voiceSignatureDuration;
        }

        public Boolean getVoiceSignatureHasVerify() {
            return voiceSignatureHasVerify;
        }

        public String getVoiceSignatureUrl() {
            return voiceSignatureUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCoverUrlHasVerify(Boolean coverUrlHasVerify) {
            this.coverUrlHasVerify = coverUrlHasVerify;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPhotoHasVerify(Boolean photoHasVerify) {
            this.photoHasVerify = photoHasVerify;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideoUrlHasVerify(Boolean videoUrlHasVerify) {
            this.videoUrlHasVerify = videoUrlHasVerify;
        }

        public void setVoiceSignatureDuration(String voiceSignatureDuration) {
            this.voiceSignatureDuration = voiceSignatureDuration;
        }

        public void setVoiceSignatureHasVerify(Boolean voiceSignatureHasVerify) {
            this.voiceSignatureHasVerify = voiceSignatureHasVerify;
        }

        public void setVoiceSignatureUrl(String voiceSignatureUrl) {
            this.voiceSignatureUrl = voiceSignatureUrl;
        }
    }

}
