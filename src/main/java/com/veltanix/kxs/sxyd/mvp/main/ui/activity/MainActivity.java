/*
 * Hosts the five-page main screen: a ViewPager of home, find, cart, order and mine fragments kept
 * in step with a CommonTabLayout. Pages 2 to 4 need a stored token. Picking one of them without a
 * token keeps the last allowed page, and a tab tap also opens LoginActivity, after which login
 * result code 1 switches to the page the user wanted. The pager and tab layout are static fields,
 * so static helpers can switch pages. The startActivityFor methods either restart the activity in
 * a cleared task with a "type" page index and fragment arguments, or switch pages directly when
 * already inside it. Back must be pressed twice within two seconds to exit.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.frame.library.tablayout.CommonTabLayout;
import com.frame.library.tablayout.entity.TabEntity;
import com.frame.library.tablayout.listener.CustomTabEntity;
import com.frame.library.tablayout.listener.OnTabSelectListener;
import com.frame.library.utils.SPUtils;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsListArgs;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;
import com.veltanix.kxs.sxyd.mvp.main.di.component.DaggerMainComponent;
import com.veltanix.kxs.sxyd.mvp.main.di.module.MainModule;
import com.veltanix.kxs.sxyd.mvp.main.presenter.MainPresenter;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.CartFragment;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.FindFragment;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.HomeFragment;
import com.veltanix.kxs.sxyd.mvp.main.ui.fragment.MineFragment;
import com.veltanix.kxs.sxyd.mvp.order.ui.fragment.OrderFragment;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.ThreeLevelBean;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    private static final int TAB_ID = R.id.activity_main_tablayout;
    private static final int VIEWPAGE_ID = R.id.activity_main_vp;
    /**
     * Filled in initData in the same index order as mTitles and the two icon arrays. Other code
     * relies on index 1 being FindFragment and index 3 being OrderFragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"首页", "找货", "购物车", "订单", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_find_unselect,
            R.mipmap.tab_cart_unselect, R.mipmap.tab_order_unselect,
            R.mipmap.tab_mine_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_find_select
            , R.mipmap.tab_cart_select, R.mipmap.tab_order_select,
            R.mipmap.tab_mine_select};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Static so the static methods can reach them. initData reassigns them, so they refer to the
     * views of the most recently initialized instance.
     */
    static ViewPager viewPager;
    static CommonTabLayout mTabLayout;
    private MainActivity mActivity;
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    boolean isClose = false;
    long backClickedTime = -1;//记录上次按下返回键的时间


    /**
     * forwardPos is the last page actually shown; currentPos is the protected page requested
     * before login, restored in onActivityResult.
     */
    private int forwardPos = 0, currentPos = 0;//进入登录页的前一个tab,当前tab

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
    public int initView(@Nullable Bundle savedInstanceState) {
        mActivity = this;
        return R.layout.activity_main;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewPager = findViewById(VIEWPAGE_ID);
        mTabLayout = findViewById(TAB_ID);

        StatusBarUtil.init(getActivity());
        // Goods filter arguments for the find page; null when the intent has no "objext" extra.
        GoodsListArgs args = (GoodsListArgs) getIntent().getSerializableExtra("objext");
        String[] data = getIntent().getStringArrayExtra("data");
        // The default pair is passed to OrderFragment.newInstance when the intent has no order
        // data.
        if (data == null) {
            data = new String[]{"0", ""};
        }
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        mFragments.add(homeFragment);
        mFragments.add(FindFragment.newInstance(args));
        mFragments.add(new CartFragment());
        mFragments.add(OrderFragment.newInstance(data[0], data[1]));
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        mFragments.add(mineFragment);

        // A limit of 5 with five pages keeps every fragment attached once it is created, so the
        // casts to FindFragment and OrderFragment always find live fragments.
        viewPager.setOffscreenPageLimit(5);

        // The loop assumes the title and both icon arrays all have five entries.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayoutSet();
    }

    private void tabLayoutSet() {
        mTabLayout.setTextSelectColor(getResources().getColor(R.color.text_green));
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.text_black));
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Without a token, the tab bar is put back on forwardPos because it already marked
                // the tapped tab. The wanted position is saved, and request code 1 is checked
                // again in onActivityResult.
                if ((position == 2 || position == 3 || position == 4)
                        && TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) { //如果进入出现该页面且没有token
                    mTabLayout.setCurrentTab(forwardPos);
                    currentPos = position;
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("code", "mainActivity");
                    startActivityForResult(intent, 1);
                } else {
                    // A tab tap drives the pager, and onPageSelected then records forwardPos
                    // again.
                    viewPager.setCurrentItem(position);
                    forwardPos = position;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // A swipe onto a protected page without a token moves the pager back to the last
                // allowed page, which the tab bar still shows.
                if ((i == 2 || i == 3 || i == 4)
                        && TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) { //如果进入出现该页面且没有token
                    viewPager.setCurrentItem(forwardPos);
                    return;
                }
                // On a swipe, this keeps the tab bar in step with the pager.
                mTabLayout.setCurrentTab(i);
                forwardPos = i;
                // Each time the find page is selected, its data is cleared with setData(null).
                if (i == 1) {
                    viewPager.setCurrentItem(1);
                    ((FindFragment) mFragments.get(1)).setData(null);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The listener above is already attached, so a protected start page is also checked. For
        // example, type 3 with no token triggers onPageSelected(3), which moves the pager back to
        // forwardPos 0.
        int type = getIntent().getIntExtra("type", 0);
        viewPager.setCurrentItem(type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on resume so a back press made before leaving and one made after returning do not
        // count as a double press.
        isClose = false;
    }

    /**
     * 首页跳转
     *
     * @param activity
     * @param type
     */
    public static void startActivity(Activity activity, int type) {
        // type must be a page index from 0 to 4; it is read in tabLayoutSet.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    public static void startActivityForNewTask(Context context, GoodsListArgs args) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("objext", args);
        // Clearing the task starts a fresh MainActivity, so initData runs again with these extras.
        // NEW_TASK also allows starting from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startActivityForCart(Context context, int type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startActivityForGoods(Context context, GoodsListArgs args) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("objext",args);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startActivityForOrder(Context context, int type, String currentType) {
        // Inside MainActivity, the page is switched directly and currentType goes to the existing
        // fragment. type must index the OrderFragment (3), otherwise the cast throws.
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            viewPager.setCurrentItem(type);
            ((OrderFragment) (mainActivity.mFragments.get(type))).setCurrentType(currentType);
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("type", type);
            // currentType becomes data[0], which initData passes to OrderFragment.newInstance.
            intent.putExtra("data", new String[]{currentType, ""});
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the prebuilt instances from mFragments instead of creating new ones, so the
     * fragments stay reachable through that list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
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

    /**
     * Event-bus handler that switches to the find page and passes the chosen category to
     * FindFragment.
     */
    @Subscriber(tag = "goodsListSearchByType")
    public void goodsListSearchByType(ThreeLevelBean threeLevelBean) {
        viewPager.setCurrentItem(1);
        ((FindFragment) mFragments.get(1)).setData(threeLevelBean);
    }

    /**
     * Event-bus handler that switches to the order page and passes the keyword to OrderFragment.
     */
    @Subscriber(tag = "contractToOrder")
    public void contractToOrder(String keyword) {
        viewPager.setCurrentItem(3);
        ((OrderFragment) (mFragments.get(3))).setKeyword(keyword);
    }

    @Override
    public void onBackPressed() {
        // For example, a first press at 0 ms records the time and shows the toast, and a second
        // press at 1500 ms exits. A second press at 2500 ms instead records a new time and shows
        // the toast again.
        if (isClose && ((System.currentTimeMillis() - backClickedTime) <= 2000)) {
            //App退出时调用系统API直接退出
            System.exit(0);
        } else {
            //记录第一次按下返回键的时间
            backClickedTime = System.currentTimeMillis();
            ArmsUtils.makeText(this, "双击退出");
            isClose = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every RESULT_OK is forwarded to mineFragment whatever the request code. A tab login
        // reports result code 1, which differs from RESULT_OK (-1), so it reaches the second
        // branch.
        if (resultCode == Activity.RESULT_OK) {  //结果交给我的页面处理
            mineFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 1 && resultCode == 1) { //tab登录完成
            mTabLayout.setCurrentTab(currentPos);
            viewPager.setCurrentItem(currentPos);
        }
    }

    /**
     * Static, so it acts on the views of the last initialized MainActivity, moving both the tab
     * bar and the pager to the home page.
     */
    public static void tokenOverDue() {
        mTabLayout.setCurrentTab(0);
        viewPager.setCurrentItem(0);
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


    @Override
    public void load(Object object) {

    }

}
