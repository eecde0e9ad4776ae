/*
 * Abstract hook that the banner calls once for each created page; the path argument is whatever
 * object was placed in the image list.
 */
package com.frame.library.bannar.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner 用它把 setImages 列表中的一项显示到 ImageView
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
