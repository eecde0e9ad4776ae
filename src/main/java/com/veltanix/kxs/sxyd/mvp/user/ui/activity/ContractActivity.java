/*
 * Shows a paged list of contracts in two tabs: contracts waiting to be signed (status "1") and
 * signed contracts (status "2"). Pages are requested through UserPresenter.getContract and arrive
 * in load. Switching tabs resets page to 1 and requests again. load clears the list when page is
 * 1, appends the returned rows and advances page. loadData and loadMore, overridden from the base
 * class, send the same request with the current status and page. Each row can open its contract
 * detail in a web view. On the signed tab, each row also shows a button that posts the contract
 * number and closes the screen.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.ContractBean;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Description:合同
 */

public class ContractActivity extends ListBaseActivity<UserPresenter> implements UserContract.View {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.activity_contract_tab)
    TabLayout tabLayout;

    private List<ContractBean> contractBeanList;
    private QuickTypeAdapter<ContractBean> adapter;

    /**
     * The status sent with every request: "1" for the first tab and "2" for the second. The row
     * binder also reads it to decide whether the order button is shown.
     */
    private String status = "1";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which initData and the row and tab listeners call directly.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_contract;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());

        tabLayout.addTab(tabLayout.newTab().setText("待签订合同"));
        tabLayout.addTab(tabLayout.newTab().setText("已签订合同"));

        contractBeanList = new ArrayList<>();
        adapter = new QuickTypeAdapter<ContractBean>(getActivity(),
                contractBeanList, R.layout.item_contract) {

            @Override
            public void bindData4View(ViewHolder helper, final ContractBean data,
                                      int layoutId, int position) {

                helper.setText(R.id.item_contract_sn_tv, data.getContract_sn());
                helper.setText(R.id.item_contract_time_tv, data.getCreate_time());
                helper.setText(R.id.item_contract_goodName_tv, data.getGoods_name());
                // The amount gets the yuan suffix, so an amount of 100 is shown as "100元".
                helper.setText(R.id.item_contract_goodAmount_tv, data.getGoods_amount() + "元");
                helper.setText(R.id.item_contract_user_tv, data.getUser_all());

                helper.setLis(R.id.item_contract_detailUrl_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail is fetched on each click. The callback treats the response as
                        // a Gson LinkedTreeMap, reads its viewUrl entry and opens the web view
                        // only when that entry is non-empty.
                        mPresenter.getContractDetail(data.getId(), new RequestCallBack() {
                            @Override
                            public void callBack(Object object) {
                                if (object != null) {
                                    LinkedTreeMap treeMap = (LinkedTreeMap) object;
                                    String webViewUrl = treeMap.get("viewUrl").toString();
                                    if (!TextUtils.isEmpty(webViewUrl)) {
                                        WebViewAcivity.startActivity(getActivity(), webViewUrl);
                                    }
                                }
                            }
                        });
                    }
                });

                // Visibility is set on every bind because list rows are reused. A row reused after
                // switching back to the first tab must hide the button again.
                helper.setVisibility(R.id.item_contract_orderUrl_tv, TextUtils.equals(status, "2") ? View.VISIBLE : View.GONE);
                helper.setLis(R.id.item_contract_orderUrl_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the contract number under the tag "contractToOrder" for any
                        // subscriber, then closes this screen.
                        EventBus.getDefault().post(data.getContract_sn(), "contractToOrder");
                        finish();
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 maps to "1"; any other position maps to "2".
                status = tab.getPosition() == 0 ? "1" : "2";
                // Resetting page makes load clear the previous tab's rows when the first page
                // arrives.
                page = 1;
                mPresenter.getContract(status, page);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tab listener was attached after the tabs were added, so the first page for status
        // "1" is requested here directly.
        mPresenter.getContract(status, page);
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
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Also stops both the refresh and the load-more indicators, so the layout settles
        // whichever kind of request just finished.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    public void loadData() {
        mPresenter.getContract(status, page);
    }

    @Override
    public void loadMore() {
        mPresenter.getContract(status, page);
    }

    @Override
    public void load(Object data) {
        // page is 1 only for a fresh request, so the old rows are dropped. For example, after a
        // tab switch page is 1, the first response replaces the list, and page becomes 2.
        if (page == 1) {
            contractBeanList.clear();
        }
        // A null response still refreshes the adapter but leaves page and total_page unchanged, so
        // the next request asks for the same page again.
        if (data != null) {
            ListBean listBean = (ListBean) data;
            if (listBean.getData() != null) {
                contractBeanList.addAll(listBean.getData());
            }
            page += 1;
            // last_page from the response is stored in total_page, which is declared in the base
            // class.
            total_page = listBean.getLast_page();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Butterknife wires this to the back view. The generated binding calls it on each debounced
     * click.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ContractActivity.class));
    }
}
