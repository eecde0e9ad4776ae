package com.veltanix.kxs.sxyd.utils;

import com.veltanix.kxs.sxyd.mvp.api.ServiceConfig;

import java.security.MessageDigest;

/**
 * Request signature: getTimestr() gives the current Unix time in seconds, and getSign() the MD5 of
 * key + that timestr + secret, so call getTimestr() first.
 */
public class SignUtil {
    /**
     * This field is shared by all callers. A getTimestr() from another request between a caller's
     * two calls changes the sign, so send the timestr that was signed.
     */
    private static String timestr;

    public static String getTimestr() {
        // 12345678 ms gives "12345".
        timestr = String.valueOf(System.currentTimeMillis() / 1000);
        return timestr;
    }

    public static String getSign() {
        return md5(ServiceConfig.POST_KEY + timestr + ServiceConfig.SECRET);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking and %02x keep two lowercase hex digits per byte: -1 gives "ff" and 5
                // gives "05", for 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
