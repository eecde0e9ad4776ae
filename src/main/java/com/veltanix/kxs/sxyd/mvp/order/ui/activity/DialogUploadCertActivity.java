/*
 * Collects an offline payment amount and a proof image, then returns both to the caller as result
 * extras. Tapping the image opens the PhotoUtils picker and stores the chosen path. PhotoUtils
 * receives picker results only through onActivityResult, which forwards successful ones. Confirm
 * validates both inputs in turn and sets RESULT_OK with "pay" and "image". Cancel just finishes
 * without setting a result.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.common.PhotoUtils;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

/**
 * 线下支付：填写付款金额并选择付款凭证图片，以 "pay"、"image" 返回给订单支付页
 */
public class DialogUploadCertActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    /**
     * Request code the calling activity gets back in its onActivityResult when this page is
     * started through startActivityForResult below.
     */
    private static final int REQUEST_CODE = 7;

    @BindView(R.id.dialog_upload_cert_pay_et)
    EditText etPay;
    @BindView(R.id.dialog_upload_cert_iv)
    ImageView ivCert;
    /**
     * Local path of the chosen proof image. It stays null until the picker succeeds, and while it
     * is null confirm is blocked.
     */
    private String imagePath;

    /**
     * Builds the user component around this view and injects the presenter into the base activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_upload_cert;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.dialog_upload_cert_iv, R.id.dialog_upload_cert_cancel_tv, R.id.dialog_upload_cert_confirm_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_upload_cert_iv:
                // The callback receives the chosen path. The failure branch leaves imagePath as it
                // was, so an earlier choice stays selected.
                PhotoUtils.getInstance().photoDialogShow(getActivity(), "cert.jpg", new PhotoUtils.PhotoCallBack() {
                    @Override
                    public void onSuccessListener(String path) {
                        imagePath = path;
                        GlideArms.with(getActivity()).load(path).into(ivCert);
                    }

                    @Override
                    public void onFailListener() {

                    }
                });
                break;
            case R.id.dialog_upload_cert_cancel_tv:
                finish();
                break;
            case R.id.dialog_upload_cert_confirm_tv:
                // The amount is trimmed but not parsed, so any non-blank text passes; for example
                // " 12.5 " is returned as "12.5".
                String pay = etPay.getText().toString().trim();
                if (TextUtils.isEmpty(pay)) {
                    ArmsUtils.makeText(getActivity(), "请输入付款金额");
                    return;
                }
                // Checked after the amount, so when both are missing only the amount prompt
                // appears.
                if (TextUtils.isEmpty(imagePath)) {
                    ArmsUtils.makeText(getActivity(), "请上传付款凭证");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("pay", pay);
                data.putExtra("image", imagePath);
                // Both extras are Strings, so a receiver must read them as such.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded to PhotoUtils; cancelled picks or captures are
        // not.
        if (resultCode == RESULT_OK) {
            PhotoUtils.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * The request is issued on the passed Activity, so the result arrives in that activity's
     * onActivityResult with request code 7.
     */
    public static void startActivityForResult(Activity activity, int orderId) {
        Intent intent = new Intent(activity, DialogUploadCertActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Returns itself so PhotoUtils, GlideArms and toasts get an Activity context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void load(Object object) {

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
        finish();
    }
}
