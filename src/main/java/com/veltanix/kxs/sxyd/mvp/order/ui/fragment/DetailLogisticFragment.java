/*
 * Lists an order's shipping records and after-sale records in one RecyclerView, each section
 * headed by a text row. initData registers binders, starts a shipping request whose callback
 * refills shippingList, and requests the first after-sale page, whose result arrives in load().
 * Both paths call notifyAdapter, which rebuilds mList from the two lists, so the view comes out
 * the same whichever response arrives first. Paging state such as page, total_page and the refresh
 * layout comes from ListBaseFragment, and an "afterSaleEvent" resets page to reload the after-sale
 * list.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseFragment;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.AfterSaleBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.ShippingBean;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateAfterSaleActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.AfterSaleBinder;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.ShippingBinder;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.TextBinder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.Subscriber;

public class DetailLogisticFragment extends ListBaseFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.fragment_orderdetail_logistic_tv_create)
    TextView btnSubmit;

    MultiTypeAdapter adapter;

    @BindView(R.id.fragment_orderdetail_logistic_rv)
    RecyclerView recyclerView;

    /**
     * mList is the adapter's flat item list of header strings and beans; shippingList and
     * afterSaleList are the sources it is rebuilt from.
     */
    List<Object> mList = new ArrayList<>();
    List<ShippingBean> shippingList = new ArrayList<>();
    List<AfterSaleBean> afterSaleList = new ArrayList<>();

    /**
     * Stays 0 unless setOrderId is called before initData, which sends it with both requests.
     */
    private int orderId;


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
        return inflater.inflate(R.layout.fragment_orderdetail_logistic,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new MultiTypeAdapter();
        // Header rows are plain Strings, so each String placed in mList is drawn by TextBinder.
        adapter.register(String.class, new TextBinder());



        adapter.register(ShippingBean.class)
                .to(new ShippingBinder.Single(getActivity()),
                        new ShippingBinder.Top(getActivity()),
                        new ShippingBinder.Middle(getActivity()),
                        new ShippingBinder.Bottom(getActivity()))
                .withClassLinker((position, bean)->{
                    if(shippingList.size()==1){
                        return ShippingBinder.Single.class;
                    }else {
                        if (shippingList.indexOf(bean)==0){
                            return ShippingBinder.Top.class;
                        }else if(shippingList.indexOf(bean)==shippingList.size()-1){
                            return ShippingBinder.Bottom.class;
                        }else{
                            return ShippingBinder.Middle.class;
                        }
                    }
                });

        adapter.register(AfterSaleBean.class)
                .to(new AfterSaleBinder.Single(getActivity()),
                        new AfterSaleBinder.Top(getActivity()),
                        new AfterSaleBinder.Middle(getActivity()),
                        new AfterSaleBinder.Bottom(getActivity()))
                .withClassLinker((position, bean)->{
                    if(afterSaleList.size()==1){
                        return AfterSaleBinder.Single.class;
                    }else {
                        if (afterSaleList.indexOf(bean)==0){
                            return AfterSaleBinder.Top.class;
                        }else if(afterSaleList.indexOf(bean)==afterSaleList.size()-1){
                            return AfterSaleBinder.Bottom.class;
                        }else{
                            return AfterSaleBinder.Middle.class;
                        }
                    }
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        // The shipping result comes through this callback rather than load(), so load() only ever
        // handles after-sale pages.
        mPresenter.getShipping(orderId, (data) ->{
            List<ShippingBean> lists= (List<ShippingBean>) data;
            shippingList.clear();
            shippingList.addAll(lists);
            notifyAdapter();
        });
        mPresenter.getAfterSale(orderId,page);
    }

    private void notifyAdapter() {
        mList.clear();
        // An empty section adds neither its header nor any rows, and shipping always comes before
        // after-sale.
        if(shippingList.size()>0){
            mList.add("物流备注");
            mList.addAll(shippingList);
        }
        if(afterSaleList.size()>0){
            mList.add("售后备注");
            mList.addAll(afterSaleList);
        }
        adapter.setItems(mList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadDetail(Object o) {

    }

    @Override
    public void hideLoading() {
        // Before the layout is bound refreshLoadMoreLayout may be null, and then there is nothing
        // to stop.
        if (refreshLoadMoreLayout == null) {
            return;
        }
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void load(Object o) {
        ListBean bean = (ListBean) o;
        // page is the next page to fetch: page 1 clears the list before adding, and each response
        // moves page up by one, so after the first response page is 2 and loadMore asks for page
        // 2.
        this.total_page = bean.getLast_page();
        if (page == 1) {
            afterSaleList.clear();
        }
        page++;
        afterSaleList.addAll(bean.getData());
        notifyAdapter();
    }

    /**
     * Must be called before initData, since both first requests read this value.
     */
    public void setOrderId(int order_id) {
        this.orderId = order_id;
    }

    @OnClick(R.id.fragment_orderdetail_logistic_tv_create)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.fragment_orderdetail_logistic_tv_create:
            {
                // Passes -1 where DetailInfoFragment passes a row's og_id.
                CreateAfterSaleActivity.startActivity(getActivity(),orderId,-1);
                break;
            }
            default:
                break;
        }

    }

    @Override
    public void loadData() {
        // Requests whatever page is current; the list is cleared only when that page is 1.
        mPresenter.getAfterSale(orderId, page);
    }

    @Override
    public void loadMore() {
        mPresenter.getAfterSale(orderId, page);
    }

    /**
     * On the "afterSaleEvent" tag, the page is reset to 1 so that load() clears the after-sale
     * list and refills it.
     */
    @Subscriber(tag = "afterSaleEvent")
    public void afterSale(String data){
        LogUtils.debugInfo("--------"+data);
        page=1;
        mPresenter.getAfterSale(orderId, page);
    }
}
