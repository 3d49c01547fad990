/*
 * Holds the Gson-parsed task query reply, whose datas object carries two arrays, one under
 * taskDailyList and one under taskNewbieList. Both element types are empty subclasses of
 * TaskItemBean. Gson fills the inherited fields of each element, so code can handle either list
 * through the TaskItemBean type.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Member tasks (/member/queryTask): newbie and daily lists. completed is "0" while open.
 */
public class TaskBean {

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
         * Either list is null when its key is absent and empty when its array is empty, so checks
         * must handle both cases.
         */
        @SerializedName("taskDailyList")
        private List<TaskDailyListBean> taskDailyList;
        @SerializedName("taskNewbieList")
        private List<TaskNewbieListBean> taskNewbieList;

        /**
         * Returns the same list Gson built, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<TaskDailyListBean> getTaskDailyList() {
            return taskDailyList;
        }

        public List<TaskNewbieListBean> getTaskNewbieList() {
            return taskNewbieList;
        }

        public void setTaskDailyList(List<TaskDailyListBean> taskDailyList) {
            this.taskDailyList = taskDailyList;
        }

        public void setTaskNewbieList(List<TaskNewbieListBean> taskNewbieList) {
            this.taskNewbieList = taskNewbieList;
        }

        /** A daily task: the fields of TaskItemBean. */
        public static class TaskDailyListBean extends TaskItemBean {
        }

        /** A newbie task: the fields of TaskItemBean. */
        public static class TaskNewbieListBean extends TaskItemBean {
        }
    }
}
