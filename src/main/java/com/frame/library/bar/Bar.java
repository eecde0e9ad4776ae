package com.frame.library.bar;

/**
 * 状态栏设置，由 Sofia.with(activity) 取得
 */
public interface Bar {
    /**
     * Returns this, so calls can be chained.
     */
    Bar statusBarBackground(int statusBarColor);

    /**
     * 状态栏文字和图标用深色（Android 6.0 起）
     */
    Bar statusBarDarkFont();
}
