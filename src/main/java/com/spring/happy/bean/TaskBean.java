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

        @SerializedName("taskDailyList")
        private List<TaskDailyListBean> taskDailyList;
        @SerializedName("taskNewbieList")
        private List<TaskNewbieListBean> taskNewbieList;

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

        public static class TaskDailyListBean {

            @SerializedName("awardV")
            private String awardV;
            @SerializedName("completed")
            private String completed;
            @SerializedName("conditions")
            private String conditions;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("id")
            private String id;
            @SerializedName("memberId")
            private String memberId;
            @SerializedName("status")
            private String status;
            @SerializedName("taskCode")
            private String taskCode;
            @SerializedName("taskDesc")
            private String taskDesc;
            @SerializedName("taskId")
            private String taskId;
            @SerializedName("taskImgPath")
            private String taskImgPath;
            @SerializedName("taskName")
            private String taskName;
            @SerializedName("taskType")
            private String taskType;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("userType")
            private String userType;

            public String getAwardV() {
                return awardV;
            }

            public String getCompleted() {
                return completed;
            }

            public String getConditions() {
                return conditions;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getStatus() {
                return status;
            }

            public String getTaskCode() {
                return taskCode;
            }

            public String getTaskDesc() {
                return taskDesc;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTaskImgPath() {
                return taskImgPath;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTaskType() {
                return taskType;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUserType() {
                return userType;
            }

            public void setAwardV(String awardV) {
                this.awardV = awardV;
            }

            public void setCompleted(String completed) {
                this.completed = completed;
            }

            public void setConditions(String conditions) {
                this.conditions = conditions;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTaskCode(String taskCode) {
                this.taskCode = taskCode;
            }

            public void setTaskDesc(String taskDesc) {
                this.taskDesc = taskDesc;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public void setTaskImgPath(String taskImgPath) {
                this.taskImgPath = taskImgPath;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }

        public static class TaskNewbieListBean {

            @SerializedName("awardV")
            private String awardV;
            @SerializedName("completed")
            private String completed;
            @SerializedName("conditions")
            private String conditions;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("id")
            private String id;
            @SerializedName("memberId")
            private String memberId;
            @SerializedName("status")
            private String status;
            @SerializedName("taskCode")
            private String taskCode;
            @SerializedName("taskDesc")
            private String taskDesc;
            @SerializedName("taskId")
            private String taskId;
            @SerializedName("taskImgPath")
            private String taskImgPath;
            @SerializedName("taskName")
            private String taskName;
            @SerializedName("taskType")
            private String taskType;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("userType")
            private String userType;

            public String getAwardV() {
                return awardV;
            }

            public String getCompleted() {
                return completed;
            }

            public String getConditions() {
                return conditions;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getStatus() {
                return status;
            }

            public String getTaskCode() {
                return taskCode;
            }

            public String getTaskDesc() {
                return taskDesc;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTaskImgPath() {
                return taskImgPath;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTaskType() {
                return taskType;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUserType() {
                return userType;
            }

            public void setAwardV(String awardV) {
                this.awardV = awardV;
            }

            public void setCompleted(String completed) {
                this.completed = completed;
            }

            public void setConditions(String conditions) {
                this.conditions = conditions;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTaskCode(String taskCode) {
                this.taskCode = taskCode;
            }

            public void setTaskDesc(String taskDesc) {
                this.taskDesc = taskDesc;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public void setTaskImgPath(String taskImgPath) {
                this.taskImgPath = taskImgPath;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }
        }
    }
}
