/*
 * Detaches a video view from its current parent so the same view object can be attached to another
 * page.
 */
package app.emoji.text.message;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Takes the shared VideoView off the page it was playing on, so it can be added to the next one.
 */
public class AwardPresenter {
    public static void releaseVideo(View videoView) {
        if (videoView == null) {
            return;
        }
        ViewParent parent = videoView.getParent();
        // A null view, a view with no parent, or a parent that is not a ViewGroup is left as it
        // is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
    }
}
