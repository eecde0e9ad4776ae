/*
 * Shows the user's saved goods as a paged list built on ListBaseActivity and fetched through the
 * injected GoodsPresenter. initData builds an adapter over the shared goodsBeans list and asks for
 * the current page. load merges each returned ListBean into that list and advances page, while
 * loadData and loadMore re-request whatever page now holds. Each row can open the goods detail or,
 * after a confirm dialog, cancel the save on the server and drop the row locally. noCollectLl is
 * shown whenever the list is empty.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity;
import com.veltanix.kxs.sxyd.mvp.common.DialogUtils;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends ListBaseActivity<GoodsPresenter> implements GoodsContract.View{

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.noCollectLl)
    LinearLayout noCollectLl;

    /**
     * Backing list shared by the adapter, load and the delete callback; it is changed in place, so
     * notifyDataSetChanged must follow each change.
     */
    private List<GoodsBean> goodsBeans;
    private QuickTypeAdapter<GoodsBean> adapter;
    private SVProgressHUD svProgressHUD;

    public static void startActivity(Activity activity){
        activity.startActivity(new Intent(activity, MyCollectActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsComponent.builder().appComponent(appComponent).goodsModule(new GoodsModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.common_listview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        tvTitle.setText("收藏夹");
        listView.setPadding(0, 0, 0, 0);
        goodsBeans = new ArrayList<>();
        adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeans, R.layout.item_collect) {
            @Override
            public void bindData4View(ViewHolder holder, final GoodsBean data, int type, int pos) {
                holder.setText(R.id.item_collect_name_tv, data.getGoods_name());
                holder.setText(R.id.item_collect_address_tv, data.getPlace());
                // Only an is_on_sale of 2 shows the off-sale label; because row views are
                // recycled, the GONE branch is needed to hide it again for other rows.
                holder.setVisibility(R.id.item_collect_under_tv, data.getIs_on_sale() == 2 ? View.VISIBLE : View.GONE);
                // A failed image load shows a transparent drawable, leaving the thumbnail blank.
                GlideArms.with(context).load(data.getGoods_img()).error(android.R.color.transparent).into((ImageView) holder.getView(R.id.item_collect_thumb_iv));

                holder.setLis(R.id.item_collect_del_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing is sent to the server until the user confirms the dialog.
                        DialogUtils.warnDialog(getActivity(), "确定删除吗？", new DialogUtils.ConfirmListener() {
                            @Override
                            public void confirm(View dialogView) {
                                //取消收藏
                                mPresenter.collectOrCancel(data.getGoods_id(), new RequestCallBack() {
                                    @Override
                                    public void callBack(Object object) {
                                        // The item is removed locally only after the cancel
                                        // request calls back. page is left unchanged here.
                                        goodsBeans.remove(data);
                                        // Emptying the list by deleting rows shows the empty-state
                                        // layout, just as an empty first page would.
                                        noCollectLl.setVisibility(goodsBeans.size() == 0 ? View.VISIBLE : View.GONE);
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                    }
                });
                // Tapping the row itself opens GoodsActivity for this goods_id.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsActivity.startActivity(getActivity(), data.getGoods_id());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        // The first request uses page as ListBaseActivity set it; load then advances it.
        mPresenter.myCollect(page, page_size);
    }

    @Override
    public void showLoading() {
        if (svProgressHUD == null) svProgressHUD = new SVProgressHUD(getActivity());
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Both the refresh and load-more indicators are stopped on every hide, since this method
        // cannot tell which one started the request.
        if (svProgressHUD != null && svProgressHUD.isShowing()) svProgressHUD.dismiss();
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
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
    public Activity getActivity() {
        return this;
    }

    @Override
    public void load(Object object) {
        if (object != null){
            ListBean listBean = (ListBean) object;
            // A first-page result replaces the list and later pages append. For example, page 1
            // clears and fills the list and sets page to 2, so the next loadMore asks for page 2.
            if (page == 1) goodsBeans.clear();
            goodsBeans.addAll(listBean.getData());
            noCollectLl.setVisibility(goodsBeans.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            page ++;
            // Records the server's last_page in the inherited total_page after each non-null page.
            total_page = listBean.getLast_page();
        }
    }

    @Override
    public void loadList(Object object) {

    }

    @Override
    public void loadData() {
        // Requests the current value of page, not page 1; load clears the list only when page is
        // 1.
        mPresenter.myCollect(page, page_size);
    }

    @Override
    public void loadMore() {
        mPresenter.myCollect(page, page_size);
    }

    @OnClick(R.id.back)
    public void OnCLick(View view){
        finish();
    }
}
