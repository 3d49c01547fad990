/*
 * Gson target for the chat gift catalogue: a status/message envelope and a list of gifts. Each
 * gift carries an int id, name, price, image path, effects text, and a local checked flag for the
 * one the user picks.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gifts that can be sent in a chat.
 */
public class ChatGiftBean {

    /**
     * Null if the response has no datas key; an empty array gives an empty list.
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
     * checked is local selection state. Kotlin reads and writes it as .checked, so the
     * accessors are getChecked/setChecked.
     */
    public static class Data {

        /**
         * Annotated, so a checked value sent by the server is read as well; otherwise it defaults
         * to false.
         */
        @SerializedName("checked")
        private boolean checked;
        @SerializedName("effects")
        private String effects;
        /**
         * Unlike the String ids in the other beans here, this is an int. A missing id reads as 0,
         * and a non-numeric JSON id makes Gson fail the whole parse.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("imagePath")
        private String imagePath;
        @SerializedName("name")
        private String name;
        /**
         * Kept as a string, so any comparison with a balance needs a parse by the caller.
         */
        @SerializedName("price")
        private String price;

        /**
         * Returns the primitive, so a gift parsed without checked reads false.
         */
        public boolean getChecked() {
            return checked;
        }

        public String getEffects() {
            return effects;
        }

        public int getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Changes the list element in place, so the selection persists as long as this object is
         * kept.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setEffects(String effects) {
            this.effects = effects;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
