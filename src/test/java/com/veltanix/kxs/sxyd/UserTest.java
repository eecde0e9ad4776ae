/*
 * Drives the user screens under Robolectric: sign-in and sign-up, the mine tab, settings,
 * sub-accounts, sample records, contracts, authentication and collects. Each test fills and taps
 * views by id through small static helpers and awaits network-driven changes with waitUntil. It
 * then checks the backend's JSON store and the "token" preference, not only the screen. Flows that
 * cross screens keep the Intent from peekNextStartedActivityForResult, take the started activity
 * with follow and deliver its result back with receiveResult. Tests that need a session call
 * signIn first, and passing its token to backend.store.expire makes screens open LoginActivity.
 */
package com.veltanix.kxs.sxyd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.library.addresspicker.CityPickerDialog;

import com.frame.library.tablayout.CommonTabLayout;
import com.frame.library.utils.SPUtils;
import com.google.gson.JsonObject;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressMultipleActivity;
import com.veltanix.kxs.sxyd.mvp.common.ExtraConfig;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.VipListActivity;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.ContractBean;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.AuthenticationActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.DialogCategoryActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.EditSubActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SaleAreaActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SampleActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SubaccountActivity;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.ContractActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.MyCollectActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.RegisterActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SampleListActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user jobs (login, register, mine tab, settings, sub-accounts, samples, contracts, authentication, collect). */
public class UserTest extends AppTest {

    /**
     * Sets the text directly, with no key events; TextWatchers on the field still see the change.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the tap runs work posted to the main looper, such as dialogs and activity
     * starts; changes that wait on a backend reply still need waitUntil.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The view must be a TextView or a subclass such as EditText, else the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Read from the application's preferences. An empty string means no session, which is what the
     * logout and refusal checks compare against.
     */
    static String token() {
        return SPUtils.get(RuntimeEnvironment.getApplication(), "token", "").toString();
    }

