/*
 * Reports a failure message, or typed success data with context and tag.
 */
package com.veltanix.kxs.sxyd.mvp.api;

import android.content.Context;

public interface CallBack<T> {
    void onFailure(String message);
    void onSuccess(T data, Context context, Object tag);
}
