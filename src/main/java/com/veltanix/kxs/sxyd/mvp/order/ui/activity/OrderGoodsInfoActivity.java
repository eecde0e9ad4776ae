/*
 * Lists the goods lines of one order. initData builds an adapter over mList and asks the presenter
 * for the order's goods detail. The answer arrives in loadDetail, which refills mList in place and
 * refreshes the list. Each row shows spec, quantity, consignee, phone, a space-joined address and
 * the parsed tracking numbers. Its after-sale button opens CreateAfterSaleActivity for that order
 * and goods line.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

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

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderGoodsDetailBean;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品明细：每个规格的数量、收货人、地址和物流单号，可对单个商品申请售后
 */
public class OrderGoodsInfoActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * This same list instance backs the adapter, so it must be modified in place and never
     * replaced.
     */
    private List<OrderGoodsDetailBean> mList = new ArrayList<>();
    private QuickTypeAdapter<OrderGoodsDetailBean> adapter;
    /**
     * Read once in initData and used by each row's after-sale click.
     */
    private int orderId;

    public static void startActivity(Activity activity, int orderId) {
        Intent intent = new Intent(activity, OrderGoodsInfoActivity.class);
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
        return R.layout.activity_order_goodsinfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        title.setText("商品明细");
        orderId = getIntent().getIntExtra("id", 0);
        adapter = new QuickTypeAdapter<OrderGoodsDetailBean>(getActivity(), mList, R.layout.item_order_goodsdetail) {
            @Override
            public void bindData4View(ViewHolder holder, OrderGoodsDetailBean bean, int type, int position) {
                holder.setText(R.id.item_order_goodsdetail_tv_sku, bean.getFormat_info());
                // The quantity is converted to text before being set.
                holder.setText(R.id.item_order_goodsdetail_tv_count, String.valueOf(bean.getGoods_number()));
                holder.setText(R.id.item_order_goodsdetail_tv_consignee, bean.getConsignee());
                holder.setText(R.id.item_order_goodsdetail_tv_mobile, bean.getMobile());
                // Province, city, district and street address, in that order, one space apart.
                holder.setText(R.id.item_order_goodsdetail_tv_address, String.format("%1$s %2$s %3$s %4$s",
                        bean.getProvince_name(), bean.getCity_name(), bean.getDistrict_name(), bean.getAddress()));
                // shipping_no 是 [{"code":..,"company":..}] 形式的 JSON，显示为“单号 公司、单号 公司”
                List<ShippingNoEntity> list = new Gson().fromJson(bean.getShipping_no(),
                        new TypeToken<ArrayList<ShippingNoEntity>>() {}.getType());
                // For example, [{"code":"A1","company":"C1"},{"code":"B2","company":"C2"}] yields
                // "A1 C1、B2 C2". The separator is added only when text already exists, so none
                // precedes the first entry.
                StringBuilder shipping = new StringBuilder();
                // A null parse result leaves the express text empty.
                if (list != null) {
                    for (ShippingNoEntity entity : list) {
                        shipping.append(shipping.length() > 0 ? "、" : "").append(entity.getCode()).append(" ").append(entity.getCompany());
                    }
                }
                holder.setText(R.id.item_order_goodsdetail_tv_express, shipping.toString());
                // The lambda captures this row's bean, so the button opens after-sale for the
                // goods line shown, identified by its og_id.
                holder.setLis(R.id.tv_AfterSale, v -> CreateAfterSaleActivity.startActivity(getActivity(), orderId, bean.getOg_id()));
            }
        };
        listView.setAdapter(adapter);
        // The result comes back through loadDetail; until then the list shows no rows.
        mPresenter.getOrderGoodsDetail(orderId);
    }

    @Override
    public void loadDetail(Object data) {
        // Clearing first makes each response replace the rows; null data leaves the list empty.
        mList.clear();
        if (data != null) {
            mList.addAll((List<OrderGoodsDetailBean>) data);
        }
        // The adapter holds the same list and is told of the change only through this call.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void load(Object dataList) {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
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

    /**
     * 物流单号：单号和物流公司
     */
    public static class ShippingNoEntity {
        /**
         * Gson fills code and company from the JSON keys of the same names, so no setters are
         * needed.
         */
        private String code;
        private String company;

        public String getCode() {
            return code;
        }

        public String getCompany() {
            return company;
        }
    }
}
