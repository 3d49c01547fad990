/*
 * Gson mapping of the SMS send envelope: three plain string fields with their accessors.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * SMS code request result (sms-send). Nothing reads datas; as in CommonBean it is a
 * String, so only a string, number or boolean parses there.
 */
public class AuthCodeBean {

    @SerializedName("datas")
    private String datas;
    /**
     * Stays null when the response has no message key; no default text is supplied here.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public String getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
