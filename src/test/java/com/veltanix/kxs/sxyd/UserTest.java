package com.veltanix.kxs.sxyd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.frame.library.tablayout.CommonTabLayout;
import com.frame.library.utils.SPUtils;
import com.google.gson.JsonObject;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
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

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String token() {
        return SPUtils.get(RuntimeEnvironment.getApplication(), "token", "").toString();
    }

    @Test
    public void loginFromProtectedTabStoresSessionSetsAliasAndReturnsToTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) main.findViewById(R.id.activity_main_tablayout)).getChildAt(4).performClick();
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.activity_login_iphone_et, "13800000001");
        type(login, R.id.activity_login_pwd_et, "123456");
        click(login, R.id.activity_login_login_tv);
        waitUntil(login::isFinishing);
        assertEquals(1, backend.store.userOfToken(token()).get("user_id").getAsInt());
        assertEquals("华东果业", SPUtils.get(login, "user_all", ""));
        assertEquals("1", JPushInterface.getAlias());
        assertEquals(1, shadowOf(login).getResultCode());
        shadowOf(main).receiveResult(intent, 1, null);
        assertEquals(4, ((android.support.v4.view.ViewPager) main.findViewById(R.id.activity_main_vp)).getCurrentItem());
    }

    @Test
    public void registerWithTheTextedCodeCreatesAccountAndSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.activity_login_register_tv);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.activity_register_iphone_et, "13900000009");
        click(register, R.id.activity_register_sendverify_tv);
        waitUntil(() -> backend.store.list("sms_codes").size() == 1);
        type(register, R.id.activity_register_verify_et, smsCode("13900000009"));
        type(register, R.id.activity_register_pwd_et, "abc123");
        type(register, R.id.activity_register_repwd_et, "abc123");
        click(register, R.id.activity_register_complete_tv);
        waitUntil(register::isFinishing);
        JsonObject user = backend.store.userOfToken(token());
        assertEquals("13900000009", user.get("username").getAsString());
        assertEquals("abc123", user.get("password").getAsString());
        follow(register, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.activity_login_forget_tv);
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
        assertEquals("654321", backend.store.find("users", "user_id", 1).get("password").getAsString());
    }

    @Test
    public void mineTabShowsProfileAndCountsUploadsAvatarAndOpensEntries() throws Exception {
        signIn();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", 1);
        order.addProperty("user_id", 1);
        order.addProperty("order_status", 3);
        order.addProperty("pay_status", 1);
        backend.store.list("orders").add(order);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type", 4)).setup().get();
        waitUntil(() -> "1".equals(text(main, R.id.fragment_mine_hold_receive_tv)) && "认证中".equals(text(main, R.id.fragment_mine_auth_tv)));
        assertEquals("0", text(main, R.id.fragment_mine_payNum_tv));
        assertEquals("13800000001", text(main, R.id.phoneNumberTv));
        assertEquals("企业采购商", text(main, R.id.fragment_mine_type_tv));

        click(main, R.id.fragment_mine_head_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_upload_image_picture_tv).performClick();
        File photo = new File(main.getCacheDir(), "avatar.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> backend.store.find("users", "user_id", 1).has("img"));
        assertArrayEquals(bytes, backend.store.file(backend.store.find("users", "user_id", 1).get("img").getAsString().substring(7)));

        int[] entries = {R.id.fragment_mine_set_tv, R.id.fragment_mine_contract_tv, R.id.fragment_mine_collect_tv, R.id.fragment_mine_record_tv};
        Class<?>[] screens = {SetActivity.class, ContractActivity.class, MyCollectActivity.class, SampleListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private String smsCode(String mobile) {
        for (com.google.gson.JsonElement code : backend.store.list("sms_codes")) {
            if (code.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return code.getAsJsonObject().get("code").getAsString();
            }
        }
        return null;
    }
}
