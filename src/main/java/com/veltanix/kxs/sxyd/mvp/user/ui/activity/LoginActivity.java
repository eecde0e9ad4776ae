/*
 * Drives the login screen. Button clicks check the phone and password fields and pass them to the
 * injected UserPresenter, and the result comes back through load. For a non-null UserBean, load
 * registers the user id as a push alias, assigns push tags from the vip and level values, then
 * either returns to the page named by the "code" extra or opens MainActivity, and finishes. code
 * is read once in initData, so the routing in load depends on how this screen was launched. The
 * static starters open this screen from other pages, one of them clearing the task first.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.common.PurchaserUtils;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.UserBean;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import org.simple.eventbus.EventBus;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity<UserPresenter> implements UserContract.View{

    @BindView(R.id.activity_login_iphone_et)
    EditText etIphone;
    @BindView(R.id.activity_login_pwd_et)
    EditText etPwd;
    @BindView(R.id.img_look)
    ImageView imgLook;
    /**
     * Tracks password visibility: false means the password field is masked, and OnClick flips it
     * after each switch.
     */
    private boolean mbDisplayFlg =false;
    @BindView(R.id.back)
    FrameLayout imgBack;
    //标记从哪个页面跳转过来 (代号是code)
    private String code;
    private String alias;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the user component with this activity as the view given to UserModule and injects
        // mPresenter, which the login click later relies on.
        DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getIntent();
        // code stays null when the extra is absent or empty, so load falls through to opening
        // MainActivity.
        if (getIntent().getStringExtra("code") != null && !"".equals(getIntent().getStringExtra("code"))){
            code = getIntent().getStringExtra("code");
        }
        StatusBarUtil.init(getActivity());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void load(Object object) {
        // A null result is ignored: there is no push setup and no navigation, and the screen stays
        // open.
        if (object != null){
            UserBean bean = (UserBean) object;
            LogUtils.debugInfo("----token----" + bean.getToken());
            bean.getStatus_register();
            //将用户 ID 设为推送别名，便于向单个用户推送消息
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
            // The alias request, including its sequence increment, runs only when the user id
            // passes PurchaserUtils.isValidTagAndAlias; the tag request below runs either way.
            if (PurchaserUtils.isValidTagAndAlias(""+bean.getUser_id())) {
                tagAliasBean.alias = ""+bean.getUser_id();
                TagAliasOperatorHelper.sequence++;
                tagAliasBean.isAliasAction = true;
                TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
            }

            //标记推送
            tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
            // The same TagAliasBean is reused for the tag request, so sequence is bumped again to
            // give it its own id; isAliasAction set to false below marks it as a tag action.
            TagAliasOperatorHelper.sequence++;
            // Tags come from vip and level. For example, vip 1 with level 2 gives
            // "vip_buyer,auth_buyer", and a vip other than 1 with level 1 gives "common_buyer"; a
            // level other than 1 or 2 leaves tags unset.
            if (bean.getVip() == 1){
                if (bean.getLevel() == 1){
                    tagAliasBean.tags = PurchaserUtils.getInPutTags(getActivity(), "vip_buyer,common_buyer");
                }else if(bean.getLevel() == 2){
                    tagAliasBean.tags = PurchaserUtils.getInPutTags(getActivity(), "vip_buyer,auth_buyer");
                }
            }else{
                if (bean.getLevel() == 1){
                    tagAliasBean.tags = PurchaserUtils.getInPutTags(getActivity(), "common_buyer");
                }else if(bean.getLevel() == 2){
                    tagAliasBean.tags = PurchaserUtils.getInPutTags(getActivity(), "auth_buyer");
                }
            }
            tagAliasBean.isAliasAction = false;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);

            //登录成功后返回来源页面
            if (code != null && !"".equals(code)){
                // A "mainActivity" caller gets result code 1. Any other code is used as the tag of
                // a true event on the default EventBus, so only subscribers registered under that
                // tag receive it.
                if ("mainActivity".equals(code)) {
                    setResult(1);
                }else{
                    //通过事件总线通知code标示的页面
                    EventBus.getDefault().post(true,code);
                }
            }else {
                startActivity(new Intent(this, MainActivity.class));
            }

            // Every non-null load closes the login screen, whichever route was taken above.
            finish();
        }
    }

    public static void startActivity(Activity activity){
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    //token失效后跳到登录界面
    public static void startActivityForTokenOverdue(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type",3000);
        context.startActivity(intent);
    }

    public static void startActivityForClearTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK plus CLEAR_TASK removes the activities already in the target task before login
        // starts, so back cannot return to them; NEW_TASK also lets a non-activity Context start
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @OnClick({R.id.back,R.id.img_look,R.id.activity_login_forget_tv,R.id.activity_login_login_tv,R.id.activity_login_register_tv})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back :
                finish();
                break;
            case R.id.img_look:
                // mbDisplayFlg false means the password is currently masked, so this branch
                // reveals the text.
                if(!mbDisplayFlg){
                    // 显示为普通类型
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgLook.setBackgroundResource(R.drawable.look);
                }else{
                    // 隐藏为口令显示
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgLook.setBackgroundResource(R.drawable.unlook);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text before the flag flips.
                Editable etable = etPwd.getText();
                Selection.setSelection(etable,etable.length());
                mbDisplayFlg = !mbDisplayFlg;
                break;
            case R.id.activity_login_forget_tv://跳转到忘记密码页面
                RegisterActivity.startActivity(getActivity(),"忘记密码");
                break;
            case R.id.activity_login_login_tv:
                // Both fields must be non-empty; the text is sent as typed, without trimming, and
                // a blank field shows a toast instead.
                if (!TextUtils.isEmpty(etIphone.getText().toString()) && !TextUtils.isEmpty(etPwd.getText().toString())){
                    mPresenter.login(etIphone.getText().toString(),etPwd.getText().toString());
                }else {
                    ArmsUtils.makeText(getActivity(), "用户名和密码不能为空值");
                }
                break;
            case R.id.activity_login_register_tv:
                // Unlike the forgot-password branch, registering closes this screen after starting
                // RegisterActivity.
                RegisterActivity.startActivity(getActivity(),"注册");
                finish();
                break;

        }
    }
}
