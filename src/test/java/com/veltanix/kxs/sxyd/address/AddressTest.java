/*
 * Drives the address screens under Robolectric against the test backend, whose store the tests
 * seed and then inspect. Each test signs in, seeds rows with add, and opens a screen the way its
 * caller would through start or open. It then waits for the screen's text, taps views with click,
 * and checks both the screen and the store. The helpers keep no state of their own; the store is
 * what the steps share, and tests read seeded objects back after the app acts. Inside a test the
 * order matters: a screen must have shown its data before its rows are tapped.
 */
package com.veltanix.kxs.sxyd.address;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltanix.kxs.sxyd.AppTest;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.address.activity.AddressEditActivity;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressActivity;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressMultipleActivity;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartSingleBean;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleEditActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleListActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTest {

    /**
     * Parses the relaxed JSON with user_id 1 put in front, appends it to the named store list and
     * returns that same object. Tests read fields off it after the app acts, so they expect the
     * backend to change it in place rather than replace it.
     */
    private JsonObject add(String list, String json) {
        JsonObject item = new JsonParser().parse("{user_id:1," + json + "}").getAsJsonObject();
        backend.store.list(list).add(item);
        return item;
    }

    /**
     * Seeds two addresses in this order, so the list shows 李四 in row 0 and 王五 in row 1; the
     * screens turn the region codes into the province, city and district names the tests look for.
     */
    private void twoAddresses() {
        add("addresses", "id:1,consignee:'李四',mobile:'13900000001',province:'330000',city:'330100',district:'330106',address:'文三路1号'");
        add("addresses", "id:2,consignee:'王五',mobile:'13900000002',province:'110000',city:'110100',district:'110101',address:'长安街2号'");
    }

    /** The screen started as its caller starts it, with its controller (to resume it on return). */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, Consumer<Activity> starter) {
        // A bare, set-up Activity is the caller, so the screen's own static starter builds the
        // intent with the same extras as in the app.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        // getNextStartedActivity takes the recorded intent off the host, and the screen is built
        // with it and taken through setup. The controller is returned so a test can pause and
        // resume the screen later.
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup();
    }

    private static <T extends Activity> T open(Class<T> type, Consumer<Activity> starter) {
        return start(type, starter).get();
    }

    /**
     * findViewsWithText matches, ignoring case, any view whose text contains the string, so part
     * of an address finds the full line. Only the first match is returned, or null when nothing
     * laid out matches.
     */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Rows often put their text on a child that has no listener, so the click climbs to the
     * nearest ancestor that has one. If none has one, the top view is clicked and nothing happens.
     * Idling the main looper afterwards runs what the click posted.
     */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * getChildAt counts only the list's laid-out children, so index is a visible position and the
     * row must already be shown.
     */
    private static View row(Activity activity, int index, int id) {
        return ((ListView) activity.findViewById(R.id.activity_manyaddress_lv)).getChildAt(index).findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls until the newest toast has exactly this text; an earlier toast with the same text also
     * passes if nothing newer was shown.
     */
    private static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Peeking leaves the intent in place, so follow can still take it afterwards.
     */
    private static void started(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    @Test
    public void addressListDeletesOneAndSignsTheCartsContractForTheChosenAddress() {
        signIn();
        twoAddresses();
        add("carts", "info_id:1,cart_id:2,goods_id:3,cart_type:1,grade_id:31,format_id:41,number:5");
        // 2 is the cart_id of the seeded cart line; the refused test passes 9, which matches no
        // line.
        ManyAddressActivity list = open(ManyAddressActivity.class, host -> ManyAddressActivity.startActivity(host, 2));
        waitUntil(() -> shows(list, "浙江省 杭州市 西湖区 文三路1号") && shows(list, "王五"));
        // Deletes row 0, 李四, which leaves 王五 as the only address and so the one the contract uses.
        click(row(list, 0, R.id.item_manyaddress_del_tv));
        waitUntil(() -> !shows(list, "李四"));
        assertEquals(1, backend.store.list("addresses").size());

        // Signing creates a contract. The refused test shows two contracts already in the store,
        // so this new one gets id 3, which the page URL carries as docId.
        click(list.findViewById(R.id.activity_manyaddress_sign_tv));
        started(list);
        WebViewAcivity page = follow(list, WebViewAcivity.class);
        assertEquals(backend.url("/files/contract3.html?docId=3"), shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        JsonObject contract = backend.store.find("contracts", "id", 3);
        // 286.00 is 5 units at 57.20, the unit price that also gives 228.80 for 4 units on the
        // cart tab; status stays 1 until the page's right button is tapped.
        assertEquals("286.00 1", contract.get("goods_amount").getAsString() + " " + contract.get("status"));
        // Confirming finishes the page, creates an order for the remaining address with the
        // contract's amount, moves the contract to status 2 and empties the cart.
        click(page.findViewById(R.id.right));
        waitUntil(page::isFinishing);
        JsonObject order = backend.store.list("orders").get(0).getAsJsonObject();
        assertEquals(contract.get("contract_sn"), order.get("contract_sn"));
        assertEquals("王五 长安街2号 286.00", order.get("consignee").getAsString() + " " + order.get("address").getAsString()
                + " " + order.get("order_amount").getAsString());
        assertEquals(2, contract.get("status").getAsInt());
        assertEquals(0, backend.store.list("carts").size());
    }

    @Test
    public void multiWarehouseAddressesAddOneSingleLinePerCheckedAddress() {
        signIn();
        twoAddresses();
        add("carts", "info_id:1,cart_id:1,goods_id:1,cart_type:2,grade_id:11,format_id:21,number:2,consignee:'张三',"
                + "mobile:'13900000009',province:'330000',city:'330100',district:'330106',address:'文三路9号'");
        CartSingleBean bean = new CartSingleBean();
        bean.setCart_id(1);
        bean.setGoods_id(1);
        SingleEditActivity edit = open(SingleEditActivity.class, host -> SingleEditActivity.startActivity(host, false, 1, 1, 1, bean));
        // Waits until the line has loaded into the form and the rv_add_many list has its adapter,
        // before the address chooser is tapped.
        waitUntil(() -> "张三".equals(text(edit, R.id.activity_single_edit_name_et))
                && ((android.support.v7.widget.RecyclerView) edit.findViewById(R.id.rv_add_many)).getAdapter() != null);
        click(edit.findViewById(R.id.tv_chooseAddress));
        ManyAddressMultipleActivity choose = follow(edit, ManyAddressMultipleActivity.class);
        waitUntil(() -> shows(choose, "北京 北京市 东城区 长安街2号"));
        // Checks row 1, 王五's address in 北京.
        click(row(choose, 1, R.id.rl_check));
        click(choose.findViewById(R.id.activity_manyaddress_sign_tv));
        waitUntil(choose::isFinishing);
        // The store grows from one line to three; the newest, at index 2, is 王五's and copies
        // number 2, grade 11 and format 21 from the edited line.
        assertEquals(3, backend.store.list("carts").size());
        JsonObject added = backend.store.list("carts").get(2).getAsJsonObject();
        assertEquals("2 11 21 王五 110101", added.get("number") + " " + added.get("grade_id") + " " + added.get("format_id")
                + " " + added.get("consignee").getAsString() + " " + added.get("district").getAsString());
        // Submitting the choice also finishes the edit screen, which opens SingleListActivity. Its
        // total of 172.80 is three times the 57.60 that one 2-unit line of this grade and format
        // costs on the cart tab.
        assertTrue(edit.isFinishing());
        SingleListActivity singles = follow(edit, SingleListActivity.class);
        waitUntil(() -> shows(singles, "文三路1号") && shows(singles, "¥172.80"));
    }

    @Test
    public void addressEditResolvesPastedTextAddsAndSavesAnEdit() {
        signIn();
        // Keeps the controller so the list can be paused and resumed, which makes it reload after
        // the save.
        ActivityController<ManyAddressActivity> screen = start(ManyAddressActivity.class, host -> ManyAddressActivity.startActivity(host, 2));
        ManyAddressActivity list = screen.get();
        click(list.findViewById(R.id.right));
        AddressEditActivity add = follow(list, AddressEditActivity.class);
        assertEquals("新增地址", text(add, R.id.title));
        // The resolve button splits this pasted text into name, mobile, region and street.
        type(add, R.id.activity_address_edit_resolve_et, "王五，13900000002，浙江省杭州市西湖区文三路1号");
        click(add.findViewById(R.id.activity_address_edit_resolve_tv));
        waitUntil(() -> "王五".equals(text(add, R.id.activity_address_edit_name_et)));
        assertEquals("13900000002 浙江省 杭州市 西湖区 文三路1号", text(add, R.id.activity_address_edit_mobile_et) + " "
                + text(add, R.id.activity_address_edit_region_tv) + " " + text(add, R.id.activity_address_edit_detail_et));
        click(add.findViewById(R.id.activity_address_edit_save_tv));
        waitUntil(add::isFinishing);
        // The region names resolved from the text are saved as district code 330106.
        JsonObject saved = backend.store.list("addresses").get(0).getAsJsonObject();
        assertEquals("王五 330106 文三路1号", saved.get("consignee").getAsString() + " " + saved.get("district").getAsString()
                + " " + saved.get("address").getAsString());

        screen.pause().resume();
        waitUntil(() -> shows(list, "王五"));
        click(row(list, 0, R.id.item_manyaddress_edit_tv));
        AddressEditActivity edit = follow(list, AddressEditActivity.class);
        // Waits until the edit form has loaded the saved region before opening the region dialog.
        waitUntil(() -> "浙江省 杭州市 西湖区".equals(text(edit, R.id.activity_address_edit_region_tv)));
        click(edit.findViewById(R.id.activity_address_edit_region_tv));
        // The dialog is ready once its list shows 东城区; pressing 确定 then sets the district that the
        // final check expects as 110101.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "东城区") != null);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        type(edit, R.id.activity_address_edit_detail_et, "长安街2号");
        click(edit.findViewById(R.id.activity_address_edit_save_tv));
        waitUntil(edit::isFinishing);
        // saved is the object stored at index 0, so the edit must have updated that same entry
        // rather than adding another.
        assertEquals("110101 长安街2号", saved.get("district").getAsString() + " " + saved.get("address").getAsString());
    }

    @Test
    public void addressEditRefusesEmptyFieldsAndAWrongPhone() {
        signIn();
        // Id 0 opens the form for a new address.
        AddressEditActivity add = open(AddressEditActivity.class, host -> AddressEditActivity.startActivity(host, 0));
        click(add.findViewById(R.id.activity_address_edit_resolve_tv));
        toast("请粘贴地址信息");
        // The mobile here is only 4 digits; resolving still fills the region, so the emptied name
        // is the first thing the save refuses.
        type(add, R.id.activity_address_edit_resolve_et, "赵六 1390 浙江省杭州市西湖区文三路1号");
        click(add.findViewById(R.id.activity_address_edit_resolve_tv));
        waitUntil(() -> "浙江省 杭州市 西湖区".equals(text(add, R.id.activity_address_edit_region_tv)));
        type(add, R.id.activity_address_edit_name_et, "");
        click(add.findViewById(R.id.activity_address_edit_save_tv));
        toast("请完善信息的填写");
        type(add, R.id.activity_address_edit_name_et, "赵六");
        // With every field filled, the 4-digit mobile is the only fault left.
        type(add, R.id.activity_address_edit_mobile_et, "1390");
        click(add.findViewById(R.id.activity_address_edit_save_tv));
        toast("请填写正确的联系方式");
        // None of the refused saves stored an address.
        assertEquals(0, backend.store.list("addresses").size());
    }

    @Test
    public void refusedAnswersAreShownAndAnExpiredTokenAsksForLogin() {
        String token = signIn();
        twoAddresses();
        // 9 matches no cart line, so signing is refused.
        ManyAddressActivity list = open(ManyAddressActivity.class, host -> ManyAddressActivity.startActivity(host, 9));
        waitUntil(() -> shows(list, "李四"));
        click(list.findViewById(R.id.activity_manyaddress_sign_tv));
        toast("购物车商品不存在");
        // The refusal created no contract, and the store keeps its two earlier ones.
        assertEquals(2, backend.store.list("contracts").size());

        // Removes 李四 from the store while row 0 still shows it, so the backend refuses the delete
        // and the count stays 1.
        backend.store.list("addresses").remove(0);
        click(row(list, 0, R.id.item_manyaddress_del_tv));
        toast("收货地址不存在");
        assertEquals(1, backend.store.list("addresses").size());

        // Once the token is expired, a fresh screen built from the same intent loads, starts
        // LoginActivity and finishes itself.
        backend.store.expire(token);
        ManyAddressActivity again = Robolectric.buildActivity(ManyAddressActivity.class, list.getIntent()).setup().get();
        started(again);
        follow(again, LoginActivity.class);
        assertTrue(again.isFinishing());
    }
}
