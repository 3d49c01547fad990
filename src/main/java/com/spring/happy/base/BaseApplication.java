/*
 * Sets up the whole app once per process: it stores the application context in a static field,
 * counts started activities through lifecycle callbacks, pins font scale to the default, installs
 * an HTTP response cache, and wires the IM message listener and the video player factory.
 * Analytics and push setup run only when a stored agreement flag is true. A static initializer
 * registers the default pull-to-refresh header and footer when the class loads, before onCreate,
 * so later refresh layouts pick them up as defaults.
 */
package com.spring.happy.base;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.os.Vibrator;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.spring.happy.R;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.IOException;
import java.util.List;

import androidx.annotation.NonNull;
import com.hjq.permissions.XXPermissions;

import app.data.local.prefs.SpUtils;
import app.feature.im.message.ChatMessageHandler;
import app.message.PopupHelper;
import app.message.ThemeUtils;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class BaseApplication extends Application {

    private static Context context = null;
    private static String TAG="BaseApplication";

    private Vibrator mVibrator;
    private Activity currentActivity;

    /**
     * Number of activities started but not yet stopped; 0 means no activity is visible, which
     * isAppInBackground reports.
     */
    private static int activityCount = 0;
    private boolean isAppInBackground()
    {
        return activityCount == 0;
    }

    /**
     * Post-increment returns the value before the change: with a count of 0 this returns 0 and
     * leaves the field at 1. decrementActivityCount works the same way in reverse.
     */
    public static int incrementActivityCount() {
       return activityCount++;
    }

    public static int decrementActivityCount() {
       return activityCount--;
    }

    /**
     * Both getters return the same static context, which is null until onCreate assigns it.
     */
    public static Context getAppContext() {
        return context;
    }

    public static Context getAppContextInstance(){
        return context;
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                incrementActivityCount();
            }

            @Override
            public void onActivityStopped(Activity activity) {
               decrementActivityCount();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1, for example 1.3 from the system settings, is replaced by a
        // default configuration, so app text does not follow the system font size.
        if(resources.getConfiguration().fontScale != 1){//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        }
        return resources;
    }

    //页面字体设置不随系统而改变
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Reapplies the default configuration through getResources before the superclass handles
        // the change.
        if(newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getAppContext already returns a value inside the IM listener and
        // anything else set up below.
        context = getApplicationContext();
        registerActivityCallbacks();

        mVibrator =(Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);

        XXPermissions.setScopedStorage(true);

        //缓存设置
        File httpCacheDir = new File(getCacheDir(), "https");
        // 134217728 bytes is 128 × 1024 × 1024, a 128 MiB cache in an "https" folder under the
        // cache directory. If installing it fails, the stack trace is printed and startup
        // continues without the cache.
        long http_cache_size = 134217728;
        try {
            HttpResponseCache.install(httpCacheDir, http_cache_size);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String channel = PopupHelper.getChannel(this);
        // The agreement flag defaults to false, so on a launch where it was never stored the
        // analytics and push setup are skipped in this method.
        if(SpUtils.getInstance().getBoolean("key_agreement", false)){
            //在适合的场景下调用 um初始化
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", channel);
            ThemeUtils.init(this);
            ThemeUtils.initPush(getApplicationContext());
        }

        // Registered once for the life of the process; only new messages get handling, which is
        // passed to ChatMessageHandler with the application context, while the receipt and revoke
        // callbacks just call super.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }

            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);

                ChatMessageHandler.getInstance().handleMessage(msg, getAppContext());
            }

        });

        // Every video view takes this global config, so playback goes through the ExoPlayer-backed
        // factory.
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);
    }

    /**
     * Not updated by the lifecycle callbacks registered here; it holds whatever was last passed
     * in, and is null until then.
     */
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each default header gets colorPrimary as its background color and white as its
                // accent.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Default footers use the classic footer with its icons sized to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }
}
