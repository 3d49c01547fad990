/*
 * Applies an icon typeface loaded from the app assets to one text view. Any RuntimeException from
 * loading or applying it is caught here, so callers never see a failure.
 */
package com.app.core.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import android.content.Context;

/**
 * Puts the app's icon font (assets/iconfont.ttf) on a text view whose text is an icon glyph.
 */
public class FontUtil {

    public static void setIconFont(Context context, TextView view) {
        try {
            // A new Typeface is created from the asset on every call; nothing is cached between
            // calls.
            view.setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont.ttf"));
        } catch (RuntimeException e) {
            // No icon font shipped: the glyph shows in the default face.
        }
    }
}
