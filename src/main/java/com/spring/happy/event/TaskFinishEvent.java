/*
 * Gson-mapped record of a finished task, binding each field to the JSON key named in its
 * @SerializedName. Every field, including the IDs, is a String, so numeric JSON values are read as
 * text, and any key missing from the input leaves its field null.
 */
package com.spring.happy.event;

import com.google.gson.annotations.SerializedName;

public class TaskFinishEvent {
    /**
     * 奖励
     */
    @SerializedName("award")
    private String award;
    /**
     * 会员标识
     */
    @SerializedName("memberId")
    private String memberId;
    /**
     * 任务标识
     */
    @SerializedName("taskId")
    private String taskId;
    /**
     * 任务名称
     */
    @SerializedName("taskName")
    private String taskName;

    public String getAward() {
        return award;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setAward(String paramString) {
        this.award = paramString;
    }

    public void setMemberId(String paramString) {
        this.memberId = paramString;
    }

    public void setTaskId(String paramString) {
        this.taskId = paramString;
    }

    public void setTaskName(String paramString) {
        this.taskName = paramString;
    }
}
