package com.veltanix.kxs.sxyd;

import android.view.View;
import android.widget.TextView;

import com.frame.library.tablayout.CommonTabLayout;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.LaunchActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void splashCountsDownThenOpensHomeTab() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        TextView counter = launch.findViewById(R.id.activity_launch_tv);
        assertTrue(counter.getText().toString().startsWith("跳过 "));
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        MainActivity main = follow(launch, MainActivity.class);
        assertTrue(launch.isFinishing());
        settle();
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.activity_main_vp)).getCurrentItem());
    }

    @Test
    public void protectedTabWithoutTokenOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.activity_main_tablayout);
        tabs.getChildAt(2).performClick();
        follow(main, LoginActivity.class);
        assertEquals(0, ((android.support.v4.view.ViewPager) main.findViewById(R.id.activity_main_vp)).getCurrentItem());
    }
}
