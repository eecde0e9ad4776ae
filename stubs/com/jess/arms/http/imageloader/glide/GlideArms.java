/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves. */
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideArms {
    private GlideArms() {
    }

    /**
     * Gives Glide's RequestManager, not the GlideRequests that the generated GlideArms returns.
     */
    @NonNull
    public static RequestManager with(@NonNull Context context) {
        return Glide.with(context);
    }
}
