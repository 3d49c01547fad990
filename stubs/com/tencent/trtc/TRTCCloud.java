// Stand-in for TRTC (com.tencent.trtc.TRTCCloud), native renderer/device SDK: it keeps local state, reports room enter/exit on the main looper, and the other member of a room as LocalTrtcHub names it.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud instance;
    private static boolean consoleEnabled;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private TXCloudVideoView localView;
    private boolean localAudio;
    private boolean remoteAudioMuted;
    private int audioRoute;
    private int localFillMode;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    /**
     * Only clears the singleton, so the next sharedInstance call builds a new one with no listener
     * and default state; nothing is released.
     */
    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        roomParams = params;
        final long start = SystemClock.elapsedRealtime();
        final String other = LocalTrtcHub.other(params.roomId, params.userId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always reports success as the elapsed milliseconds, at least 1; the real SDK
                    // passes a negative error code when entering fails.
                    listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
                    if (other != null) {
                        listener.onRemoteUserEnterRoom(other);
                        listener.onUserVideoAvailable(other, true);
                    }
                }
            }
        });
    }

    /** The shared instance, in that room, hears that the user's video is gone and the user left. */
    static synchronized void remoteLeft(final int roomId, final String userId) {
        final TRTCCloud cloud = instance;
        if (cloud == null) {
            return;
        }
        cloud.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudDef.TRTCParams params = cloud.roomParams;
                if (cloud.listener != null && params != null && params.roomId == roomId) {
                    cloud.listener.onUserVideoAvailable(userId, false);
                    cloud.listener.onRemoteUserLeaveRoom(userId, 0);
                }
            }
        });
    }

    public void exitRoom() {
        roomParams = null;
        remoteViews.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            }
        });
    }

    public void setLocalViewFillMode(int mode) {
        localFillMode = mode;
    }

    /**
     * Ignores both arguments, while the real SDK sets the remote user's render fill mode.
     */
    public void setRemoteViewFillMode(String userId, int mode) {
    }

    /**
     * Only records the camera choice and the view: nothing is captured or drawn, while the real
     * SDK opens the camera and renders into the view.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        deviceManager.switchCamera(frontCamera);
        localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void startLocalAudio() {
        localAudio = true;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }
}
