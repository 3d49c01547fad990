/*
 * A callback from PhotoView for a confirmed single tap inside the drawn picture, with the position
 * given as fractions of its size.
 */
package com.spring.happy.photoview;

import android.widget.ImageView;

/**
 * A tap on the picture; x and y are the tap's place within the drawable, from 0 to 1.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
