/*
 * Eagerly created singleton whose load passes a URL straight to Glide, which fetches the image and
 * sets it into the given ImageView.
 */
package com.frame.library.commonadapter.quick;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * ViewHolder 加载网络图片用
 */
public class Quick {
    private static final Quick INSTANCE = new Quick();

    private Quick() {
    }

    public static Quick get() {
        return INSTANCE;
    }

    public void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
