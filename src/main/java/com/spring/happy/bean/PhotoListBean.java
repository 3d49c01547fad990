/*
 * Gson target for a member's photo page. Each photo carries id, member id, path, size, verify
 * state and creation time as strings, plus two local flags, placeHolder and showDelete, that the
 * photo grid sets on its own tiles.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Member photo page.
 */
public class PhotoListBean {

    /**
     * Null if datas is absent; an empty JSON array gives an empty list.
     */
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
     * placeHolder and showDelete are local tile state. Serializable because the photo list
     * is passed in an Intent.
     */
    public static class DatasBean implements Serializable {

        @SerializedName("createTime")
        private String createTime;
        /**
         * Height as text; a numeric JSON value such as 1080 is stored as "1080", so callers parse
         * it before use.
         */
        @SerializedName("height")
        private String height;
        @SerializedName("id")
        private String id;
        /**
         * The verify state as a string. Its accessors are getIsVerify and setIsVerify, named after
         * the field.
         */
        @SerializedName("isVerify")
        private String isVerify;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("photoPath")
        private String photoPath;
        /**
         * Width as text, parsed by callers the same way as height.
         */
        @SerializedName("width")
        private String width;
        /**
         * Annotated like a server field, so a placeHolder value in the response is read too.
         * Locally created tiles set it through setPlaceHolder.
         */
        @SerializedName("placeHolder")
        private boolean placeHolder;
        /**
         * Defaults to false for every parsed photo until a caller sets it.
         */
        @SerializedName("showDelete")
        private boolean showDelete;

        public String getCreateTime() {
            return createTime;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getWidth() {
            return width;
        }

        /**
         * Uses the is prefix, so Kotlin exposes it as isPlaceHolder.
         */
        public boolean isPlaceHolder() {
            return placeHolder;
        }

        public boolean isShowDelete() {
            return showDelete;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        /**
         * Changes the element in place. Java serialisation copies the flag, so it survives being
         * passed in an Intent.
         */
        public void setPlaceHolder(boolean placeHolder) {
            this.placeHolder = placeHolder;
        }

        /**
         * Same in-place rule as placeHolder; it survives serialisation along with the rest of the
         * entry.
         */
        public void setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
        }
    }
}
