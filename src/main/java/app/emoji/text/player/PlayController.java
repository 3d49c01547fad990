/*
 * Video controller for the feed's player that adds nothing to the base controller, returning 0 as
 * its layout id.
 */
package app.emoji.text.player;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Controller of the feed's single VideoView; its only control is the page's TikTokView.
 */
public class PlayController extends BaseVideoController {
    public PlayController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
