/*
 * Checks the start-up flow under Robolectric: the splash countdown and its hand-off, a stored ad
 * link tapped on the splash, a login gate on a protected tab, and event-bus tags that move
 * MainActivity's pager. Time is driven by idling the main looper for set virtual durations, while
 * async loads are awaited with waitUntil. Started activities are read from the shadow activity's
 * queue, via follow or directly. The ad test relies on state kept across activities: MainActivity
 * is built first so the "ad_link" preference exists before LaunchActivity reads it.
 */
package com.veltanix.kxs.sxyd;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.frame.library.tablayout.CommonTabLayout;
import com.frame.library.utils.SPUtils;
import com.google.gson.Gson;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.LaunchActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.ThreeLevelBean;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashCountsDownThenOpensHomeTab() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // After two seconds the splash is still counting, so the counter text carries its skip
        // prefix.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TextView counter = launch.findViewById(R.id.activity_launch_tv);
        assertTrue(counter.getText().toString().startsWith("跳过 "));
        // Two plus four seconds passes the countdown, so MainActivity has been started and the
        // splash is finishing.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        MainActivity main = follow(launch, MainActivity.class);
        assertTrue(launch.isFinishing());
        settle();
        // The pager opens on its first page, index 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.activity_main_vp)).getCurrentItem());
    }

    @Test
    public void storedAdTapOpensMainThenTheAdLink() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building MainActivity is what fills "ad_link"; the splash built next reads it, which
        // leaves its counter visible and gives its image a link to open.
        waitUntil(() -> !"".equals(SPUtils.get(first, "ad_link", "")));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(View.VISIBLE, launch.findViewById(R.id.activity_launch_tv).getVisibility());
        launch.findViewById(R.id.activity_launch_iv).performClick();
        // Tapping the ad image starts the web page; idling lets that start run before follow reads
        // it.
        ShadowLooper.idleMainLooper();
        WebViewAcivity web = follow(launch, WebViewAcivity.class);
        assertEquals(backend.apiRoot() + "article/index?id=1", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // The countdown keeps running under the web page, so after six more seconds MainActivity
        // is started too. getNextStartedActivity removes what it returns, so the null that follows
        // shows nothing else was queued.
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void protectedTabWithoutTokenOpensLoginThenTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        CommonTabLayout tabs = main.findViewById(R.id.activity_main_tablayout);
        // Two leftward swipes leave the pager on page 1, so without a token swiping does not land
        // on page 2.
        swipe(pager, 0.8f, 0.2f);
        swipe(pager, 0.8f, 0.2f);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        // Tapping tab 2 starts LoginActivity for a result; its request Intent is kept so the
        // result can be delivered back later.
        tabs.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(main).peekNextStartedActivityForResult().intent;
        follow(main, LoginActivity.class);
        // While login is open, both the pager and the selected tab stay on 1.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        signIn();
        // With a token now stored by signIn, handing back result code 1 for the saved request
        // moves the pager to page 2.
        shadowOf(main).receiveResult(login, 1, null);
        assertEquals(2, pager.getCurrentItem());
    }

    /** Drags across the pager from one fraction of its width to another and lets it settle. */
    private static void swipe(ViewPager pager, float from, float to) {
        // Every event shares the same down time. For a drag from 0.8 to 0.2 of width W, the four
        // moves land at 0.65W, 0.5W, 0.35W and 0.2W, 20 ms apart, and the lift comes at 100 ms,
        // all at half the height.
        long now = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pager.getWidth() * from, y, 0));
        for (int i = 1; i <= 4; i++) {
            float x = pager.getWidth() * (from + (to - from) * i / 4);
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, pager.getWidth() * to, y, 0));
        // One second of looper time lets the pager finish its settle scroll before the caller
        // reads getCurrentItem.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void busTagsSwitchTabsAndBackPressAsksTwice() {
        // Signing in first gives the goods grid a session, so it loads all eight items before any
        // tag is posted.
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        GridView grid = main.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter().getCount() == 8);
        ThreeLevelBean oranges = new Gson().fromJson("{\"type_id\":11,\"type_name\":\"橙子\"}", ThreeLevelBean.class);
        // A category posted under "goodsListSearchByType" switches to page 1, refilters the grid
        // by type_id 11 down to two goods, and shows the type name in the filter label.
        EventBus.getDefault().post(oranges, "goodsListSearchByType");
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals("爱媛果冻橙", ((GoodsBean) grid.getAdapter().getItem(1)).getGoods_name());
        assertEquals("橙子", ((TextView) main.findViewById(R.id.fragment_goodslist_all_tv)).getText().toString());
        // A contract number posted under "contractToOrder" moves the pager to page 3.
        EventBus.getDefault().post("HT2026001", "contractToOrder");
        assertEquals(3, pager.getCurrentItem());
        // The first back press only shows the double-tap toast and leaves the activity open.
        main.onBackPressed();
        assertEquals("双击退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }
}
