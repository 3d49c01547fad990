// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2), whose native library can't run here: in-memory, one process.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Entry to the SDK: sign-in state, the users' profiles and the two managers, which keep everything in memory. */
public class V2TIMManager {
    /** Guards all message and conversation state, which any thread may touch. */
    static final Object LOCK = new Object();

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final Map<String, V2TIMUserFullInfo> PROFILES = new HashMap<>();

    private volatile V2TIMSDKListener sdkListener;
    private volatile String loginUser;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** There is no server to reach, so the connection succeeds at once. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        // sdkAppID and config are ignored here.
        sdkListener = listener;
        if (listener != null) {
            runOnMain(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void unInitSDK() {
        sdkListener = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        // userSig is ignored and login always succeeds here, whereas the SDK checks the signature
        // with its server and can fail.
        loginUser = userID;
        if (callback != null) {
            runOnMain(callback::onSuccess);
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            runOnMain(callback::onSuccess);
        }
    }

    String loginUser() {
        return loginUser;
    }

    static void putProfile(V2TIMUserFullInfo info) {
        synchronized (LOCK) {
            PROFILES.put(info.userID, info);
        }
    }

    /** The user's imported profile, or null. */
    static V2TIMUserFullInfo profile(String userID) {
        synchronized (LOCK) {
            return PROFILES.get(userID);
        }
    }

    /** Runs r now when on the main thread (or with no Android main looper), else posts it there. */
    static void runOnMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null || main.isCurrentThread()) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
