/* Stand-in for the JPush client (cn.jpush.android.api), which no registry serves: keeps alias and tags in memory and answers success (0). */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static volatile String alias;
    private static volatile Set<String> tags = Collections.emptySet();

    /** A null alias or null tags leaves that part as it was; the callback runs on the main thread. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        if (alias != null) JPushInterface.alias = alias;
        if (tags != null) JPushInterface.tags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        // The callback always gets 0 here, with no network call; JPush reports failures such as
        // timeouts with other codes.
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
    }

    /** The alias last set (for tests). */
    public static String getAlias() {
        return alias;
    }

    /** The tags last set (for tests). */
    public static Set<String> getTags() {
        return tags;
    }
}
