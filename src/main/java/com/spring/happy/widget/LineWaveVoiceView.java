/*
 * Draws ten rounded bars centred in the view whose heights scroll like a voice level meter.
 * startWave sets running and submits WaveRunnable to a cached thread pool. Each pass of that loop
 * pushes a random height onto the front of waveList, drops the last one, then sleeps updateSpeed
 * milliseconds. onDraw reads the same list on the UI thread, and the synchronized methods share
 * the view's monitor around it. stopWave clears running so the loop ends, and resets every bar to
 * its default height.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.spring.happy.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.message.DimensionUtils;
import app.lib.common.utils.Logger;

public class LineWaveVoiceView extends View {
    private static final String DEFAULT_TEXT = " 请录音 ";
    private static final int DEFAULT_UPDATE_SPEED = 100;
    private static final int cachedToken = 2;
    private static final int BEAUTY_CONFIG_KEY = 12;
    private static final int DEFAULT_WAVE_WIDTH = 9;
    /**
     * The array has ten entries, and onDraw reads indices 0 to 9. addWaveValue keeps the size
     * constant, so waveList must hold exactly ten values at all times.
     */
    private static final int[] DEFAULT_HEIGHTS = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10};

    private Paint paint = new Paint();
    private ExecutorService executor = Executors.newCachedThreadPool();
    private RectF rectA = new RectF();
    private RectF rectB = new RectF();
    private RectF waveRect = new RectF();
    private int fillColor;
    private String text = DEFAULT_TEXT;
    private float waveWidth;
    private float textSize;
    private int strokeColor;
    private float randomValue;
    /**
     * This list is shared between the worker loop and onDraw, so it is touched only inside
     * synchronized methods.
     */
    private LinkedList<Integer> waveList = new LinkedList<>();
    private int updateSpeed;
    public boolean running = false;
    private Runnable waveRunnable;
    private int minHeight;
    private int defaultWidth;

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    private void fillList(List<Integer> targetList, int[] srcArr) {
        targetList.clear();
        for (int h : srcArr) {
            targetList.add(h);
        }
    }

    private void initAttributes(AttributeSet attrs, Context context) {
        // Attributes are read by index. Without a value, the bar width is 9 px, the text size is
        // 42, the update speed is 100 ms and both colours are white.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.U);
        fillColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.white));
        waveWidth = typedArray.getDimension(2, DEFAULT_WAVE_WIDTH);
        textSize = typedArray.getDimension(4, 42);
        strokeColor = typedArray.getColor(3, ContextCompat.getColor(context,R.color.white));
        updateSpeed = typedArray.getInt(0, DEFAULT_UPDATE_SPEED);
        typedArray.recycle();
        // Ten bars plus nine gaps, each as wide as a bar, take 19 widths; one extra gives some
        // margin. For example, a width of 9 gives 180 px.
        defaultWidth = (int) (waveWidth * 20);
        // This preferred height of 30 dp is also what measureHeight starts from.
        minHeight = DimensionUtils.dp2px(getContext(), 30);
    }

    /**
     * EXACTLY and UNSPECIFIED take the spec size, while AT_MOST caps defaultWidth. For example, a
     * default of 180 with a limit of 150 gives 150.
     */
    private int measureWidth(int measureSpec) {
        int result = defaultWidth;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(result, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * Both AT_MOST and UNSPECIFIED take the smaller of minHeight and the spec size; only EXACTLY
     * uses the spec size as given.
     */
    private int measureHeight(int measureSpec) {
        int result = minHeight;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(result, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.min(result, specSize);
                break;
        }
        return result;
    }

    private synchronized void addWaveValue() {
        // nextInt(5)+2 yields 2 to 6, so waveH runs from 22 to 62 px. For example, 4 gives 42.
        randomValue = new Random().nextInt(5) + 2;
        int waveH = Math.round(randomValue * 10) + 2;
        Logger.LOGGER.debug("LineWave", "waveH=" + waveH);
        // Inserting at the front and then removing the last keeps the size at ten, so the newest
        // height is the leftmost bar and older ones shift right.
        waveList.add(0, waveH);
        Logger.LOGGER.debug("LineWave", "waveList.size=" + waveList.size());
        waveList.removeLast();
        // postInvalidate is used because this runs on the worker thread.
        postInvalidate();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int widthCentre = getWidth() / 2;
        int heightCentre = getHeight() / 2;
        paint.setStrokeWidth(0);
        paint.setColor(strokeColor);
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.save();
        // Shifting by half of (width minus 19 bar widths) centres the bars horizontally. For
        // example, a width of 180 with bars of 9 gives (180-171)/2 = 4.5.
        canvas.translate((getWidth() - waveWidth * 19) / 2f, 0);
        Logger.LOGGER.debug("LineWave", "onDraw");
        for (int i = 0; i < 10; i++) {
            // Bar i starts at 2·i·width, leaving a gap one bar wide between bars.
            waveRect.left = 2 * i * waveWidth;
            waveRect.right = 2 * i * waveWidth + waveWidth;
            // The bar extends h/2 above and below the centre, using integer division. For example,
            // h=42 with a centre of 45 gives 24 to 66, and an odd h loses one pixel.
            waveRect.top = heightCentre - waveList.get(i) / 2;
            Logger.LOGGER.debug("LineWave", "onDraw " + i + "=" + waveRect.top + ",heightCentre=" + heightCentre + ",mWaveList.get(i)" + waveList.get(i));
            waveRect.bottom = waveList.get(i) / 2 + heightCentre;
            canvas.drawRoundRect(waveRect, 6, 6, paint);
        }
        canvas.restore();
    }

    /**
     * Static accessors that WaveRunnable calls to step the wave and read the delay.
     */
    public static void stepWave(LineWaveVoiceView self) {
        self.addWaveValue();
    }

    public static int getUpdateSpeed(LineWaveVoiceView self) {
        return self.updateSpeed;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public synchronized void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    public void setUpdateSpeed(int updateSpeed) {
        this.updateSpeed = updateSpeed;
    }

    /**
     * Each call submits a new loop to the pool. Two calls without stopWave in between leave two
     * loops stepping the same list.
     */
    public synchronized void startWave() {
        running = true;
        executor.execute(waveRunnable);
    }

    public synchronized void stopWave() {
        running = false;
        // Clearing and refilling restores ten default heights, so onDraw still finds indices 0 to
        // 9.
        waveList.clear();
        fillList(waveList, DEFAULT_HEIGHTS);
        postInvalidate();
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, context);
        // The list is filled before the first draw because onDraw calls get(0) through get(9).
        fillList(waveList, DEFAULT_HEIGHTS);
        waveRunnable = new WaveRunnable();
    }

    public class WaveRunnable implements Runnable {
        private WaveRunnable() {}

        @Override
        public void run() {
            // running is rechecked only after a full step, sleep and redraw, so stopWave ends the
            // loop at the next check.
            while (running) {
                stepWave(LineWaveVoiceView.this);
                try {
                    Thread.sleep(getUpdateSpeed(LineWaveVoiceView.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postInvalidate();
            }
        }
    }

}
