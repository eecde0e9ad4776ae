/*
 * One screen serves three flows, chosen by the type extra. 注册 registers a new account. 修改账号
 * submits only a phone number and a verification code. Any other value, such as 修改密码, goes through
 * forgetPwd to set a new password. Text watchers on the four inputs enable the complete button
 * only when the fields the current mode needs are filled. OnClick handles the code button, back,
 * complete and the password-visibility toggle, sending requests through the injected
 * UserPresenter. Its callbacks save or clear preferences and then move to the main or login
 * screen.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.frame.library.utils.ClearManager;
import com.frame.library.utils.L;
import com.frame.library.utils.SPUtils;
import com.frame.library.utils.StatusBarUtil;
import com.frame.library.utils.VerifyUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.common.PurchaserUtils;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.UserBean;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import java.util.Set;

/**
 *
 * describe：注册 忘记密码 修改账号界面
 *
 */
public class RegisterActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_register_label)
    TextView tvRegisterLabel;
    @BindView(R.id.activity_register_iphone_et)
    EditText etIphone;
    @BindView(R.id.activity_register_verify_et)
    EditText etVerify;
    @BindView(R.id.activity_register_sendverify_tv)
    TextView tvVerify;
    //用于发送验证码后点击按钮不可用状态
    private boolean isGetCode = false;
    private static final int VERIFY_ID = R.id.activity_register_sendverify_tv;
    @BindView(R.id.activity_register_pwd_et)
    EditText etPwd;
    @BindView(R.id.activity_register_repwd_et)
    EditText etRePwd;
    @BindView(R.id.activity_register_complete_tv)
    TextView tvComplete;
    private static final int COMPLETE_ID = R.id.activity_register_complete_tv;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_Rpwd)
    RelativeLayout rlRpwd;
    @BindView(R.id.activity_register_inconformity_tv)
    TextView tvInconformity;
    /**
     * One TextChange instance is shared by etVerify and etPwd; etIphone and etRePwd get their own
     * watchers because they do extra work.
     */
    private TextWatcher textWatcher;
    /**
     * A new timer is created on each accepted code-button tap, and it is kept here so onDestroy
     * can cancel it.
     */
    private CountDownTimer downTimer;
    private String activityType;//代表是修改，注册，修改密码
    /**
     * Handles only MSG_SET_ALIAS, which carries the alias String in obj for a delayed retry.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    L.d(TAG, "Set alias in handler.");
                    // Retries with the alias carried in obj and null tags, reporting to
                    // mAliasCallback again, so another 6002 result schedules yet another retry a
                    // minute later.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);

                    break;
                default:
                    L.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Every result code ends in a toast of the log text. Code 0 stores the confirmed alias in
     * preferences under alias, 6002 schedules a retry, and any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    L.i(TAG, logs);
                    SPUtils.put(getActivity(), "alias", alias);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    L.i(TAG, logs);

                    // Error 6002 is a timeout; the alias is re-sent through MSG_SET_ALIAS after 60
                    // s, and the same callback handles the retry result.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    L.e(TAG, logs);
            }
            ArmsUtils.makeText(getApplicationContext(), logs);
        }

    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the user component around this view through UserModule and injects this activity;
        // the members injector assigns mPresenter from its provider, which every later mPresenter
        // call relies on.
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to views of the inflated layout;
        // until this runs those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        etIphone.requestFocus();
        // The caller must pass a non-null type extra, because activityType.equals is called on it
        // here, in OnClick and in onfinish.
        activityType = getIntent().getStringExtra("type");
        // Every mode except 注册 relabels the password field's hint.
        if(!activityType.equals("注册")) {
            etPwd.setHint("重置密码");
        }
        tvRegisterLabel.setText(activityType);
        // In 修改账号 both password rows are hidden, leaving only the phone and code inputs.
        if ("修改账号".equals(activityType)) {
            rlPwd.setVisibility(View.GONE);
            rlRpwd.setVisibility(View.GONE);
        }
        textWatcher = new TextChange();

        etVerify.addTextChangedListener(textWatcher);
        etPwd.addTextChangedListener(textWatcher);
        etIphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This uses the same enabling rule as TextChange: all four fields filled enables
                // complete, and in 修改账号 phone plus code is enough. For example, in 注册 with phone,
                // code and password filled but the confirmation empty, the button turns gray and
                // unclickable.
                if (TextUtils.isEmpty(etIphone.getText().toString()) ||
                        TextUtils.isEmpty(etVerify.getText().toString()) ||
                        TextUtils.isEmpty(etPwd.getText().toString()) ||
                        TextUtils.isEmpty(etRePwd.getText().toString())) {
                    if ("修改账号".equals(activityType) && !TextUtils.isEmpty(etIphone.getText().toString()) &&
                            !TextUtils.isEmpty(etVerify.getText().toString())) {
                        tvComplete.setBackgroundResource(R.drawable.ic_complete_green);
                        tvComplete.setClickable(true);
                    } else {
                        tvComplete.setBackgroundResource(R.drawable.ic_complete_gray);
                        tvComplete.setClickable(false);
                    }
                } else {
                    tvComplete.setBackgroundResource(R.drawable.ic_complete_green);
                    tvComplete.setClickable(true);
                }
                // While a countdown runs (isGetCode true), the code button keeps its countdown
                // style; otherwise it turns green only while a phone number is entered.
                if (!isGetCode) {
                    if (!TextUtils.isEmpty(etIphone.getText().toString())) {
                        tvVerify.setBackgroundResource(R.drawable.oval_green_bg);
                        tvVerify.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        tvVerify.setBackgroundResource(R.drawable.oval_gray_edge);
                        tvVerify.setTextColor(Color.parseColor("#909090"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the confirmation hides the mismatch notice that the complete check
                // shows.
                if (tvInconformity.getVisibility() == View.VISIBLE) {
                    tvInconformity.setVisibility(View.GONE);
                }
                // This watcher has no 修改账号 exception, so it enables complete only when all four
                // fields are filled.
                if (TextUtils.isEmpty(etIphone.getText().toString()) ||
                        TextUtils.isEmpty(etVerify.getText().toString()) ||
                        TextUtils.isEmpty(etPwd.getText().toString()) ||
                        TextUtils.isEmpty(etRePwd.getText().toString())) {
                    tvComplete.setBackgroundResource(R.drawable.ic_complete_gray);
                    tvComplete.setClickable(false);
                } else {
                    tvComplete.setBackgroundResource(R.drawable.ic_complete_green);
                    tvComplete.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * False while the password fields are masked; it flips on each img_look tap.
     */
    private boolean mbDisplayFlg = false;
    @BindView(R.id.img_look)
    ImageView imgLook;

    @OnClick({VERIFY_ID, R.id.back, COMPLETE_ID, R.id.img_look})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onfinish();
                break;
            case VERIFY_ID:
                // The request is sent only when a phone number is entered and the button shows
                // 获取验证码. During a countdown the label reads something like 12s后重新获取, so repeat
                // taps return here and no second timer starts.
                if (TextUtils.isEmpty(etIphone.getText().toString()) ||
                        !tvVerify.getText().toString().equals("获取验证码")) {
                    return;
                }
                // A 30-second countdown ticks once a second. For example, with 15400 ms left,
                // onTick shows 15s后重新获取, because 15400 / 1000 is truncated to 15.
                downTimer = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Setting the flag stops the phone watcher from restyling the button while
                        // the countdown text is shown.
                        isGetCode = true;
                        tvVerify.setBackgroundResource(R.drawable.oval_gray_bg);
                        tvVerify.setText(millisUntilFinished / 1000 + "s后重新获取");
                        tvVerify.setTextColor(Color.parseColor("#ffffff"));
                    }

                    @Override
                    public void onFinish() {
                        cancel();
                        // Restores the 获取验证码 label that the guard above checks for, styled green
                        // or gray depending on whether a phone number is still entered.
                        if (!TextUtils.isEmpty(etIphone.getText().toString())) {
                            tvVerify.setBackgroundResource(R.drawable.oval_green_bg);
                            tvVerify.setTextColor(Color.parseColor("#ffffff"));
                            tvVerify.setText("获取验证码");
                        } else {
                            tvVerify.setBackgroundResource(R.drawable.oval_gray_edge);
                            tvVerify.setTextColor(Color.parseColor("#909090"));
                            tvVerify.setText("获取验证码");
                        }
                        // Clearing the flag lets the phone watcher restyle the code button again.
                        isGetCode = false;

                    }
                };
                downTimer.start();
                // 修改账号 and 注册 both send 1 as the second mobileCode argument; every other mode
                // sends 2.
                if (activityType.equals("修改账号")) {
                    mPresenter.mobileCode(etIphone.getText().toString(), "1");
                } else {
                    mPresenter.mobileCode(etIphone.getText().toString(),
                            activityType.equals("注册") ? "1" : "2");
                }
                break;

            case COMPLETE_ID:
                // The phone check runs first in every mode, so an invalid number stops all three
                // flows with the same toast.
                if (TextUtils.isEmpty(etIphone.getText().toString()) ||
                        !VerifyUtils.isPhone(etIphone.getText().toString())) {
                    ArmsUtils.makeText(getActivity(), "请填写正确的手机号");
                    return;
                }
                // In 修改账号 mode the password rows are hidden, so phone and code are enough to
                // reach editUser.
                if (activityType.equals("修改账号") &&
                        !TextUtils.isEmpty(etVerify.getText().toString())) {
                    // On success the stored session is wiped (preferences cleared, then token and
                    // user_all blanked), the main screen opens with 0 and this screen closes.
                    mPresenter.editUser(etIphone.getText().toString(), etVerify.getText().toString(),
                            new RequestCallBack() {
                                @Override
                                public void callBack(Object obj) {
                                    BaseResponse response = (BaseResponse) obj;
                                    LogUtils.debugInfo("---------editUser----", "" + response.getCode());
                                    ClearManager.cleanSharedPreference(getActivity());
                                    SPUtils.put(getActivity(), "token", "");
                                    SPUtils.put(getActivity(), "user_all", "");
                                    MainActivity.startActivity(getActivity(), 0);
                                    finish();

                                }
                            });
                    return;
                }
                // In 修改账号 this is reached only when the code is empty, so this check reports the
                // empty value.
                if (TextUtils.isEmpty(etVerify.getText().toString()) ||
                        TextUtils.isEmpty(etPwd.getText().toString()) ||
                        TextUtils.isEmpty(etRePwd.getText().toString())) {
                    ArmsUtils.makeText(getActivity(), "不能为空值");
                    return;
                }
                // A mismatch shows the notice and sends nothing; the etRePwd watcher hides the
                // notice on the next edit.
                if (!etPwd.getText().toString().equals(etRePwd.getText().toString())) {
                    tvInconformity.setVisibility(View.VISIBLE);
                    return;
                }

                if (activityType.equals("注册")) {
                    mPresenter.register(etIphone.getText().toString(),
                            etVerify.getText().toString(),
                            etPwd.getText().toString(),
                            etRePwd.getText().toString(), new RequestCallBack() {
                                @Override
                                public void callBack(Object obj) {
                                    // A null result leaves the user on this screen without saving
                                    // or navigating.
                                    if (obj != null) {
                                        UserBean userBean = (UserBean) obj;
                                        // The account's user_all value is stored under username,
                                        // next to the session token.
                                        SPUtils.put(getActivity(), "username", userBean.getUser_all());
                                        SPUtils.put(getActivity(), "token", userBean.getToken());
                                        // The push alias is registered only when the user id
                                        // passes isValidTagAndAlias. The shared sequence is
                                        // incremented before use, so each alias request carries a
                                        // new sequence number.
                                        if (PurchaserUtils.isValidTagAndAlias(userBean.getUser_id() + "")) {
                                            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
                                            tagAliasBean.alias = userBean.getUser_id() + "";
                                            tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
                                            TagAliasOperatorHelper.sequence++;
                                            tagAliasBean.isAliasAction = true;
                                            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
                                        }
                                        // Opens the main screen, closes this one, and then hands
                                        // this activity to PurchaserUtils.addActivitie.
                                        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                                        finish();
                                        PurchaserUtils.addActivitie(getActivity());
                                    }
                                }
                            });
                } else {
                    // The mode string is passed on, so one presenter call covers 修改密码 and every
                    // other non-注册 mode.
                    mPresenter.forgetPwd(activityType,
                            etIphone.getText().toString(),
                            etVerify.getText().toString(),
                            etPwd.getText().toString(),
                            etRePwd.getText().toString(),
                            new RequestCallBack() {
                                @Override
                                public void callBack(Object obj) {
                                    // 修改密码 wipes the stored session and opens login with a cleared
                                    // task; any other mode just closes this screen.
                                    if (activityType.equals("修改密码")) {
                                        ClearManager.cleanSharedPreference(getActivity());
                                        SPUtils.put(getActivity(), "token", "");
                                        SPUtils.put(getActivity(), "user_all", "");
                                        LoginActivity.startActivityForClearTask(getActivity());
                                        getActivity().finish();
                                    } else {
                                        getActivity().finish();

                                    }
                                }
                            });
                }

                break;
            case R.id.img_look:
                // When masked, both password fields switch to visible text; otherwise they switch
                // back to masked, and the eye icon changes to match.
                if (!mbDisplayFlg) {
                    //设置EditText文本为可见的
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    etRePwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgLook.setBackgroundResource(R.drawable.look);
                } else {
                    //设置EditText文本为隐藏的
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    etRePwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgLook.setBackgroundResource(R.drawable.unlook);
                }
                mbDisplayFlg = mbDisplayFlg ? false : true;
                // Changing the input type can move the cursor, so both fields put it back at the
                // end of their text.
                Editable edit = etPwd.getText();
                Selection.setSelection(edit, edit.length());//设置光标到末尾
                Editable edit1 = etRePwd.getText();
                Selection.setSelection(edit1, edit1.length());
                break;
            default:
                break;
        }
    }

    /**
     * The type passed here becomes activityType in initData, so it must be non-null and should be
     * one of the mode strings this screen compares against.
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The system back key is routed through onfinish, so it behaves the same as the on-screen
        // back button.
        onfinish();
    }

    private void onfinish() {

        // In 注册 the login screen is opened explicitly before closing; other modes use the default
        // back behaviour.
        if (activityType.equals("注册")) {
            LoginActivity.startActivity(getActivity());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after destruction; downTimer is
        // null if no code was ever requested.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * These UserContract.View callbacks and the ones below, apart from getActivity, have empty
     * bodies, so presenter calls to them change nothing on this screen.
     */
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
    public void load(Object msg) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public Activity getActivity() {
        // Returns this activity, which serves as the Context for preferences, toasts and
        // navigation throughout the screen.
        return this;
    }

    /**
     * This watcher is shared by etVerify and etPwd, and it keeps the complete button's style and
     * clickability in step with the fields.
     */
    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(etIphone.getText().toString()) ||
                    TextUtils.isEmpty(etVerify.getText().toString()) ||
                    TextUtils.isEmpty(etPwd.getText().toString()) ||
                    TextUtils.isEmpty(etRePwd.getText().toString())) {
                // For example, in 修改账号 with phone and code filled but both hidden password fields
                // empty, the button still turns green and clickable.
                if (activityType.equals("修改账号") && !TextUtils.isEmpty(etIphone.getText().toString()) &&
                        !TextUtils.isEmpty(etVerify.getText().toString())) {
                    tvComplete.setBackgroundResource(R.drawable.ic_complete_green);
                    tvComplete.setClickable(true);
                } else {
                    tvComplete.setBackgroundResource(R.drawable.ic_complete_gray);
                    tvComplete.setClickable(false);
                }

            } else {
                tvComplete.setBackgroundResource(R.drawable.ic_complete_green);
                tvComplete.setClickable(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
