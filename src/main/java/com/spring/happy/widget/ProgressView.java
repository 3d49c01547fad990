/*
 * Keeps one clamped percentage and redraws from it: first the full-width track, then the filled
 * part on top of it.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat bar filled from the left to the given progress, 0 to 100.
 */
public class ProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#FFE0E0E0"));
        barPaint.setColor(Color.parseColor("#FFE53935"));
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped, so 150 draws as 100 and -5 as 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // The filled width scales with the view: at 25 on a view 400 px wide, the bar ends at 100
        // px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), barPaint);
    }
}
