// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAImageView), not served here: it draws nothing and ends each play at once, telling the callback on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        // Only onFinished is posted, whereas SVGAPlayer draws the frames and calls onStep and
        // onRepeat along the way.
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFinished();
            }
        });
    }
}
