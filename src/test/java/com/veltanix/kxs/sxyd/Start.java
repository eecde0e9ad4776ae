/*
 * Starts the splash screen under Robolectric and lets six seconds of main-looper time pass so it
 * hands over to MainActivity. It then waits until the home list has more than one item and prints
 * the tab labels and the texts of each home row on screen.
 */
package com.veltanix.kxs.sxyd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltanix.kxs.sxyd.mvp.main.ui.activity.LaunchActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's start (README): LaunchActivity under Robolectric against the backend stand-in, until
 * MainActivity shows; then prints the tabs and the home rows it shows.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class Start extends AppTest {

    @Test
    public void run() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Six seconds is enough for the splash to have started MainActivity; StartTest checks the
        // same hand-off at two plus four seconds.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        MainActivity main = follow(launch, MainActivity.class);
        RecyclerView home = main.findViewById(R.id.recyclerView);
        waitUntil(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1);
        settle();
        System.out.println("主界面 MainActivity");
        System.out.println("标签: " + texts(main.findViewById(R.id.activity_main_tablayout)));
        // Only rows the RecyclerView has laid out are its children, so the tall screen set in
        // @Config decides how many rows get printed.
        for (int i = 0; i < home.getChildCount(); i++) {
            System.out.println("首页第" + (i + 1) + "行: " + texts(home.getChildAt(i)));
        }
    }

    /**
     * Walks the tree depth-first, a view's own text before its children's. Visibility is checked
     * only on the TextView itself, so text inside a hidden parent is still collected, while empty
     * TextViews are skipped.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
