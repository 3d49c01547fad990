/*
 * Carries an identity-verification record: a status and message envelope around a DatasBean that
 * pairs each submitted media URL with a boolean result, plus identity fields, step markers and a
 * list of photos with their own results. No annotations are used, so Gson maps JSON keys to field
 * names exactly. Every class here implements Serializable, so the whole tree, including the
 * backgroundWall entries, can go through Java serialization.
 */
package com.spring.happy.bean;

import java.io.Serializable;
import java.util.List;

public class FaceAuthStatusBean implements Serializable{

    /**
     * Null when the response has no datas key, so check it before reading nested fields.
     */
    private DatasBean datas;
    private String message;
    /**
     * The envelope's status; DatasBean has its own status field, read from the nested object,
     * which is a separate value.
     */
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
     * Each media URL field pairs with a boolean ...Result field. A boolean defaults to false when
     * its key is absent, so a missing result reads the same as an explicit false.
     */
    public static class DatasBean implements Serializable {

        private String auditRemark;
        private String coverUrl;
        private boolean coverUrlResult;
        private String idType;
        private String idcardBack;
        private boolean idcardBackResult;
        private String idcardFront;
        private boolean idcardFrontResult;
        private String idcardHandle;
        private boolean idcardHandleResult;
        private String idcardNo;
        private String realName;
        private String status;
        /**
         * Step values are Strings, so comparisons use text, not numbers; as text "10" sorts before
         * "9".
         */
        private String submitStep;
        private String verifyStep;
        private String videoUrl;
        private boolean videoUrlResult;
        /**
         * Null when the JSON omits backgroundWall; otherwise Gson fills a List field with an
         * ArrayList, which Java serialization can write.
         */
        private List<AuthPhotoBean> backgroundWall;

        public String getAuditRemark() {
            return auditRemark;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getIdType() {
            return idType;
        }

        public String getIdcardBack() {
            return idcardBack;
        }

        public String getIdcardFront() {
            return idcardFront;
        }

        public String getIdcardHandle() {
            return idcardHandle;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getRealName() {
            return realName;
        }

        public String getStatus() {
            return status;
        }

        public String getSubmitStep() {
            return submitStep;
        }

        public String getVerifyStep() {
            return verifyStep;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public boolean isCoverUrlResult() {
            return coverUrlResult;
        }

        public boolean isIdcardBackResult() {
            return idcardBackResult;
        }

        public boolean isIdcardFrontResult() {
            return idcardFrontResult;
        }

        public boolean isIdcardHandleResult() {
            return idcardHandleResult;
        }

        public boolean isVideoUrlResult() {
            return videoUrlResult;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCoverUrlResult(boolean coverUrlResult) {
            this.coverUrlResult = coverUrlResult;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setIdcardBack(String idcardBack) {
            this.idcardBack = idcardBack;
        }

        public void setIdcardBackResult(boolean idcardBackResult) {
            this.idcardBackResult = idcardBackResult;
        }

        public void setIdcardFront(String idcardFront) {
            this.idcardFront = idcardFront;
        }

        public void setIdcardFrontResult(boolean idcardFrontResult) {
            this.idcardFrontResult = idcardFrontResult;
        }

        public void setIdcardHandle(String idcardHandle) {
            this.idcardHandle = idcardHandle;
        }

        public void setIdcardHandleResult(boolean idcardHandleResult) {
            this.idcardHandleResult = idcardHandleResult;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubmitStep(String submitStep) {
            this.submitStep = submitStep;
        }

        public void setVerifyStep(String verifyStep) {
            this.verifyStep = verifyStep;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideoUrlResult(boolean videoUrlResult) {
            this.videoUrlResult = videoUrlResult;
        }

        /**
         * Returns the held reference, not a copy, so a caller's changes to the list show up in
         * this bean.
         */
        public List<AuthPhotoBean> getBackgroundWall() {
            return backgroundWall;
        }

        /**
         * Stores the caller's list as is, so later changes to that list show up here.
         */
        public void setBackgroundWall(List<AuthPhotoBean> backgroundWall) {
            this.backgroundWall = backgroundWall;
        }

        /**
         * One background-wall photo: photoPath with its verifyResult, plus a separate
         * hideAuthStatus flag. Both booleans are false when the JSON omits them.
         */
        public static class AuthPhotoBean implements Serializable{

            private boolean hideAuthStatus;
            private String photoPath;
            private boolean verifyResult;

            public boolean isHideAuthStatus() {
                return hideAuthStatus;
            }

            public String getPhotoPath() {
                return photoPath;
            }

            public boolean isVerifyResult() {
                return verifyResult;
            }

            public void setHideAuthStatus(boolean hideAuthStatus) {
                this.hideAuthStatus = hideAuthStatus;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath;
            }

            public void setVerifyResult(boolean verifyResult) {
                this.verifyResult = verifyResult;
            }
        }
    }
}
