/*
 * Holds the Gson-parsed list of sign-in award records. It is shaped like the task award list, but
 * with createTime and desc in place of updateTime and taskName. Each datas element becomes one
 * DatasBean, and missing keys stay null.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sign-in award records.
 */
public class TaskAwardSignBean {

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
         * The award key matches the one in TaskAwardDailyBean, yet the two DatasBean types are
         * unrelated classes, so a record of one cannot be passed where the other is expected.
         */
        @SerializedName("award")
        private String award;
        @SerializedName("createTime")
        private String createTime;
        /**
         * desc is free text, kept exactly as the server sends it.
         */
        @SerializedName("desc")
        private String desc;

        public String getAward() {
            return award;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDesc() {
            return desc;
        }

        public void setAward(String award) {
            this.award = award;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
