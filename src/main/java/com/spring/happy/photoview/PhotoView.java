/*
 * An ImageView that draws its picture through a matrix made of two parts. baseMatrix fits the
 * drawable centred in the view, and zoomMatrix holds the user's pinch, double-tap and drag
 * changes. apply() combines them into drawMatrix and installs it. Zoom is kept between 1x and 3x;
 * at 1x the zoom part is reset, so the picture snaps back to the fitted state. A new drawable or a
 * new size refits the picture. Confirmed single taps are mapped through the drawn bounds to a
 * photo-tap or outside-tap callback.
 */
package com.spring.happy.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zoomable image view: the picture is fitted to the view, pinched or double-tapped between 1x and
 * 3x and dragged while zoomed. A single tap reports whether it fell on the picture or beside it.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    /**
     * The fit-centre part, rebuilt by fit() from the drawable size and the view size.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied in view coordinates after the fit; its x scale is taken as
     * the current zoom level.
     */
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Scratch matrix holding the product of the two, also used by getDisplayRect to find where the
     * picture is drawn.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is required, otherwise setImageMatrix in apply() has no visible
        // effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each pinch step passes its incremental factor, and zoomBy clamps the running
                // product to 1x..3x around the fingers' focus.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout, so a double tap never also reports a
                // single tap.
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    if (photoTapListener != null) {
                        // Fractions of the drawn rect: with left 100, width 800 and a tap at x
                        // 300, x comes out as 0.25.
                        photoTapListener.onPhotoTap(PhotoView.this,
                                (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    }
                } else if (outsidePhotoTapListener != null) {
                    outsidePhotoTapListener.onOutsidePhotoTap(PhotoView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // A toggle: at 1x the factor is 3/1, so it zooms to 3x at the tap point; at 2x or
                // 3x it is 1/scale, which reaches 1x and resets the matrix.
                zoomBy(scale > 1.01f ? 1f / scale : MAX_SCALE / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The 1.01 tolerance absorbs float drift; at the fitted size a drag is not handled
                // here.
                if (getScale() <= 1.01f) {
                    return false;
                }
                // GestureDetector reports dx/dy as the previous point minus the current one, so
                // negating them moves the picture with the finger.
                zoomMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to both detectors, so pinches and taps are tracked side by side.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed the pager must not take the drag.
        if (getParent() != null) {
            // Re-evaluated on each event: while zoomed the parent is told not to intercept, and at
            // 1x it may take the gesture again.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        // Always consumes the touch, so clicks reach the view only through performLongClick on a
        // long press.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture always starts unzoomed before it is fitted.
        zoomMatrix.reset();
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refitting on resize keeps the current zoom part but rebuilds the fit part for the new
        // size.
        fit();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Reads only the x scale; the zoom is always uniform, so x and y are equal.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The target is clamped first, then the factor is recomputed from it: at 2x, asking for x2
        // gives a target of 3 and an applied factor of 1.5.
        float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * factor));
        factor = target / getScale();
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        // Back at about 1x, resetting drops any leftover pan, so the picture returns exactly to
        // its fitted place.
        if (target <= 1.01f) {
            zoomMatrix.reset();
        }
        apply();
    }

    /** Centers the whole picture inside the view (fit center). */
    private void fit() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // Until layout gives a width, or when the drawable has no positive intrinsic size, the fit
        // part stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        // Post-concatenation applies the fit first and the zoom second, so zoom focus points and
        // pan deltas are in view pixels.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's own bounds through the last installed matrix to get the on-screen
        // rect used for tap hit testing.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }
}
