/*
 * Wraps a chat message for a multi-type list while standing in for the IM SDK's message type. It
 * extends V2TIMMessage, and each overridden getter returns a field held in this subclass instead
 * of the inherited message state. Callers create an entity with an item type, fill it through the
 * setters, then pass it anywhere a V2TIMMessage or a MultiItemEntity is expected; the adapter
 * reads getItemType to pick a layout. The element fields are independent, so more than one may be
 * set at once, and nothing ties them to type or getElemType. None of the overrides call super, so
 * reads and writes through them use only the fields declared here.
 */
package com.spring.happy.bean;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMLocationElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageEntity extends V2TIMMessage implements MultiItemEntity {
    /**
     * These carry the same values as the matching names in MessageCustomEntity, which also defines
     * types 9 and 10; the two sets are declared separately and are not linked.
     */
    public static final int MSG_STATUS_NORMAL = 0;
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    public static final int MSG_STATUS_DOWNLOADING = 4;
    public static final int MSG_STATUS_UN_DOWNLOAD = 5;
    public static final int MSG_STATUS_DOWNLOADED = 6;

    /**
     * Read, delete and revoke use 0x111 to 0x113 (273 to 275), outside 0 to 6, so they cannot be
     * confused with progress codes stored in the same status int.
     */
    public static final int MSG_STATUS_READ = 0x111;
    public static final int MSG_STATUS_DELETE = 0x112;
    public static final int MSG_STATUS_REVOKE = 0x113;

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

    /**
     * Public and not final, so the item type given to the constructor can be changed later;
     * getItemType always returns its current value.
     */
    public int type;

    /**
     * These fields back the overridden SDK getters below; they hold null, 0 or false until a
     * setter is called.
     */
    private String groupID;
    private int status;
    private long timestamp;
    private long random;
    private long seq;
    private String sender;
    private String userID;
    private String msgID;
    private int priority;

    /**
     * cloudCustomData, localCustomData and localCustomInt live only in this object: their
     * overridden setters assign the field and do not call super.
     */
    private String cloudCustomData;
    private String localCustomData;
    private int localCustomInt;

    /**
     * isPeerRead and isRead are plain flags set by callers; nothing in this class updates them.
     */
    private boolean isPeerRead;
    private boolean isSelf;
    private boolean isRead;

    private String nameCard;
    private String friendRemark;
    private String nickName;
    private String faceUrl;

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * getGroupAtUserList.
     */
    private List<String> groupAtUserList;

    /**
     * One field per SDK element kind. Each getter returns its field as set, so the getter for a
     * kind that was never set returns null.
     */
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private V2TIMImageElem imageElem;
    private V2TIMSoundElem soundElem;
    private V2TIMVideoElem videoElem;
    private V2TIMFileElem fileElem;
    private V2TIMLocationElem locationElem;
    private V2TIMFaceElem faceElem;
    private V2TIMGroupTipsElem groupTipsElem;

    /**
     * Not an override of an SDK getter; within this class it is reached only through
     * getOfflinePushINfo and setOfflinePushINfo.
     */
    private V2TIMOfflinePushInfo offlinePushINfo;

    /**
     * The only constructor, so every entity needs an item type up front; for example, new
     * MessageEntity(MSG_TYPE_TEXT) makes getItemType return 1 before any other field is set.
     */
    public MessageEntity(int type) {
        this.type = type;
    }

    /*
     * Implement FooterCreator
     * */
    @Override
    public int getItemType() {
        return type;
    }

    /*
     * Get or Set Location
     * */
    @Override
    public V2TIMLocationElem getLocationElem() {
        return locationElem;
    }

    public void setLocationElem(V2TIMLocationElem locationElem) {
        this.locationElem = locationElem;
    }

    /*
     * Get or Set File
     * */
    @Override
    public V2TIMFileElem getFileElem() {
        return fileElem;
    }

    public void setFileElem(V2TIMFileElem fileElem) {
        this.fileElem = fileElem;
    }

    /*
     * Get or Set Video
     * */
    @Override
    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public void setVideoElem(V2TIMVideoElem videoElem) {
        this.videoElem = videoElem;
    }

    /*
     * Get or Set SoundElem
     * */
    @Override
    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public void setSoundElem(V2TIMSoundElem soundElem) {
        this.soundElem = soundElem;
    }

    /*
     * Get or Set ImageElem
     * */
    @Override
    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public void setImageElem(V2TIMImageElem imageElem) {
        this.imageElem = imageElem;
    }

    /*
     * Get or Set Custom
     * */
    @Override
    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public void setCustomElem(V2TIMCustomElem customElem) {
        this.customElem = customElem;
    }

    /*
     * Get or Set GroupAtUserList
     * */
    @Override
    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    @Override
    public void setGroupAtUserList(List<String> groupAtUserList) {
        // Overrides the SDK setter without calling super, so only this object's field changes.
        this.groupAtUserList = groupAtUserList;
    }

    /*
     * Get or Set GroupTipsElem
     * */
    @Override
    public V2TIMGroupTipsElem getGroupTipsElem() {
        return groupTipsElem;
    }

    public void setGroupTipsElem(V2TIMGroupTipsElem groupTipsElem) {
        this.groupTipsElem = groupTipsElem;
    }

    /*
     * Get or Set FaceElem
     * */
    @Override
    public V2TIMFaceElem getFaceElem() {
        return faceElem;
    }

    public void setFaceElem(V2TIMFaceElem faceElem) {
        this.faceElem = faceElem;
    }

    /*
     * Get or Set CloudCustomData
     * */
    @Override
    public String getCloudCustomData() {
        return cloudCustomData;
    }

    @Override
    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    /*
     * Get or Set LocalCustomData
     * */
    @Override
    public String getLocalCustomData() {
        return localCustomData;
    }

    @Override
    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    /*
     * Get or Set LocalCustomInt
     * */
    @Override
    public int getLocalCustomInt() {
        return localCustomInt;
    }

    @Override
    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }

    /*
     * Get or Set FriendRemark
     * */
    @Override
    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    /*
     * Get or Set IsPeerRead
     * */
    @Override
    public boolean isPeerRead() {
        return isPeerRead;
    }

    public void setPeerRead(boolean peerRead) {
        isPeerRead = peerRead;
    }

    /*
     * Get or Set Status
     * */
    @Override
    public int getStatus() {
        // Returns the int last given to setStatus; the default of 0 equals MSG_STATUS_NORMAL.
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /*
     * Get or Set FaceUrl
     * */
    @Override
    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    /*
     * Get or Set NickName
     * */
    @Override
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /*
     * Get or Set NameCard
     * */
    @Override
    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    /*
     * Get or Set TextElem
     * */
    @Override
    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public void setTextElem(V2TIMTextElem textElem) {
        this.textElem = textElem;
    }

    /*
     * Get or Set IsRead
     * */
    @Override
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /*
     * Get or Set OfflinePushINfo
     * */
    public V2TIMOfflinePushInfo getOfflinePushINfo() {
        return offlinePushINfo;
    }

    public void setOfflinePushINfo(V2TIMOfflinePushInfo offlinePushINfo) {
        this.offlinePushINfo = offlinePushINfo;
    }

    /*
     * Get or Set IsSelf
     * */
    @Override
    public boolean isSelf() {
        return isSelf;
    }

    /**
     * isSelf is set by the caller; it is not derived from sender, userID or any other field.
     */
    public void setSelf(boolean self) {
        isSelf = self;
    }

    /*
     * Get or Set Timestamp
     * */
    @Override
    public long getTimestamp() {
        // Returns whatever long was last set; this class does not fix its unit.
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /*
     * Get or Set Seq
     * */
    @Override
    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    /*
     * Get or Set Sender
     * */
    @Override
    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /*
     * Get or Set UserID
     * */
    @Override
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /*
     * Get or Set MsgID
     * */
    @Override
    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    /*
     * Get or Set GroupID
     * */
    @Override
    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    /*
     * Get or Set Random
     * */
    @Override
    public long getRandom() {
        return random;
    }

    public void setRandom(long random) {
        this.random = random;
    }

    /*
     * Get or Set Priority
     * */
    @Override
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /*
     * Get or Set GetElemType
     * */
    public int getGetElemType() {
        // Returns a value stored apart from the element fields. It is 0 until setGetElemType is
        // called and is not checked against which element is set.
        return getElemType;
    }

    private int getElemType;

    public void setGetElemType(int getElemType) {
        this.getElemType = getElemType;
    }
}
