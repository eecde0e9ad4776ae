/*
 * Validates push tags and aliases against one pattern, splits comma-separated tag input into an
 * ordered set, and keeps a static list of activities added by callers.
 */
package com.veltanix.kxs.sxyd.mvp.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 采购端工具：推送别名/标签校验，流程中打开过的页面
 */
public class PurchaserUtils {
    // 推送别名、标签只能由字母、数字、下划线、汉字及 @!#$&*+=.| 组成
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
    private static List<Activity> activities = new ArrayList<>();

    public static boolean isValidTagAndAlias(String s) {
        // Null or empty strings fail before the pattern runs.
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }

    /**
     * 逗号分隔的标签转成集合，有不合法的标签时提示并返回 null
     */
    public static Set<String> getInPutTags(Context context, String tags) {
        // Keeps input order and drops repeats; e.g. "a, b,,a" gives {a, b}. tags must not be null,
        // and input of only commas or spaces gives an empty set.
        Set<String> tagSet = new LinkedHashSet<>();
        for (String tag : tags.split(",")) {
            tag = tag.trim();
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            // One bad tag rejects the whole input: a toast is shown and null returned, not a
            // partial set.
            if (!isValidTagAndAlias(tag)) {
                ArmsUtils.makeText(context, "标签格式不正确");
                return null;
            }
            tagSet.add(tag);
        }
        return tagSet;
    }

    public static void addActivitie(Activity activity) {
        activities.add(activity);
    }
}
