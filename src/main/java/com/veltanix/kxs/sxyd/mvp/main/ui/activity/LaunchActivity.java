/*
 * Shows a launch screen with an optional advertisement image and runs a five-second countdown,
 * after which it opens MainActivity on its first page and closes itself. The image path and link
 * are read from SharedPreferences. Tapping the image opens MainActivity and, if a link is stored,
 * a web view on top of it. Tapping the counter goes straight to MainActivity. The one
 * CountDownTimer is shared by the countdown, both click handlers and onDestroy. Each of these
 * cancels it, so onFinish cannot launch MainActivity again after the screen has been left another
 * way.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.SPUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;
import com.veltanix.kxs.sxyd.mvp.main.di.component.DaggerMainComponent;
import com.veltanix.kxs.sxyd.mvp.main.di.module.MainModule;
import com.veltanix.kxs.sxyd.mvp.main.presenter.MainPresenter;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;

/**
 * 启动
 */

public class LaunchActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.activity_launch_iv)
    ImageView imageView;
    @BindView(R.id.activity_launch_tv)
    TextView tvCounter;
    private CountDownTimer timer;
    private boolean adClicked = false;   //广告是否被点击
    private boolean isSkip = false;
    /**
     * Both are read from preferences in initData; an empty string stands for a missing value.
     */
    private String token,statusRegister;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void load(Object object) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_launch;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        SPUtils.get(getActivity(),"user_all","").toString();
        token = SPUtils.get(getActivity(),"token","").toString();
        String path = SPUtils.get(getActivity(), "ad_img", "").toString();
        statusRegister = SPUtils.get(getActivity(), "status_register", "").toString();

        // The skip counter is made visible only when an ad path is stored. Without one, the
        // launcher drawable is shown and the counter keeps the visibility set by the layout.
        if (!TextUtils.isEmpty(path)){
            // The stored path is relative and is appended to apiHost. If loading fails, the
            // launcher drawable is shown instead.
            GlideArms.with(getActivity()).load(SxydApplication.apiHost()+path).error(R.drawable.new_ic_launcher_1117).into(imageView);
            tvCounter.setVisibility(View.VISIBLE);
        }else {
            imageView.setImageResource(R.drawable.new_ic_launcher_1117);
        }

        // 5000 ms in total with a tick about every 1000 ms; onFinish runs once the time is up
        // unless cancel was called first.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The division truncates. For example, 3200 ms remaining shows "跳过 3".
                tvCounter.setText(String.format("跳过 %d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {

                // Type 0 is the index of the first page in MainActivity's pager.
                MainActivity.startActivity(getActivity(), 0);
                finish();
            }
        };
        timer.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here stops ticks from touching views of a destroyed activity and keeps
        // onFinish from starting MainActivity afterwards.
        timer.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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


    @OnClick(R.id.activity_launch_iv)
    public void onAdClick(View view) {
        adClicked = true;
        // Cancelled before navigating so the pending onFinish does not start a second
        // MainActivity.
        timer.cancel();
        MainActivity.startActivity(getActivity(), 0);

        String path = SPUtils.get(getActivity(), "ad_link", "").toString();
        Log.i("dasdasda","----执行-"+path);
        if (!TextUtils.isEmpty(path)){
            // A link that contains "http" anywhere is used as is; any other link is treated as
            // relative and prefixed with apiRoot. For example, "page/1" becomes
            // apiRoot()+"page/1".
            if (path.indexOf("http")==-1){
                path = SxydApplication.apiRoot()+path;
            }
            // Started after MainActivity, so the web view sits above it and going back from it
            // returns to MainActivity.
            WebViewAcivity.startActivity(getActivity(),path);
        }

        finish();
    }

    @OnClick(R.id.activity_launch_tv)
    public void onSkip(View view){
        isSkip = true;
        // As in onAdClick, cancelling first prevents onFinish from opening MainActivity a second
        // time.
        timer.cancel();

        MainActivity.startActivity(getActivity(), 0);
        finish();
    }

}
