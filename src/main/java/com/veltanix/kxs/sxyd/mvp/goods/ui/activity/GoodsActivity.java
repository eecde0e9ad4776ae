/*
 * Shows one goods item as tabs over a ViewPager of fragments. The item id and VIP data arrive as
 * intent extras set by startActivity or startActivityVip. In VIP mode there are two tabs, product
 * info and process, plus the item's onSale value. In the normal mode a third tab holds
 * evaluations. mTitles and mFragments are filled in step and read by the same index, so their
 * lengths must match. A page listener and a tab listener each move the other, which keeps swipes
 * and tab taps in sync.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsEvaluateFragment;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsInfoFragment;
import com.veltanix.kxs.sxyd.mvp.goods.ui.fragment.GoodsProcessFragment;

import java.util.ArrayList;

public class GoodsActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.activity_gooddetail_tab)
    TabLayout tabLayout;
    @BindView(R.id.activity_gooddetail_vp)
    ViewPager viewPager;
    /**
     * Parallel to mFragments: entry i titles page i. Both hold 2 entries in VIP mode and 3
     * otherwise.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private GoodsInfoFragment goodsInfoFragment;
    private GoodsProcessFragment processFragment;
    private GoodsEvaluateFragment evaluateFragment;

    private int goodsId;
    private boolean isVip = false;
    /**
     * Stays -1 when the "data" extra is absent, which is the case for every start through
     * startActivity.
     */
    private int onSale = -1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        // Only startActivityVip puts "type", so a start through startActivity reads the default
        // false.
        isVip = getIntent().getBooleanExtra("type", false);
        onSale = getIntent().getIntExtra("data", -1);
        if(isVip){
            mTitles = new String[]{"产品信息", "出品流程"};
        }else{
            mTitles = new String[]{"产品信息", "出品流程", "购买评价"};
        }
        for (String title : mTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Defaults to 0 when the "id" extra is missing; each fragment receives this value
        // unchanged.
        goodsId = getIntent().getIntExtra("id", 0);
        goodsInfoFragment = new GoodsInfoFragment();
        goodsInfoFragment.setGoodsId(goodsId);
        // VIP flag and onSale are passed to fragments only in VIP mode; otherwise the fragments
        // keep their own defaults.
        if(isVip){
            goodsInfoFragment.setVip(isVip);
            goodsInfoFragment.setOnSale(onSale);
        }

        processFragment = new GoodsProcessFragment();
        processFragment.setGoodsId(goodsId);
        if(isVip){
            processFragment.setVip(isVip);
            processFragment.setOnSale(onSale);
        }

        evaluateFragment = new GoodsEvaluateFragment();
        evaluateFragment.setGoodsId(goodsId);
        if(isVip){
            evaluateFragment.setVip(isVip);
            evaluateFragment.setOnSale(onSale);
        }

        mFragments.add(goodsInfoFragment);
        mFragments.add(processFragment);
        // The evaluation fragment joins the pager only outside VIP mode, matching the third title.
        // For VIP this gives 2 titles and 2 fragments.
        if(!isVip){
            mFragments.add(evaluateFragment);
        }
        // Runs after mFragments is complete because the adapter reads the list size for its page
        // count.
        viewPager.setAdapter(new GoodsDetailPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab keeps it in step with a swipe; its onTabSelected then asks for
                // the page already shown, which changes nothing.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Moves the pager to the tapped tab. Together with onPageSelected this keeps the two in
        // step in both directions.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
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
    public void load(Object data) {

    }

    @Override
    public void loadList(Object data) {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Normal entry: puts only "id", so initData sets up three tabs and onSale stays -1.
     */
    public static void startActivity(Activity activity, int goodId){
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("id", goodId);
        activity.startActivity(intent);
    }

    /**
     * VIP entry: "type" set to true selects the two-tab layout, and "data" carries onSale through
     * to the info and process fragments.
     */
    public static void startActivityVip(Activity activity, int goodId, int onSale){
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("id", goodId);
        intent.putExtra("type", true);
        intent.putExtra("data", onSale);
        activity.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Page count comes from mFragments and titles from mTitles, so the two arrays must have equal
     * length or getPageTitle fails with an index error.
     */
    private class GoodsDetailPagerAdapter extends FragmentPagerAdapter {
        public GoodsDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
