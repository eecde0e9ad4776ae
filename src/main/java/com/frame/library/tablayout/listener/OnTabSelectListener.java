package com.frame.library.tablayout.listener;

/**
 * Positions are tab indexes in the order given to setTabData.
 */
public interface OnTabSelectListener {
    /**
     * 点击了另一个 tab，该 tab 已成为当前 tab
     */
    void onTabSelect(int position);

    /**
     * 点击了当前 tab
     */
    void onTabReselect(int position);
}
