/*
 * Wraps one OfflineMessageBean under the key "entity"; that field is null until set.
 */
package com.spring.happy.bean;

/**
 * Offline push ext payload.
 */
public class OfflineMessageContainerBean {

    public OfflineMessageBean entity;
}
