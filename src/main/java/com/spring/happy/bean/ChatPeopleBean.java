/*
 * Holds the parsed form of a response listing entries, each with its own id, a memberId and a
 * toMemberId, plus the shared status and message strings. Gson fills the fields from the
 * @SerializedName keys.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatPeopleBean {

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

        @SerializedName("id")
        private String id;
        @SerializedName("memberId")
        private String memberId;
        /**
         * Both member ids are plain strings with no ordering enforced here. A pair and its swapped
         * form are kept as separate entries and are not merged by this class.
         */
        @SerializedName("toMemberId")
        private String toMemberId;

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getToMemberId() {
            return toMemberId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setToMemberId(String toMemberId) {
            this.toMemberId = toMemberId;
        }
    }
}
