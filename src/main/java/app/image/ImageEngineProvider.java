/*
 * Glide-backed image loader handed to PictureSelector as one shared instance. Every method starts
 * a Glide request bound to the given context and loads the url straight into the given view. Only
 * the preview load reports progress, through its callback.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, done by Glide.
 */
public class ImageEngineProvider implements ImageEngine {

    /**
     * Created on the first getImageEngine call and kept afterwards.
     */
    private static ImageEngineProvider instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ImageEngine getImageEngine() {
        if (instance == null) {
            instance = new ImageEngineProvider();
        }
        return instance;
    }

    /**
     * Private, so getImageEngine is the only way to obtain one.
     */
    private ImageEngineProvider() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The preview image; the callback brackets the load with its loading indicator.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The callback is optional; with null, the load runs without any loading indicator.
        if (callback != null) callback.onShowLoading();
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) callback.onHideLoading();
                // Both listener methods return false, so Glide still puts the result or error into
                // the view as usual; the listener only hides the indicator.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) callback.onHideLoading();
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as a bitmap sized to 180 by 180 pixels and center-cropped, so
        // large images are not kept at full size.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are 200 by 200 with center crop, which fills the cell and cuts off the
        // longer side.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
