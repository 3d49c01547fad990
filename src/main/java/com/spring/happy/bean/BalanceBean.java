/*
 * Gson target for the recharge option list. Each option holds id, goldCoin, money and firstValid
 * as strings, plus a boolean checked flag that selection code toggles on the same objects.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recharge options (exchange list).
 */
public class BalanceBean {

    /**
     * Null if datas is absent from the response; an empty JSON array gives an empty list.
     */
    @SerializedName("datas")
    private List<Data> datas;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public List<Data> getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDatas(List<Data> datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * checked is local selection state. Kotlin reads it as item.checked, so the getter is
     * getChecked rather than isChecked.
     */
    public static class Data {

        /**
         * Annotated like a server field, so a checked value present in the response is read too.
         * When it is absent it stays false.
         */
        @SerializedName("checked")
        private boolean checked;
        @SerializedName("firstValid")
        private String firstValid;
        @SerializedName("goldCoin")
        private String goldCoin;
        /**
         * Filled by Gson through reflection, which needs no setter.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("money")
        private String money;

        /**
         * Returns the primitive, so an option that arrived without checked reads false rather than
         * null.
         */
        public boolean getChecked() {
            return checked;
        }

        public String getFirstValid() {
            return firstValid;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public String getMoney() {
            return money;
        }
        public String getId() {
            return id;
        }

        /**
         * Changes the object in place, so every holder of the same list element sees the new
         * selection.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setFirstValid(String firstValid) {
            this.firstValid = firstValid;
        }

        public void setGoldCoin(String goldCoin) {
            this.goldCoin = goldCoin;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
