/*
 * Plain holder for a list of records, each pairing a user ID and a mobile number with a time
 * value. There are no serialization annotations, so any mapper keys on the field names as written.
 */
package com.spring.happy.bean;

import java.util.List;

public class AccountOffLocalBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String userID;
        private String mobileNum;
        /**
         * Stored as a String, so it must be parsed to a number before times can be compared or
         * ordered.
         */
        private String timeMillis;

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getMobileNum() {
            return mobileNum;
        }

        public void setMobileNum(String mobileNum) {
            this.mobileNum = mobileNum;
        }

        public String getTimeMillis() {
            return timeMillis;
        }

        public void setTimeMillis(String timeMillis) {
            this.timeMillis = timeMillis;
        }
    }
}
