/*
 * Holds the Gson-parsed list of task award records: status and message, plus a datas array in
 * which each entry names a task, its award and an update time. All values are kept as text,
 * exactly as sent. Nothing here parses or sorts them, so entries keep the order of the reply.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Task award records.
 */
public class TaskAwardDailyBean {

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
         * award is a string; adding awards together needs each one parsed, and Integer.parseInt
         * throws NumberFormatException on a null or non-numeric value.
         */
        @SerializedName("award")
        private String award;
        @SerializedName("taskName")
        private String taskName;
        /**
         * The timestamp stays in the reply's own format; no date conversion happens in this class.
         */
        @SerializedName("updateTime")
        private String updateTime;

        public String getAward() {
            return award;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAward(String award) {
            this.award = award;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
