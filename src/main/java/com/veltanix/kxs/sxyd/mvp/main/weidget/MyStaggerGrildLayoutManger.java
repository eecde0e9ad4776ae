package com.veltanix.kxs.sxyd.mvp.main.weidget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;

public class MyStaggerGrildLayoutManger extends StaggeredGridLayoutManager {
     private Context context;
     private   float  millisecondsPerDp = 1f;
    /**
     * Creates a StaggeredGridLayoutManager with given parameters.
     *
     * @param context     Current context, will be used to access resources.
     * @param spanCount   The number of columns in the grid
     * @param orientation Layout orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}.
     */
    public MyStaggerGrildLayoutManger(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                         // Milliseconds per pixel is the field divided by density, so setSpeedFast
                         // on a density-3 screen gives 0.09 / 3 = 0.03 ms per pixel.
                         return   millisecondsPerDp / displayMetrics.density;

                    }

                    @Override
                    public PointF computeScrollVectorForPosition(int i) {
                        // Returning null gives the scroller no direction vector, so it has nothing
                        // to move toward until the target view is laid out.
                        return null;
                    }


                };
        linearSmoothScroller.setTargetPosition(position);
         // The scroller reads the speed once, when it is built above, so a later setSpeedSlow
         // or setSpeedFast call only changes the next scroll, not one that is already running.
         startSmoothScroll(linearSmoothScroller);

    }

    public void  setSpeedSlow(){
        // Multiplying by density here cancels the division in calculateSpeedPerPixel, so a scroll
        // costs about 0.3 ms per pixel on every screen.
        millisecondsPerDp  =0.3f * context.getResources().getDisplayMetrics().density;
    }
    public void  setSpeedFast(){
        // At 0.03 ms per pixel this is ten times faster than setSpeedSlow.
        millisecondsPerDp  =0.03f * context.getResources().getDisplayMetrics().density;
    }
}
