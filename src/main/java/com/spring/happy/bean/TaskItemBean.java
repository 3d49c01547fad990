/*
 * Plain holder for one task row, and the superclass of both TaskBean element types, so daily and
 * newbie tasks share one set of fields. The fields carry no @SerializedName, so when Gson fills a
 * subclass, the JSON keys must match the field names under the naming policy of the Gson instance
 * in use. With Gson's default policy, for example, awardV must arrive as "awardV". All values are
 * text, including flags and ids.
 */
package com.spring.happy.bean;

/**
 * One task row, copied from either TaskBean list.
 */
public class TaskItemBean {

    /**
     * Renaming any field here also renames the JSON key it reads, because no annotation pins the
     * name.
     */
    private String awardV;
    /**
     * completed and status are strings; test them with equals on a constant, for example
     * "0".equals(getCompleted()), which returns false instead of throwing when the value is null.
     */
    private String completed;
    private String conditions;
    private String createTime;
    /**
     * id and taskId are separate fields, and nothing in this class links them, so code that
     * identifies a task must pick one deliberately.
     */
    private String id;
    private String memberId;
    private String status;
    private String taskCode;
    private String taskDesc;
    private String taskId;
    private String taskImgPath;
    private String taskName;
    private String taskType;
    private String updateTime;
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
