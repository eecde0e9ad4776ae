/*
 * Keeps a page of an OverFlyingLayoutManager centred and reports scroll state and page selection
 * to that manager's page-change listener. When scrolling stops off-centre, it starts a smooth
 * scroll by the remaining offset and sets a flag. An idle state that arrives while the flag is set
 * reports the page without measuring the offset again. A drag or settle state clears the flag.
 */
package com.frame.library.banner3d.layoutmanager;

import android.support.v7.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    // 是否是自动滚动
    private boolean mAutoSet = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView , int newState) {
        super.onScrollStateChanged(recyclerView , newState);
        // The cast requires the RecyclerView to use an OverFlyingLayoutManager; any other manager
        // throws ClassCastException here.
        OverFlyingLayoutManager layoutManager = ((OverFlyingLayoutManager) recyclerView.getLayoutManager());
        OverFlyingLayoutManager.OnPageChangeListener onPageChangeListener = layoutManager.onPageChangeListener;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mAutoSet) {
                if (onPageChangeListener != null)
                    onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
                mAutoSet = false;
            } else {
                // 获得距中心的偏移量
                int offsetToCenter = layoutManager.getOffsetToCenter();
                // A non-zero offset means the page stopped off-centre. It is scrolled on the axis
                // matching the orientation, and onPageSelected waits for that scroll to end.
                if (offsetToCenter != 0) {
                    if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
                        recyclerView.smoothScrollBy(0 , offsetToCenter);
                    } else {
                        recyclerView.smoothScrollBy(offsetToCenter , 0);
                    }
                    mAutoSet = true;
                } else {
                    if (onPageChangeListener != null)
                        onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
                    mAutoSet = false;
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            mAutoSet = false;
        }
    }
}
