/*
 * Gson-mapped description of a match result, with each field bound to the JSON key named in its
 * @SerializedName. Renaming a Java field keeps the wire format, while changing a key string breaks
 * it. Numeric fields are boxed Integers, so a key absent from the JSON leaves them null, and
 * unboxing them to int would throw.
 */
package com.spring.happy.event;

import com.google.gson.annotations.SerializedName;

/**
 * 幸运匹配事件
 */
public class LuckyMatchEvent {
    /**
     * 年龄
     */
    @SerializedName("age")
    private Integer age;
    /**
     * 主播ID
     */
    @SerializedName("anchorId")
    private Integer anchorId;
    /**
     * 城市
     */
    @SerializedName("city")
    private String city;
    /**
     * 匹配度
     */
    @SerializedName("matchDegree")
    private Integer matchDegree;
    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * 头像
     */
    @SerializedName("photo")
    private String photo;
    /**
     * Maps the JSON "type" key; this class gives its values no meaning and accepts any integer or
     * null.
     */
    @SerializedName("type")
    private Integer type;

    public Integer getAge() {
        return age;
    }

    public Integer getAnchorId() {
        return anchorId;
    }

    public String getCity() {
        return city;
    }

    public Integer getMatchDegree() {
        return matchDegree;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getType() {
        return type;
    }

    public void setAge(Integer paramInteger) {
        this.age = paramInteger;
    }

    public void setAnchorId(Integer paramInteger) {
        this.anchorId = paramInteger;
    }

    public void setCity(String paramString) {
        this.city = paramString;
    }

    public void setMatchDegree(Integer paramInteger) {
        this.matchDegree = paramInteger;
    }

    public void setNickname(String paramString) {
        this.nickname = paramString;
    }

    public void setPhoto(String paramString) {
        this.photo = paramString;
    }

    public void setType(Integer paramInteger) {
        this.type = paramInteger;
    }
}
