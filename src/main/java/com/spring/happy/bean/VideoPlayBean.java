package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Video page for the player.
 */
public class VideoPlayBean {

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

    public static class DatasBean {

        @SerializedName("browseTotal")
        private String browseTotal;
        @SerializedName("commentTotal")
        private String commentTotal;
        @SerializedName("isFavorite")
        private String isFavorite;
        @SerializedName("isLike")
        private String isLike;
        @SerializedName("likeTotal")
        private String likeTotal;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("photo")
        private String photo;
        @SerializedName("status")
        private String status;
        @SerializedName("videoFirstPhotoUrl")
        private String videoFirstPhotoUrl;
        @SerializedName("videoPath")
        private String videoPath;

        public String getBrowseTotal() {
            return browseTotal;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        public String getIsFavorite() {
            return isFavorite;
        }

        public String getIsLike() {
            return isLike;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getStatus() {
            return status;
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

        public void setCommentTotal(String commentTotal) {
            this.commentTotal = commentTotal;
        }

        public void setIsFavorite(String isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVideoFirstPhotoUrl(String videoFirstPhotoUrl) {
            this.videoFirstPhotoUrl = videoFirstPhotoUrl;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }
}
