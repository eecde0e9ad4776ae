/*
 * Exercises the home and main screens end to end: the newest-goods list and its paging, the home
 * rows with and without banners, a search handed on to the find tab, the first-start terms dialog,
 * the version check and the login step before the message icon. Each test seeds or edits
 * backend.store before it builds MainActivity, then polls the UI with waitUntil. The private
 * helpers read the newest list's row count, find shown dialogs by a view they contain, and fake
 * pull-down and pull-up gestures on the refresh layout.
 */
package com.veltanix.kxs.sxyd;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MessageListActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on a 411 by 2400 dp screen, so more of the home list is laid out at once than at the
 * default size.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class HomeTest extends AppTest {

    @Test
    public void homeShowsRowsUnreadDotAndPagesNewestGoods() {
        signIn();
        // The four copies get goods ids 9 to 12 and their own create_time values; with them the
        // first page fills to the 10 rows waited on below, and a load-more brings the list to 12.
        JsonArray goods = backend.store.list("goods");
        for (int i = 0; i < 4; i++) {
            // deepCopy is needed because editing the element taken from the array would rewrite
            // the original goods row instead of adding a new one.
            JsonObject copy = goods.get(i).getAsJsonObject().deepCopy();
            copy.addProperty("goods_id", 9 + i);
            copy.addProperty("create_time", "2026-10-0" + (i + 1) + " 09:00:00");
            goods.add(copy);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // newest returns 0 until the fragment's list and its adapter exist, so this polls through
        // the first load instead of failing on a null list.
        waitUntil(() -> newest(main) == 10);
        RecyclerView home = main.findViewById(R.id.recyclerView);
        // Six home rows with banners present; once the banners are emptied below, the count is 5,
        // so exactly one row depends on having banners.
        assertEquals(6, home.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_home_dot_iv).getVisibility());
        // Scrolls far past the end so the list sits at its bottom before the upward swipe that
        // should load the next page.
        home.scrollBy(0, 100000);
        swipeUp(main.findViewById(R.id.refreshLayout));
        // 12 rows means the second page added the remaining 2 goods.
        waitUntil(() -> newest(main) == 12);

        JsonArray banners = backend.store.list("banners");
        // Empties the stored banner array in place, so the backend's next home answer has no
        // banners while the same array object stays in the store.
        while (banners.size() > 0) {
            banners.remove(0);
        }
        // Back at the top, with the looper idled so the scroll has settled, the downward swipe is
        // a pull-to-refresh, which must reset the newest list to page one, 10 rows again.
        home.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        swipeDown(main.findViewById(R.id.refreshLayout));
        waitUntil(() -> newest(main) == 10);
        assertEquals(5, home.getAdapter().getItemCount());
        assertNull(main.findViewById(R.id.home_banner));
        // With no banner row, the function grid moves up into the row at adapter position 0.
        assertNotNull(home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_function_gv));
        // Load-more after the refresh reaches 12 again, so the refresh also reset the page that
        // load-more asks for.
        home.scrollBy(0, 100000);
        swipeUp(main.findViewById(R.id.refreshLayout));
        waitUntil(() -> newest(main) == 12);
    }

    @Test
    public void searchOpensTheFindTabWithTheKeyword() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fragment_home_search_iv).performClick();
        ShadowLooper.idleMainLooper();
        SearchActivity search = follow(main, SearchActivity.class);
        // Submitting with an empty keyword must start nothing.
        search.findViewById(R.id.title_search_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(search).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.title_search_et)).setText("橙");
        search.findViewById(R.id.title_search_tv).performClick();
        ShadowLooper.idleMainLooper();
        // The keyword search reopens MainActivity on pager page 1, the find tab, whose grid must
        // list the 2 goods matching the keyword and show the keyword in its own search field.
        MainActivity found = follow(search, MainActivity.class);
        assertEquals(1, ((android.support.v4.view.ViewPager) found.findViewById(R.id.activity_main_vp)).getCurrentItem());
        GridView grid = found.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals("橙", ((TextView) found.findViewById(R.id.title_search_et)).getText().toString());
    }

    @Test
    public void firstStartTermsOpenTheArticlePage() {
        // On a first start MainActivity shows a dialog holding the terms link tv_fuwu; dialogWith
        // picks it out of the shown dialogs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialogWith(R.id.tv_fuwu).findViewById(R.id.tv_fuwu).performClick();
        ShadowLooper.idleMainLooper();
        // The start is waited for rather than expected straight after the click, and peek leaves
        // the Intent in place for follow.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        WebViewAcivity web = follow(main, WebViewAcivity.class);
        assertEquals("服务条款", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The article body reaches the WebView through loadDataWithBaseURL, which the shadow
        // records.
        assertEquals("<p>欢迎使用本平台。</p>", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void newerVersionOffersItsDownloadFromTheApiHost() {
        // Raising the stored versionName makes the version check see a newer release, so the
        // update dialog appears.
        backend.store.db.getAsJsonObject("version").addProperty("versionName", "1.1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // dialogWith returns null until the dialog exists, hence the null check before isShowing.
        waitUntil(() -> dialogWith(R.id.confirmTv) != null && dialogWith(R.id.confirmTv).isShowing());
        dialogWith(R.id.confirmTv).findViewById(R.id.confirmTv).performClick();
        ShadowLooper.idleMainLooper();
        // The download Intent's data must be the apk path on the same host the test backend
        // serves.
        assertEquals(backend.url("/files/sxyd.apk"), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void messageIconWithoutTokenAsksLoginThenOpensMessages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without signIn there is no token, so the message icon leads to LoginActivity.
        main.findViewById(R.id.fragment_home_msg_iv).performClick();
        ShadowLooper.idleMainLooper();
        follow(main, LoginActivity.class);
        signIn();
        // The gotoMessage event, posted once a token exists, must make MainActivity open the
        // message list.
        EventBus.getDefault().post(true, "gotoMessage");
        follow(main, MessageListActivity.class);
    }

    /**
     * Returns the first shown dialog that contains a view with that id, or null when none does.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Row count of the home's newest-goods list, 0 while the view or its adapter is not there yet,
     * so waitUntil can poll it from before the first load.
     */
    private static int newest(MainActivity main) {
        ListView list = main.findViewById(R.id.home_newest_lv);
        return list == null || list.getAdapter() == null ? 0 : list.getCount();
    }

    /**
     * Fakes a pull-down at x=100: a press at y=100, a short move to 150, a long move to 900 and a
     * release, spread over 150 ms of event time.
     */
    private static void swipeDown(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 900, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    /**
     * Fakes a fast upward swipe from y=900 to y=300 with only a press and a release 100 ms apart,
     * no MOVE events.
     */
    private static void swipeUp(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}
