package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoCommentBean {

    /**
     * Null when the datas key is absent, while an empty JSON array gives an empty list, so callers
     * must handle both cases before iterating.
     */
    @SerializedName("datas")
    private List<DatasBean> datas;
    @SerializedName("message")
    private String          message;
    /**
     * Kept as a String, so a JSON number status is stored as its text and must be compared as a
     * string.
     */
    @SerializedName("status")
    private String          status;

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
     * One top-level comment. Its keys match SubCommentListBean's, minus the three parent fields
     * and plus the sub-comment list and its total.
     */
    public static class DatasBean {
        @SerializedName("commentId")
        private String               commentId;
        @SerializedName("commentMemberId")
        private String               commentMemberId;
        @SerializedName("commentMemberType")
        private String               commentMemberType;
        @SerializedName("content")
        private String               content;
        /**
         * Boxed Long, so a missing key leaves null, and auto-unboxing into a long then throws
         * NullPointerException.
         */
        @SerializedName("createTime")
        private Long                 createTime;
        /**
         * isLike and isVip are flags held as text, so tests must compare strings; this class gives
         * no meaning to their values.
         */
        @SerializedName("isLike")
        private String               isLike;
        @SerializedName("isVip")
        private String               isVip;
        /**
         * The count is text: Gson stores a JSON number 15 as "15", so showing a new like means
         * parsing the value, adding one and writing the result back through setLikeTotal.
         */
        @SerializedName("likeTotal")
        private String               likeTotal;
        @SerializedName("nickname")
        private String               nickname;
        @SerializedName("photo")
        private String               photo;
        @SerializedName("rootCommentId")
        private String               rootCommentId;
        /**
         * The element type comes from the field's generic type, which Gson uses to build a
         * SubCommentListBean for each array element; the field stays null when the key is absent.
         */
        @SerializedName("subCommentList")
        private List<SubCommentListBean> subCommentList;
        /**
         * Held as text and independent of the list above, so its value can differ from
         * subCommentList.size().
         */
        @SerializedName("subCommentTotal")
        private String               subCommentTotal;
        @SerializedName("videoId")
        private String               videoId;

        public String getCommentId() {
            return commentId;
        }

        public String getCommentMemberId() {
            return commentMemberId;
        }

        public String getCommentMemberType() {
            return commentMemberType;
        }

        public String getContent() {
            return content;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public String getIsLike() {
            return isLike;
        }

        public String getIsVip() {
            return isVip;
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

        public String getRootCommentId() {
            return rootCommentId;
        }

        /**
         * Returns the field's own list object, so any change a caller makes to it shows up in this
         * bean.
         */
        public List<SubCommentListBean> getSubCommentList() {
            return subCommentList;
        }

        public String getSubCommentTotal() {
            return subCommentTotal;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public void setCommentMemberId(String commentMemberId) {
            this.commentMemberId = commentMemberId;
        }

        public void setCommentMemberType(String commentMemberType) {
            this.commentMemberType = commentMemberType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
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

        public void setRootCommentId(String rootCommentId) {
            this.rootCommentId = rootCommentId;
        }

        /**
         * Stores the given reference without copying it, so later changes to the caller's list are
         * seen here.
         */
        public void setSubCommentList(List<SubCommentListBean> subCommentList) {
            this.subCommentList = subCommentList;
        }

        public void setSubCommentTotal(String subCommentTotal) {
            this.subCommentTotal = subCommentTotal;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        /**
         * Static so Gson can create instances without an enclosing DatasBean; Gson cannot build a
         * non-static inner class without a custom instance creator.
         */
        public static class SubCommentListBean {
            @SerializedName("commentId")
            private String commentId;
            @SerializedName("commentMemberId")
            private String commentMemberId;
            @SerializedName("commentMemberType")
            private String commentMemberType;
            @SerializedName("content")
            private String content;
            /**
             * Boxed like the top-level createTime, so it is null when the key is absent and must
             * be checked before unboxing.
             */
            @SerializedName("createTime")
            private Long   createTime;
            @SerializedName("isLike")
            private String isLike;
            @SerializedName("isVip")
            private String isVip;
            /**
             * Text like the other counters, so numeric use needs parsing.
             */
            @SerializedName("likeTotal")
            private String likeTotal;
            @SerializedName("nickname")
            private String nickname;
            /**
             * The three parent fields describe the comment this reply answers. They are read
             * independently of rootCommentId, and nothing in this class checks that they agree
             * with each other.
             */
            @SerializedName("parentCommentId")
            private String parentCommentId;
            @SerializedName("parentCommentMemberId")
            private String parentCommentMemberId;
            @SerializedName("parentNickname")
            private String parentNickname;
            @SerializedName("photo")
            private String photo;
            /**
             * Links the reply to the top-level comment of its thread; Gson copies the value as
             * sent and does not check it against any DatasBean.
             */
            @SerializedName("rootCommentId")
            private String rootCommentId;
            @SerializedName("videoId")
            private String videoId;

            public String getCommentId() {
                return commentId;
            }

            public String getCommentMemberId() {
                return commentMemberId;
            }

            public String getCommentMemberType() {
                return commentMemberType;
            }

            public String getContent() {
                return content;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public String getIsLike() {
                return isLike;
            }

            public String getIsVip() {
                return isVip;
            }

            public String getLikeTotal() {
                return likeTotal;
            }

            public String getNickname() {
                return nickname;
            }

            public String getParentCommentId() {
                return parentCommentId;
            }

            public String getParentCommentMemberId() {
                return parentCommentMemberId;
            }

            public String getParentNickname() {
                return parentNickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRootCommentId() {
                return rootCommentId;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public void setCommentMemberId(String commentMemberId) {
                this.commentMemberId = commentMemberId;
            }

            public void setCommentMemberType(String commentMemberType) {
                this.commentMemberType = commentMemberType;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public void setIsLike(String isLike) {
                this.isLike = isLike;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public void setLikeTotal(String likeTotal) {
                this.likeTotal = likeTotal;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setParentCommentId(String parentCommentId) {
                this.parentCommentId = parentCommentId;
            }

            public void setParentCommentMemberId(String parentCommentMemberId) {
                this.parentCommentMemberId = parentCommentMemberId;
            }

            public void setParentNickname(String parentNickname) {
                this.parentNickname = parentNickname;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setRootCommentId(String rootCommentId) {
                this.rootCommentId = rootCommentId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }
    }

}
