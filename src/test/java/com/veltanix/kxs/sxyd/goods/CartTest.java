/*
 * Covers the cart flows under Robolectric: the cart tab's single and multi-warehouse lists, the
 * single-line editor and list, the extra-type picker, order confirmation with payment, and the
 * refusals. Tests seed cart lines into the backend store with line and open screens through the
 * same starters the app uses. They then wait for shown text, tap with click, and check both screen
 * text and the store objects, which the backend updates in place. Each total checked is the number
 * times a unit price; for example, 2 units at 28.80 give 57.60. Across steps, only the store and,
 * in one test, an EventBus subscriber are shared, and the subscriber must be unregistered.
 */
package com.veltanix.kxs.sxyd.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressActivity;
import com.veltanix.kxs.sxyd.mvp.NormalEvent;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartSingleBean;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.ConfirmOrderActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.ExtraTypeSelActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleEditActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleListActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.CartFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ScreenTest {

    /** A cart line of the seeded account (shape documented in CartApi). */
    private JsonObject line(String json) {
        // Same relaxed-JSON seeding as in the address tests: user_id 1 is put in front, and the
        // stored object itself is returned so later checks see the backend's changes.
        JsonObject line = new JsonParser().parse("{user_id:1," + json + "}").getAsJsonObject();
        backend.store.list("carts").add(line);
        return line;
    }

    /**
     * A single-warehouse line (cart_type 2) for 2 units of grade 11 and format 21, with its own
     * address; the screens price it at 57.60, 28.80 a unit.
     */
    private JsonObject singleLine() {
        return line("info_id:1,cart_id:1,goods_id:1,cart_type:2,grade_id:11,format_id:21,number:2,consignee:'李四',"
                + "mobile:'13900000001',province:'330000',city:'330100',district:'330106',address:'文三路1号'");
    }

    @Test
    public void cartTabShowsBothCartsChangesNumbersAndGoesToOrder() {
        signIn();
        singleLine();
        JsonObject many = line("info_id:2,cart_id:2,goods_id:3,cart_type:1,grade_id:31,format_id:41,number:4");
        MainActivity main = open(MainActivity.class, host -> MainActivity.startActivityForCart(host, 2));
        View cart = fragment(main, CartFragment.class).getView();
        // The single tab loads first and shows the seeded single line at 57.60.
        waitUntil(() -> find(cart, "¥57.60") != null);
        assertTrue(find(cart, "赣南脐橙") != null && find(cart, "已经添加了 1 条收货信息") != null);
        click(cart.findViewById(R.id.item_cartsingle_order_tv));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The order button hands the single line's id, 1, to ConfirmOrderActivity.
        assertEquals(1, follow(main, ConfirmOrderActivity.class).getIntent().getIntExtra("id", 0));

        click(cart.findViewById(R.id.tv_many));
        // The multi-warehouse line is 4 units at 57.20, so 228.80.
        waitUntil(() -> find(cart, "¥228.80") != null);
        assertTrue(find(cart, "一级果 10斤装") != null);
        click(cart.findViewById(R.id.item_cartmany_contract_tv));
        // At 4 units the contract is refused as one short of the minimum batch, so the minimum
        // here is 5.
        toast("您还差1件商品满足起批要求");
        click(cart.findViewById(R.id.sub_item_cartmany_add_tv));
        // One more unit gives 5 × 57.20 = 286.00, and the store's line object now holds 5.
        waitUntil(() -> find(cart, "¥286.00") != null);
        assertEquals(5, many.get("number").getAsInt());
        click(cart.findViewById(R.id.sub_item_cartmany_num_tv));
        // The number dialog opens showing the current 5; after the empty-field checks, its cancel
        // button closes it.
        Dialog number = dialogShowing("5");
        emptied(number.findViewById(R.id.tv_num), number.findViewById(R.id.img_delete), number.findViewById(R.id.img_add));
        click(number.findViewById(R.id.tv_cancel));
        click(cart.findViewById(R.id.item_cartmany_contract_tv));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Now that the line is at the minimum, the contract button opens the address list with the
        // line's cart_id, 2.
        assertEquals(2, follow(main, ManyAddressActivity.class).getIntent().getIntExtra("id", 0));
    }

    private static CartSingleBean bean(int cartId) {
        CartSingleBean bean = new CartSingleBean();
        bean.setCart_id(cartId);
        bean.setGoods_id(1);
        bean.setGoods_name("赣南脐橙");
        bean.setGoods_amount("4.80");
        return bean;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a grade and a format in the screen's format grid (the grid scrolled to show the formats). */
    private static void choose(Activity activity, String grade, String format) {
        click(find(activity, grade));
        ((RecyclerView) activity.findViewById(R.id.rv_add_many)).scrollToPosition(3);
        ShadowLooper.idleMainLooper();
        click(find(activity, format));
    }

    /** Empties the quantity field: minus stops at the lower limit, plus makes it 1. */
    private static void emptied(EditText number, View minus, View plus) {
        number.setText("");
        click(minus);
        toast("已达下限");
        click(plus);
        assertEquals("1", number.getText().toString());
    }

    @Test
    public void singleWarehouseEditLoadsTheLineRepricesAnotherGradeAndSaves() {
        signIn();
        JsonObject line = singleLine();
        SingleEditActivity edit = open(SingleEditActivity.class, host -> SingleEditActivity.startActivity(host, false, 1, 1, 1, bean(1)));
        // Waits for the stored line to fill the form before its fields are read.
        waitUntil(() -> "李四".equals(text(edit, R.id.activity_single_edit_name_et)));
        assertEquals("一级果", text(edit, R.id.activity_single_edit_level_tv));
        assertEquals("¥57.60", text(edit, R.id.activity_single_edit_money_tv));
        assertEquals("浙江省 杭州市 西湖区", text(edit, R.id.activity_single_edit_address_tv));
        // With nothing pasted, the resolve button only asks for address text.
        click(edit.findViewById(R.id.tv_addressSure));
        toast("请粘贴地址信息");
        click(edit.findViewById(R.id.activity_single_edit_level_tv));
        Dialog grades = dialogShowing("二级果");
        click(find(grades.getWindow().getDecorView(), "二级果"));
        // Grade 12 is priced lower: its 2 units come to 48.0, 24.0 a unit.
        waitUntil(() -> "¥48.0".equals(text(edit, R.id.activity_single_edit_money_tv)));
        ((EditText) edit.findViewById(R.id.activity_single_edit_detailaddress_et)).setText("文三路2号");
        click(edit.findViewById(R.id.activity_single_edit_commit_tv));
        waitUntil(edit::isFinishing);
        // The seeded line object now holds grade 12 and the new street, so the commit edited it in
        // place.
        assertEquals(12, line.get("grade_id").getAsInt());
        assertEquals("文三路2号", line.get("address").getAsString());
    }

    @Test
    public void singleWarehouseListAddsAnEntryDeletesOneAndGoesToOrder() {
        signIn();
        singleLine();
        SingleListActivity list = open(SingleListActivity.class, host -> SingleListActivity.startActivity(host, bean(1), false, 1));
        waitUntil(() -> shows(list, "文三路1号"));
        assertEquals("¥57.60", text(list, R.id.activity_single_list_money_tv));
        click(list.findViewById(R.id.activity_single_list_add_v));
        SingleEditActivity add = follow(list, SingleEditActivity.class);
        waitUntil(() -> shows(add, "一级果"));
        // The new entry takes 二级果 and 5斤装; its number is then emptied to 1 and raised to 2, which
        // prices it at 48.0.
        choose(add, "二级果", "5斤装");
        emptied(add.findViewById(R.id.activity_single_edit_num_et), add.findViewById(R.id.activity_single_edit_subtract_tv),
                add.findViewById(R.id.activity_single_edit_add_iv));
        click(add.findViewById(R.id.activity_single_edit_add_iv));
        waitUntil(() -> "¥48.0".equals(text(add, R.id.activity_single_edit_money_tv)));
        ((EditText) add.findViewById(R.id.activity_single_edit_name_et)).setText("赵六");
        ((EditText) add.findViewById(R.id.activity_single_edit_iphone_et)).setText("13900000002");
        ((EditText) add.findViewById(R.id.activity_single_edit_detailaddress_et)).setText("长安街2号");
        click(add.findViewById(R.id.activity_single_edit_address_tv));
        // Confirming the region dialog once it lists 东城区 fills the region field.
        click(find(dialogShowing("东城区").getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.activity_single_edit_commit_tv));
        waitUntil(() -> shows(list, "长安街2号"));
        // The list total adds the new entry to the seeded one: 57.60 + 48.0 = 105.60.
        assertEquals("¥105.60", text(list, R.id.activity_single_list_money_tv));

        ListView entries = list.findViewById(R.id.activity_single_list_lv);
        // Deletes row 0, the seeded 文三路1号 entry, so one cart line is left in the store.
        click(entries.getChildAt(0).findViewById(R.id.item_single_list_del_tv));
        waitUntil(() -> !shows(list, "文三路1号"));
        assertEquals(1, backend.store.list("carts").size());
        click(list.findViewById(R.id.activity_single_list_order_tv));
        waitUntil(list::isFinishing);
        // Ordering finishes the list and passes id 1 to ConfirmOrderActivity.
        assertEquals(1, follow(list, ConfirmOrderActivity.class).getIntent().getIntExtra("id", 0));
    }

    /**
     * Listens on the picker's "extraTypeSel" tag and keeps only the latest event, which the test
     * reads after commit.
     */
    public static class Picked {
        NormalEvent event;

        @Subscriber(tag = "extraTypeSel")
        public void picked(NormalEvent event) {
            this.event = event;
        }
    }

    @Test
    public void extraTypeChoiceIsPricedAndHandedBack() {
        signIn();
        Picked picked = new Picked();
        // Registered before the picker opens and unregistered in finally, so it receives no events
        // once this test ends.
        EventBus.getDefault().register(picked);
        try {
            // goods_id is passed as a string extra.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtraTypeSelActivity.class).putExtra("goods_id", "8");
            ExtraTypeSelActivity choice = Robolectric.buildActivity(ExtraTypeSelActivity.class, intent).setup().get();
            waitUntil(() -> shows(choice, "特级果"));
            choose(choice, "特级果", "3斤装");
            // One unit of 特级果 in 3斤装 is 39.6.
            waitUntil(() -> "¥39.6".equals(text(choice, R.id.single_tv_money)));
            EditText number = choice.findViewById(R.id.single_et_num);
            number.setText("10");
            // Deleting the leading 1 would leave 0, yet the field keeps 10, so it does not take a
            // zero count.
            number.getText().delete(0, 1);
            assertEquals("10", number.getText().toString());
            emptied(number, choice.findViewById(R.id.single_iv_subtract), choice.findViewById(R.id.single_iv_add));
            click(choice.findViewById(R.id.single_iv_add));
            // After emptying to 1 and adding once, 2 × 39.6 = 79.2.
            waitUntil(() -> "¥79.2".equals(text(choice, R.id.single_tv_money)));
            click(choice.findViewById(R.id.tv_commit));
            // Commit finishes the picker at once, with no wait, and has posted number 2, grade 81
            // and format 91.
            assertTrue(choice.isFinishing());
            assertEquals("2 81 91", picked.event.getNumber() + " " + picked.event.getGrade_id() + " " + picked.event.getFormat_id());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void confirmOrderCreatesTheOrderAndPaysUnpaidUntilPaid() {
        signIn();
        singleLine();
        ConfirmOrderActivity confirm = open(ConfirmOrderActivity.class, host -> ConfirmOrderActivity.startActivity(host, 1));
        waitUntil(() -> shows(confirm, "文三路1号") && shows(confirm, "微信支付"));
        assertEquals("¥57.60", text(confirm, R.id.activity_confirm_order_money_tv));
        assertTrue(shows(confirm, "共2件"));
        // Opening the confirm screen already creates the order: the cart is empty and an order of
        // 57.60 exists before any pay tap.
        assertEquals(0, backend.store.list("carts").size());
        JsonObject order = backend.store.list("orders").get(0).getAsJsonObject();
        assertEquals("57.60", order.get("order_amount").getAsString());

        click(confirm.findViewById(R.id.activity_confirm_order_gopay_tv));
        // The first attempt, with the method selected by default, ends in the processing dialog
        // and leaves pay_status at 0.
        click(dialogShowing("支付处理中").findViewById(R.id.dialog_hint_iknow_tv));
        assertEquals(0, order.get("pay_status").getAsInt());
        // Picking row 1 and paying leaves no dialog showing once everything has settled.
        click(((ListView) confirm.findViewById(R.id.activity_confirm_order_pay_lv)).getChildAt(1));
        click(confirm.findViewById(R.id.activity_confirm_order_gopay_tv));
        settle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        // The result status set on PayTask is cleared in finally, so it does not carry into other
        // tests.
        PayTask.setResultStatusForTest("9000");
        try {
            // With row 0 and that status, paying shows the success dialog, and closing it opens
            // the order's detail screen.
            click(((ListView) confirm.findViewById(R.id.activity_confirm_order_pay_lv)).getChildAt(0));
            click(confirm.findViewById(R.id.activity_confirm_order_gopay_tv));
            click(dialogShowing("支付成功").findViewById(R.id.dialog_hint_iknow_tv));
        } finally {
            PayTask.setResultStatusForTest(null);
        }
        OrderDetailActivity detail = follow(confirm, OrderDetailActivity.class);
        waitUntil(() -> shows(detail, order.get("order_sn").getAsString()));
    }

    @Test
    public void singleEntryRefusesMissingChoicesFieldsAndAWrongPhone() {
        signIn();
        // Opens an empty new entry; nothing has been chosen yet, so the first commit fails on the
        // grade.
        SingleEditActivity add = open(SingleEditActivity.class, host -> SingleEditActivity.startActivity(host, true, 0, 1, 1, bean(0)));
        waitUntil(() -> shows(add, "一级果"));
        click(add.findViewById(R.id.activity_single_edit_commit_tv));
        toast("请选择等级");
        choose(add, "一级果", "10斤装");
        click(add.findViewById(R.id.activity_single_edit_commit_tv));
        toast("请完善信息的填写");
        ((EditText) add.findViewById(R.id.activity_single_edit_name_et)).setText("赵六");
        ((EditText) add.findViewById(R.id.activity_single_edit_iphone_et)).setText("1390");
        ((EditText) add.findViewById(R.id.activity_single_edit_detailaddress_et)).setText("长安街2号");
        click(add.findViewById(R.id.activity_single_edit_address_tv));
        click(find(dialogShowing("东城区").getWindow().getDecorView(), "确定"));
        // With grade, format, region and text fields filled, only the 4-digit phone is wrong.
        click(add.findViewById(R.id.activity_single_edit_commit_tv));
        toast("请填写正确的联系方式");
        // None of the refused commits stored a cart line.
        assertEquals(0, backend.store.list("carts").size());

        // Goods 99 does not exist: the screen shows a toast, and afterwards its format, grade and
        // address controls start no other screen.
        SingleEditActivity gone = open(SingleEditActivity.class, host -> SingleEditActivity.startActivity(host, true, 0, 99, 99, bean(0)));
        toast("商品不存在");
        click(gone.findViewById(R.id.activity_single_edit_format_tv));
        click(gone.findViewById(R.id.activity_single_edit_level_tv));
        click(gone.findViewById(R.id.tv_chooseAddress));
        assertEquals(null, shadowOf(gone).getNextStartedActivity());
    }

    @Test
    public void cartRefusesOffSaleGoodsAnEmptyCartsOrderAndAnExpiredToken() {
        String token = signIn();
        line("info_id:2,cart_id:2,goods_id:3,cart_type:1,grade_id:31,format_id:41,number:5");
        // Marks goods 3 off sale in the store before the cart loads it.
        backend.store.find("goods", "goods_id", 3).addProperty("is_on_sale", 0);
        MainActivity main = open(MainActivity.class, host -> MainActivity.startActivityForCart(host, 2));
        View cart = fragment(main, CartFragment.class).getView();
        click(cart.findViewById(R.id.tv_many));
        waitUntil(() -> find(cart, "烟台红富士") != null);
        // The contract is refused for the off-sale goods even though the line holds 5 units, the
        // batch minimum.
        click(cart.findViewById(R.id.item_cartmany_contract_tv));
        toast("商品已下架");

        // 99 matches no cart line, so no order is created.
        open(ConfirmOrderActivity.class, host -> ConfirmOrderActivity.startActivity(host, 99));
        toast("购物车商品不存在");
        assertEquals(0, backend.store.list("orders").size());

        // After the token expires, switching to the single tab reloads it and sends the user to
        // LoginActivity.
        backend.store.expire(token);
        click(cart.findViewById(R.id.tv_single));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        follow(main, com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity.class);
    }
}
