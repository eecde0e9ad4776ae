/*
 * Shows the details of one sample application record. startActivity puts an int id into the "id"
 * extra. initData sets the title and asks the presenter for sampleInfo(id). The presenter delivers
 * a SampleBean through load, which fills the text views. The back view finishes the screen.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.SampleBean;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

public class SampleActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_sample_channel_tv)
    TextView tvChannel;
    @BindView(R.id.activity_sample_num_tv)
    TextView tvNum;
    @BindView(R.id.activity_sample_name_tv)
    TextView tvName;
    @BindView(R.id.activity_sample_iphone_tv)
    TextView tvIphone;
    @BindView(R.id.activity_sample_address_tv)
    TextView tvAddress;
    @BindView(R.id.activity_sample_remark_tv)
    TextView tvRemark;
    @BindView(R.id.activity_sample_logistics_tv)
    TextView tvLogistics;
    @BindView(R.id.activity_sample_state_tv)
    TextView tvState;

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
        return R.layout.activity_sample;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        tvTitle.setText("申请记录");
        // A missing extra gives 0, and that value is still sent to the presenter.
        int id = getIntent().getIntExtra("id", 0);
        mPresenter.sampleInfo(id);
    }

    @Override
    public void load(Object entity) {
        // A null entity leaves the views as inflated; any non-null entity that is not a SampleBean
        // makes the cast throw.
        if (entity != null) {
            SampleBean sampleBean = (SampleBean) entity;
            if (sampleBean != null) {
                tvChannel.setText(sampleBean.getChannel());
                tvNum.setText(sampleBean.getSale_num());
                tvName.setText(sampleBean.getContact());
                tvIphone.setText(sampleBean.getMobile());
                // Builds "province city district" on one line and the street address on the next;
                // string concatenation turns a null part into the text "null".
                tvAddress.setText(sampleBean.getProvince_name() + " " + sampleBean.getCity_name()
                        + " " + sampleBean.getDistrict_name() + "\n" + sampleBean.getAddress());
                tvRemark.setText(sampleBean.getIntro());
                tvLogistics.setText(sampleBean.getShipping_info());
                tvState.setText(sampleBean.getStatus_text());
            }
        }
    }

    @OnClick(R.id.back)
    public void OnCLick(View v) {
        if (v.getId()==R.id.back){
            finish();
        }
    }

    /**
     * Uses plain startActivity, so no result comes back to the caller.
     */
    public static void startActivity(Activity context,int id) {
        Intent intent = new Intent(context,SampleActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
