// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser), not served here: nothing is downloaded or decoded; every URL yields an entity, delivered on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, final ParseCompletion callback) {
        // onError is never called, whereas SVGAPlayer calls it when a download or decode fails.
        mainHandler.post(() -> callback.onComplete(new SVGAVideoEntity()));
    }
}
