/*
 * Shows one child view per adapter item inside the scroll view's single container and keeps that
 * row in step with the adapter. Each constructor builds the observer, setAdapter registers it and
 * builds the row, and later notifications rebuild or clear the row.
 */
package com.spring.happy.conversation.beauty.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

public class TCHorizontalScrollView extends HorizontalScrollView {
    private Adapter adapter;
    private DataSetObserver dataObserver;

    public TCHorizontalScrollView(Context paramContext) {
        super(paramContext);
        initObserver();
        return;
    }

    public TCHorizontalScrollView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initObserver();
        return;
    }

    public TCHorizontalScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initObserver();
    }

    public static void repopulate(TCHorizontalScrollView paramTCHorizontalScrollView) {
        paramTCHorizontalScrollView.populateChildren();
        return;
    }

    /**
     * Requires the first child to be a ViewGroup and an adapter to be set. All old children are
     * removed, and getView runs with no recycled view, so 3 items give 3 new children.
     */
    private void populateChildren() {
        ViewGroup root = (ViewGroup) this.getChildAt(0);
        root.removeAllViews();
        for (int i = 0; i < this.adapter.getCount(); ++i) {
            root.addView(this.adapter.getView(i, null, root));
        }
        return;
    }

    /**
     * The observer leaves the old adapter before joining the new one, so only the current
     * adapter's notifications reach this view; the new adapter must not be null.
     */
    public void setAdapter(Adapter paramAdapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataObserver);
        }
        this.adapter = paramAdapter;
        this.adapter.registerDataSetObserver(this.dataObserver);
        populateChildren();
        return;
    }

    /**
     * The index must lie between 0 and the container's child count minus 1.
     */
    public void setClicked(int paramInt) {
        ViewGroup root = (ViewGroup) this.getChildAt(0);
        root.getChildAt(paramInt).performClick();
    }

    /**
     * onChanged rebuilds every child, while onInvalidated only empties the container and leaves it
     * empty until the next change or setAdapter.
     */
    public void initObserver() {
        this.dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                TCHorizontalScrollView.repopulate(TCHorizontalScrollView.this);
                return;
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                ViewGroup root = (ViewGroup) TCHorizontalScrollView.this.getChildAt(0);
                root.removeAllViews();
                return;
            }
        };
    }
}
