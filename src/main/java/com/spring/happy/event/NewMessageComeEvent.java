package com.spring.happy.event;

/**
 * 消息到来事件
 */
public class NewMessageComeEvent {
}
