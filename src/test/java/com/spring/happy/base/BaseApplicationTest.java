package com.spring.happy.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.http.HttpResponseCache;
import android.os.Looper;

import com.spring.happy.event.JoinRoomEvent;
import com.tencent.imsdk.v2.LocalImHub;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewManager;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    private JoinRoomEvent joined;

    @Subscribe
    public void onJoin(JoinRoomEvent event) {
        joined = event;
    }

    @Test
    public void onCreateSetsUpTheProcess() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getAppContext());
        assertNotNull(HttpResponseCache.getInstalled());
        assertTrue(VideoViewManager.getConfig().mPlayerFactory instanceof ExoMediaPlayerFactory);

        // The started-activity count follows the lifecycle callbacks it registers.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(1, BaseApplication.decrementActivityCount());
        BaseApplication.incrementActivityCount();
        controller.stop();
        assertEquals(0, BaseApplication.incrementActivityCount());
        BaseApplication.decrementActivityCount();

        // A custom IM message from another member reaches the chat message handler it registers.
        EventBus.getDefault().register(this);
        LocalImHub.deliver("20001", V2TIMManager.getMessageManager().createCustomMessage(
                "{\"type\":\"5\",\"body\":{}}".getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        assertNotNull(joined);
    }
}
