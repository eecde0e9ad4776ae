/*
 * Wraps an activity's content. The constructor moves every child of android.R.id.content into this
 * FrameLayout and puts itself in their place. After that, the status-bar calls act on the
 * activity's window, and each returns this so calls can be chained.
 */
package com.frame.library.bar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 包住 Activity 的内容视图，作为该 Activity 的 Bar
 */
class HostLayout extends FrameLayout implements Bar {
    private final Window window;

    HostLayout(Activity activity) {
        super(activity);
        window = activity.getWindow();
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        // Always takes index 0, so the children keep their order; the removal comes first because
        // a view can have only one parent.
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child);
        }
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public Bar statusBarBackground(int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The status bar colour shows only when the translucent flag is cleared and the window
            // draws system-bar backgrounds; below API 21 this call does nothing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }
        return this;
    }

    @Override
    public Bar statusBarDarkFont() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // OR-ing keeps any flags already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return this;
    }
}
