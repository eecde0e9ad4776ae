/*
 * Drives the find screens against the backend store. Each test builds MainActivity or
 * FindActivity, clicks views through click(), and polls with waitUntil until the grid or the
 * filter list reaches the expected count or names. row() and has() locate a list row by its
 * visible text, and names() reads goods names from the grid's adapter, so the assertions depend on
 * the seeded goods data.
 */
package com.veltanix.kxs.sxyd;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.library.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.FindActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fixes a tall screen size; the swipe in the load-more test uses pixel coordinates inside it.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class FindTest extends AppTest {

    @Test
    public void findTabFiltersByPlaceAndCategoryAndOpensGoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the tab layout is clicked to show the goods grid, which first lists all 8
        // seeded goods.
        click(((CommonTabLayout) main.findViewById(R.id.activity_main_tablayout)).getChildAt(1));
        AdapterView<?> grid = main.findViewById(R.id.gridview);
        AdapterView<?> way = main.findViewById(R.id.fragment_goodslist_way_lv);
        waitUntil(() -> grid.getAdapter().getCount() == 8);
        click(main.findViewById(R.id.fragment_goodslist_producing_area_tv));
        waitUntil(() -> way.getAdapter().getCount() == 5);
        // Choosing 四川省 among the 5 places narrows the grid to two goods. Choosing 水果 afterwards
        // leaves one, so the place filter stays applied while the category changes, as the label
        // check below confirms.
        click(row(way, "四川省"));
        waitUntil(() -> names(grid).equals(Arrays.asList("黄心土豆", "爱媛果冻橙")));
        click(main.findViewById(R.id.fragment_goodslist_all_tv));
        waitUntil(() -> way.getAdapter().getCount() == 3);
        click(row(way, "水果"));
        waitUntil(() -> names(grid).equals(Arrays.asList("爱媛果冻橙")));
        assertEquals("四川省", ((TextView) main.findViewById(R.id.fragment_goodslist_producing_area_tv)).getText().toString());
        // The opened goods page receives the goods_id of the clicked item, 8 here, under the extra
        // id.
        click(grid.getAdapter().getView(0, null, grid));
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(8, goods.getIntExtra("id", 0));
    }

    @Test
    public void homeCategoryTileOpensFindPageThatSearches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.home_function_gv) != null);
        // The fruit tile starts FindActivity with 5 goods. The search for 橙 then keeps two of
        // them, and choosing the category 蔬菜 afterwards gives an empty grid.
        click(row(main.findViewById(R.id.home_function_gv), "水果"));
        FindActivity find = follow(main, FindActivity.class);
        AdapterView<?> grid = find.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter().getCount() == 5);
        EditText search = find.findViewById(R.id.title_search_et);
        search.setText("橙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> names(grid).equals(Arrays.asList("赣南脐橙", "爱媛果冻橙")));
        click(find.findViewById(R.id.fragment_goodslist_all_tv));
        AdapterView<?> way = find.findViewById(R.id.fragment_goodslist_way_lv);
        waitUntil(() -> way.getAdapter().getCount() == 3);
        click(row(way, "蔬菜"));
        waitUntil(() -> grid.getAdapter().getCount() == 0);
    }

    @Test
    public void findPageLoadsTheNextPageAfterAFilterIsClosedUnchosen() {
        JsonArray goods = backend.store.list("goods");
        // Four copies with goods_id 9 to 12 raise the store to 12 goods. The first load shows 10,
        // so the remaining 2 must come from a second page.
        for (int i = 0; i < 4; i++) {
            JsonObject copy = goods.get(i).getAsJsonObject().deepCopy();
            copy.addProperty("goods_id", 9 + i);
            goods.add(copy);
        }
        FindActivity find = Robolectric.buildActivity(FindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindActivity.class)).setup().get();
        AdapterView<?> grid = find.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter().getCount() == 10);
        // Opening and then closing the send-way filter without making a choice must not stop
        // paging.
        click(find.findViewById(R.id.fragment_goodslist_sendway_tv));
        click(find.findViewById(R.id.fragment_goodslist_sendway_tv));
        long now = SystemClock.uptimeMillis();
        View list = find.findViewById(R.id.refreshLoadMoreLayout);
        // A drag from y 900 up to y 300 within 100 ms pulls the list up to ask for more goods.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        waitUntil(() -> grid.getAdapter().getCount() == 12);
    }

    private static List<String> names(AdapterView<?> grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((GoodsBean) grid.getAdapter().getItem(i)).getGoods_name());
        }
        return names;
    }

    /** The row of the list showing the text. */
    private static View row(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no convertView, so a match is a new
            // view, not the one shown on screen.
            View row = list.getAdapter().getView(i, null, list);
            if (has(row, text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Searches depth-first through the child views for a TextView whose text equals the given
     * string exactly.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (has(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void click(View view) {
        // Idling the main looper afterwards runs any work that the click posted to it.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
