/*
 * Returns the Bar for an activity. It reuses a Bar already installed as the content view's first
 * child, or else wraps the activity in a new HostLayout.
 */
package com.frame.library.bar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class Sofia {

    private Sofia() {
    }

    public static Bar with(Activity activity) {
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the first child is checked, so a Bar placed anywhere else is not found.
        if (content.getChildCount() > 0) {
            View contentChild = content.getChildAt(0);
            if (contentChild instanceof Bar) {
                return (Bar) contentChild;
            }
        }
        return new HostLayout(activity);

    }
}
