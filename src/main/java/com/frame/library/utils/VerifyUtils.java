/*
 * Checks a string against a precompiled 11-digit mobile pattern; null input returns false instead
 * of throwing.
 */
package com.frame.library.utils;

import java.util.regex.Pattern;

public class VerifyUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 11 位手机号：1 开头，第二位 3-9
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
