/*
 * Gson target for dictionary entries of one type. Each entry carries id, name, colour, order and
 * type as strings, plus a local checked flag that selection screens flip and that travels with the
 * entry when the entries are serialised.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Dictionary entries of one type (system-dict/type).
 */
public class LabelBean {

    /**
     * Null if datas is absent; an empty JSON array gives an empty list.
     */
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

    /**
     * One dictionary entry. color is hex without '#'. checked is local selection state.
     * Serializable because selected labels are passed in an Intent.
     */
    public static class DatasBean implements Serializable {

        /**
         * Annotated like the server fields, so a checked value in the response is read too;
         * otherwise it is false.
         */
        @SerializedName("checked")
        private boolean checked;
        /**
         * Passed through unchanged. A caller building a colour must add the '#' itself, so
         * "FF8800" becomes "#FF8800".
         */
        @SerializedName("color")
        private String color;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * A string, so any ordering by this value is text order unless the caller parses it.
         */
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("type")
        private String type;

        /**
         * Unlike BalanceBean and ChatGiftBean, this boolean getter is named isChecked, which
         * Kotlin exposes as the property isChecked rather than checked.
         */
        public boolean isChecked() {
            return checked;
        }

        public String getColor() {
            return color;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getType() {
            return type;
        }

        /**
         * Changes the entry in place. Java serialisation copies this field too, so a label's
         * selection survives being passed in an Intent.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
