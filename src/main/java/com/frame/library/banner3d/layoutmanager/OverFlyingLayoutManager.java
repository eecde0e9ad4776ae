/*
 * Extends a non-reversed LinearLayoutManager with a way to find the attached child nearest the
 * middle of the padded area. getCurrentPosition and getOffsetToCenter both go through centerChild.
 * The page-change listener is kept in a package-private field.
 */
package com.frame.library.banner3d.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/**
 * 一页一项的横向（或纵向）布局；配合 CenterScrollListener 停在离中心最近的一项上
 */
public class OverFlyingLayoutManager extends LinearLayoutManager {
    OnPageChangeListener onPageChangeListener;

    public OverFlyingLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Scans only the attached children. Ties keep the earlier child because the comparison is
     * strict, and the result is null when nothing is attached.
     */
    private View centerChild() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(childCenter(child) - parentCenter());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private int childCenter(View child) {
        return getOrientation() == VERTICAL
                ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2
                : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
    }

    /**
     * Middle of the area inside the padding; e.g. width 1080 with 40 padding on each side gives 40
     * + 1000/2 = 540.
     */
    private int parentCenter() {
        return getOrientation() == VERTICAL
                ? getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2
                : getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
    }

    /**
     * 离中心最近一项的位置，没有子项时为 0
     */
    public int getCurrentPosition() {
        View child = centerChild();
        return child == null ? 0 : getPosition(child);
    }

    /**
     * 把离中心最近一项移到中心需要滚动的距离
     */
    public int getOffsetToCenter() {
        View child = centerChild();
        // Positive when the item's center lies right of or below the parent's center; e.g. a child
        // spanning 200 to 1280 in a 1080-wide parent gives 740 - 540 = 200.
        return child == null ? 0 : childCenter(child) - parentCenter();
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
