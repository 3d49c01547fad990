/*
 * Holds the Gson-parsed reply to a video release: the usual status and message, plus one datas
 * object describing the stored video. That object holds its id, owner, description, city,
 * counters, flags and media paths. Gson fills the private fields from the annotated keys, and
 * fields whose keys are missing stay null. Every value is kept as text, so counters such as
 * likeTotal need parsing and flags such as isVerify and recommend need string comparison.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The video just released.
 */
public class VideoShowReleaseBean {

    /**
     * A single object, unlike the array in VideoPlayBean; the two DatasBean types share several
     * key names but are unrelated classes.
     */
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
         * Converting a counter with Integer.parseInt throws NumberFormatException when the value
         * is null or not numeric, as with an absent commentTotal.
         */
        @SerializedName("browseTotal")
        private String browseTotal;
        @SerializedName("city")
        private String city;
        @SerializedName("commentTotal")
        private String commentTotal;
        /**
         * describe is the description text as the server returns it, or null when the key is
         * omitted.
         */
        @SerializedName("describe")
        private String describe;
        @SerializedName("id")
        private String id;
        /**
         * isVerify and recommend are flags stored as strings; compare them against a constant with
         * equals, so a null value yields false instead of a NullPointerException.
         */
        @SerializedName("isVerify")
        private String isVerify;
        @SerializedName("likeTotal")
        private String likeTotal;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("recommend")
        private String recommend;
        /**
         * The cover image URL and the video path come from independent keys, so either can be
         * present without the other.
         */
        @SerializedName("videoFirstPhotoUrl")
        private String videoFirstPhotoUrl;
        @SerializedName("videoPath")
        private String videoPath;

        public String getBrowseTotal() {
            return browseTotal;
        }

        public String getCity() {
            return city;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        public String getDescribe() {
            return describe;
        }

        public String getId() {
            return id;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getVideoFirstPhotoUrl() {
            return videoFirstPhotoUrl;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setBrowseTotal(String browseTotal) {
            this.browseTotal = browseTotal;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCommentTotal(String commentTotal) {
            this.commentTotal = commentTotal;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public void setVideoFirstPhotoUrl(String videoFirstPhotoUrl) {
            this.videoFirstPhotoUrl = videoFirstPhotoUrl;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }
}
