// Stand-in for Umeng Share (com.umeng.socialize.UMShareAPI), not served here (a sign-in service): it answers with a local test identity on the main looper, no network.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_INFO = 2;
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("openid", "local-openid");
        data.put("unionid", "local-unionid");
        data.put("name", "local-user");
        data.put("iconurl", "");
        data.put("gender", "男");
        data.put("city", "");
        // Always succeeds with this fixed profile, whatever the platform or activity, and never
        // calls onError or onCancel; the real SDK asks the platform for the user.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_INFO, data);
            }
        });
    }
}
