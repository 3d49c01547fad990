/*
 * Callback that receives each incoming IM SDK message as a V2TIMMessage.
 */
package app.chat.adapter;

import com.tencent.imsdk.v2.V2TIMMessage;

public interface MessageListener {
    void onMessageReceived(V2TIMMessage message);
}
