/*
 * Contract that CommonTabLayout reads to build and repaint each tab.
 */
package com.frame.library.tablayout.listener;

/**
 * 一个 tab 的标题与选中/未选中图标
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
