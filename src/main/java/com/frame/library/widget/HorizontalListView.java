/*
 * Lays out every item of a ListAdapter side by side in one LinearLayout inside a
 * HorizontalScrollView, without view recycling. setAdapter moves the shared data observer from the
 * old adapter to the new one and calls fill, which rebuilds the whole row. The observer calls fill
 * again whenever the adapter reports a change.
 */
package com.frame.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向滚动的列表：adapter 的每个条目排成一行
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout container;
    private ListAdapter adapter;
    /**
     * notifyDataSetChanged and notifyDataSetInvalidated both rebuild the entire row.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering first stops a replaced adapter from refilling this view later.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        container.removeAllViews();
        // A null adapter leaves the row empty.
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null, so the adapter creates a fresh view for every item on
            // every fill.
            container.addView(adapter.getView(i, null, container));
        }
    }
}
