/*
 * Hosts a DetailPayFragment for one order inside a plain page with a title and a back button. The
 * order id from the "id" extra is passed to the fragment before it is added. Results that come
 * back to this activity are handed to the fragment directly.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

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
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailPayFragment;

/**
 * 订单列表的“去支付”：只显示该订单的付款页（DetailPayFragment）
 */
public class WaitPayActivity extends BaseActivity<OrderPresenter> {
    @BindView(R.id.title)
    TextView title;

    /**
     * Held so onActivityResult can reach the fragment.
     */
    private DetailPayFragment payFragment;

    public static void start(Activity activity, int orderId) {
        Intent intent = new Intent(activity, WaitPayActivity.class);
        intent.putExtra("id", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // 本页不请求数据，付款页自己注入 Presenter
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_waitpay;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(this);
        title.setText("订单支付");
        payFragment = new DetailPayFragment();
        // A missing extra gives 0. The id is set before the transaction, so the fragment has it by
        // the time it attaches.
        payFragment.setOrderId(getIntent().getIntExtra("id", 0));
        // commit() schedules the add rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.activity_waitpay_fl, payFragment).commit();
    }

    /**
     * 上传付款凭证的结果交给付款页处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded unfiltered, with codes and data as received.
        payFragment.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
