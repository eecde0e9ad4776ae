/*
 * Lets the banner library load each image through Glide, tied to the given context, passing path
 * to Glide's load as it is.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.frame.library.bannar.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}
