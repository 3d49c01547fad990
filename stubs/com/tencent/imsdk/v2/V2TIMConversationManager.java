// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** C2C conversations by peer user id; only those with a message are listed. */
public class V2TIMConversationManager {
    private final Map<String, V2TIMConversation> records = new HashMap<>();
    private volatile V2TIMConversationListener listener;

    V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /** Pinned first, then latest message first. nextSeq is the offset of the next page. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result;
        synchronized (V2TIMManager.LOCK) {
            List<V2TIMConversation> all = new ArrayList<>();
            for (V2TIMConversation c : records.values()) {
                if (c.lastMessage != null) {
                    all.add(c);
                }
            }
            all.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1)
                    : Long.compare(b.lastMessage.seq, a.lastMessage.seq));
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = Math.min(all.size(), from + Math.max(count, 0));
            List<V2TIMConversation> page = new ArrayList<>();
            for (V2TIMConversation c : all.subList(from, to)) {
                page.add(c.copy());
            }
            result = new V2TIMConversationResult(to, to >= all.size(), page);
        }
        if (callback != null) {
            V2TIMManager.runOnMain(() -> callback.onSuccess(result));
        }
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        // Only c2c_ ids are accepted here; a group_ conversation, which the SDK can pin, fails
        // with 6017.
        if (conversationID == null || !conversationID.startsWith("c2c_")) {
            if (callback != null) {
                V2TIMManager.runOnMain(() -> callback.onError(6017, "invalid conversationID: " + conversationID));
            }
            return;
        }
        V2TIMConversation changed = null;
        synchronized (V2TIMManager.LOCK) {
            V2TIMConversation c = records.computeIfAbsent(conversationID.substring(4), V2TIMConversation::new);
            if (c.pinned != isPinned) {
                c.pinned = isPinned;
                if (c.lastMessage != null) {
                    changed = c.copy();
                }
            }
        }
        if (changed != null) {
            notify(changed, false);
        }
        if (callback != null) {
            V2TIMManager.runOnMain(callback::onSuccess);
        }
    }

    /** Called by the message manager after it stored msg in the conversation with peer. */
    void onMessageStored(String peer, V2TIMMessage msg, boolean unread) {
        V2TIMConversation snapshot;
        boolean isNew;
        synchronized (V2TIMManager.LOCK) {
            V2TIMConversation c = records.computeIfAbsent(peer, V2TIMConversation::new);
            isNew = c.lastMessage == null;
            c.lastMessage = msg;
            if (unread) {
                c.unreadCount++;
            }
            snapshot = c.copy();
        }
        notify(snapshot, isNew);
    }

    void clearUnread(String peer) {
        V2TIMConversation changed = null;
        synchronized (V2TIMManager.LOCK) {
            V2TIMConversation c = records.get(peer);
            if (c != null && c.unreadCount > 0) {
                c.unreadCount = 0;
                changed = c.copy();
            }
        }
        if (changed != null) {
            notify(changed, false);
        }
    }

    private void notify(V2TIMConversation conversation, boolean isNew) {
        V2TIMConversationListener l = listener;
        if (l == null) {
            return;
        }
        List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(conversation));
        V2TIMManager.runOnMain(() -> {
            if (isNew) {
                l.onNewConversation(list);
            } else {
                l.onConversationChanged(list);
            }
        });
    }
}
