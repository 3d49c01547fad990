/*
 * JSON-mapped list of peer user ids, each paired with its last chat time. The whole list is
 * written and read back as one document.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Local record (SP key CHATTED_TIME_STORAGE) of the last chat time per peer user id.
 */
public class InsertTimeBean {

    /**
     * The key is "data", not "datas" as in the server envelopes, so the stored JSON must use
     * "data".
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A long field: an entry saved without lastChatTime reads back as 0.
         */
        @SerializedName("lastChatTime")
        private long lastChatTime;
        @SerializedName("userID")
        private String userID;

        public long getLastChatTime() {
            return lastChatTime;
        }

        public String getUserID() {
            return userID;
        }

        public void setLastChatTime(long lastChatTime) {
            this.lastChatTime = lastChatTime;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }
}
