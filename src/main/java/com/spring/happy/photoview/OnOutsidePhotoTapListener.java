/*
 * A callback from PhotoView for a confirmed single tap that misses the picture's drawn bounds.
 */
package com.spring.happy.photoview;

import android.widget.ImageView;

/**
 * A tap on the view outside the picture's bounds.
 */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
