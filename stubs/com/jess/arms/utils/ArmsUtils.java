/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves. */
package com.jess.arms.utils;

import android.content.Context;
import android.widget.Toast;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static void makeText(Context context, String string) {
        // Shows a new toast on every call, while MVPArms reuses one toast and replaces its text.
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }
}
