/*
 * Lists the user's orders, filtered by a type code and a search keyword and fetched one page at a
 * time through the presenter. Tabs, the search box, setCurrentType, the event-bus handlers and the
 * visibility hint all write the shared type, keyword and page fields and then call getOrderList.
 * Each reply comes back through load, which replaces the list when page is 1 and appends
 * otherwise. Each row shows payment and delivery state and offers pay, confirm-receipt or comment
 * actions, plus a tap into the order detail. Arguments from newInstance seed the type and keyword.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseFragment;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderBean;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateCommentActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderDetailActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.WaitPayActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class OrderFragment extends ListBaseFragment<OrderPresenter> implements OrderContract.View {

    /**
     * Type code sent to getOrderList: "0" means all orders, and tabs 0 to 3 set "4", "1", "2" and
     * "3". initData replaces this value with the "type" argument, which may be null.
     */
    String type = "0";
    String keyword;
    @BindView(R.id.fragment_order_search_et)
    EditText etKeyword;
    @BindView(R.id.noOrderLl)
    LinearLayout noOrderLl;
    @BindView(R.id.listView)
    ListView listView;
    private QuickTypeAdapter<OrderBean> adapter;
    /**
     * Backing list of the adapter; load changes it in place and then calls notifyDataSetChanged.
     */
    private List<OrderBean> beanList;
    @BindView(R.id.fragment_order_tab)
    TabLayout tabLayout;

    /**
     * Set when the view is inflated. The thread started in setUserVisibleHint polls it before it
     * sends its request.
     */
    private boolean isPrepared;//记录Fragment是否初始化好

    private SVProgressHUD svProgressHUD;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isPrepared = true;//设置标记为true，标志Fragment初始化好了
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        beanList = new ArrayList<>();

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // An Enter typed into the box is stripped and the list is requested from page
                    // 1. The setText call fires this watcher again, so afterTextChanged sends its
                    // own request for the same text.
                    if (s.toString().indexOf("\n") > -1) {//有回车，搜索
                        keyword = s.toString().replace("\n", "");
                        etKeyword.setText(keyword);
                        page = 1;
                        // The "type" argument can be absent, so a null type falls back to all
                        // orders.
                        if (type == null) {
                            type = "0";
                        }
                        mPresenter.getOrderList(type, keyword, page);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit searches from the first page with the box's text; an empty box clears
                // the keyword.
                page = 1;
                if (!TextUtils.isEmpty(s.toString())) {
                    keyword = s.toString().trim();
                    mPresenter.getOrderList(type, keyword, page);
                } else {
                    keyword = "";
                    mPresenter.getOrderList(type, keyword, page);
                }
            }
        });

        // "data" is the keyword written by newInstance; either value is null when that argument
        // was not supplied.
        type = getArguments().getString("type");
        keyword = getArguments().getString("data");

        adapter = new QuickTypeAdapter<OrderBean>(getActivity(), beanList, R.layout.item_order) {
            @Override
            public void bindData4View(ViewHolder viewHolder, OrderBean bean, int viewType, int position) {
                viewHolder.setText(R.id.item_order_num_tv, "订单编号：" + bean.getOrder_sn());
                GlideArms.with(getActivity()).load(SxydApplication.apiHost() + bean.getGoods_img()).into((ImageView) viewHolder.getView(R.id.item_order_thumb_iv));//商品图片

                viewHolder.setText(R.id.item_order_name_tv, bean.getGoods_name());//产品名称
                viewHolder.setText(R.id.item_order_location_tv, bean.getGoods_place());//产品产地
                viewHolder.setText(R.id.item_order_total_tv, "¥" + bean.getGoods_amount());
                viewHolder.setText(R.id.item_order_contractnum_tv, bean.getContract_sn());
                // The colour is reset to gray first because rows are reused. Only the
                // pending-payment and partly-paid branches set red, so a reused row does not keep
                // an earlier row's red.
                viewHolder.setTextColorResource(R.id.item_order_state_tv, R.color.text_gray);


                // For after-sales orders the label ignores pay_status, though the button rules
                // below still apply.
                if (bean.getIs_after() == 1) {
                    viewHolder.setText(R.id.item_order_state_tv, "售后单");
                    viewHolder.setVisibility(R.id.ll_bottom_btns, View.VISIBLE);
                } else {
                    if (bean.getPay_status() == 0) {//待支付
                        // An unpaid order with order_status -1 is expired. Its button row is made
                        // INVISIBLE, so the row keeps that space.
                        if (bean.getOrder_status() == -1) {
                            viewHolder.setText(R.id.item_order_state_tv, "已失效");
                            viewHolder.setTextColorResource(R.id.item_order_state_tv, R.color.text_gray);
                            viewHolder.setVisibility(R.id.ll_bottom_btns, View.INVISIBLE);
                        } else {
                            viewHolder.setText(R.id.item_order_state_tv, "待支付");
                            viewHolder.setTextColorResource(R.id.item_order_state_tv, R.color.text_red_dark);
                            viewHolder.setVisibility(R.id.ll_bottom_btns, View.VISIBLE);
                        }

                    } else if (bean.getPay_status() == 1) {//已支付
                        viewHolder.setText(R.id.item_order_state_tv, "已支付");
                        viewHolder.setVisibility(R.id.ll_bottom_btns, View.VISIBLE);
                    } else if (bean.getPay_status() == 2) {//部分支付
                        viewHolder.setText(R.id.item_order_state_tv, "部分支付");
                        viewHolder.setTextColorResource(R.id.item_order_state_tv, R.color.text_red_dark);
                        viewHolder.setVisibility(R.id.ll_bottom_btns, View.VISIBLE);
                    }
                }


                //右边按钮的隐藏和显示==================================================
                viewHolder.setVisibility(R.id.item_order_right_tv, 0 == bean.getPay_status() || 2 == bean.getPay_status() ? View.VISIBLE : View.GONE);
                // The left button shows only for order_status 3 or 4; the text and click action
                // for each of those are set below.
                viewHolder.setVisibility(R.id.item_order_left_tv, 3 == bean.getOrder_status() || 4 == bean.getOrder_status() ? View.VISIBLE : View.GONE);


                if (bean.getOrder_status() == 3) {
                    viewHolder.setText(R.id.item_order_left_tv, "确认收货");
                } else if (bean.getOrder_status() == 4) {
                    viewHolder.setText(R.id.item_order_left_tv, "去评价");
                    // A status-4 order that has already been commented on hides the left button
                    // again, overriding the visibility set just above.
                    if (bean.getComment_status() == 1) {
                        viewHolder.setVisibility(R.id.item_order_left_tv, View.GONE);//没有去评价这个功能
                    }
                }

                viewHolder.setLis(R.id.item_order_left_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads order_status from the bean bound to this row at click time, so the
                        // action matches the label set above.
                        if (bean.getOrder_status() == 4) {//订单完成，去评价
                            CreateCommentActivity.startActivity(getActivity(), bean.getOrder_id());
                        } else if (bean.getOrder_status() == 3) {//确认收货
                            // The lambda given to orderReceive reloads the list rather than
                            // editing this row.
                            mPresenter.orderReceive(bean.getOrder_id(), object -> {
                                // Once receipt is confirmed, the 已收货 tab (index 3) is selected and
                                // type set to "3"; selecting the tab already sends a request, so
                                // this adds one more.
                                tabLayout.getTabAt(3).select();
                                type = "3";
                                page = 1;
                                mPresenter.getOrderList(type, keyword, page);
                            });
                        }
                    }
                });


                // Opens payment for this order; the button is visible only when pay_status is 0 or
                // 2.
                viewHolder.setLis(R.id.item_order_right_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WaitPayActivity.start(getActivity(), bean.getOrder_id());
                    }
                });

                viewHolder.getParentView().setOnClickListener(v -> {
                    if (-1 != bean.getOrder_status()) {//已失效的订单不进入详情
                        OrderDetailActivity.startActivity(getActivity(), bean.getOrder_id());
                    }
                });

            }
        };
        listView.setAdapter(adapter);


        // The order of the tabs fixes the type codes in the listener: position 0 maps to "4", 1 to
        // "1", 2 to "2" and 3 to "3".
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.item_text1).setText("待支付"));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.item_text1).setText("待发货"));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.item_text1).setText("待收货"));
        tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.item_text1).setText("已收货"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Highlights the chosen tab, then resets paging and the keyword. Clearing the
                // search box fires the text watcher, whose afterTextChanged also requests the list
                // before this listener sends its own request.
                TextView mTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                mTextView.setTextColor(getResources().getColor(R.color.text_dark_green));
                mTextView.setTextSize(16.0f);
                page = 1;

                Log.i("onTabReselected", "----onTabSelected--" + tab.getPosition());
                LogUtils.debugInfo("-----tab.getPosition()---" + tab.getPosition());
                if (tab.getPosition() == 0) {//待支付
                    type = "4";
                } else if (tab.getPosition() == 2) {//待收货
                    type = "2";
                } else if (tab.getPosition() == 3) {//已收货
                    type = "3";
                } else {//其他状态
                    type = "1";
                }
                keyword = "";
                etKeyword.setText("");
                mPresenter.getOrderList(type, keyword, page);
                Log.i("onTabReselected", "----onTabSelected--" + type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView mTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                mTextView.setTextColor(getResources().getColor(R.color.dark_gray));
                mTextView.setTextSize(14.0f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab repeats the selection logic, so tapping it again
                // reloads page 1 with an empty keyword.
                TextView mTextView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                mTextView.setTextColor(getResources().getColor(R.color.text_dark_green));
                mTextView.setTextSize(16.0f);
                Log.i("onTabReselected", "----onTabReselected--" + tab.getPosition());
                page = 1;
                if (tab.getPosition() == 0) {//待支付
                    type = "4";
                } else if (tab.getPosition() == 2) {//待收货
                    type = "2";
                } else if (tab.getPosition() == 3) {//已收货
                    type = "3";
                } else {
                    type = "1";
                }
                keyword = "";
                etKeyword.setText("");
                mPresenter.getOrderList(type, keyword, page);
                Log.i("onTabReselected", "----onTabReselected--" + type);
            }
        });
    }


    /**
     * Each time the fragment becomes visible, a background thread checks isPrepared every 300 ms
     * and then posts to the main looper. The page-1 request therefore runs on the UI thread after
     * the view has been inflated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//如果当前Fragment可见，且初始化好了，就加载数据
            // 开启线程去等待fragment初始化完毕
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!isPrepared) {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            mPresenter.getOrderList(type, keyword, page);
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void loadData() {
        // Uses the current fields unchanged, so it fetches whatever page the last caller left.
        mPresenter.getOrderList(type, keyword, page);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request so that load appends instead of replacing;
        // total_page, set in load, holds the server's page count.
        page++;
        mPresenter.getOrderList(type, keyword, page);
    }


    @Override
    public void load(Object data) {
        // Page 1 means a fresh query, so earlier rows are dropped first; later pages append. For
        // example, if page 1 returned 10 orders and page 2 returns 10, the list holds 20.
        if (page == 1) {
            beanList.clear();
        }
        // A null reply for page 1 leaves the list empty, which shows the no-orders view.
        if (data != null) {
            ListBean<OrderBean> bean = (ListBean<OrderBean>) data;
            if (bean.getData() != null) {
                beanList.addAll(bean.getData());//这里进行了数据的再次装载
            }
            // Stores the server's last page number in the inherited total_page field.
            total_page = bean.getLast_page();//总页数
        }
        noOrderLl.setVisibility(beanList.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();//这个是刷新

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showLoading() {
        // The progress view is created the first time it is needed and kept for later calls.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.isShowing();
    }

    @Override
    public void hideLoading() {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
        // Also ends the base layout's pull-to-refresh and load-more animations, whichever of them
        // started the request.
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
    }

    @OnClick({R.id.fragment_order_allorder_tv})
    public void onClick(View view) {
        // The all-orders label resets to type "0" through the else branch of setCurrentType.
        if (R.id.fragment_order_allorder_tv == view.getId()) {
            setCurrentType("0");
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void loadDetail(Object data) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Subscriber(tag = "orderListRefresh")
    public void refreshData(boolean data) {
        // Any refresh event resets the list to all orders, whatever boolean it carries.
        setCurrentType("0");
    }

    /**
     * 外部要设置类型和关键字
     */
    public void setCurrentType(String currentType) {
        // Codes "1" to "4" select tab code-1, and the tab listener then sets that tab's own code;
        // for example "1" selects tab 0, which sends type "4". Any other value, including null,
        // greys the current tab's text, clears the search and requests all orders from page 1. In
        // that case the tab stays selected, so tapping it later fires onTabReselected.
        if (TextUtils.equals("1", currentType) || TextUtils.equals("2", currentType) ||
                TextUtils.equals("3", currentType) || TextUtils.equals("4", currentType)) {
            tabLayout.getTabAt(Integer.valueOf(currentType) - 1).select();
        } else {
            TextView mTextView = (TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(android.R.id.text1);
            mTextView.setTextColor(getResources().getColor(R.color.dark_gray));
            mTextView.setTextSize(14.0f);
            type = "0";
            keyword = "";
            etKeyword.setText("");
            page = 1;
            mPresenter.getOrderList(type, keyword, page);
        }
    }

    /**
     * Only stores the keyword and switches to all orders on page 1, without sending a request. The
     * next loadData or visibility change fetches with these values.
     */
    public void setKeyword(String keyword) {


        TextView mTextView = (TextView) tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getCustomView().findViewById(android.R.id.text1);
        mTextView.setTextColor(getResources().getColor(R.color.dark_gray));
        mTextView.setTextSize(14.0f);


        this.keyword = keyword;
        page = 1;
        type = "0";
    }

    /**
     * Stores both strings as serializable arguments; initData reads "type" as the type code and
     * "data" as the starting keyword.
     */
    public static OrderFragment newInstance(String type, String data) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 支付之后的订单处理
     *
     * @param result
     */
    @Subscriber(tag = "payResultEvent")
    public void payResult(int result) {
        // Reloads the list from page 1 with the current filters, so the paid order shows its new
        // state and no page is appended twice.
        page = 1;
        mPresenter.getOrderList(type, keyword, page);
    }
}
