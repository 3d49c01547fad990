/*
 * Plain mutable holder for details sent when a room closes: two nickname and photo pairs, one
 * unprefixed and one with the member prefix, plus a message and five int fields. Nothing here is
 * validated or derived, so every int reads 0 and every string reads null until its setter runs.
 */
package com.spring.happy.event;

public class RoomClosedEvent {
    private String nickname;

    private String photo;

    private String message;

    /**
     * This class does not interpret its values; any int is accepted.
     */
    private int type;

    private int anchorId;

    private int memberId;

    /**
     * A plain int with no range check; 0 is both the default and a legal value.
     */
    private int star;

    private int roomId;

    /**
     * memberNickname and memberPhoto are kept apart from nickname and photo; setting one pair
     * leaves the other untouched.
     */
    private String memberNickname;

    private String memberPhoto;

    public int getAnchorId() {
        return this.anchorId;
    }

    public int getMemberId() {
        return this.memberId;
    }

    public String getMemberNickname() {
        return this.memberNickname;
    }

    public String getMemberPhoto() {
        return this.memberPhoto;
    }

    public String getMessage() {
        return this.message;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPhoto() {
        return this.photo;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public int getStar() {
        return this.star;
    }

    public int getType() {
        return this.type;
    }

    public void setAnchorId(int paramInt) {
        this.anchorId = paramInt;
    }

    public void setMemberId(int paramInt) {
        this.memberId = paramInt;
    }

    public void setMemberNickname(String paramString) {
        this.memberNickname = paramString;
    }

    public void setMemberPhoto(String paramString) {
        this.memberPhoto = paramString;
    }

    public void setMessage(String paramString) {
        this.message = paramString;
    }

    public void setNickname(String paramString) {
        this.nickname = paramString;
    }

    public void setPhoto(String paramString) {
        this.photo = paramString;
    }

    public void setRoomId(int paramInt) {
        this.roomId = paramInt;
    }

    public void setStar(int paramInt) {
        this.star = paramInt;
    }

    public void setType(int paramInt) {
        this.type = paramInt;
    }
}
