/*
 * A flat chat-message record for a multi-type list: getItemType hands the adapter library whatever
 * int was stored with setItemType, and the adapter uses it to choose the row layout. Besides list
 * state (item type, status, self flag, sequence and id values), one object carries sender and
 * receiver profile data plus optional text, picture, gift and audio payloads, and readers use the
 * fields that fit the message kind. Gson can fill it from JSON, and the gift fields accept either
 * of two key names. The static constants are not serialized, and the class never checks stored
 * values against them.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageCustomEntity implements MultiItemEntity {
    /**
     * Status codes 0 to 6 describe sending and download progress; setStatus accepts any int, and
     * nothing here makes sure it is one of these.
     */
    public static final int MSG_STATUS_NORMAL = 0;
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_DOWNLOADING = 4;
    public static final int MSG_STATUS_UN_DOWNLOAD = 5;
    public static final int MSG_STATUS_DOWNLOADED = 6;

    /**
     * Hex values 0x111 to 0x113 are 273 to 275 in decimal, well above 0 to 6, so these read,
     * delete and revoke states cannot collide with the progress codes in the same int.
     */
    public static final int MSG_STATUS_READ = 0x111;
    public static final int MSG_STATUS_DELETE = 0x112;
    public static final int MSG_STATUS_REVOKE = 0x113;

    /**
     * Tip and group-event types use 0x100 to 0x108, that is 256 to 264, kept apart from the
     * content types 1 to 10 below so both sets can share one item-type int.
     */
    public static final int MSG_TYPE_TIPS = 0x100;
    public static final int MSG_TYPE_GROUP_CREATE = 0x101;
    public static final int MSG_TYPE_GROUP_DELETE = 0x102;
    public static final int MSG_TYPE_GROUP_JOIN = 0x103;
    public static final int MSG_TYPE_GROUP_QUITE = 0x104;
    public static final int MSG_TYPE_GROUP_KICK = 0x105;
    public static final int MSG_TYPE_GROUP_MODIFY_NAME = 0x106;
    public static final int MSG_TYPE_GROUP_MODIFY_NOTICE = 0x107;
    public static final int MSG_TYPE_GROUP_AV_CALL_NOTICE = 0x108;

    public static final int MSG_TYPE_TEXT = 1;
    public static final int MSG_TYPE_CUSTOM = 2;
    public static final int MSG_TYPE_IMAGE = 3;
    public static final int MSG_TYPE_AUDIO = 4;
    public static final int MSG_TYPE_VIDEO = 5;
    public static final int MSG_TYPE_FILE = 6;
    public static final int MSG_TYPE_LOCATION = 7;
    public static final int MSG_TYPE_CUSTOM_FACE = 8;
    public static final int MSG_TYPE_CUSTOM_GIFT = 9;
    public static final int MSG_TYPE_TIME = 10;

    private int itemType;
    private boolean isSelf;
    private int status;
    private long timestamp;
    private long random;
    private long seq;
    private String sender;

    private String msgID;

    /**
     * Public fields can be written directly as well as through the setters below; the setters add
     * no checks, so both routes have the same effect.
     */
    public String toUserPhoto;
    public String toUserNickname;
    public String toUserMemberId;

    public String fromUserPhoto;
    public String fromUserNickname;
    public String fromUserMemberId;

    public String msgType;

    public String readType = "normal";//默认normal,read为已读

    /**
     * time is a separate field from timestamp, and neither is derived from the other; callers
     * decide which one they set and read.
     */
    public long time;

    public String content;

    public String picUrl;
    /**
     * picWidth and picHeight stay 0 when neither the JSON nor a setter supplies them.
     */
    public int picWidth, picHeight;
    /**
     * value is the key Gson writes, and alternate is also accepted when reading. For example,
     * "giftCount":"3" or "number":"3" in the JSON both give giftNumber "3", while serializing
     * always writes "number".
     */
    @SerializedName(alternate = "giftId", value = "id")
    public String giftId;
    @SerializedName(alternate = "giftIcon", value = "imagePath")
    public String giftImagePath;
    @SerializedName(alternate = "giftName", value = "name")
    public String giftName;
    @SerializedName(alternate = "giftCount", value = "number")
    public String giftNumber;
    @SerializedName(alternate = "giftEffects", value = "effects")
    public String giftEffects;
    /**
     * audioDuration is an int that defaults to 0; this class does not fix its unit.
     */
    public int audioDuration;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getRandom() {
        return random;
    }

    public long getSeq() {
        return seq;
    }

    public String getSender() {
        return sender;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getToUserPhoto() {
        return toUserPhoto;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public String getToUserMemberId() {
        return toUserMemberId;
    }

    public String getFromUserPhoto() {
        return fromUserPhoto;
    }

    public String getFromUserNickname() {
        return fromUserNickname;
    }

    public String getFromUserMemberId() {
        return fromUserMemberId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getReadType() {
        return readType;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftImagePath() {
        return giftImagePath;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftNumber() {
        return giftNumber;
    }

    public String getGiftEffects() {
        return giftEffects;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * Declared after its getter but handled like the other private fields: Gson maps it to the key
     * audioUrl, and it stays null until set.
     */
    private String audioUrl;

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRandom(long random) {
        this.random = random;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setToUserPhoto(String toUserPhoto) {
        this.toUserPhoto = toUserPhoto;
    }

    public void setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
    }

    public void setToUserMemberId(String toUserMemberId) {
        this.toUserMemberId = toUserMemberId;
    }

    public void setFromUserPhoto(String fromUserPhoto) {
        this.fromUserPhoto = fromUserPhoto;
    }

    public void setFromUserNickname(String fromUserNickname) {
        this.fromUserNickname = fromUserNickname;
    }

    public void setFromUserMemberId(String fromUserMemberId) {
        this.fromUserMemberId = fromUserMemberId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftImagePath(String giftImagePath) {
        this.giftImagePath = giftImagePath;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNumber(String giftNumber) {
        this.giftNumber = giftNumber;
    }

    public void setGiftEffects(String giftEffects) {
        this.giftEffects = giftEffects;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }


}
