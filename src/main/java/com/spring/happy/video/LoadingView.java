/*
 * A plain ProgressBar built from layout attributes alone; it adds no behaviour of its own to the
 * spinner.
 */
package com.spring.happy.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner shown over a feed page until its video starts.
 */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
