/*
 * Shows one order as four swipeable tabs, each a fragment given the order id from the "id" extra
 * before it is attached. initData builds the fragments, keeps every page alive in the ViewPager
 * and links the TabLayout to it for titles. The pay fragment is also held in a field, because
 * results for requests started from this Activity land in its onActivityResult and are handed to
 * that fragment. The OrderContract.View callbacks are left empty here.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailInfoFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailLogisticFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailPayFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.DetailStatusFragment;

/**
 * 订单详情：状态、信息、付款、物流四个页签，各由一个 Fragment 按订单 id 加载
 */
public class OrderDetailActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.activity_orderdetail_tab)
    TabLayout tabLayout;
    @BindView(R.id.activity_orderdetail_vp)
    ViewPager viewPager;

    /**
     * Tab titles by position. Their order must match the fragments array in initData.
     */
    private static final String[] TITLES = {"状态", "信息", "付款", "物流"};
    /**
     * Kept as a field so results arriving in onActivityResult can reach the pay tab.
     */
    private DetailPayFragment payFragment;

    /**
     * The order id travels as the "id" int extra that initData reads.
     */
    public static void startActivity(Activity activity, int orderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("id", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent.builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_orderdetail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        title.setText("订单详情");
        // A missing extra gives 0, which is passed unchanged to every tab.
        int orderId = getIntent().getIntExtra("id", 0);
        DetailStatusFragment statusFragment = new DetailStatusFragment();
        statusFragment.setOrderId(orderId);
        DetailInfoFragment infoFragment = new DetailInfoFragment();
        infoFragment.setOrderId(orderId);
        payFragment = new DetailPayFragment();
        payFragment.setOrderId(orderId);
        DetailLogisticFragment logisticFragment = new DetailLogisticFragment();
        logisticFragment.setOrderId(orderId);
        // This order fixes the tab positions: status 0, info 1, pay 2, logistics 3.
        Fragment[] fragments = {statusFragment, infoFragment, payFragment, logisticFragment};
        // With four pages the limit is 3, so no tab is torn down and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        // The adapter hands out the pre-built instances. getCount and getPageTitle index the
        // parallel fragments and TITLES arrays.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The tabs take their labels from the adapter's getPageTitle, so this runs after the
        // adapter is set.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 上传付款凭证的结果回到本页，交给付款页签处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, with its codes and data as received.
        payFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only the back view is bound to this handler, so any click here closes the page.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void load(Object dataList) {

    }

    @Override
    public void loadDetail(Object data) {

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
