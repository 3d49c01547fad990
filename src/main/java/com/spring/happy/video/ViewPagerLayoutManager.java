/*
 * Pages through a RecyclerView one item at a time and reports each page's life to a
 * VideoPageListener. The snap helper and the child attach listener are only installed once the
 * manager is attached to its RecyclerView. The last scroll delta is kept in drift, so a page
 * leaving the window is reported with the direction it left in. A page is announced as selected
 * only when scrolling has settled.
 */
package com.spring.happy.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.text.listener.VideoPageListener;

/**
 * A LinearLayoutManager that snaps one page at a time and tells the listener which page comes in
 * and which one leaves.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private VideoPageListener listener;
    /**
     * The last dx or dy passed to a scroll; zero or positive counts as moving forward when a page
     * detaches.
     */
    private int drift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setPageListener(VideoPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                // Exactly one child means the first page has just come into an empty list, which
                // starts playback without a swipe.
                if (listener != null && getChildCount() == 1) {
                    listener.autoPlay();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
                if (listener != null) {
                    listener.onPageRelease(drift >= 0, getPosition(child));
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                // The second argument is true only for the last item: with 10 items, only position
                // 9.
                listener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
