/*
 * Models a response with visitor counts for today, yesterday and in total, wrapped in a status and
 * message envelope; Gson reads each field through its @SerializedName key.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

public class LatestVisitorNumBean {

    /**
     * A single object here, not a list as in LatestVisitorBean, and null when the JSON omits
     * datas.
     */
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
         * Counts are Strings: a JSON number such as 12 arrives as "12", and an absent count stays
         * null, so check for null and parse before comparing or adding counts.
         */
        @SerializedName("todayCount")
        private String todayCount;
        @SerializedName("totalCount")
        private String totalCount;
        @SerializedName("yesterdayCount")
        private String yesterdayCount;

        public String getTodayCount() {
            return todayCount;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getYesterdayCount() {
            return yesterdayCount;
        }

        public void setTodayCount(String todayCount) {
            this.todayCount = todayCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public void setYesterdayCount(String yesterdayCount) {
            this.yesterdayCount = yesterdayCount;
        }
    }
}
