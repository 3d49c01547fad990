/*
 * Draws a row of small dots, one per emoji page, and marks which page is showing. createPoints
 * must run first because it builds the dot list and child views, and updateSelection later swaps
 * the selected and normal backgrounds between two of those dots by index.
 */
package com.spring.happy.bottompanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.spring.happy.R;

import java.util.ArrayList;

import app.message.DimensionUtils;

/**
 * 表情面板 底部view
 */
public class EmojiIndicatorView extends LinearLayout {
    /** 小圆点尺寸 */
    private int pointSizeDp = 6;
    /** 小圆点之间的间距 */
    private int marginDp = 15;
    /** 所有小圆点 view */
    private ArrayList<View> pointViews;
    /** 把传下来的上下文保存起来 */
    private Context viewContext;
    /**
     * Pixel sizes are worked out once in the constructor from the dp values above, so every dot
     * made later shares them.
     */
    private int pointSizePx;
    private int marginPx;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attr, int defaultStyleAttr) {
        super(context, attr, defaultStyleAttr);
        viewContext = context;
        pointSizePx = DimensionUtils.dpToPx(context,pointSizeDp);
        marginPx = DimensionUtils.dpToPx(context,marginDp);
    }

    /**
     * 创建小圆点
     *
     * @param pages 表情页的个数
     */
    public void createPoints(int pages) {
        pointViews = new ArrayList<>();
        // The old dots are cleared first, so calling this again with a new page count replaces the
        // row instead of adding to it; with 0 pages the row stays empty.
        removeAllViews();
        for (int i = 0; i < pages; i++) {
            View view = new View(viewContext);
            LayoutParams params = new LayoutParams(pointSizePx, pointSizePx);
            // Only dots after the first get a left margin, so for 3 pages the gap appears twice,
            // between dots 1 and 2 and between dots 2 and 3.
            if (i != 0) {
                params.leftMargin = marginPx;
            }
            view.setLayoutParams(params);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.shape_bg_indicator_point_select);
            } else {
                view.setBackgroundResource(R.drawable.shape_bg_indicator_point_nomal);
            }
            pointViews.add(view);
            addView(view);
        }
    }

    /**
     * 更新小圆点状态
     */
    public void updateSelection(int unSelected, int selected) {
        //出错时默认更新第一页
        if (unSelected < 0 || selected < 0 || selected == unSelected) {
            unSelected = 0;
            selected = 0;
        }
        // Both indices must be below the page count last passed to createPoints, or ArrayList.get
        // throws.
        View unSelectedPoint = pointViews.get(unSelected);
        View selectedPoint = pointViews.get(selected);
        selectedPoint.setBackgroundResource(R.drawable.shape_bg_indicator_point_select);
        unSelectedPoint.setBackgroundResource(R.drawable.shape_bg_indicator_point_nomal);
    }
}
