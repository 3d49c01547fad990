package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoListBean implements Serializable {
    /**
     * Null when the datas key is missing, and an empty list for an empty JSON array, so both cases
     * need handling before iterating.
     */
    @SerializedName("datas")
    private List<DatasBean> datas;
    @SerializedName("message")
    private String             message;
    /**
     * This envelope status sits at the top level of the reply, separate from the per-video status
     * key inside each DatasBean.
     */
    @SerializedName("status")
    private String             status;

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
     * Must be Serializable because the outer list's elements are written along with the envelope
     * during Java serialization.
     */
    public static class DatasBean implements Serializable{
        /**
         * Counters are kept as text: Gson stores a JSON number 1024 as "1024", so sums, sorting or
         * increments need parsing first.
         */
        @SerializedName("browseTotal")
        private String browseTotal;
        @SerializedName("city")
        private String city;
        @SerializedName("commentTotal")
        private String commentTotal;
        @SerializedName("describe")
        private String describe;
        @SerializedName("id")
        private String id;
        /**
         * isFavorite, isLike and isVerify are text flags; callers compare strings, and a missing
         * key leaves null.
         */
        @SerializedName("isFavorite")
        private String isFavorite;
        @SerializedName("isLike")
        private String isLike;
        @SerializedName("isVerify")
        private String isVerify;
        @SerializedName("likeTotal")
        private String likeTotal;
        /**
         * With no target type, Gson builds a generic value here: a JSON object becomes a Map, an
         * array a List, a number a Double and a string a String. Callers must check the runtime
         * type before use.
         */
        @SerializedName("location")
        private Object location;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("photo")
        private String photo;
        /**
         * Primitive, so it is false whenever the key is absent or the entry is built by hand
         * without calling setPlaceHolder.
         */
        @SerializedName("placeHolder")
        private boolean placeHolder;
        @SerializedName("recommend")
        private String recommend;
        @SerializedName("shareTotal")
        private String shareTotal;
        /**
         * Primitive like placeHolder, so it defaults to false unless the reply or a setter sets
         * it.
         */
        @SerializedName("showDelete")
        private boolean showDelete;
        /**
         * Read from the status key inside each video object, which is a separate key from the
         * envelope's own status.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("type")
        private String type;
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

        public String getIsFavorite() {
            return isFavorite;
        }

        public String getIsLike() {
            return isLike;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public Object getLocation() {
            return location;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public boolean isPlaceHolder() {
            return placeHolder;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getShareTotal() {
            return shareTotal;
        }

        public boolean isShowDelete() {
            return showDelete;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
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

        public void setIsFavorite(String isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        /**
         * Accepts any object. If this entry is then Java-serialized, the value must itself be
         * Serializable, or writing it throws NotSerializableException.
         */
        public void setLocation(Object location) {
            this.location = location;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPlaceHolder(boolean placeHolder) {
            this.placeHolder = placeHolder;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public void setShareTotal(String shareTotal) {
            this.shareTotal = shareTotal;
        }

        public void setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideoFirstPhotoUrl(String videoFirstPhotoUrl) {
            this.videoFirstPhotoUrl = videoFirstPhotoUrl;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }
    }

}
