package com.spring.happy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll step, whether the finger moves it, and when it comes to
 * rest.
 */
public class ObservableScrollView extends ScrollView {
    private OnScrollChangedListener listener;
    private boolean touching;
    private int lastScrollY;
    // Reports idle once the position holds still between two checks, so a fling that goes on
    // after the finger lifts is reported when it stops; a new touch leaves it to the next lift.
    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            if (touching) {
                return;
            }
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            } else if (listener != null) {
                listener.onScrollStateChanged(ObservableScrollView.this, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }
        }
    };

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            lastScrollY = getScrollY();
            removeCallbacks(idleCheck);
            postDelayed(idleCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, touching, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ObservableScrollView view, boolean isTouchScroll, int l, int t, int oldl, int oldt);

        void onScrollStateChanged(ObservableScrollView view, int state);
    }
}
