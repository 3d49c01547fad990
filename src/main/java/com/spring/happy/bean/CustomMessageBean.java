/*
 * Models a private chat message in two levels: the outer bean carries a type tag preset to
 * "privateMsg" and a DataBean with sender, recipient, time, read state, msgType and slots for
 * text, gift, picture and audio content. The TYPE_ constants are the msgType values. The CONTENT_
 * constants are fixed bracketed labels for non-text kinds. The ID_ and SEND_SELF constants are
 * fixed id and flag strings. Gson maps fields by name, and each gift field accepts two JSON key
 * spellings.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

public class CustomMessageBean {

    /**
     * Bracketed labels for picture, voice and gift content; they are Strings, so compare them with
     * equals.
     */
    public static final  String CONTENT_PICTURE="[图片]";
    public static final  String CONTENT_AUDIO="[语音]";
    public static final  String CONTENT_GIFT="[礼物]";

    /**
     * Ids are held as Strings, so a match needs equals on the exact text; the number 10000 and the
     * string "10000" are not equal.
     */
    public static final  String ID_CUSTOM_SERVICE_MSG="10001";
    public static final  String ID_SYSTEM_MESSAGE="10000";
    public static final  String TYPE_SYSTEM="system";
    /**
     * Two spellings of the selfSend flag, "1" and "true"; a check that tests only one of them
     * misses the other.
     */
    public static final  String SEND_SELF="1";
    public static final  String SEND_SELF_TRUE="true";
    /**
     * 私信消息: type 固定为 "privateMsg", data 为消息内容
     * */
    public String type="privateMsg";
    /**
     * Null until set, and Gson leaves it null when the JSON has no data key.
     */
    public DataBean data;

    /**
     * Values for DataBean.msgType; plain text uses "word", not "text".
     */
    public static final String TYPE_TEXT="word";
    public static final String TYPE_PICTURE="picture";
    public static final String TYPE_AUDIO="audio";
    public static final String TYPE_GIFT="gift";

    /**
     * Inside DataBean these names are shadowed by DataBean's own nested classes of the same names,
     * so DataBean's fields never use these outer classes.
     */
    public static class UserBean{
        public String memberId;
        public String nickname;
        public String photo;
        public String selfSend;//"1" 表示登录者自己发出的消息
    }
    public static  class PictureBean{
        /**
         * width and height are 0 when the JSON omits them, so a ratio computed from them must
         * handle a zero height.
         */
        public String url;
        public int width;
        public int height;
    }
    public static  class AudioBean{
        public String url;
        /**
         * duration is 0 when the JSON omits it.
         */
        public int duration;
    }
    public static class GiftBean{
        /**
         * With alternate, Gson reads either "effects" or "giftEffects" into this field but writes
         * only "effects"; if both keys appear, the later one in the JSON wins. The same holds for
         * each field below.
         */
        @SerializedName(value = "effects", alternate = "giftEffects")
        public String effects;
        @SerializedName(value = "id", alternate = "giftId")
        public String id;
        @SerializedName(value = "name", alternate = "giftName")
        public String name;
        /**
         * number is text, so a count such as "3" must be parsed before any arithmetic.
         */
        @SerializedName(value = "number", alternate = "giftCount")
        public String number;
        @SerializedName(value = "imagePath", alternate = "giftIcon")
        public String imagePath;
    }
    public static class DataBean{
        //记录已读状态,默认值 normal
        public String readType = "normal";
        /**
         * Gson writes fields directly and does not call this setter. DataBean has an implicit
         * no-argument constructor, so Gson runs it and the "normal" default survives when the JSON
         * has no readType key.
         */
        public  void setReadType(String readType) {
            this.readType = readType;
        }
        public  String getReadType() {
            return readType;
        }
        /**
         * Nothing here ties msgType to which of content, gift, picture or audio is filled, and any
         * of them is null when the JSON omits it.
         */
        public  String msgType;
        public UserBean toUser;
        public UserBean fromUser;
        public String content;
        public GiftBean gift;
        public PictureBean picture;
        public AudioBean audio;
        /**
         * time is a primitive long, so a missing key leaves 0 rather than null.
         */
        public long time;
        public AudioBean getAudio() {
            return audio;
        }
        public String getContent() {
            return content;
        }
        public UserBean getFromUser() {
            return fromUser;
        }
        public GiftBean getGift() {
            return gift;
        }
        public String getMsgType() {
            return msgType;
        }
        public PictureBean getPicture() {
            return picture;
        }
        public long getTime() {
            return time;
        }
        public UserBean getToUser() {
            return toUser;
        }
        public void setAudio(AudioBean audio) {
            this.audio = audio;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public void setFromUser(UserBean fromUser) {
            this.fromUser = fromUser;
        }
        public void setGift(GiftBean gift) {
            this.gift = gift;
        }
        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
        public void setPicture(PictureBean picture) {
            this.picture = picture;
        }
        public void setTime(long time) {
            this.time = time;
        }
        public void setToUser(UserBean toUser) {
            this.toUser = toUser;
        }

        /**
         * The fields above refer to these four nested classes through name shadowing, so changing
         * the JSON shape of a message's users, pictures, audio or gifts means editing these, not
         * the outer classes.
         */
        public static class UserBean{
            public String memberId;
            public String nickname;
            public String photo;
            public String selfSend;//"1" 表示登录者自己发出的消息

            public String getMemberId() {
                return memberId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getSelfSend() {
                return selfSend;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setSelfSend(String selfSend) {
                this.selfSend = selfSend;
            }
        }
        public static  class PictureBean{
            public String url;
            public int width;
            public int height;
        }
        public static  class AudioBean{
            public String url;
            public int duration;
        }
        public static class GiftBean{
            @SerializedName(value = "effects", alternate = "giftEffects")
            public String effects;
            @SerializedName(value = "id", alternate = "giftId")
            public String id;
            @SerializedName(value = "name", alternate = "giftName")
            public String name;
            @SerializedName(value = "number", alternate = "giftCount")
            public String number;
            @SerializedName(value = "imagePath", alternate = "giftIcon")
            public String imagePath;
        }
    }

}
