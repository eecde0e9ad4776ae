/*
 * Loads a banner image into an ImageView with Glide, fetching the image URL of the BannerBean
 * passed as path and showing the banner drawable on error.
 */
package com.veltanix.kxs.sxyd.mvp.main.utils;

import android.content.Context;
import android.widget.ImageView;

import com.frame.library.bannar.loader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.BannerBean;

public class MyLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any path that is not a BannerBean throws ClassCastException here.
        BannerBean bannerBean = (BannerBean) path;
        GlideArms.with(context).load(bannerBean.getImg_url()).error(R.drawable.ic_banner).into(imageView);
    }
}
