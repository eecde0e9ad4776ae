/*
 * Shows the order confirmation screen and starts payment for the order id passed in the Intent.
 * initData() sets up the WeChat API and two list adapters, then asks OrderPresenter to create the
 * order. The presenter answers through load(), which fills the header, the format list and the
 * payment-method list from a CreateOrderBean, then posts a cart refresh event. Tapping the pay
 * button sends the order id and the chosen payment type id to the presenter and hands the reply to
 * the WeChat or Alipay helper. Alipay results come back through handler and WeChat results through
 * the payResultEvent subscriber; on success both open the order detail and finish.
 */
package com.veltanix.kxs.sxyd.mvp.cart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.common.DialogUtils;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.CreateOrderBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderFormatBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderPayBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.PayBean;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderDetailActivity;
import com.veltanix.kxs.sxyd.pay.PayResult;
import com.veltanix.kxs.sxyd.pay.PayUtils;
import com.veltanix.kxs.sxyd.wxapi.beans.WxPayBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ConfirmOrderActivity extends BaseActivity<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_confirm_order_thumb_iv)
    ImageView ivGoodsThumb;
    @BindView(R.id.activity_confirm_order_name_tv)
    TextView tvGoodsName;
    @BindView(R.id.activity_confirm_order_location_tv)
    TextView tvLocation;
    @BindView(R.id.activity_confirm_order_lv)
    ListView lvReceiveInfo;
    @BindView(R.id.activity_confirm_order_pay_lv)
    ListView lvPayway;
    @BindView(R.id.activity_confirm_order_totlenum_tv)
    TextView tvTotleNum;
    @BindView(R.id.activity_confirm_order_money_tv)
    TextView tvMoney;

    /**
     * The adapters hold these same list objects, so load() clears and refills them in place rather
     * than replacing them.
     */
    private QuickTypeAdapter<OrderFormatBean> formatAdapter;
    private List<OrderFormatBean> formatBeans;
    private QuickTypeAdapter<OrderPayBean.PayType> paywayAdapter;
    private List<OrderPayBean.PayType> paywayBeans;
    /**
     * Position in paywayBeans of the selected payment method, changed by taps in the payway list.
     * It starts at 0, so the first listed method is selected by default.
     */
    private int payPosition = 0;
    /**
     * Set by load(), then read by the pay click and both success paths for the order id.
     */
    CreateOrderBean bean;
    private IWXAPI iwxapi;
    private SVProgressHUD svProgressHUD;

    // 支付宝支付结果回调
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is cast to a string map, which PayResult splits into result text and status.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // On success the dialog's click opens the order detail for this order and closes
                // the screen; any other status only shows a processing hint and stays here.
                DialogUtils.hintDialog(getActivity(), "支付成功", view -> {
                  OrderDetailActivity.startActivity(getActivity(),bean.getOrder().getOrder_id());
                  finish();
                });

            } else {
                DialogUtils.hintDialog(getActivity(), "支付处理中…");
            }
        }
    };

    /**
     * The extra is always put, but the screen opens only for a non-zero id; 0 is also the default
     * that initData() reads back.
     */
    public static void startActivity(Activity activity,int id){
        Intent intent = new Intent(activity,ConfirmOrderActivity.class);
        intent.putExtra("id",id);
        if (id!=0)
        activity.startActivity(intent);
    }
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the order component with this activity as the view and injects mPresenter, which
        // initData() and the pay click both use.
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }
    @Override
    public Activity getActivity() {
        return this;
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), null); // 初始化微信api
        iwxapi.registerApp("YOUR_WX_APP_ID"); // 注册 appId
        // A missing extra yields 0, and that value is still sent to orderCreate().
        int orderId = getIntent().getIntExtra("id", 0);
        tvTitle.setText("确认订单");
        formatBeans = new ArrayList<>();
        paywayBeans = new ArrayList<>();
        formatAdapter = new QuickTypeAdapter<OrderFormatBean>(getActivity(), formatBeans, R.layout.item_receive_info) {
            @Override
            public void bindData4View(ViewHolder holder, OrderFormatBean bean, int type, int pos) {
                holder.setText(R.id.item_receive_info_format_tv, bean.getFormat_info());
                holder.setText(R.id.item_receive_info_num_tv, bean.getGoods_number() + "");
                holder.setText(R.id.item_receive_info_person_tv, bean.getConsignee());
                holder.setText(R.id.item_receive_info_iphone_tv, bean.getMobile());
                // Address parts are joined by single spaces in the order province, city, district,
                // street, e.g. "A B C D".
                holder.setText(R.id.item_receive_info_address_tv, bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict() + " " + bean.getAddress());
            }
        };
        paywayAdapter = new QuickTypeAdapter<OrderPayBean.PayType>(getActivity(), paywayBeans, R.layout.item_pay) {
            @Override
            public void bindData4View(ViewHolder holder, OrderPayBean.PayType bean, int type, int pos) {
                holder.setText(R.id.item_pay_tv, bean.getName());
                // A row is checked only when its position equals payPosition, which keeps a single
                // selection across the list.
                holder.setChecked(R.id.item_pay_cb, pos == payPosition);
                // The icon is chosen by the code string; any other code leaves the row's icon
                // unchanged.
                if (TextUtils.equals("alipay", bean.getCode())) {
                    holder.setImg(R.id.item_pay_iv, R.drawable.ic_alipay);
                } else if (TextUtils.equals("wxpay", bean.getCode())) {
                    holder.setImg(R.id.item_pay_iv, R.drawable.ic_wechat);
                }
                holder.setLis(R.id.ll_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox check = holder.getView(R.id.item_pay_cb);
                        if (check.isSelected()) {
                            holder.setChecked(R.id.item_pay_cb, false);
                        } else {
                            holder.setChecked(R.id.item_pay_cb, true);
                        }
                        // payPosition is the real selection. Refreshing the whole list runs
                        // bindData4View again so only this row stays checked; e.g. tapping row 1
                        // after row 0 unchecks row 0.
                        payPosition = pos;
                        paywayAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        lvReceiveInfo.setAdapter(formatAdapter);
        lvPayway.setAdapter(paywayAdapter);
        // The presenter's reply arrives in load(), which fills both lists.
        mPresenter.orderCreate(orderId);
    }

    @Override
    public void loadDetail(Object object) {

    }

    @Override
    public void load(Object object) {
        // Clearing happens before the null checks, so a null reply still empties both backing
        // lists.
        formatBeans.clear();
        paywayBeans.clear();
        if (null == object) {
            return;
        }
        bean = (CreateOrderBean) object;
        if (null == bean) {
            return;
        } else {
            GlideArms.with(getActivity()).load(SxydApplication.apiHost()+bean.getOrder().getGoods_img()).into(ivGoodsThumb);
            tvGoodsName.setText(bean.getOrder().getGoods_name());
            tvLocation.setText(bean.getOrder().getGoods_place());
            String msg = "总计:";
            String price = bean.getOrder().getGoods_amount();
            // When is_advance is 1, the first payment amount is shown with its own label;
            // otherwise the goods total is shown, e.g. is_advance 0 gives "总计:" with goods_amount.
            if (1 == bean.getOrder().getIs_advance()) {
                msg = "首款应付:";
                price = bean.getOrder().getFirst_amount();
            }
            // R.string.totle_num is formatted with the order count, then followed by two spaces,
            // the label and one trailing space before the price view.
            tvTotleNum.setText(String.format(getResources().getString(R.string.totle_num), bean.getOrder().getOrder_count()) + "  " + msg + " ");
            tvMoney.setText("¥" + price);
            if (null != bean.getFormats() && bean.getFormats().size() > 0) {
                formatBeans.addAll(bean.getFormats());
                formatAdapter.notifyDataSetChanged();
            }
            if (null != bean.getPay_list() && bean.getPay_list().size() > 0) {
                paywayBeans.addAll(bean.getPay_list());
                paywayAdapter.notifyDataSetChanged();
            }
            // Posts true under the cartRefresh tag once the order data is shown, for subscribers
            // elsewhere.
            EventBus.getDefault().post(true,"cartRefresh");
        }
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused for later loads.
        if (null == svProgressHUD) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses only when a HUD exists and is showing, so a hide before any show does nothing.
        if (null != svProgressHUD && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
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

    /**
     * Receives events posted with the payResultEvent tag. The code value is not read, so every
     * event shows the success dialog.
     */
    @Subscriber(tag = "payResultEvent")
    public void payResult(int code) {
        DialogUtils.hintDialog(getActivity(), "支付成功",view -> {
            OrderDetailActivity.startActivity(getActivity(),bean.getOrder().getOrder_id());
            finish();
        });
    }

    @OnClick({R.id.activity_confirm_order_gopay_tv, R.id.back})
    public void OnCLick(View view) {
        switch (view.getId()) {
            case R.id.activity_confirm_order_gopay_tv: // 去支付
                // Sends the created order's id and the selected payment type's id; the callback
                // receives the presenter's reply, and a null reply ends the flow.
                mPresenter.pay(bean.getOrder().getOrder_id(),paywayBeans.get(payPosition).getId(), object -> {
                    if (null == object) {
                        return;
                    }
                    PayBean payBean = (PayBean) object;
                    // The type id, not the code string used for icons, picks the path: 2 goes to
                    // WeChat with the reply as WxPayBean, 1 goes to Alipay with its parameter
                    // string and handler as the result target, and any other id does nothing.
                    if (2 == paywayBeans.get(payPosition).getId()) { // 微信
                        WxPayBean wxPayBean = (WxPayBean) object;
                        PayUtils.wxPay(iwxapi, wxPayBean);
                    } else if (1 == paywayBeans.get(payPosition).getId()) { // 支付宝
                        PayUtils.alipay(getActivity(), handler, payBean.getAlipay_param());
                    }
                });
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
