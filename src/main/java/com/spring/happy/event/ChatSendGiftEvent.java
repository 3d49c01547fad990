/*
 * Gson maps a gift request into this event: the receiver's id and a list of candidate gifts.
 * ChatSendGiftDialog.sendGift reads both, sending the id as anchorId and the chosen gift's id as
 * giftId.
 */
package com.spring.happy.event;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * IM type 29: gifts the other member (anchorId) asks for; the checked one is given.
 */
public class ChatSendGiftEvent {

    /**
     * Passed unchanged as anchorId in the gift request.
     */
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("giftList")
    private List<GiftListBean> giftList;

    public String getAnchorId() {
        return anchorId;
    }

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    /**
     * One candidate gift. Only checked, imagePath and price can be changed after parsing; id comes
     * from the JSON alone.
     */
    public static class GiftListBean {

        /**
         * Whichever checked item comes last in the list is the one sendGift uses; if none is
         * checked, it uses the first item.
         */
        @SerializedName("checked")
        private boolean checked;
        @SerializedName("id")
        private int id;
        @SerializedName("imagePath")
        private String imagePath;
        @SerializedName("price")
        private int price;

        public boolean isChecked() {
            return checked;
        }

        public int getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public int getPrice() {
            return price;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
