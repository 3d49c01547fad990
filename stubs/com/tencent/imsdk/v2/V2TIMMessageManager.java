// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/** Creates, sends, stores and pages C2C messages; history is kept per peer, oldest first. */
public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    private final Random random = new Random();
    private long lastSeq;

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.ELEM_TEXT;
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.ELEM_CUSTOM;
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    /** Only C2C: the message is stored as sent by the signed-in user to receiver. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        if (message == null || receiver == null || receiver.isEmpty()) {
            if (callback != null) {
                V2TIMManager.runOnMain(() -> callback.onError(6017, "invalid message or receiver"));
            }
            return null;
        }
        // groupID and onlineUserOnly are ignored, and the send always succeeds with no onProgress
        // call, whereas the SDK reports progress and can fail.
        message.priority = priority;
        message.offlinePushInfo = offlinePushInfo;
        store(receiver, V2TIMManager.getInstance().loginUser(), true, message, V2TIMMessage.STATUS_SEND_SUCC);
        V2TIMManager.getConversationManager().onMessageStored(receiver, message, false);
        if (callback != null) {
            V2TIMManager.runOnMain(() -> callback.onSuccess(message));
        }
        return message.msgID;
    }

    /** Stores msg in the conversation with userID without sending it; it is the own message unless sender is the peer. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender,
                                                 V2TIMValueCallback<V2TIMMessage> callback) {
        if (msg == null || userID == null || userID.isEmpty()) {
            if (callback != null) {
                V2TIMManager.runOnMain(() -> callback.onError(6017, "invalid message or userID"));
            }
            return null;
        }
        store(userID, sender, !userID.equals(sender), msg, V2TIMMessage.STATUS_LOCAL_IMPORTED);
        V2TIMManager.getConversationManager().onMessageStored(userID, msg, false);
        if (callback != null) {
            V2TIMManager.runOnMain(() -> callback.onSuccess(msg));
        }
        return msg.msgID;
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        synchronized (V2TIMManager.LOCK) {
            List<V2TIMMessage> list = history.get(userID);
            if (list != null) {
                for (V2TIMMessage m : list) {
                    m.isRead = true;
                }
            }
        }
        V2TIMManager.getConversationManager().clearUnread(userID);
        if (callback != null) {
            V2TIMManager.runOnMain(callback::onSuccess);
        }
    }

    /** Up to count messages older than lastMsg (or the latest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> page = page(userID, count, lastMsg, true);
        if (callback != null) {
            V2TIMManager.runOnMain(() -> callback.onSuccess(page));
        }
    }

    /** getType 1/3 pages older messages (newest first), 2/4 newer ones (oldest first). C2C only. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (option == null || option.userID == null) {
            if (callback != null) {
                V2TIMManager.runOnMain(() -> callback.onError(6017, "userID is required"));
            }
            return;
        }
        boolean older = option.getType != 2 && option.getType != 4;
        List<V2TIMMessage> page = page(option.userID, option.count, option.lastMsg, older);
        if (callback != null) {
            V2TIMManager.runOnMain(() -> callback.onSuccess(page));
        }
    }

    /** A message from another member to the signed-in user (see LocalImHub). */
    void receive(String fromUserID, V2TIMMessage msg) {
        store(fromUserID, fromUserID, false, msg, V2TIMMessage.STATUS_SEND_SUCC);
        for (V2TIMAdvancedMsgListener l : listeners) {
            V2TIMManager.runOnMain(() -> l.onRecvNewMessage(msg));
        }
        V2TIMManager.getConversationManager().onMessageStored(fromUserID, msg, true);
    }

    private void store(String peer, String sender, boolean isSelf, V2TIMMessage msg, int status) {
        synchronized (V2TIMManager.LOCK) {
            msg.seq = ++lastSeq;
            msg.random = random.nextInt() & 0xffffffffL;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.msgID = msg.seq + "-" + msg.timestamp + "-" + msg.random;
            msg.userID = peer;
            msg.sender = sender;
            msg.isSelf = isSelf;
            msg.isRead = isSelf || status == V2TIMMessage.STATUS_LOCAL_IMPORTED;
            msg.status = status;
            history.computeIfAbsent(peer, k -> new ArrayList<>()).add(msg);
        }
    }

    private List<V2TIMMessage> page(String peer, int count, V2TIMMessage lastMsg, boolean older) {
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (V2TIMManager.LOCK) {
            List<V2TIMMessage> list = history.get(peer);
            if (list == null) {
                return page;
            }
            long anchor = lastMsg == null ? (older ? Long.MAX_VALUE : Long.MIN_VALUE) : lastMsg.getSeq();
            for (int i = 0; i < list.size() && page.size() < count; i++) {
                V2TIMMessage m = list.get(older ? list.size() - 1 - i : i);
                if (older ? m.seq < anchor : m.seq > anchor) {
                    page.add(m);
                }
            }
        }
        return page;
    }
}
