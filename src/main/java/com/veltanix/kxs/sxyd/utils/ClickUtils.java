/*
 * Throttles clicks across the whole app: isFastClick() returns true only when at least 1000 ms
 * have passed since the last call that returned true, and only those calls move lastClickTime,
 * e.g. true at 5000 ms, false at 5400, true at 6000.
 */
package com.veltanix.kxs.sxyd.utils;

/**
 * 防止重复点击
 */
public class ClickUtils {
    // 两次点击间隔不能少于1000ms
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * @return 距上次有效点击已超过间隔时返回 true
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = true;
            lastClickTime = currentClickTime;
        }
        return flag;
    }
}
