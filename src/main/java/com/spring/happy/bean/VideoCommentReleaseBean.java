package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoCommentReleaseBean {

    /**
     * A single object: if the server sent an array under datas, Gson would stop with a
     * JsonSyntaxException instead of filling this field. A missing key leaves null.
     */
    @SerializedName("datas")
    private DatasBean datas;
    @SerializedName("message")
    private String    message;
    /**
     * Text status, so a JSON number such as 200 becomes "200" and must be compared as a string.
     */
    @SerializedName("status")
    private String    status;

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
     * The posted comment, with the same keys as a top-level comment in the list reply, so the same
     * null and text rules apply to each field.
     */
    public static class DatasBean {
        @SerializedName("commentId")
        private String       commentId;
        @SerializedName("commentMemberId")
        private String       commentMemberId;
        @SerializedName("commentMemberType")
        private String       commentMemberType;
        @SerializedName("content")
        private String       content;
        /**
         * Boxed Long, so it is null when the key is absent, and unboxing that null throws
         * NullPointerException.
         */
        @SerializedName("createTime")
        private Long         createTime;
        /**
         * isLike and isVip are flags kept as text; this class does not interpret them.
         */
        @SerializedName("isLike")
        private String       isLike;
        @SerializedName("isVip")
        private String       isVip;
        /**
         * Counter held as text: a JSON number 0 is stored as "0" and needs parsing before
         * arithmetic.
         */
        @SerializedName("likeTotal")
        private String       likeTotal;
        @SerializedName("nickname")
        private String       nickname;
        @SerializedName("photo")
        private String       photo;
        @SerializedName("rootCommentId")
        private String       rootCommentId;
        /**
         * Gson uses this field's generic type to build SubCommentListBean elements. The list is
         * null when the key is absent and empty when the server sends an empty array.
         */
        @SerializedName("subCommentList")
        private List<SubCommentListBean> subCommentList;
        /**
         * Text total that is independent of the list, so it can differ from the list's size.
         */
        @SerializedName("subCommentTotal")
        private String       subCommentTotal;
        @SerializedName("videoId")
        private String       videoId;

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
         * Declared to return List<?>, so callers receive elements as Object and need a cast to
         * SubCommentListBean to read reply fields, while the setter takes the typed list.
         */
        public List<?> getSubCommentList() {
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
         * Keeps the caller's list reference as is, so later edits to that list are visible through
         * this bean.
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
         * Static so Gson can create it without an enclosing instance, mirroring the reply class in
         * VideoCommentBean key for key.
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
             * Boxed Long as on the top-level comment, with the same null check needed before
             * unboxing.
             */
            @SerializedName("createTime")
            private Long   createTime;
            @SerializedName("isLike")
            private String isLike;
            @SerializedName("isVip")
            private String isVip;
            /**
             * Text counter, parsed before any numeric use.
             */
            @SerializedName("likeTotal")
            private String likeTotal;
            @SerializedName("nickname")
            private String nickname;
            /**
             * The parent fields describe the comment this reply answers and are stored exactly as
             * sent; nothing here ties them to rootCommentId.
             */
            @SerializedName("parentCommentId")
            private String parentCommentId;
            @SerializedName("parentCommentMemberId")
            private String parentCommentMemberId;
            @SerializedName("parentNickname")
            private String parentNickname;
            @SerializedName("photo")
            private String photo;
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
