/*
 * Shows a paged list of sample records and opens SampleActivity for the tapped record. Each row
 * shows the goods name, user_all and create time. initData builds the adapter over sampleBeans and
 * asks the presenter for the current page. The presenter answers through load, which appends rows
 * and advances page; loadData and loadMore both request whatever page now holds. showLoading and
 * hideLoading wrap each request, and hideLoading also ends the refresh and load-more indicators of
 * the base layout.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.SampleBean;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

public class SampleListActivity extends ListBaseActivity<UserPresenter> implements UserContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    private SVProgressHUD svProgressHUD;
    /**
     * adapter and sampleBeans share one list: load changes sampleBeans in place and then notifies
     * the adapter, so the list object must not be replaced by a new one.
     */
    private QuickTypeAdapter<SampleBean> adapter;
    private List<SampleBean> sampleBeans;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter, which initData calls, so this must have run before initData.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_listview_nopading;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        sampleBeans = new ArrayList<>();
        StatusBarUtil.init(getActivity());
        tvTitle.setText("样品申请记录");
        adapter = new QuickTypeAdapter<SampleBean>(getActivity(),sampleBeans,R.layout.item_sample) {
            @Override
            public void bindData4View(ViewHolder viewHolder, final SampleBean data, int type, int pos) {
                viewHolder.setText(R.id.item_sample_name_tv,data.getGoods_name());
                viewHolder.setText(R.id.item_sample_iphone_tv,data.getUser_all());
                viewHolder.setText(R.id.item_sample_time_tv,data.getCreate_time());
                // The listener is set again on every bind because row views are reused; capturing
                // data keeps each click tied to the record the row currently shows.
                viewHolder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A record id of 0 opens nothing.
                        if(data.getId()!=0){
                            SampleActivity.startActivity(getActivity(),data.getId());
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        mPresenter.sampleLogs(page);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showLoading() {
        // The HUD is created on the first load and reused afterwards.
        if(svProgressHUD==null){
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Only a showing HUD is dismissed, but stopLoadMore and stopRefresh run on every call.
        if(svProgressHUD!=null&&svProgressHUD.isShowing()){
            svProgressHUD.dismiss();
        }
        refreshLoadMoreLayout.stopLoadMore();
        refreshLoadMoreLayout.stopRefresh();

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void load(Object object) {
        // Page 1 means a fresh load, so old rows are dropped first. Example: page is 1 and the
        // response holds 10 rows with last_page 3; the list is cleared and gets 10 rows, page
        // becomes 2 and total_page 3, so the next loadMore asks for page 2.
        if(page==1){
            sampleBeans.clear();
        }
        // A null result leaves page unchanged, but the adapter is still notified, so after a
        // page-1 clear the list shows empty.
        if(object!=null){
            ListBean listBean = (ListBean) object;
            if(listBean.getData()!=null){
                sampleBeans.addAll(listBean.getData());
            }
            page++;
            total_page = listBean.getLast_page();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        // Requests whatever page currently holds; this method does not reset it to 1 itself.
        mPresenter.sampleLogs(page);
    }

    @Override
    public void loadMore() {
        mPresenter.sampleLogs(page);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.back})
    public void OnCLick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the list from any activity, with no extras.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SampleListActivity.class);
        activity.startActivity(intent);
    }
}
