/*
 * Plain public-field holder with no annotations, so the serialised keys equal the field names.
 */
package com.spring.happy.bean;

/**
 * Sender shown in an offline push; serialised into the push ext.
 */
public class OfflineMessageBean {

    public String content;
    public String faceUrl;
    public String nickname;
    public String sender;
}
