/*
 * Shows the paged list of sub-accounts under a header with an image and a company name, and lets
 * the user add, edit or delete entries. initData builds an adapter over sonUserBeans and requests
 * the first page. The presenter answers through load, which appends the page and keeps one empty
 * DataBean as the last row, so the list always ends with an add entry. The paging values page,
 * page_size and total_page are inherited. loadData, loadMore, onRestart and a confirmed delete all
 * call getSubUserList with the current page. The last two reset page to 1 first, so load rebuilds
 * the list from scratch.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.base.ListBaseActivity;
import com.veltanix.kxs.sxyd.mvp.common.DialogUtils;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.SonUserBean;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 子账号界面
 */
public class SubaccountActivity extends ListBaseActivity<UserPresenter> implements UserContract.View {

    /**
     * These view fields are package-private because the view binding assigns them directly.
     */
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Backs the adapter. load changes it in place and then notifies the adapter, so it must stay
     * the same list instance.
     */
    private List<SonUserBean.DataBean> sonUserBeans;
    private QuickTypeAdapter<SonUserBean.DataBean> adapter;
    @BindView(R.id.activity_subaccount_thumb_iv)
    ImageView ivThumb;
    @BindView(R.id.tv_company)
    TextView tvCompany;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which initData, the paging methods and the delete handler
        // all call.
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_subaccount; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        sonUserBeans = new ArrayList<>();
        tvTitle.setText("子账号管理");
        StatusBarUtil.init(getActivity());

        adapter = new QuickTypeAdapter<SonUserBean.DataBean>(getActivity(), sonUserBeans,
                R.layout.item_subaccount) {
            @Override
            public void bindData4View(ViewHolder holder, final SonUserBean.DataBean data, int type,
                    int pos) {
                // A tid of 0 marks the placeholder row that load appends at the end. It shows only
                // the add text, which opens EditSubActivity with 0 instead of a real tid.
                if (data.getTid() == 0) {
                    // 末尾的添加项
                    holder.setVisibility(R.id.item_subaccount_rl, View.GONE);
                    holder.setVisibility(R.id.item_subaccount_add_tv, View.VISIBLE);
                    holder.setLis(R.id.item_subaccount_add_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EditSubActivity.startActivity(getActivity(), 0);
                        }
                    });
                } else {
                    holder.setVisibility(R.id.item_subaccount_rl, View.VISIBLE);
                    holder.setVisibility(R.id.item_subaccount_add_tv, View.GONE);
                    holder.setText(R.id.item_subaccount_name_tv, data.getUser_all());
                    holder.setText(R.id.item_subaccount_manager_tv, data.getGroup());
                    holder.setLis(R.id.item_subaccount_edit_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EditSubActivity.startActivity(getActivity(), data.getTid());
                        }
                    });
                    holder.setLis(R.id.item_subaccount_del_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion happens only after the user confirms in the warning dialog;
                            // the callback then reloads the list.
                            DialogUtils.warnDialog(getActivity(), "确定删除吗？", new DialogUtils
                                    .ConfirmListener() {
                                @Override
                                public void confirm(View view) {
                                    mPresenter.delSubUser(data.getTid(), new RequestCallBack() {
                                        @Override
                                        public void callBack(Object data) {
                                            // Resetting to page 1 makes load clear the old rows,
                                            // so the deleted entry disappears instead of being
                                            // left among re-fetched pages.
                                            page = 1;
                                            mPresenter.getSubUserList(page, page_size, 1);
                                        }
                                    });
                                }
                            });
                        }
                    });
                }

            }
        };
        listView.setAdapter(adapter);
        // The first request uses the inherited starting value of page; the answer arrives in load.
        mPresenter.getSubUserList(page, page_size, 1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example from EditSubActivity, re-fetches from page 1 so
        // that added or edited entries appear.
        page = 1;
        mPresenter.getSubUserList(page, page_size, 1);
    }

    @Override
    public void load(Object data) {
        // Page 1 means a fresh request, so the rows from earlier pages are dropped.
        if (page == 1) {
            sonUserBeans.clear();
        }
        // Drops the trailing placeholder before new rows are appended, so only one add row ends
        // the list. Example: [A, B, placeholder] plus page [C] becomes [A, B], then [A, B, C],
        // then [A, B, C, placeholder].
        if (sonUserBeans.size() >0){
            sonUserBeans.remove(sonUserBeans.size() - 1);
        }
        if (data != null) {
            SonUserBean sonUserBean = (SonUserBean) data;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_default_header)
                    .error(R.drawable.ic_default_header);
            // The image URL is the API host joined with the image path. The default header image
            // shows while loading and on failure.
            Glide.with(this).load(SxydApplication.apiHost()+sonUserBean.getImg())
            .apply(options).into(ivThumb);
            if (sonUserBean.getCompany() != null) {
                tvCompany.setText(sonUserBean.getCompany());
            }
            if (sonUserBean != null) {
                sonUserBeans.addAll(sonUserBean.getData());
            }
            // page advances only when data arrives, so after a null response the next request asks
            // for the same page again.
            page++;
            total_page = sonUserBean.getTotal();
        }
        // Appended even when data is null, so the add entry is shown on an empty or failed load
        // too.
        sonUserBeans.add(new SonUserBean.DataBean());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused for later requests.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
        // Besides the HUD, this ends the inherited layout's refresh and load-more indicators,
        // whichever one started the request.
        refreshLoadMoreLayout.stopLoadMore();
        refreshLoadMoreLayout.stopRefresh();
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
    public void loadData() {
        mPresenter.getSubUserList(page, page_size, 1);
    }

    @Override
    public void loadMore() {
        mPresenter.getSubUserList(page, page_size, 1);
    }

    /**
     * Bound only to the back view, which closes the screen.
     */
    @OnClick({R.id.back})
    public void OnCLick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }

    /**
     * Starts this screen from any activity with an explicit intent and no extras.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SubaccountActivity.class));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
