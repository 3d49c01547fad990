/*
 * Holds the Gson-parsed reply that hands out temporary upload credentials: the usual status and
 * message envelope, plus one datas object with a key id, a key secret and a security token. Gson
 * fills the fields by reflection from the annotated keys. A key absent from the reply leaves that
 * field null, so each value should be checked before it is used.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Temporary OSS upload credentials (sts-cert).
 */
public class STSCertBean {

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
         * These values are credentials and should stay out of logs; no class here overrides
         * toString, so printing a DatasBean shows only its class name and hash, not the field
         * values.
         */
        @SerializedName("accessKeyId")
        private String accessKeyId;
        @SerializedName("accessKeySecret")
        private String accessKeySecret;
        @SerializedName("securityToken")
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
