package com.spring.happy.event;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 新消息到来事件
 */
public class ChatMessageComeEvent extends V2TIMMessage {
}
