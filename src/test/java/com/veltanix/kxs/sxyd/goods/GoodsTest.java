/*
 * Robolectric tests of the goods screens: the category list, the goods detail with its info,
 * process and evaluate tabs, the VIP and one-send lists, and the sample and taste-interest forms.
 * They run against an in-process backend whose store the tests seed and then read. Each test
 * starts a screen through that screen's own static starter (open), waits for text to appear,
 * clicks, and moves to the activity the click started (follow). It then checks both the views and
 * the records the screen wrote to the store, such as collects, carts, tastes and samples. Store
 * changes that decide a screen's behaviour, like the user's status_register, are made before the
 * screen is opened.
 */
package com.veltanix.kxs.sxyd.goods;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltanix.kxs.sxyd.R;

import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleEditActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.CategoryListActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.InterestActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.OneSendListActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SupplySampleActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.VipListActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsInfoFragment;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsProcessFragment;
import com.veltanix.kxs.sxyd.mvp.imagepager.PhotoBrowserActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.FindActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends ScreenTest {

    @Test
    public void categoryOpensTheGoodsListOfThatCategory() {
        // open passes a plain host activity to the starter, then follows the intent it started to
        // a live CategoryListActivity.
        CategoryListActivity categories = open(CategoryListActivity.class, CategoryListActivity::startActivity);
        // The list fills asynchronously from the backend, so every check waits for a known
        // category first.
        waitUntil(() -> shows(categories, "柑橘类"));
        assertTrue(shows(categories, "蔬菜") && shows(categories, "橙子"));
        click(find(categories, "橙子"));
        // Clicking the category must start FindActivity. follow turns that started intent into the
        // activity the next checks read.
        FindActivity list = follow(categories, FindActivity.class);
        waitUntil(() -> shows(list, "爱媛果冻橙"));
        assertTrue(shows(list, "赣南脐橙"));
        // This goods name is expected to belong to another category, so it must not appear in the
        // filtered list.
        assertFalse(shows(list, "琯溪蜜柚"));
    }

    @Test
    public void visitorSeesGoodsDetailWithoutBeingSentToLogin() {
        // No signIn here, so the detail of goods 1 is opened by a visitor.
        GoodsActivity goods = open(GoodsActivity.class, host -> GoodsActivity.startActivity(host, 1));
        waitUntil(() -> shows(goods, "¥4.80"));
        settle();
        // A redirect to login would show up as a started activity, so none may be pending once the
        // screen has settled.
        assertEquals(null, shadowOf(goods).getNextStartedActivity());
        ViewPager pages = goods.findViewById(R.id.activity_gooddetail_vp);
        pages.setCurrentItem(1);
        TabLayout tabs = goods.findViewById(R.id.activity_gooddetail_tab);
        // Selecting a tab must drive the pager: with the pager on page 1, tab 0 has to bring it
        // back to 0.
        tabs.getTabAt(0).select();
        assertEquals(0, pages.getCurrentItem());
        // The pager jumps to page 2 without animation, and tab 0 is then selected again. The info
        // page must still come back and show its region text.
        pages.setCurrentItem(2, false);
        tabs.getTabAt(0).select();
        waitUntil(() -> fragment(goods, GoodsInfoFragment.class).getView() != null && shows(goods, "新疆、西藏"));
        // find matches text that contains the string, so these two checks reject region labels
        // that are doubled or joined in the wrong order.
        assertFalse(shows(goods, "西藏新疆") || shows(goods, "海南(+5)海南"));
        View process = fragment(goods, GoodsProcessFragment.class).getView();
        // Goods 1 is expected to have three process steps, each laid out as one row.
        assertEquals(3, ((RecyclerView) process.findViewById(R.id.xr_product_cp)).getChildCount());
        // A second detail, VIP goods 4, is opened. The wait and the check below still read the
        // process view taken from the first screen, and they expect it to switch to its empty
        // state with no rows.
        open(GoodsActivity.class, host -> GoodsActivity.startActivityVip(host, 4, 1));
        waitUntil(() -> process.findViewById(R.id.noProcessLl).getVisibility() == View.VISIBLE);
        settle();
        assertEquals(0, ((RecyclerView) process.findViewById(R.id.xr_product_cp)).getChildCount());
    }

    @Test
    public void visitorOrdersFromTheProcessTabAfterLoggingIn() {
        // Without this flag, the add-to-cart test below gets the "only verified users can order"
        // toast. Setting it to 3 before opening lets this user pass the check.
        backend.store.find("users", "user_id", 1).addProperty("status_register", 3);
        GoodsActivity goods = open(GoodsActivity.class, host -> GoodsActivity.startActivity(host, 1));
        // "2.分拣" is the text of a process step, so waiting for it makes sure the process tab has
        // loaded before its button is clicked.
        waitUntil(() -> shows(goods, "2.分拣"));
        settle();
        // Ordering from the process tab as a visitor must send the user to LoginActivity.
        click(fragment(goods, GoodsProcessFragment.class).getView().findViewById(R.id.tv_order_order));
        LoginActivity login = follow(goods, LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_iphone_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.activity_login_pwd_et)).setText("123456");
        click(login.findViewById(R.id.activity_login_login_tv));
        // Login finishes asynchronously. The goods screen, not the login screen, then starts the
        // order editor, so the test waits on the goods screen's started intents.
        waitUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        // The order editor receives the goods id (1) under the extra key "objext".
        assertEquals(1, follow(goods, SingleEditActivity.class).getIntent().getIntExtra("objext", 0));
    }

    @Test
    public void goodsDetailShowsItsDataCollectsSharesAndOrders() {
        signIn();
        backend.store.find("users", "user_id", 1).addProperty("status_register", 3);
        // This order of user 1 on goods 1 carries the twelve comments that the evaluate tab lists.
        JsonObject order = new JsonObject();
        order.addProperty("order_id", 90);
        order.addProperty("user_id", 1);
        order.addProperty("goods_id", 1);
        order.add("comments", new com.google.gson.JsonArray());
        // Comments are numbered 1 to 12, and only the twelfth one carries an image.
        for (int i = 1; i <= 12; i++) {
            order.getAsJsonArray("comments").add(new JsonParser().parse("{user_name:'华东果业',content:'评价" + i + "',add_time:'2026-12-" + (10 + i) + " 10:00:00'"
                    + (i == 12 ? ",images:['/files/goods1.jpg']}" : "}")));
        }
        backend.store.list("orders").add(order);
        GoodsActivity goods = open(GoodsActivity.class, host -> GoodsActivity.startActivity(host, 1));
        waitUntil(() -> shows(goods, "2.分拣"));
        // The info tab shows the price, the delivery regions and an extra-charge region label.
        assertTrue(shows(goods, "¥4.80") && shows(goods, "新疆、西藏") && shows(goods, "海南(+5)"));
        View info = fragment(goods, GoodsInfoFragment.class).getView();
        TextView wholesale = fragment(goods, GoodsProcessFragment.class).getView().findViewById(R.id.tv_order_order);
        // For a verified, signed-in user the process tab's order button reads "批发".
        waitUntil(() -> "批发".equals(wholesale.getText().toString()));

        click(info.findViewById(R.id.iv_goods_collect));
        // The collect tap must write exactly one collects record for user 1.
        waitUntil(() -> backend.store.where("collects", "user_id", 1).size() == 1);
        click(info.findViewById(R.id.iv_goods_share));
        // Sharing starts a chooser. The real share intent travels inside it as EXTRA_INTENT, and
        // its text must link to goods_id=1.
        Intent share = shadowOf(goods).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("goods_id=1"));
        // The storage permission is granted first. The banner tap is then expected to open
        // PhotoBrowserActivity straight away.
        shadowOf(goods.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The banner itself may not listen for clicks, so clickable picks the first descendant
        // that does.
        click(clickable(info.findViewById(R.id.banner_product_info)));
        // The photo browser receives the two images of goods 1 in "img_list".
        assertEquals(2, follow(goods, PhotoBrowserActivity.class).getIntent().getStringArrayListExtra("img_list").size());

        View evaluate = evaluateTab(goods);
        TextView batch = evaluate.findViewById(R.id.tv_order_order);
        // On the evaluate tab, the same button id reads "批量下单" instead.
        waitUntil(() -> "批量下单".equals(batch.getText().toString()));
        RecyclerView comments = evaluate.findViewById(R.id.rv_goods_evaluate);
        // The first page holds 10 of the 12 comments.
        waitUntil(() -> comments.getAdapter().getItemCount() == 10);
        assertTrue(find(evaluate, "评价12") != null && find(evaluate, "华东果业") != null);
        // The list is scrolled to the last loaded row and idled before the swipe, so the swipe is
        // read as a request for the next page.
        comments.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        View refresh = evaluate.findViewById(R.id.refreshLayout);
        // Pressing at y=300 and lifting at y=100 within 50 ms makes a 200 px upward drag. The
        // refresh layout takes this as load-more, which brings the count from 10 to 12.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        waitUntil(() -> comments.getAdapter().getItemCount() == 12);
        comments.scrollToPosition(11);
        ShadowLooper.idleMainLooper();
        // Every row that is currently laid out must have no adapter on its photo list.
        for (int i = 0; i < comments.getChildCount(); i++) {
            RecyclerView photos = comments.getChildAt(i).findViewById(R.id.rv_buy_pj_img);
            assertEquals(null, photos.getAdapter());
        }

        click(evaluate.findViewById(R.id.tv_order_order));
        // The batch-order button opens the add-to-cart dialog. dialogShowing finds it by its title
        // text.
        Dialog dialog = dialogShowing("加入购物车");
        click(find(dialog.getWindow().getDecorView(), "一级果"));
        ((RecyclerView) dialog.findViewById(R.id.rv_add_many)).scrollToPosition(3);
        // find only sees views that are laid out. The spec list was scrolled to position 3 just
        // above, and the looper is idled so that "5斤装" can be found.
        ShadowLooper.idleMainLooper();
        click(find(dialog.getWindow().getDecorView(), "5斤装"));
        // One plus press is expected to raise the quantity to 2, as the cart line checked below
        // shows.
        click(dialog.findViewById(R.id.iv_plus));
        click(dialog.findViewById(R.id.tv_add_many));
        toast("添加至购物车成功");
        JsonObject line = backend.store.list("carts").get(0).getAsJsonObject();
        assertEquals(2, line.get("number").getAsInt());
        // The "一级果" choice is stored as grade_id 11.
        assertEquals(11, line.get("grade_id").getAsInt());
        click(evaluate.findViewById(R.id.tv_order_order));
        // Opening the dialog again keeps the quantity of 2 from before.
        assertEquals("2", ((TextView) dialogShowing("加入购物车").findViewById(R.id.tv_num)).getText().toString());

        // On the info tab, the order button goes straight to the order editor for goods 1, with no
        // login step.
        click(info.findViewById(R.id.tv_order_order));
        waitUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        assertEquals(1, follow(goods, SingleEditActivity.class).getIntent().getIntExtra("objext", 0));
    }

    @Test
    public void vipGoodsFilterByCategoryAndTakeATasteApplication() {
        signIn();
        // The user gets two area ids. The interest form lists them as places, and choosing row 1
        // must record only the second id, 440100.
        backend.store.find("users", "user_id", 1).addProperty("areas2", "330100,440100");
        VipListActivity vip = open(VipListActivity.class, VipListActivity::startActivity);
        waitUntil(() -> shows(vip, "有机菠菜"));
        // The category dropdown is opened by fragment_goodslist_all_tv. Choosing "水果" must drop
        // goods of other categories.
        click(vip.findViewById(R.id.fragment_goodslist_all_tv));
        waitUntil(() -> shows(vip, "水果"));
        click(find(vip, "水果"));
        waitUntil(() -> !shows(vip, "有机菠菜"));
        assertTrue(shows(vip, "砀山酥梨") && shows(vip, "爱媛果冻橙"));
        EditText search = vip.findViewById(R.id.title_search_et);
        search.setText("橙");
        // The search runs on the keyboard's search action, not on each typed letter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !shows(vip, "砀山酥梨"));
        // The dropdown is opened again and "全部分类" is chosen. Afterwards the orange is still shown
        // and the spinach still hidden, so resetting the category keeps the typed keyword.
        click(vip.findViewById(R.id.fragment_goodslist_all_tv));
        waitUntil(() -> shows(vip, "全部分类"));
        // The search is limited to the dropdown's list, because the text may also appear elsewhere
        // on the screen.
        click(find(vip.findViewById(R.id.fragment_goodslist_way_lv), "全部分类"));
        settle();
        assertTrue(shows(vip, "爱媛果冻橙") && !shows(vip, "有机菠菜"));

        click(find(vip, "爱媛果冻橙"));
        GoodsActivity goods = follow(vip, GoodsActivity.class);
        // For VIP goods, the info tab shows a two-button bar that includes the taste-interest
        // action.
        waitUntil(() -> fragment(goods, GoodsInfoFragment.class).getView().findViewById(R.id.ll_two_button_interest).isShown());
        click(fragment(goods, GoodsInfoFragment.class).getView().findViewById(R.id.tv_order_interest));
        InterestActivity interest = follow(goods, InterestActivity.class);
        waitUntil(() -> shows(interest, "广州市"));
        ListView places = interest.findViewById(R.id.lv_interest_place);
        // performItemClick selects row 1 of the place list.
        places.performItemClick(places.getChildAt(1), 1, 1);
        ((EditText) interest.findViewById(R.id.et_interest_content)).setText("想试吃");
        click(interest.findViewById(R.id.tv_interest_submit));
        // A successful submit finishes the form, so waiting for finishing means the request went
        // through.
        waitUntil(interest::isFinishing);
        JsonObject taste = backend.store.list("tastes").get(0).getAsJsonObject();
        assertEquals("440100", taste.get("region_id_list").getAsString());
        // The VIP orange is goods 8 in the store.
        assertEquals(8, taste.get("goods_id").getAsInt());
        View row = find(vip, "爱媛果冻橙");
        // The climb goes from the name's text view up to the list row, whose parent is the
        // AdapterView. The row's collect checkbox must be checked after the taste application.
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        assertTrue(((CheckBox) row.findViewById(R.id.item_goodslist_collect_cb)).isChecked());
    }

    @Test
    public void oneSendGoodsSortBySalesAndOpenTheDetail() {
        OneSendListActivity list = open(OneSendListActivity.class, OneSendListActivity::startActivity);
        ListView goods = list.findViewById(R.id.listView);
        waitUntil(() -> shows(list, "赣南脐橙"));
        // The one-send list starts with four goods.
        assertEquals(4, goods.getAdapter().getCount());
        click(list.findViewById(R.id.activity_onesend_new_tv));
        // "累计销量排序" is chosen from the sort menu opened by activity_onesend_new_tv. The best seller
        // must then sit in the first row.
        click(find(list, "累计销量排序"));
        waitUntil(() -> find(goods.getChildAt(0), "烟台红富士") != null);
        click(goods.getChildAt(0));
        // The first row after sorting is goods 3, and its id reaches the detail screen as the "id"
        // extra.
        assertEquals(3, follow(list, GoodsActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void oneSendListKeepsItsPagesWhenADropdownClosesUnpicked() {
        // Eight copies of goods 3 (ids 100 to 107) bring the list to 4 + 8 = 12 goods. That is 10
        // on the first page and 2 on the next.
        for (int i = 0; i < 8; i++) {
            JsonObject more = backend.store.find("goods", "goods_id", 3).deepCopy();
            more.addProperty("goods_id", 100 + i);
            backend.store.list("goods").add(more);
        }
        OneSendListActivity list = open(OneSendListActivity.class, OneSendListActivity::startActivity);
        ListView goods = list.findViewById(R.id.listView);
        waitUntil(() -> goods.getAdapter().getCount() == 10);
        loadMore(goods);
        waitUntil(() -> goods.getAdapter().getCount() == 12);
        // The "all" dropdown is opened and then closed again by the same tap, without picking
        // anything.
        click(list.findViewById(R.id.activity_onesend_all_tv));
        waitUntil(() -> shows(list, "水果"));
        click(list.findViewById(R.id.activity_onesend_all_tv));
        // Asking for another page after that must neither reset the list nor add duplicates, so
        // the count stays 12.
        loadMore(goods);
        settle();
        assertEquals(12, goods.getAdapter().getCount());
    }

    /** Scrolls the list to its end and swipes up, as a user asks for the next page. */
    private static void loadMore(ListView rows) {
        // Selecting the last row scrolls the list to its end, and idling lays that position out
        // before the swipe.
        rows.setSelection(rows.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        // The list's direct parent is the refresh layout that reads the swipe.
        View refresh = (View) rows.getParent();
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void sampleApplicationFromTheGoodsDetail() {
        signIn();
        GoodsActivity goods = open(GoodsActivity.class, host -> GoodsActivity.startActivity(host, 1));
        waitUntil(() -> shows(goods, "赣南脐橙"));
        // tv_see_product opens the sample application form for goods 1.
        click(fragment(goods, GoodsInfoFragment.class).getView().findViewById(R.id.tv_see_product));
        SupplySampleActivity sample = follow(goods, SupplySampleActivity.class);
        // The form is filled in only once its description content has been added to
        // fl_des_content.
        waitUntil(() -> ((FrameLayout) sample.findViewById(R.id.fl_des_content)).getChildCount() == 1);
        ((EditText) sample.findViewById(R.id.et_sale_channel)).setText("商超");
        ((EditText) sample.findViewById(R.id.et_sale_num)).setText("500");
        ((EditText) sample.findViewById(R.id.et_contact_user)).setText("王五");
        ((EditText) sample.findViewById(R.id.et_contact_phone)).setText("13900000009");
        ((EditText) sample.findViewById(R.id.et_address_detail)).setText("长安街1号");
        click(sample.findViewById(R.id.ll_address));
        // The region picker opens on a default district. Confirming it writes the joined province,
        // city and district names into tv_address.
        click(find(dialogShowing("东城区").getWindow().getDecorView(), "确定"));
        assertEquals("北京北京市东城区", ((TextView) sample.findViewById(R.id.tv_address)).getText().toString());
        click(sample.findViewById(R.id.tv_submit_sample));
        waitUntil(sample::isFinishing);
        // The samples list already holds one record (the form test below finds 1), so the new
        // application gets id 2.
        JsonObject applied = backend.store.find("samples", "id", 2);
        assertEquals("东城区", applied.get("district_name").getAsString());
        assertEquals("500", applied.get("sale_num").getAsString());
    }

    @Test
    public void addToCartRefusesUnverifiedUsersAndMissingOrUnsoldChoices() {
        signIn();
        // This user is signed in but not yet verified, so adding to the cart is refused with a
        // toast.
        View evaluate = evaluateTab(open(GoodsActivity.class, host -> GoodsActivity.startActivity(host, 1)));
        click(evaluate.findViewById(R.id.tv_order_order));
        toast("只有认证通过用户才能下单");

        backend.store.find("users", "user_id", 1).addProperty("status_register", 3);
        evaluate = evaluateTab(open(GoodsActivity.class, host -> GoodsActivity.startActivity(host, 1)));
        click(evaluate.findViewById(R.id.tv_order_order));
        Dialog dialog = dialogShowing("加入购物车");
        // Submitting with no grade chosen is refused first.
        click(dialog.findViewById(R.id.tv_add_many));
        toast("请选择等级");
        click(find(dialog.getWindow().getDecorView(), "二级果"));
        ((RecyclerView) dialog.findViewById(R.id.rv_add_many)).scrollToPosition(3);
        ShadowLooper.idleMainLooper();
        // For "二级果" the "10斤装" spec is expected not to be on sale, so the add is refused and the
        // cart stays empty.
        click(find(dialog.getWindow().getDecorView(), "10斤装"));
        click(dialog.findViewById(R.id.tv_add_many));
        toast("该规格暂不销售");
        assertEquals(0, backend.store.list("carts").size());
    }

    @Test
    public void detailWithoutSamplesRefusesAndAnExpiredTokenAsksToLogIn() {
        String token = signIn();
        // Goods 3 offers no samples, so the sample button only shows a toast.
        GoodsActivity goods = open(GoodsActivity.class, host -> GoodsActivity.startActivity(host, 3));
        waitUntil(() -> shows(goods, "烟台红富士"));
        View info = fragment(goods, GoodsInfoFragment.class).getView();
        click(info.findViewById(R.id.tv_see_product));
        toast("此商品不支持样品申请");
        // Once the token is expired, the collect tap must send the user to LoginActivity.
        backend.store.expire(token);
        click(info.findViewById(R.id.iv_goods_collect));
        waitUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        follow(goods, com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity.class);
        assertEquals(2, backend.store.list("collects").size());
    }

    @Test
    public void sampleAndInterestFormsRefuseMissingFields() {
        signIn();
        SupplySampleActivity sample = open(SupplySampleActivity.class, host -> SupplySampleActivity.startActivity(host, 1, ""));
        ((EditText) sample.findViewById(R.id.et_sale_channel)).setText("商超");
        // Only the sales channel is filled in, so the form must refuse to submit.
        click(sample.findViewById(R.id.tv_submit_sample));
        toast("请填写完整申请信息");
        InterestActivity interest = open(InterestActivity.class, host -> InterestActivity.startActivity(host, 8));
        // No delivery place is chosen before submitting.
        settle();
        click(interest.findViewById(R.id.tv_interest_submit));
        toast("请选择交货地");
        assertEquals(1, backend.store.list("samples").size());
        assertEquals(0, backend.store.list("tastes").size());
    }
}
