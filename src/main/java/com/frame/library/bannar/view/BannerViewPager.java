/*
 * ViewPager subclass with just the two standard constructors and no added behaviour; Banner builds
 * it in code with the context-only one.
 */
package com.frame.library.bannar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Banner 中显示图片的 ViewPager
 */
public class BannerViewPager extends ViewPager {
    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
