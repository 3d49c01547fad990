/*
 * Holds a response envelope in which the payload under datas stays raw text, beside message and
 * status; Gson fills each field from the JSON key named in its annotation.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

//common bean
public class CommonBean {

    /**
     * A JSON number or boolean under datas arrives as its text, but a JSON object or array there
     * makes Gson's String parsing throw.
     */
    @SerializedName("datas")
    private String datas;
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
