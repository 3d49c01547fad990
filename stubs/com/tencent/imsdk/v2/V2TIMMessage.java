// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

import java.util.List;

/** One message; fields are filled by V2TIMMessageManager when it is created, sent, inserted or received. */
public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    static final int STATUS_SENDING = 1;
    static final int STATUS_SEND_SUCC = 2;
    static final int STATUS_LOCAL_IMPORTED = 5;

    static final int ELEM_TEXT = 1;
    static final int ELEM_CUSTOM = 2;

    String msgID;
    long timestamp;
    long seq;
    long random;
    String sender;
    String userID;
    String groupID;
    int status;
    int priority;
    int elemType;
    boolean isSelf;
    boolean isRead;
    boolean isPeerRead;
    String cloudCustomData;
    String localCustomData;
    int localCustomInt;
    List<String> groupAtUserList;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMOfflinePushInfo offlinePushInfo;

    public V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public long getRandom() {
        return random;
    }

    public String getSender() {
        return sender;
    }

    /** The peer of a C2C message. */
    public String getUserID() {
        return userID;
    }

    /**
     * Always null here, since only C2C messages are ever stored.
     */
    public String getGroupID() {
        return groupID;
    }

    /**
     * The manager only ever sets STATUS_SEND_SUCC or STATUS_LOCAL_IMPORTED, so a message is never
     * left sending or failed here as it can be with the SDK.
     */
    public int getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    public int getElemType() {
        return elemType;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Never set true here, since no peer read receipts arrive.
     */
    public boolean isPeerRead() {
        return isPeerRead;
    }

    /** The sender's imported nickname (null without a profile); no remarks or name cards are kept. */
    public String getNickName() {
        V2TIMUserFullInfo info = V2TIMManager.profile(sender);
        return info == null ? null : info.nickName;
    }

    public String getFriendRemark() {
        return null;
    }

    public String getNameCard() {
        return null;
    }

    public String getFaceUrl() {
        V2TIMUserFullInfo info = V2TIMManager.profile(sender);
        return info == null ? null : info.faceUrl;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    public void setGroupAtUserList(List<String> groupAtUserList) {
        this.groupAtUserList = groupAtUserList;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** Only text and custom messages are made here; the other elems are always null. */
    public V2TIMImageElem getImageElem() {
        return null;
    }

    public V2TIMSoundElem getSoundElem() {
        return null;
    }

    public V2TIMVideoElem getVideoElem() {
        return null;
    }

    public V2TIMFileElem getFileElem() {
        return null;
    }

    public V2TIMLocationElem getLocationElem() {
        return null;
    }

    public V2TIMFaceElem getFaceElem() {
        return null;
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return null;
    }
}
