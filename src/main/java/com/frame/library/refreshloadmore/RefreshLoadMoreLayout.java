/*
 * A FrameLayout that adds a header and a footer around one content child and watches gestures and
 * scrolling. dispatchTouchEvent turns a downward drag at the top into an offset that slides the
 * header and content together. Releasing past the header height sets refreshing and calls
 * onRefresh. A view-tree scroll listener and an upward swipe at the bottom both go through
 * loadMore. The refreshing and loadingMore flags block repeat callbacks until stopRefresh or
 * stopLoadMore clears them, and gesture handling is skipped until init supplies a callback.
 */
package com.frame.library.refreshloadmore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多。布局中只放一个内容子 View（ListView、RecyclerView、ScrollView 等）：
 * 内容在顶部时下拉并超过头部高度后松手回调 onRefresh；内容滚动到达底部（或在底部继续上拉）时回调 onLoadMore。
 * 数据返回后调用 stopRefresh / stopLoadMore 结束。
 */
public class RefreshLoadMoreLayout extends FrameLayout {
    private final TextView header;
    private final TextView footer;
    /**
     * 50 dp in pixels, e.g. 100 px at density 2. It is the height of both header and footer, and
     * also the pull distance that arms a refresh.
     */
    private final int headerHeight;
    private final int touchSlop;
    private View content;
    private CallBack callBack;
    private boolean canLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private float downY;
    /**
     * Current pull distance in pixels; 0 means the header is hidden above the top.
     */
    private float offset;
    /**
     * Remembers the previous bottom state, so the scroll listener fires only on the transition
     * into the bottom.
     */
    private boolean atBottom;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Also requires that the content can still scroll up, so content that fits without
            // scrolling never counts as being at the bottom.
            boolean bottom = content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1);
            if (bottom && !atBottom) {
                loadMore();
            }
            atBottom = bottom;
        }
    };

    public RefreshLoadMoreLayout(Context context) {
        this(context, null);
    }

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = label(context);
        // The header starts shifted up by its own height, just out of view.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        header.setTranslationY(-headerHeight);
        header.setText("下拉刷新");
        footer = label(context);
        footer.setText("正在加载...");
        footer.setBackgroundColor(0xEEF2F2F2);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.BOTTOM));
    }

    private static TextView label(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Header and footer were added in the constructor, so any inflated child is content; when
        // there are several, the last one wins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                content = child;
            }
        }
        if (content != null) {
            // Moved to the end of the child list so they draw above the content.
            bringChildToFront(header);
            bringChildToFront(footer);
        }
    }

    public void init(Config config) {
        this.callBack = config.callBack;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void stopRefresh() {
        // Clearing the flag first lets setOffset restore the pull hint text.
        refreshing = false;
        setOffset(0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    /**
     * @param canLoadMore false 表示没有更多数据，之后不再回调 onLoadMore，直到 setCanLoadMore(true)
     */
    public void stopLoadMore(boolean canLoadMore) {
        stopLoadMore();
        this.canLoadMore = canLoadMore;
    }

    private void loadMore() {
        // Each guard blocks a duplicate load: only one load at a time, none during a refresh, and
        // none after the caller said there is no more.
        if (canLoadMore && !loadingMore && !refreshing && callBack != null) {
            loadingMore = true;
            footer.setVisibility(VISIBLE);
            callBack.onLoadMore();
        }
    }

    private void setOffset(float offset) {
        this.offset = offset;
        // The header moves with the pull: at offset 0 it sits at -headerHeight, and at offset
        // headerHeight it is fully shown.
        header.setTranslationY(offset - headerHeight);
        if (content != null) content.setTranslationY(offset);
        // While refreshing, the header keeps its refreshing text.
        if (!refreshing) header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content == null || callBack == null) return super.dispatchTouchEvent(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only on a downward move beyond the touch slop with the content
                // already at its top; downY is reset so the offset starts from 0 at that point.
                if (!dragging && !refreshing && y - downY > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                    downY = y;
                    // A cancel copy goes to the children so the content drops its own handling of
                    // this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // Half the finger distance, never negative; e.g. with a 100 px header the
                    // finger must travel 200 px past the drag start.
                    setOffset(Math.max(0, (y - downY) / 2));
                    // Consumed here, so the content receives no moves during a pull.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A cancel never refreshes, even past the threshold.
                    if (offset >= headerHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        refreshing = true;
                        // refreshing is already true, so setOffset leaves the text alone and the
                        // refreshing text set next stays.
                        setOffset(headerHeight);
                        header.setText("正在刷新...");
                        callBack.onRefresh();
                    } else {
                        // Snaps back at once, with no animation.
                        setOffset(0);
                    }
                    return true;
                }
                // Without a pull, an upward swipe beyond the slop while the content cannot scroll
                // further down also loads more; the children get the event before loadMore runs.
                if (downY - y > touchSlop && !content.canScrollVertically(1)) {
                    boolean handled = super.dispatchTouchEvent(ev);
                    loadMore();
                    return handled;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Hears scroll changes anywhere in this view tree; it is removed again on detach.
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    public interface CallBack {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * init 的参数：回调
     */
    public static class Config {
        /**
         * Read by init, since the outer class can reach this private field.
         */
        private final CallBack callBack;

        public Config(CallBack callBack) {
            this.callBack = callBack;
        }
    }
}
