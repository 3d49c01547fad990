/*
 * Holds the Gson-parsed list of ready-made chat phrases, nested two levels deep: datas is an array
 * of groups, and each group's contentArray is an array of objects carrying one content string. To
 * reach a phrase, code walks getDatas(), then getContentArray(), then getContent(). Each of these
 * can return null when its key is missing.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Ready-made chat phrases (im/talkRepository).
 */
public class TalkRepositoryBean {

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

        /**
         * Each element is an object with a content key, not a bare string; a JSON array of plain
         * strings here would fail the parse.
         */
        @SerializedName("contentArray")
        private List<ContentArrayBean> contentArray;

        public List<ContentArrayBean> getContentArray() {
            return contentArray;
        }

        public void setContentArray(List<ContentArrayBean> contentArray) {
            this.contentArray = contentArray;
        }

        /**
         * Serializable because a list of these goes into a Bundle.
         */
        public static class ContentArrayBean implements Serializable {

            /**
             * No serialVersionUID is declared, so Java derives one from the class shape; adding,
             * removing or renaming a field changes it.
             */
            @SerializedName("content")
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
