/*
 * Shows one order's details: initData requests the order by orderId, and load() fills the header
 * fields, the goods image and one of two layouts chosen by the order type. For type-1 orders the
 * contact block and the goods list are filled. When the order type is 2 and the from type is 1,
 * load() makes a second request whose result reaches loadDetail(), which fills the per-goods
 * detail list. setOrderId must be called before initData runs, because the first request reads
 * orderId.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.widget.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderGoodsDetailBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderInfoBean;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.CreateAfterSaleActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderGoodsInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class DetailInfoFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.fragment_orderdetail_info_ll_type1)
    View layoutType1;

    @BindView(R.id.fragment_orderdetail_info_ll_type2)
    View layoutType2;

    @BindView(R.id.fragment_orderdetail_info_tv_ordernum)
    TextView tvOrderNum;

    @BindView(R.id.fragment_orderdetail_info_tv_time)
    TextView tvTime;

    @BindView(R.id.fragment_orderdetail_info_tv_goodsname)
    TextView tvGoodsName;

    @BindView(R.id.fragment_orderdetail_info_tv_locate)
    TextView tvLocate;

    @BindView(R.id.fragment_orderdetail_info_tv_ordermoney)
    TextView tvOrderMoney;

    @BindView(R.id.fragment_orderdetail_info_tv_contractno)
    TextView tvContractNo;

    @BindView(R.id.fragment_orderdetail_info_tv_creator)
    TextView tvCreator;

    @BindView(R.id.fragment_orderdetail_info_tv_sum)
    TextView tvSum;


    @BindView(R.id.fragment_orderdetail_info_tv_contact)
    TextView tvContact;

    @BindView(R.id.fragment_orderdetail_info_tv_mobile)
    TextView tvMobile;

    @BindView(R.id.fragment_orderdetail_info_tv_address)
    TextView tvAddress;

    @BindView(R.id.fragment_orderdetail_info_lv)
    ListView listView;
    @BindView(R.id.fragment_orderdetail_info_riv)
    ImageView ivGoodsImg;

    @BindView(R.id.listView)
    MyListView listViewDetail;

    /**
     * adapter shows the goods rows of type-1 orders from goodsList; adapterDetail shows per-goods
     * shipping rows from mList, and both lists are mutated in place so the adapters keep pointing
     * at them.
     */
    QuickTypeAdapter<OrderInfoBean.Goods> adapter;
    QuickTypeAdapter<OrderGoodsDetailBean> adapterDetail;
    List<OrderGoodsDetailBean> mList = new ArrayList<>();
    /**
     * Stays 0 unless setOrderId is called before initData, and every request and after-sale launch
     * here uses it.
     */
    private int orderId;
    private int fromType;
    private int order_type;
    /**
     * Zero until load() has run, so a tap on the goods block before the order arrives passes 0 to
     * GoodsActivity.
     */
    private int goods_id;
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
        return inflater.inflate(R.layout.fragment_orderdetail_info,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initAdapter();
        // initAdapter runs first so both adapters exist before load() or loadDetail() call
        // notifyDataSetChanged on them.
        mPresenter.getOrderInfo(orderId);
    }
    /**
     * Although declared below initData, this field is initialised at construction like every field
     * initializer, so it is non-null when initAdapter hands it to the adapter.
     */
    List<OrderInfoBean.Goods> goodsList = new ArrayList<>();

    private void initAdapter() {
        // The goods adapter is built only once and reused, while adapterDetail below is rebuilt on
        // each call.
        if(adapter==null){
            adapter = new QuickTypeAdapter<OrderInfoBean.Goods>(getContext(), goodsList,R.layout.item_orderinfo_goods) {
                @Override
                public void bindData4View(ViewHolder holder, OrderInfoBean.Goods entity, int viewType, int position) {
                    holder.setText(R.id.item_orderinfo_goods_left,entity.getFormat_info());
                    holder.setText(R.id.item_orderinfo_goods_right,String.valueOf(entity.getGoods_number()));
                }
            };
        }
        listView.setAdapter(adapter);
        adapterDetail = new QuickTypeAdapter<OrderGoodsDetailBean>(getActivity(),mList,R.layout.item_order_goodsdetail) {
            @Override
            public void bindData4View(ViewHolder holder, OrderGoodsDetailBean bean, int resLayout, int position) {
                LogUtils.debugInfo("----pos----" + position + "," + bean.getConsignee());
                // The listener is replaced on every bind, so a recycled row always opens the
                // after-sale screen with the og_id of the bean it currently shows.
                holder.getView(R.id.tv_AfterSale).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CreateAfterSaleActivity.startActivity(getActivity(), orderId, bean.getOg_id());
                    }
                });
                holder.setText(R.id.item_order_goodsdetail_tv_sku,bean.getFormat_info());
                holder.setText(R.id.item_order_goodsdetail_tv_count,String.valueOf(bean.getGoods_number()));
                holder.setText(R.id.item_order_goodsdetail_tv_consignee, bean.getConsignee());
                holder.setText(R.id.item_order_goodsdetail_tv_mobile,bean.getMobile());
                holder.setText(R.id.item_order_goodsdetail_tv_address,String.format("%1$s %2$s %3$s %4$s",
                        bean.getProvince_name(),
                        bean.getCity_name(),
                        bean.getDistrict_name(),
                        bean.getAddress()));
                String shipping_no =bean.getShipping_no();
                List<OrderGoodsInfoActivity.ShippingNoEntity> list = null;
                Gson gson = new Gson();
                // Gson returns null for a null or empty shipping_no, so the join below is skipped
                // and the shipping text stays empty.
                list = gson.fromJson(shipping_no, new TypeToken<ArrayList<OrderGoodsInfoActivity.ShippingNoEntity>>() {}.getType());

                String shipping = "";
                // Entries are joined as "code company" with the separator between them but not
                // after the last; for example two entries (A1, X) and (B2, Y) give "A1 X、B2 Y".
                if(list!=null){
                    for (int i = 0; i<list.size();i++){
                        if(i != list.size() -1){
                            shipping += list.get(i).getCode() +" " + list.get(i).getCompany()+"、";
                        }else{
                            shipping += list.get(i).getCode() + " "+ list.get(i).getCompany();
                        }
                    }
                }
                int color;
                // The label colour depends only on whether any shipping entry was joined: one
                // colour for no entries, the other when there is at least one.
                if("".equals(shipping)){
                    color = Color.parseColor("#ff4a57");
                }else{
                    color = Color.parseColor("#909090");
                }
                TextView textView = holder.getView(R.id.tv_express);
                textView.setTextColor(color);
                // A null shipping_no shows an empty text; otherwise the joined string, which is
                // also empty for an empty JSON array.
                holder.setText(R.id.item_order_goodsdetail_tv_express,bean.getShipping_no()==null?"":shipping);
            }
        };
        listViewDetail.setAdapter(adapterDetail);
    }


    @Override
    public void setData(@Nullable Object data) {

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
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void load(Object o) {
        OrderInfoBean bean = (OrderInfoBean) o;
        tvOrderNum.setText(bean.getOrder().getOrder_sn());
        // Saved for the goods-block click handler, which opens GoodsActivity with this id.
        goods_id = bean.getOrder().getGoods_id();
        tvTime.setText(bean.getOrder().getCreate_time());
        tvGoodsName.setText(bean.getOrder().getGoods_name());
        tvLocate.setText(bean.getOrder().getGoods_place());
        tvOrderMoney.setText(String.format("¥%s", bean.getOrder().getGoods_amount()));
        tvContractNo.setText(bean.getOrder().getContract_sn());
        tvCreator.setText(bean.getOrder().getUser_all());
        // Number and unit are joined with no space, so a total of 5 with unit "t" shows "5t".
        tvSum.setText(String.valueOf(bean.getOrder().getTotal_number()) +
                bean.getOrder().getGoods_unit());

        // The image path from the order is appended to the API host; if loading fails the view
        // shows a transparent colour.
        GlideArms.with(getActivity()).load(SxydApplication.apiHost() + bean.getOrder().getGoods_img())
                .error(android.R.color.transparent).into(ivGoodsImg);

        // Type 1 shows the contact layout, type 2 the second layout, and any other value hides
        // both.
        if (bean.getOrder().getOrder_type() == 1) {
            layoutType1.setVisibility(View.VISIBLE);
            layoutType2.setVisibility(View.GONE);
            tvContact.setText(bean.getOrder().getConsignee());
            tvMobile.setText(bean.getOrder().getMobile());
            // Unlike the detail rows, which keep the whole address on one line, the street address
            // here goes on its own line under province, city and district.
            tvAddress.setText(String.format("%1$s %2$s %3$s\n%4$s",
                    bean.getOrder().getProvince_name(),
                    bean.getOrder().getCity_name(),
                    bean.getOrder().getDistrict_name(),
                    bean.getOrder().getAddress()));
            // Clearing and refilling the same list keeps the instance held by the adapter, so
            // notifyDataSetChanged sees the new rows.
            goodsList.clear();
            goodsList.addAll(bean.getGoods());
            adapter.notifyDataSetChanged();
        } else if (bean.getOrder().getOrder_type() == 2) {
            layoutType1.setVisibility(View.GONE);
            layoutType2.setVisibility(View.VISIBLE);
        } else {
            layoutType1.setVisibility(View.GONE);
            layoutType2.setVisibility(View.GONE);
        }
        fromType = bean.getOrder().getFrom_type();
        order_type = bean.getOrder().getOrder_type();
        // Only this combination fetches the goods detail; for any other order, mList and the
        // detail list stay empty.
        if(order_type==2 && fromType == 1){
            mPresenter.getOrderGoodsDetail(orderId);
        }
    }


    @Override
    public void loadDetail(Object o) {
        List<OrderGoodsDetailBean> list = (List<OrderGoodsDetailBean>) o;
        // A null result leaves the rows from an earlier call in place.
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            adapterDetail.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.fragment_orderdetail_info_ll_type2,R.id.cl_gotoGoodsInfo})
    public void OnCLick(View view){
        switch (view.getId()){
            case R.id.fragment_orderdetail_info_ll_type2:
                break;
            // Only this view starts another screen; taps on the type-2 layout reach the first case
            // and do nothing.
            case R.id.cl_gotoGoodsInfo:{
                GoodsActivity.startActivity(getActivity(),goods_id);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Must be called before the fragment's initData, since the first request reads this value.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }


}
