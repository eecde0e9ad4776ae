package com.frame.library.bannar.listener;

/**
 * Click callback for Banner pages, set with Banner.setOnBannerListener.
 */
public interface OnBannerListener {
    /**
     * @param position 被点击图片在 setImages 列表中的位置
     */
    void OnBannerClick(int position);
}
