/*
 * Turns taps on the page into play and pause through the ControlWrapper handed over in attach. The
 * player calls the rest of the IControlComponent methods, and this layer ignores them all, so it
 * draws nothing of its own and reacts to no state change.
 */
package com.spring.happy.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * The control layer of one feed page: a tap pauses or resumes the video playing under it.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    /**
     * Null until attach runs, so taps made before then do nothing.
     */
    private ControlWrapper controlWrapper;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * Empty: the click listener asks the wrapper to toggle each time, so no play state has to be
     * kept here.
     */
    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