    @Test
    public void loginFromProtectedTabStoresSessionSetsAliasAndReturnsToTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) main.findViewById(R.id.activity_main_tablayout)).getChildAt(4).performClick();
        // Tab 4 without a token starts LoginActivity for a result; the request Intent is saved so
        // the result can be returned later.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.activity_login_iphone_et, "13800000001");
        type(login, R.id.activity_login_pwd_et, "123456");
        click(login, R.id.activity_login_login_tv);
        // Login waits on the backend, so the test polls until the screen finishes rather than
        // idling once.
        waitUntil(login::isFinishing);
        // The stored token maps to user 1, so the preference holds the session the backend issued.
        assertEquals(1, backend.store.userOfToken(token()).get("user_id").getAsInt());
        assertEquals("华东果业", SPUtils.get(login, "user_all", ""));
        // The push alias is the user id written as a string.
        assertEquals("1", JPushInterface.getAlias());
        assertEquals(1, shadowOf(login).getResultCode());
        // Handing login's result code 1 back to MainActivity with the saved request moves the
        // pager to the tab that needed the session, index 4.
        shadowOf(main).receiveResult(intent, 1, null);
        assertEquals(4, ((android.support.v4.view.ViewPager) main.findViewById(R.id.activity_main_vp)).getCurrentItem());
    }

    @Test
    public void registerWithTheTextedCodeCreatesAccountAndSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.activity_login_register_tv);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.activity_register_iphone_et, "13900000009");
        // Sending the code adds one entry to sms_codes; smsCode reads it back so the form gets the
        // matching code.
        click(register, R.id.activity_register_sendverify_tv);
        waitUntil(() -> backend.store.list("sms_codes").size() == 1);
        type(register, R.id.activity_register_verify_et, smsCode("13900000009"));
        type(register, R.id.activity_register_pwd_et, "abc123");
        type(register, R.id.activity_register_repwd_et, "abc123");
        click(register, R.id.activity_register_complete_tv);
        waitUntil(register::isFinishing);
        // Registration signs the new user in: the saved token maps to the new account, whose
        // password is stored as typed, and MainActivity is started.
        JsonObject user = backend.store.userOfToken(token());
        assertEquals("13900000009", user.get("username").getAsString());
        assertEquals("abc123", user.get("password").getAsString());
        follow(register, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.activity_login_forget_tv);
        // The forgot-password link reuses RegisterActivity, told apart by its label.
        RegisterActivity reset = follow(login, RegisterActivity.class);
        assertEquals("忘记密码", text(reset, R.id.activity_register_label));
        type(reset, R.id.activity_register_iphone_et, "13800000001");
        click(reset, R.id.activity_register_sendverify_tv);
        waitUntil(() -> backend.store.list("sms_codes").size() == 1);
        type(reset, R.id.activity_register_verify_et, smsCode("13800000001"));
        type(reset, R.id.activity_register_pwd_et, "654321");
        type(reset, R.id.activity_register_repwd_et, "654321");
        click(reset, R.id.activity_register_complete_tv);
        waitUntil(reset::isFinishing);
        // Only the password of user 1 changes; the number stays the account's username.
        assertEquals("654321", backend.store.find("users", "user_id", 1).get("password").getAsString());
    }

    @Test
    public void mineTabShowsProfileAndCountsUploadsAvatarAndOpensEntries() throws Exception {
        signIn();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", 1);
        order.addProperty("user_id", 1);
        order.addProperty("order_sn", "SN1");
        // An order with order_status 3 and pay_status 1 counts once in the to-receive figure and
        // not in the to-pay one.
        order.addProperty("order_status", 3);
        order.addProperty("pay_status", 1);
        backend.store.list("orders").add(order);
        // The "type" extra 4 opens MainActivity on its mine tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 4)).setup().get();
        // Waits until both the order count and the auth status have arrived before the other
        // profile fields are read.
        waitUntil(() -> "1".equals(text(main, R.id.fragment_mine_hold_receive_tv)) && "认证中".equals(text(main, R.id.fragment_mine_auth_tv)));
        assertEquals("0", text(main, R.id.fragment_mine_payNum_tv));
        assertEquals("13800000001", text(main, R.id.phoneNumberTv));
        assertEquals("企业采购商", text(main, R.id.fragment_mine_type_tv));

        click(main, R.id.fragment_mine_head_iv);
        // The avatar tap opens a picker dialog; its picture choice starts an activity for a
        // result, answered next with the Uri of a small file.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upload_image_picture_tv).performClick();
        File photo = new File(main.getCacheDir(), "avatar.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        // The upload starts once the picked file's Uri comes back with RESULT_OK.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> backend.store.find("users", "user_id", 1).has("img"));
        // The user's img value, with its first seven characters cut off, is the key of the stored
        // file, whose bytes must equal those written.
        assertArrayEquals(bytes, backend.store.file(backend.store.find("users", "user_id", 1).get("img").getAsString().substring(7)));

        // entries and screens are matched by index and must stay the same length.
        // getNextStartedActivity removes what it returns, so each tap is checked against its own
        // start only.
        int[] entries = {R.id.fragment_mine_set_tv, R.id.fragment_mine_contract_tv, R.id.fragment_mine_collect_tv, R.id.fragment_mine_record_tv,
                R.id.fragment_mine_auth_rl, R.id.fragment_mine_address_tv, R.id.fragment_mine_products_tv};
        Class<?>[] screens = {SetActivity.class, ContractActivity.class, MyCollectActivity.class, SampleListActivity.class,
                AuthenticationActivity.class, ManyAddressMultipleActivity.class, VipListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The received-orders row opens no screen but moves the pager to page 3.
        click(main, R.id.fragment_mine_hold_received_ll);
        assertEquals(3, ((android.support.v4.view.ViewPager) main.findViewById(R.id.activity_main_vp)).getCurrentItem());
    }

    @Test
    public void settingsShowServicePhoneAndNewVersionDownloadUpdateOpenTermsAndSubaccountsAndLogOut() throws Exception {
        String token = signIn();
        // Setting the backend version to 1.1.0, with this four-byte file as the Android package,
        // makes the screen offer an update.
        byte[] apk = {'P', 'K', 3, 4};
        JsonObject version = backend.store.db.getAsJsonObject("version");
        version.addProperty("versionName", "1.1.0");
        version.addProperty("android", backend.store.saveFile(apk));
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Both the service phone and the version line come from the backend, so the test waits for
        // both.
        waitUntil(() -> "400-123-4567".equals(text(set, R.id.customerServiceTv)) && text(set, R.id.activity_set_updapte_tv).equals("发现新版本v1.1.0"));
        click(set, R.id.customerServiceTv);
        assertEquals("tel:400-123-4567", shadowOf(set).getNextStartedActivity().getDataString());

        // The download writes update.apk to the external cache, so storage permissions are granted
        // before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(set, R.id.ll_update);
        File update = new File(set.getExternalCacheDir(), "update.apk");
        // Waits until the whole file, four bytes, is on disk before comparing its contents.
        waitUntil(() -> update.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(update.toPath()));
        waitUntil(() -> shadowOf(set).peekNextStartedActivity() != null);
        // Once downloaded, the file is handed on through an Intent with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(set).getNextStartedActivity().getType());

        click(set, R.id.activity_set_yonghufuwu_tv);
        waitUntil(() -> shadowOf(set).peekNextStartedActivity() != null);
        // The terms screen receives its content as a MessageBean extra; only its title is checked.
        MessageBean terms = (MessageBean) shadowOf(set).getNextStartedActivity().getSerializableExtra(ExtraConfig.EXTRA_RICHTEXT);
        assertEquals("服务条款", terms.getTitle());

        click(set, R.id.activity_set_subaccount_tv);
        waitUntil(() -> shadowOf(set).peekNextStartedActivity() != null);
        // For the sub-accounts entry, the test only checks that its screen opens.
        follow(set, SubaccountActivity.class);

        click(set, R.id.activity_set_logout_tv);
        waitUntil(set::isFinishing);
        // Logging out removes the token both on the backend and in the preferences, then starts
        // MainActivity.
        assertNull(backend.store.userOfToken(token));
        assertEquals("", token());
        follow(set, MainActivity.class);
    }

    @Test
    public void settingsWithoutAServicePhoneStillShowTheVersion() {
        signIn();
        // With no "service" entry the phone line stays empty, yet the version line still reports
        // the app as current.
        backend.store.db.remove("service");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        waitUntil(() -> "已是最新版本".equals(text(set, R.id.activity_set_updapte_tv)));
        // settle lets late updates finish, so the empty phone text reflects the finished screen.
        settle();
        assertEquals("", text(set, R.id.customerServiceTv));
    }

    @Test
    public void changeContactNumberWithItsCodeThenSignsOut() {
        signIn();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Changing the number reuses RegisterActivity and needs only the new number and its code,
        // no password.
        click(set, R.id.activity_set_changenum);
        RegisterActivity change = follow(set, RegisterActivity.class);
        type(change, R.id.activity_register_iphone_et, "13700000007");
        click(change, R.id.activity_register_sendverify_tv);
        // Polls smsCode because the code entry exists only once the backend has answered.
        waitUntil(() -> smsCode("13700000007") != null);
        type(change, R.id.activity_register_verify_et, smsCode("13700000007"));
        click(change, R.id.activity_register_complete_tv);
        waitUntil(change::isFinishing);
        assertEquals("13700000007", backend.store.find("users", "user_id", 1).get("username").getAsString());
        // After the change the username is the new number and the session is cleared.
        assertEquals("", token());
    }

    @Test
    public void subaccountsAreAddedEditedAndDeleted() {
        signIn();
        SubaccountActivity list = Robolectric.buildActivity(SubaccountActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        // The list starts with one row, which carries the add button.
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        // row builds a detached view, yet its button still runs the adapter's listener, which
        // starts the edit screen from the list.
        row(rows, 0).findViewById(R.id.item_subaccount_add_tv).performClick();
        EditSubActivity add = follow(list, EditSubActivity.class);
        type(add, R.id.activity_editsub_name_et, "caigou01");
        type(add, R.id.activity_editsub_manager_et, "采购部");
        type(add, R.id.activity_editsub_pwd_tv, "111111");
        type(add, R.id.activity_editsub_confirmpwd_tv, "111111");
        click(add, R.id.activity_editsub_update_tv);
        waitUntil(add::isFinishing);
        // sub is the stored JSON object itself, so later backend edits show through it; a new
        // sub-account gets user 1 as its parent_id.
        JsonObject sub = account("caigou01");
        assertEquals(1, sub.get("parent_id").getAsInt());

        SubaccountActivity again = Robolectric.buildActivity(SubaccountActivity.class).setup().get();
        ListView rows2 = again.findViewById(R.id.listView);
        // A fresh SubaccountActivity loads the list again; it now has two rows, with row 0 the new
        // account.
        waitUntil(() -> rows2.getAdapter().getCount() == 2);
        View row = row(rows2, 0);
        assertEquals("采购部", ((TextView) row.findViewById(R.id.item_subaccount_manager_tv)).getText().toString());
        row.findViewById(R.id.item_subaccount_edit_tv).performClick();
        EditSubActivity edit = follow(again, EditSubActivity.class);
        // The edit screen fills in the account before it can be changed, so the test waits for the
        // name to appear.
        waitUntil(() -> "caigou01".equals(text(edit, R.id.activity_editsub_name_et)));
        type(edit, R.id.activity_editsub_manager_et, "财务部");
        click(edit, R.id.activity_editsub_update_tv);
        waitUntil(edit::isFinishing);
        // The manager field is stored as "group" and is read through the object fetched before the
        // edit.
        assertEquals("财务部", sub.get("group").getAsString());

        // The same detached row's delete button still acts on the list; confirming the dialog
        // removes the account from both the list and the store.
        row.findViewById(R.id.item_subaccount_del_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warm_confirm_tv).performClick();
        waitUntil(() -> rows2.getAdapter().getCount() == 1);
        assertNull(account("caigou01"));
    }

    @Test
    public void sampleRecordsOpenTheirDetail() {
        signIn();
        SampleListActivity list = Robolectric.buildActivity(SampleListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.listView);
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        View row = row(rows, 0);
        // The single sample record opens its detail on a tap anywhere on the row.
        assertEquals("赣南脐橙", ((TextView) row.findViewById(R.id.item_sample_name_tv)).getText().toString());
        row.performClick();
        SampleActivity detail = follow(list, SampleActivity.class);
        waitUntil(() -> "已发货".equals(text(detail, R.id.activity_sample_state_tv)));
        assertEquals("商超", text(detail, R.id.activity_sample_channel_tv));
        // The detail joins province, city and district with spaces and puts the street on a second
        // line.
        assertEquals("浙江省 杭州市 西湖区\n文三路1号", text(detail, R.id.activity_sample_address_tv));
    }

    @Test
    public void contractsListByStatusAndOpenTheContractPage() {
        signIn();
        ContractActivity contracts = Robolectric.buildActivity(ContractActivity.class).setup().get();
        ListView rows = contracts.findViewById(R.id.listView);
        // The first contract tab lists exactly one contract.
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertEquals("HT20261201001", ((TextView) row(rows, 0).findViewById(R.id.item_contract_sn_tv)).getText().toString());
        ((TabLayout) contracts.findViewById(R.id.activity_contract_tab)).getTabAt(1).select();
        // The second tab also holds one row, so the wait checks the row's id to tell the reloaded
        // list from the old one.
        waitUntil(() -> rows.getAdapter().getCount() == 1 && ((ContractBean) rows.getAdapter().getItem(0)).getId() == 2);
        row(rows, 0).findViewById(R.id.item_contract_detailUrl_tv).performClick();
        waitUntil(() -> shadowOf(contracts).peekNextStartedActivity() != null);
        WebViewAcivity page = follow(contracts, WebViewAcivity.class);
        // The contract link opens the web screen at a file URL on the backend.
        assertEquals(backend.url("/files/contract2.html"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void enterpriseAuthenticationIsFilledAndSubmitted() throws Exception {
        signIn();
        // Setting status_register to 1 before opening makes the screen show the enterprise form.
        backend.store.find("users", "user_id", 1).addProperty("status_register", 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationActivity.startActivity(host, 1);
        AuthenticationActivity auth = follow(host, AuthenticationActivity.class);
        waitUntil(() -> "企业身份认证".equals(text(auth, R.id.activity_auth_way_tv)));
        type(auth, R.id.activity_auth_enterprise_person_et, "王经理");
        type(auth, R.id.activity_auth_enterprise_idcard_et, "330106198001011234");
        type(auth, R.id.activity_auth_enterprise_iphone_et, "13800000001");
        type(auth, R.id.activity_auth_enterprise_name_et, "华东果业有限公司");
        type(auth, R.id.activity_auth_enterprise_num_et, "91330100MA0001");
        type(auth, R.id.activity_auth_enterprise_detialaddress_et, "文三路1号");

        click(auth, R.id.activity_auth_enterprise_address_ll);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CityPickerDialog);
        // The city picker's views are reached by position: inside its first child, child 1 holds
        // the province list and child 0 holds the buttons, of which child 2 is tapped to confirm.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ListView provinces = (ListView) ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // Choosing province position 1 and confirming fills the address as one string of province,
        // city and district.
        provinces.performItemClick(null, 1, 1);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("浙江省杭州市西湖区", text(auth, R.id.activity_auth_enterprise_address_tv));

        click(auth, R.id.activity_auth_catogery_ll);
        // The category chooser is started for a result; its request Intent is kept so the
        // chooser's result Intent can be handed back.
        Intent categoryIntent = shadowOf(auth).peekNextStartedActivityForResult().intent;
        DialogCategoryActivity categories = follow(auth, DialogCategoryActivity.class);
        ListView categoryRows = categories.findViewById(R.id.dialog_category_lv);
        waitUntil(() -> categoryRows.getAdapter().getCount() == 2);
        // Tapping "all" on the first category row and confirming gives the ids later stored as
        // "11,12,".
        row(categoryRows, 0).findViewById(R.id.item_dialog_category_all_tv).performClick();
        click(categories, R.id.dialog_category_confirm_tv);
        // The second argument of receiveResult is the result code: 5 answers the category request
        // here and 6 the area request below. The category label then shows that a choice was made.
        shadowOf(auth).receiveResult(categoryIntent, 5, shadowOf(categories).getResultIntent());
        assertEquals("已选择", text(auth, R.id.activity_auth_catogery_tv));

        click(auth, R.id.activity_auth_area_ll);
        Intent areaIntent = shadowOf(auth).peekNextStartedActivityForResult().intent;
        SaleAreaActivity areas = follow(auth, SaleAreaActivity.class);
        ListView areaRows = areas.findViewById(R.id.dialog_salearea_lv);
        waitUntil(() -> areaRows.getAdapter().getCount() == 4);
        // Ticking the checkbox on the third area row gives the areas later stored as
        // "440100,440300,".
        row(areaRows, 2).findViewById(R.id.item_dialog_salearea_cb).performClick();
        click(areas, R.id.dialog_salearea_confirm_tv);
        shadowOf(auth).receiveResult(areaIntent, 6, shadowOf(areas).getResultIntent());

        click(auth, R.id.activity_auth_enterprise_license_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upload_image_picture_tv).performClick();
        File licence = new File(auth.getCacheDir(), "licence.jpg");
        Files.write(licence.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 9});
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(licence)));
        // settle lets the licence upload finish before commit, so the stored company_file matches
        // the bytes written.
        settle();

        click(auth, R.id.activity_auth_commit_tv);
        waitUntil(auth::isFinishing);
        JsonObject user = backend.store.find("users", "user_id", 1);
        // A successful commit moves status_register from 1 to 2 and stores the form: company_area
        // 330106 from the picker, comma-terminated id lists for categories and areas, and the
        // licence file.
        assertEquals(2, user.get("status_register").getAsInt());
        assertEquals("华东果业有限公司", user.get("company").getAsString());
        assertEquals(330106, user.get("company_area").getAsInt());
        assertEquals("11,12,", user.get("category3").getAsString());
        assertEquals("440100,440300,", user.get("areas2").getAsString());
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8, 9}, backend.store.file(user.get("company_file").getAsString().substring(7)));
    }

    @Test
    public void authenticationTakesNoTapsUntilItsDataArrives() {
        // With the token expired, opening the screen starts LoginActivity instead of loading its
        // data.
        backend.store.expire(signIn());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationActivity.startActivity(host, 1);
        AuthenticationActivity auth = follow(host, AuthenticationActivity.class);
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        follow(auth, LoginActivity.class);
        // The identity radio button still switches the form label, but the category, area, later
        // and commit taps do nothing.
        click(auth, R.id.rb_identity1);
        assertEquals("个人身份认证", text(auth, R.id.activity_auth_way_tv));
        click(auth, R.id.activity_auth_catogery_ll);
        click(auth, R.id.activity_auth_area_ll);
        click(auth, R.id.activity_auth_after_tv);
        click(auth, R.id.activity_auth_commit_tv);
        // The null shows that none of these taps started an activity, and the screen stays open.
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertTrue(!auth.isFinishing());
    }

    @Test
    public void categoryDialogKeepsPicksOfUnopenedTabsAndTakesAnEmptyTree() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Started with "12,21," already chosen and with no session.
        DialogCategoryActivity.startActivityForResult(host, "12,21,");
        DialogCategoryActivity categories = follow(host, DialogCategoryActivity.class);
        ListView rows = categories.findViewById(R.id.dialog_category_lv);
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        // Tapping "all" on row 1 and confirming adds 13 and 14 to the chosen 12, while 21, from a
        // tab never opened, is kept: "12,21," becomes "12,13,14,21,".
        row(rows, 1).findViewById(R.id.item_dialog_category_all_tv).performClick();
        click(categories, R.id.dialog_category_confirm_tv);
        assertEquals("12,13,14,21,", shadowOf(categories).getResultIntent().getStringExtra("getCategoryIds"));

        // add on a Gson JsonObject replaces an existing member, so the category tree served next
        // is empty.
        backend.store.db.add("categories", new com.google.gson.JsonArray());
        DialogCategoryActivity.startActivityForResult(host, "");
        DialogCategoryActivity empty = follow(host, DialogCategoryActivity.class);
        // Waits for the loading dialog to close, so the confirm tap comes after the empty tree has
        // loaded.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(empty, R.id.dialog_category_confirm_tv);
        // With nothing chosen and an empty tree, the result extra is an empty string, not null.
        assertEquals("", shadowOf(empty).getResultIntent().getStringExtra("getCategoryIds"));
    }

    @Test
    public void collectListPagesAndCancelsACollect() {
        signIn();
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView rows = collect.findViewById(R.id.listView);
        // Two collected goods are listed; row 1 is then deleted through the confirm dialog.
        waitUntil(() -> rows.getAdapter().getCount() == 2);
        View row = row(rows, 1);
        assertEquals("烟台红富士", ((TextView) row.findViewById(R.id.item_collect_name_tv)).getText().toString());
        row.findViewById(R.id.item_collect_del_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_warm_confirm_tv).performClick();
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        assertEquals(1, backend.store.list("collects").size());
        // The remaining collect is goods 1, so only the tapped row's collect was cancelled.
        assertEquals(1, backend.store.list("collects").get(0).getAsJsonObject().get("goods_id").getAsInt());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.activity_login_login_tv);
        // Empty fields are refused on the spot, so the toast is there without waiting; the wrong
        // password needs the backend's reply.
        assertEquals("用户名和密码不能为空值", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_login_iphone_et, "13800000001");
        type(login, R.id.activity_login_pwd_et, "wrong");
        click(login, R.id.activity_login_login_tv);
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores no token and keeps the screen open.
        assertEquals("", token());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void registerRefusesABadNumberMismatchedPasswordsAKnownNumberAndAWrongCode() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RegisterActivity.startActivity(host, "注册");
        RegisterActivity register = follow(host, RegisterActivity.class);
        type(register, R.id.activity_register_iphone_et, "12345");
        // A five-digit number is refused when completing the form, with no wait needed.
        click(register, R.id.activity_register_complete_tv);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register, R.id.activity_register_iphone_et, "13800000001");
        click(register, R.id.activity_register_sendverify_tv);
        // A number that already has an account is refused when a code is requested.
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.activity_register_iphone_et, "13900000009");
        type(register, R.id.activity_register_verify_et, "000000");
        type(register, R.id.activity_register_pwd_et, "abc123");
        type(register, R.id.activity_register_repwd_et, "abc124");
        click(register, R.id.activity_register_complete_tv);
        // Mismatched passwords show the inline mismatch text right away, without waiting on the
        // backend.
        assertEquals(View.VISIBLE, register.findViewById(R.id.activity_register_inconformity_tv).getVisibility());
        type(register, R.id.activity_register_repwd_et, "abc123");
        click(register, R.id.activity_register_complete_tv);
        // With matching passwords, the made-up code reaches the backend and is refused, so no
        // account exists for the number.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(account("13900000009"));
    }

    @Test
    public void expiredTokenOpensLogin() {
        backend.store.expire(signIn());
        SampleListActivity list = Robolectric.buildActivity(SampleListActivity.class).setup().get();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The login started for an expired session carries "type" 3000.
        assertEquals(3000, follow(list, LoginActivity.class).getIntent().getIntExtra("type", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 4)).setup().get();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // With the session expired, the mine tab also opens login; the last tap has no assertion,
        // so it only has to run without throwing.
        click(main, R.id.fragment_mine_auth_rl);
    }

    @Test
    public void authenticationRefusesBadIdNumbersAndPhonesAndAMissingName() {
        signIn();
        backend.store.find("users", "user_id", 1).addProperty("status_register", 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthenticationActivity.startActivity(host, 1);
        AuthenticationActivity auth = follow(host, AuthenticationActivity.class);
        waitUntil(() -> "企业身份认证".equals(text(auth, R.id.activity_auth_way_tv)));
        // Checks run in turn: a four-digit ID number is refused first, then a three-digit phone
        // once the ID is cleared. With both cleared, the incomplete-form toast arrives only after
        // a wait.
        type(auth, R.id.activity_auth_enterprise_idcard_et, "3301");
        click(auth, R.id.activity_auth_commit_tv);
        assertEquals("身份证号填写有误", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.activity_auth_enterprise_idcard_et, "");
        type(auth, R.id.activity_auth_enterprise_iphone_et, "138");
        click(auth, R.id.activity_auth_commit_tv);
        assertEquals("手机号填写有误", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.activity_auth_enterprise_iphone_et, "");
        click(auth, R.id.activity_auth_commit_tv);
        waitUntil(() -> "请填写完整的认证信息".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused commits changed status_register.
        assertEquals(1, backend.store.find("users", "user_id", 1).get("status_register").getAsInt());
    }

    @Test
    public void subaccountPasswordsMustMatch() {
        signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditSubActivity.startActivity(host, 0);
        EditSubActivity add = follow(host, EditSubActivity.class);
        type(add, R.id.activity_editsub_name_et, "caigou02");
        type(add, R.id.activity_editsub_manager_et, "采购部");
        type(add, R.id.activity_editsub_pwd_tv, "111111");
        type(add, R.id.activity_editsub_confirmpwd_tv, "222222");
        click(add, R.id.activity_editsub_update_tv);
        // Mismatched passwords are refused with a toast and no account is created.
        waitUntil(() -> "两次密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(account("caigou02"));
    }

    /**
     * getView with a null convertView builds a new row each call rather than returning the one on
     * screen, so two calls give different views; taps on them still run the adapter's listeners
     * for that position.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Scans users in order and returns the first with that username, or null. Every user entry
     * needs a "username" member, else getAsString is called on null and throws.
     */
    private JsonObject account(String username) {
        for (com.google.gson.JsonElement user : backend.store.list("users")) {
            if (user.getAsJsonObject().get("username").getAsString().equals(username)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Returns the first code stored for the number, or null before the backend has sent one, which
     * lets callers poll on it.
     */
    private String smsCode(String mobile) {
        for (com.google.gson.JsonElement code : backend.store.list("sms_codes")) {
            if (code.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return code.getAsJsonObject().get("code").getAsString();
            }
        }
        return null;
    }
}
