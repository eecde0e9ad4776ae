/*
 * Drives the order screens against the backend store inherited from AppTest: the orders tab with
 * its filters, search and paging, the order detail tabs and status steps, voucher and in-app
 * payment, comments and after-sales with picture uploads, and the checks that refuse bad input.
 * Each test seeds its own orders through order(), signs in, opens a screen through its static
 * start helper, then clicks and waits. Picture picks, permission answers and results of screens
 * started for a result are handed back by hand through the shadow activities. find locates shown
 * views by exact text, so most waits are on texts the seeded data produces.
 */
package com.veltanix.kxs.sxyd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.library.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateAfterSaleActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateCommentActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.DialogUploadCertActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderDetailActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.WaitPayActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.OrderFragment;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tall screen, so more list rows and status steps are laid out at once than at the default size.
 */
@Config(qualifiers = "w411dp-h2400dp")
public class OrderJobsTest extends AppTest {

    @Test
    public void ordersTabFiltersSearchesReceivesAndOpensTheOrderScreens() {
        // Order 1 is unpaid at status 0, order 2 paid at status 3, the one the receive button
        // belongs to, and order 3 paid at status 4, ready for a comment.
        order(1, 0, 0);
        order(2, 1, 3);
        order(3, 1, 4);
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) main.findViewById(R.id.activity_main_tablayout)).getChildAt(3).performClick();
        View tab = fragment(main, OrderFragment.class).getView();
        ListView list = tab.findViewById(R.id.listView);
        // All three orders show, SN3 on top and the unpaid SN1 third.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("订单编号：SN3", text(list.getChildAt(0), R.id.item_order_num_tv));
        assertEquals("待支付", text(list.getChildAt(2), R.id.item_order_state_tv));

        // The receive button belongs to order 2, and the backend must move it to order_status 4.
        click(find(list, "确认收货"));
        waitUntil(() -> backend.store.find("orders", "order_id", 2).get("order_status").getAsInt() == 4);
        settle();

        // A TabLayout's child 0 is its strip of tab views, so the second getChildAt picks a tab;
        // tab 0 filters the list down to the unpaid SN1.
        click(((ViewGroup) ((TabLayout) tab.findViewById(R.id.fragment_order_tab)).getChildAt(0)).getChildAt(0));
        waitUntil(() -> list.getChildCount() == 1 && "订单编号：SN1".equals(text(list.getChildAt(0), R.id.item_order_num_tv)));
        click(find(list, "去支付"));
        // The pay button must start WaitPayActivity with extra id 1.
        assertStarted(main, WaitPayActivity.class, 1);

        click(tab.findViewById(R.id.fragment_order_allorder_tv));
        waitUntil(() -> list.getChildCount() == 3);
        // All three orders fit on one page, so loadMore must leave the three rows as they are.
        fragment(main, OrderFragment.class).loadMore();
        settle();
        ((EditText) tab.findViewById(R.id.fragment_order_search_et)).setText("SN3");
        waitUntil(() -> list.getChildCount() == 1 && "订单编号：SN3".equals(text(list.getChildAt(0), R.id.item_order_num_tv)));
        click(find(list, "去评价"));
        assertStarted(main, CreateCommentActivity.class, 3);
        // A tap on the row itself, not on a button, opens the detail.
        click(list.getChildAt(0));
        assertStarted(main, OrderDetailActivity.class, 3);
    }

    @Test
    public void ordersListRowsShowTheirButtonsAndAPaymentReloadsFromPageOne() {
        // Eleven orders: order 10 is unpaid at status -1, the rest paid at status 3, so the first
        // page holds 10 and a second page 1.
        for (int id = 1; id <= 11; id++) {
            order(id, id == 10 ? 0 : 1, id == 10 ? -1 : 3);
        }
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) main.findViewById(R.id.activity_main_tablayout)).getChildAt(3).performClick();
        OrderFragment orders = fragment(main, OrderFragment.class);
        ListView list = orders.getView().findViewById(R.id.listView);
        // Row 1 is order 10 (ids 11, 10, 9 from the top), shown with the expired state.
        waitUntil(() -> list.getAdapter().getCount() == 10 && "已失效".equals(text(list.getChildAt(1), R.id.item_order_state_tv)));
        // Tab 2 of the status filter drops order 10, so row 1 becomes SN9, which shows the receive
        // button.
        click(((ViewGroup) ((TabLayout) orders.getView().findViewById(R.id.fragment_order_tab)).getChildAt(0)).getChildAt(2));
        waitUntil(() -> "订单编号：SN9".equals(text(list.getChildAt(1), R.id.item_order_num_tv)));
        assertNotNull(find(list.getChildAt(1), "确认收货"));

        click(orders.getView().findViewById(R.id.fragment_order_allorder_tv));
        waitUntil(() -> "已失效".equals(text(list.getChildAt(1), R.id.item_order_state_tv)));
        orders.loadMore();
        waitUntil(() -> list.getAdapter().getCount() == 11);
        // A successful payResultEvent must reload the list from page one, dropping from 11 rows
        // back to the 10 of a single page.
        EventBus.getDefault().post(BaseResp.ErrCode.ERR_OK, "payResultEvent");
        // Waiting for any change and then asserting 10 reports a wrong count instead of timing
        // out.
        waitUntil(() -> list.getAdapter().getCount() != 11);
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void orderDetailShowsItsFourTabsAndPaysWithAnUploadedVoucher() throws Exception {
        order(4, 0, 0);
        signIn();
        OrderDetailActivity detail = open(OrderDetailActivity.class, from -> OrderDetailActivity.startActivity(from, 4));
        View root = detail.getWindow().getDecorView();
        // Each text comes from a different part of the order: the second status step, the order
        // number, the shipping code and company joined from the line's shipping_no JSON, the
        // shipping note and the offline pay type.
        waitUntil(() -> find(root, "平台确认") != null && find(root, "SN4") != null && find(root, "SF123 顺丰") != null
                && find(root, "已从赣州发出") != null && find(root, "线下支付") != null);
        // The due amount is the seeded order_amount of 480.00 with the currency sign.
        assertEquals("¥480.00", text(root, R.id.fragment_orderdetail_pay_tv_pay));
        // The status picture opens the first step's des_img as a full URL on the test host.
        click(root.findViewById(R.id.binder_status_riv));
        assertEquals(backend.url("/files/cert.jpg"), shadowOf(detail).getNextStartedActivity().getDataString());

        // Pays 200 of the 480 due with a voucher, which must be recorded as an unconfirmed pay
        // log.
        payByVoucher(detail, "200");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付成功\n请等待平台确认") != null);
        JsonObject log = backend.store.find("orders", "order_id", 4).getAsJsonArray("pay_logs").get(0).getAsJsonObject();
        assertEquals("200.00", log.get("pay_amount").getAsString());
        assertEquals(0, log.get("is_paid").getAsInt());
        // pay_cert is a /files/ path; the part after that prefix names the stored file, which must
        // hold the uploaded bytes.
        assertTrue(backend.store.file(log.get("pay_cert").getAsString().substring("/files/".length())).length > 0);
        ShadowDialog.getLatestDialog().dismiss();
        // Once the success dialog is gone, the detail must show the pay log as waiting for
        // confirmation.
        waitUntil(() -> find(root, "待确认") != null);
    }

    @Test
    public void statusStepsShowWhatEachStepHoldsWhileScrolled() {
        // Steps 1 to 20 are finished (status 1) with a description and operator, and each of them
        // but step 1 carries a finish note; step 21 has status 2 and steps 22 to 40 status 0.
        JsonArray contrals = new JsonArray();
        for (int i = 1; i <= 40; i++) {
            // The lenient parser accepts the unquoted keys and values; %2$s is empty for step 1,
            // so only that step lacks finish_des.
            contrals.add(new JsonParser().parse(i <= 20 ? String.format("{contral_id:%1$d,msg:步骤%1$d,status:1,"
                    + "finish_time:'2024-05-01 11:00:00',des:说明%1$d,user_all:华东果业%2$s}", i, i == 1 ? "" : ",finish_des:已完成")
                    : String.format("{contral_id:%d,msg:步骤%d,status:%d}", i, i, i == 21 ? 2 : 0)));
        }
        // order() returns the stored object, so adding contrals to it replaces the two seeded
        // steps in what the detail request returns.
        order(11, 1, 1).add("contrals", contrals);
        signIn();
        OrderDetailActivity detail = open(OrderDetailActivity.class, from -> OrderDetailActivity.startActivity(from, 11));
        RecyclerView steps = detail.findViewById(R.id.fragment_orderdetail_status_rv);
        waitUntil(() -> steps.getChildCount() > 0);
        // Scrolls to the bottom in 250 px steps, then back to the top, checking every bound row at
        // each stop, so views reused from finished steps for unfinished ones, and back, must reset
        // their description, operator line and finish note.
        for (int direction : new int[]{1, -1}) {
            do {
                steps.scrollBy(0, direction * 250);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                for (int i = 0; i < steps.getChildCount(); i++) {
                    View row = steps.getChildAt(i);
                    // Adapter position plus one is taken as the step number, since the steps are
                    // expected in contral_id order from 1.
                    int step = steps.getChildAdapterPosition(row) + 1;
                    View des = row.findViewById(R.id.tv_control_des);
                    // A hidden description counts as empty text, so steps past 20 pass only while
                    // it is not shown.
                    assertEquals("step " + step, step <= 20 ? "说明" + step : "", des.isShown() ? ((TextView) des).getText().toString() : "");
                    assertEquals("step " + step, step <= 20, find(row, "操作人：") != null && row.findViewById(R.id.line).isShown());
                    assertEquals("step " + step, step > 1 && step <= 20, find(row, "已完成") != null);
                }
            } while (steps.canScrollVertically(direction));
        }
    }

    @Test
    public void weChatsPayAnswerShowsSuccessAndReloadsThePayLogs() {
        JsonObject order = order(10, 0, 0);
        signIn();
        OrderDetailActivity detail = open(OrderDetailActivity.class, from -> OrderDetailActivity.startActivity(from, 10));
        View root = detail.getWindow().getDecorView();
        ((TabLayout) detail.findViewById(R.id.activity_orderdetail_tab)).getTabAt(2).select();
        waitUntil(() -> find(root, "微信支付") != null);
        // The paid log goes into the stored order before the answer arrives, so the reload that
        // follows the answer finds it.
        order.add("pay_logs", new JsonParser().parse("[{pay_amount:'480.00',is_paid:1,pay_type:微信支付,user_all:华东果业,pay_time:'2024-05-03 10:00:00'}]"));

        // Builds the answer the open SDK delivers: a PayResp with ERR_OK written into the Args
        // bundle with the SDK's token key, addressed to WXPayEntryActivity in this package.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = detail.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = new Bundle();
        paid.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send starts WXPayEntryActivity from the detail screen; that started Intent is then built
        // into the real entry activity.
        MMessageActV2.send(detail, answer);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The entry activity passes the result on and finishes at once.
        assertTrue(entry.isFinishing());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付成功") != null);
        ShadowDialog.getLatestDialog().dismiss();
        // After dismissal the detail shows the added log as confirmed.
        waitUntil(() -> find(root, "已确认") != null);
    }

    @Test
    public void commentTakesUploadedPicturesAndText() throws Exception {
        // The stale comment picture seeded here must be cleared once the comment screen opens, as
        // the wait below checks.
        order(5, 1, 4).add("comment_images", new JsonParser().parse("[{id:1,image:'/files/old.jpg'}]"));
        signIn();
        CreateCommentActivity comment = open(CreateCommentActivity.class, from -> CreateCommentActivity.startActivity(from, 5));
        RecyclerView grid = comment.findViewById(R.id.activity_createaftersale_rv);
        waitUntil(() -> backend.store.find("orders", "order_id", 5).getAsJsonArray("comment_images").size() == 0);
        // The grid starts with only the add cell and each picture adds one, so one picture gives 2
        // cells and two give 3.
        addPicture(comment, grid, 2);
        addPicture(comment, grid, 3);
        // Removing the first picture leaves the second one and the add cell.
        click(grid.getChildAt(0).findViewById(R.id.binder_picture_iv_close));
        waitUntil(() -> grid.getChildCount() == 2);
        ((EditText) comment.findViewById(R.id.activity_createaftersale_et)).setText("果子很甜");
        click(comment.findViewById(R.id.activity_createaftersale_tv_submit));
        waitUntil(comment::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));
        JsonObject order = backend.store.find("orders", "order_id", 5);
        JsonObject saved = order.getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("果子很甜", saved.get("content").getAsString());
        // Only the remaining upload, the second of the test, stored as /files/2.jpg, is saved with
        // the comment.
        assertEquals("[\"/files/2.jpg\"]", saved.get("images").toString());
        // Submitting also marks the order as commented.
        assertEquals(1, order.get("comment_status").getAsInt());
    }

    @Test
    public void afterSaleOfAGoodsLineTakesPicturesAndShowsInTheOrder() throws Exception {
        order(6, 1, 4);
        signIn();
        OrderDetailActivity detail = open(OrderDetailActivity.class, from -> OrderDetailActivity.startActivity(from, 6));
        View root = detail.getWindow().getDecorView();
        waitUntil(() -> find(root, "SF123 顺丰") != null);
        click(root.findViewById(R.id.tv_AfterSale));
        CreateAfterSaleActivity after = follow(detail, CreateAfterSaleActivity.class);
        RecyclerView grid = after.findViewById(R.id.activity_createaftersale_rv);
        // The add cell asks for a permission first; the test grants it and passes a result array
        // of zeros, which is PERMISSION_GRANTED for each entry, so the screen goes on to its
        // picture dialog.
        click(grid.getChildAt(0).findViewById(R.id.binder_picture_riv));
        ShadowActivity.PermissionsRequest asked = shadowOf(after).getLastRequestedPermission();
        shadowOf(after.getApplication()).grantPermissions(asked.requestedPermissions);
        after.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickPicture(after);
        waitUntil(() -> grid.getChildCount() == 2);
        addPicture(after, grid, 3);
        // Cell 1 is now the second picture, so closing it keeps /files/1.jpg.
        click(grid.getChildAt(1).findViewById(R.id.binder_picture_iv_close));
        waitUntil(() -> grid.getChildCount() == 2);
        ((EditText) after.findViewById(R.id.activity_createaftersale_et)).setText("收到的果子有坏果");
        click(after.findViewById(R.id.activity_createaftersale_tv_submit));
        waitUntil(after::isFinishing);
        JsonObject saved = backend.store.find("orders", "order_id", 6).getAsJsonArray("after_sales").get(0).getAsJsonObject();
        // og_id 61 is order 6's goods line, which order() builds as the order id followed by 1.
        assertEquals(61, saved.get("og_id").getAsInt());
        assertEquals("[\"/files/1.jpg\"]", saved.get("images").toString());
        // The saved after-sale text must show on the still-open detail screen.
        waitUntil(() -> find(root, "收到的果子有坏果") != null);
    }

    @Test
    public void emptyFieldsAreRefusedOnTheScreen() {
        order(7, 1, 4);
        signIn();
        CreateCommentActivity comment = open(CreateCommentActivity.class, from -> CreateCommentActivity.startActivity(from, 7));
        // Each empty submit must show its toast and leave its screen open, and nothing may be
        // saved.
        click(comment.findViewById(R.id.activity_createaftersale_tv_submit));
        assertEquals("请填写您的评价！", ShadowToast.getTextOfLatestToast());
        CreateAfterSaleActivity after = open(CreateAfterSaleActivity.class, from -> CreateAfterSaleActivity.startActivity(from, 7, -1));
        click(after.findViewById(R.id.activity_createaftersale_tv_submit));
        assertEquals("请填写您商品的问题！", ShadowToast.getTextOfLatestToast());
        DialogUploadCertActivity cert = open(DialogUploadCertActivity.class, from -> DialogUploadCertActivity.startActivityForResult(from, 7));
        click(cert.findViewById(R.id.dialog_upload_cert_confirm_tv));
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) cert.findViewById(R.id.dialog_upload_cert_pay_et)).setText("100");
        click(cert.findViewById(R.id.dialog_upload_cert_confirm_tv));
        assertEquals("请上传付款凭证", ShadowToast.getTextOfLatestToast());
        assertTrue(!comment.isFinishing() && !after.isFinishing() && !cert.isFinishing());
        // settle runs before the store is read, so anything these clicks sent has been handled
        // before the check.
        settle();
        JsonObject order = backend.store.find("orders", "order_id", 7);
        assertTrue(!order.has("comments") && !order.has("after_sales"));
    }

    @Test
    public void payingMoreThanIsDueOnlineUnpaidOrAnOrderPaidMeanwhileRecordsNothing() throws Exception {
        JsonObject order = order(8, 0, 0);
        signIn();
        WaitPayActivity pay = open(WaitPayActivity.class, from -> WaitPayActivity.start(from, 8));
        View root = pay.getWindow().getDecorView();
        waitUntil(() -> find(root, "线下支付") != null);
        // 500 is more than the 480 due, so it must be refused with a toast.
        payByVoucher(pay, "500");
        waitUntil(() -> "支付金额已超出应付款！".equals(ShadowToast.getTextOfLatestToast()));

        // Pay type rows are chosen by tapping the parent of their label.
        click((View) find(root, "支付宝").getParent());
        click(root.findViewById(R.id.fragment_orderdetail_pay_tv_submit));
        // An online pay type shows a processing dialog and, while the order stays unpaid, records
        // nothing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付处理中…") != null);
        click((View) find(root, "微信支付").getParent());
        click(root.findViewById(R.id.fragment_orderdetail_pay_tv_submit));
        settle();
        assertEquals(0, order.get("pay_status").getAsInt());
        assertTrue(!order.has("pay_logs"));

        // Marks the order paid behind the screen's back, as if it were paid meanwhile; the next
        // submit must be refused.
        order.addProperty("pay_status", 1);
        click(root.findViewById(R.id.fragment_orderdetail_pay_tv_submit));
        waitUntil(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void advanceOrderTakesAVoucherUpToTheFinalPaymentDue() throws Exception {
        // An advance order whose pay_status is 2, with 200 as first amount and 280 as last; the
        // screen must show 280 as due.
        JsonObject order = order(12, 2, 0);
        order.addProperty("is_advance", 1);
        order.addProperty("first_amount", "200.00");
        order.addProperty("last_amount", "280.00");
        signIn();
        WaitPayActivity pay = open(WaitPayActivity.class, from -> WaitPayActivity.start(from, 12));
        View root = pay.getWindow().getDecorView();
        waitUntil(() -> find(root, "线下支付") != null && "¥280.00".equals(text(root, R.id.fragment_orderdetail_pay_tv_pay)));
        // 250 is above the 200 first amount but within the 280 final payment, so it is accepted
        // and recorded as 250.00.
        payByVoucher(pay, "250");
        waitUntil(() -> order.has("pay_logs"));
        assertEquals("250.00", order.getAsJsonArray("pay_logs").get(0).getAsJsonObject().get("pay_amount").getAsString());
    }

    @Test
    public void expiredTokenOpensLogin() {
        order(9, 1, 4);
        backend.store.expire(signIn());
        OrderDetailActivity detail = open(OrderDetailActivity.class, from -> OrderDetailActivity.startActivity(from, 9));
        // The detail screen's request fails on the expired token and LoginActivity must be
        // started; peek leaves the Intent in place while polling.
        waitUntil(() -> {
            Intent next = shadowOf(detail).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /** Chooses the offline pay type and sends a voucher picture with that amount through the upload dialog. */
    private static void payByVoucher(Activity payScreen, String amount) throws Exception {
        View root = payScreen.getWindow().getDecorView();
        // Pay type rows are chosen by tapping the parent of their label.
        click((View) find(root, "线下支付").getParent());
        click(root.findViewById(R.id.fragment_orderdetail_pay_tv_submit));
        // The submit starts the upload dialog screen, which follow builds from the started Intent.
        DialogUploadCertActivity cert = follow(payScreen, DialogUploadCertActivity.class);
        ((EditText) cert.findViewById(R.id.dialog_upload_cert_pay_et)).setText(amount);
        click(cert.findViewById(R.id.dialog_upload_cert_iv));
        pickPicture(cert);
        click(cert.findViewById(R.id.dialog_upload_cert_confirm_tv));
        // A complete voucher makes the dialog screen finish with its result.
        assertTrue(cert.isFinishing());
        // Hands the dialog's result back by hand, matched to the Intent that started it, so the
        // pay screen's onActivityResult goes on with the upload.
        shadowOf(payScreen).receiveResult(cert.getIntent(), shadowOf(cert).getResultCode(), shadowOf(cert).getResultIntent());
    }

    /** Taps the grid's add cell, picks a picture and waits until the grid holds that many cells. */
    private static void addPicture(Activity screen, RecyclerView grid, int cells) throws Exception {
        // The add cell is the grid's last child.
        click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.binder_picture_riv));
        pickPicture(screen);
        waitUntil(() -> grid.getChildCount() == cells);
    }

    /** Puts an order of the seeded account into the store: one goods line, a paid status step with its voucher, one shipping note. */
    private JsonObject order(int id, int payStatus, int orderStatus) {
        JsonObject order = new JsonParser().parse(String.format("{order_id:%1$d,user_id:1,order_sn:SN%1$d,contract_sn:HT%1$d,"
                + "goods_id:1,goods_name:赣南脐橙,goods_img:'/img/1.jpg',goods_place:江西赣州,goods_unit:斤,goods_amount:'480.00',"
                + "order_amount:'480.00',money_paid:'0.00',is_advance:0,first_amount:'0',last_amount:'0',order_status:%3$d,"
                + "pay_status:%2$d,comment_status:0,order_type:2,from_type:1,total_number:100,create_time:'2024-05-01 10:00:00',"
                + "user_all:华东果业,lines:[{og_id:%1$d1,format_info:'一级果 80mm',goods_number:100,goods_price:'4.80',"
                + "consignee:张三,mobile:'13900000000',province_name:浙江省,city_name:杭州市,district_name:西湖区,address:文三路1号,"
                + "shipping_no:'[{\"code\":\"SF123\",\"company\":\"顺丰\"}]'}],contrals:[{contral_id:1,msg:买家付款,status:1,"
                + "finish_time:'2024-05-01 11:00:00',des:已上传付款凭证,des_img:'/files/cert.jpg',finish_des:'',user_all:华东果业},"
                + "{contral_id:2,msg:平台确认,status:2,finish_des:''}],shipping:[{update_time:'2024-05-02 09:00:00',content:已从赣州发出}]}",
                id, payStatus, orderStatus)).getAsJsonObject();
        // The object added is the one returned, so tests change the stored order by editing the
        // result.
        backend.store.list("orders").add(order);
        return order;
    }

    /** Starts the screen with the Intent its own static helper builds. */
    private static <T extends Activity> T open(Class<T> type, java.util.function.Consumer<Activity> helper) {
        // A bare Activity serves as the caller; the helper starts the screen from it and follow
        // builds that started Intent.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        helper.accept(from);
        return follow(from, type);
    }

    /** Answers the picture dialog's album choice with a picture file the test made. */
    private static void pickPicture(Activity screen) throws Exception {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upload_image_picture_tv));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An 8 by 8 PNG in the screen's cache dir gives the picker a real, decodable file.
        File file = File.createTempFile("picture", ".png", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pick comes back as RESULT_OK with the file's Uri as data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Returns the first fragment of that type in the support fragment manager and fails the test
     * when there is none.
     */
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Unlike MessageTest's click, this one checks only that the view exists, since find returns
     * null for a missing text; the result of performClick is not asserted.
     */
    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A missing id or a view that is not a TextView throws here, which fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown view whose text is exactly that, or null. */
    private static View find(View root, String text) {
        // A hidden view ends the search of its whole subtree, so texts inside hidden tabs or rows
        // are not matched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text, so a label with extra words around the text does not
        // match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Searches depth first in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Consumes the next started Intent and checks its target class and its id extra, which reads 0
     * when absent.
     */
    private static void assertStarted(Activity from, Class<? extends Activity> type, int orderId) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(orderId, intent.getIntExtra("id", 0));
    }
}
