/*
 * Hosts a horizontal RecyclerView with a paging layout manager, a center scroll listener and a dot
 * indicator row, and turns pages on a timer. setAdapter builds one dot per item and arms the
 * timer. Both the layout manager's page callback and the timer call select to recolour the dots.
 * The timer Runnable reposts itself. restart() arms it only while the view is attached and has
 * more than one item, while touch-down and detach remove it.
 */
package com.frame.library.banner3d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.frame.library.banner3d.layoutmanager.CenterScrollListener;
import com.frame.library.banner3d.layoutmanager.OverFlyingLayoutManager;

/**
 * RecyclerView 轮播：每页为 adapter 的一项（项宽应为 match_parent），停在中心项上，
 * 每 4 秒翻到下一页，末页之后回到第一页；点击由 adapter 通过 OnBannerItemClickListener 回调
 */
public class BannerLayout extends FrameLayout {
    private static final long DELAY = 4000;
    private final RecyclerView recyclerView;
    private final OverFlyingLayoutManager layoutManager;
    private final LinearLayout indicator;
    private boolean showIndicator = true;
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // getCurrentPosition is the item nearest the center; e.g. with 3 items and item 2
            // centered, next is (2+1)%3 = 0.
            int count = itemCount();
            if (count > 1) {
                int next = (layoutManager.getCurrentPosition() + 1) % count;
                if (next == 0) {
                    // The wrap back to the first page jumps without animation, and the dots are
                    // set here directly.
                    recyclerView.scrollToPosition(0);
                    select(0);
                } else {
                    recyclerView.smoothScrollToPosition(next);
                }
            }
            // The chain keeps reposting even if the count falls to one or fewer.
            postDelayed(this, DELAY);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new OverFlyingLayoutManager(context, RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new CenterScrollListener());
        layoutManager.setOnPageChangeListener(new OverFlyingLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private int itemCount() {
        // Zero when no adapter has been set yet.
        return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        // Unlike setAdapter, this does not look at the item count.
        indicator.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        indicator.removeAllViews();
        // One dot for each item present when the adapter is set.
        for (int i = 0; i < itemCount(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(new View(getContext()), lp);
        }
        indicator.setVisibility(showIndicator && itemCount() > 1 ? VISIBLE : GONE);
        // Dots start on the first item, and the timer is re-armed with a full delay.
        select(0);
        restart();
    }

    private void select(int position) {
        // Gives the dot at the given position white and the rest translucent white; an
        // out-of-range position leaves every dot translucent.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private void restart() {
        removeCallbacks(task);
        // Clearing first keeps a single posted chain; a single item, for example, never arms the
        // timer.
        if (isAttachedToWindow() && itemCount() > 1) {
            postDelayed(task, DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Pausing on touch-down and restarting on release gives the user a full delay after each
        // drag.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(task);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restart();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
