package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.content.Context;
import android.util.Log;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends the push alias or tags of the signed-in user to JPush. Each request carries its own
 * sequence number, which the log of its result repeats.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    public static final int ACTION_SET = 2;
    public static int sequence = 1;
    private static TagAliasOperatorHelper instance;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * The sequence parameter hides the static field, and the result log shows the value passed
     * here.
     */
    public void handleAction(Context context, final int sequence, TagAliasBean bean) {
        // Only ACTION_SET is handled. A null bean or any other action sends nothing.
        if (bean == null || bean.action != ACTION_SET) {
            return;
        }
        // An alias action sends only the alias with null tags. A tag action sends only the tags
        // with a null alias.
        JPushInterface.setAliasAndTags(context, bean.isAliasAction ? bean.alias : null, bean.isAliasAction ? null : bean.tags,
                (code, alias, tags) -> Log.i(TAG, "sequence " + sequence + ": code " + code + ", alias " + alias + ", tags " + tags));
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }
}
