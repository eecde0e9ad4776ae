/*
 * Adds no behaviour of its own: a BannerViewPager subclass whose constructors pass the context and
 * XML attributes straight to the parent.
 */
package com.frame.library.bannar.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.frame.library.bannar.view.BannerViewPager;

public class CustomViewPager extends BannerViewPager {
    public CustomViewPager( Context context ) {
        super(context);
    }

    public CustomViewPager( Context context , AttributeSet attrs ) {
        super(context , attrs);
    }
}
