/*
 * Shows an order's payment screen: the payment-type picker, the payment log and a bottom bar with
 * the amount still due, plus a submit button that starts a payment. initData builds a multi-type
 * list and asks the presenter for the pay logs of orderId. The presenter answers through load,
 * which fills mList and stores mPayBean for later clicks. Submitting either opens a certificate
 * upload screen, whose result returns through onActivityResult and is posted as a compressed image
 * with pay type 3, or asks the presenter to pay and passes the reply to WeChat or Alipay. The
 * result dialogs reload the pay logs when clicked.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.common.DialogUtils;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderPayBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.PayBean;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.DialogUploadCertActivity;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.PayLogBinder;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.PayTypeBinder;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.TextBinder;
import com.veltanix.kxs.sxyd.pay.PayResult;
import com.veltanix.kxs.sxyd.pay.PayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DetailPayFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.fragment_orderdetail_pay_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_orderdetail_pay_tv_status)
    TextView tvStatus;
    @BindView(R.id.fragment_orderdetail_pay_tv_pay)
    TextView tvPay;
    @BindView(R.id.fragment_orderdetail_pay_ll_bottom)
    View llBottom;

    private MultiTypeAdapter adapter;
    /**
     * This is the same list that load passes to the adapter, so the class linker below reads the
     * adapter's current rows by position.
     */
    private List<Object> mList=new ArrayList<>();
    /**
     * Kept as a field because OnCLick asks it which payment type the user picked.
     */
    private PayTypeBinder payTypeBinder;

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
        return inflater.inflate(R.layout.fragment_orderdetail_pay, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created here and later passed to PayUtils.wxPay when the user pays with type 2.
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        adapter=new MultiTypeAdapter();
        payTypeBinder = new PayTypeBinder(getActivity());
        adapter.register(OrderPayBean.class, payTypeBinder);
        adapter.register(String.class,new TextBinder());
        // Each pay log row gets one of four binders, chosen by its position through the linker
        // below.
        adapter.register(OrderPayBean.PayLog.class)
                .to(new PayLogBinder.Top(getActivity()),
                        new PayLogBinder.Middle(getActivity()),
                        new PayLogBinder.Bottom(getActivity()),
                        new PayLogBinder.Single(getActivity()))
                .withClassLinker((position, payLog) -> {
                    // Rows 0 to 2 hold the two headers and the OrderPayBean, so logs start at
                    // index 3, and a list of four or fewer items holds at most one log, which gets
                    // Single. With six items (logs at 3, 4 and 5) the binders are Top, Middle and
                    // Bottom.
                    if (mList.size() <= 4) {
                        return PayLogBinder.Single.class;
                    } else {
                        if (position - 3 == 0) {
                            return PayLogBinder.Top.class;
                        } else if (position >= mList.size() - 1) {
                            return PayLogBinder.Bottom.class;
                        } else {
                            return PayLogBinder.Middle.class;
                        }
                    }
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // orderId must be set through setOrderId before this runs; otherwise the request uses the
        // default 0.
        mPresenter.getPayLogs(orderId);
    }

    @Override
    public void loadDetail(Object object) {

    }

    /**
     * Called by the presenter with the pay log response. It rebuilds mList in a fixed order:
     * header, picker bean, header, then every log. Clearing first keeps repeated reloads from
     * stacking rows.
     */
    @Override
    public void load(Object object) {
        OrderPayBean bean= (OrderPayBean) object;
        this.mPayBean=bean;
        mList.clear();
        mList.add("选择付款方式");
        mList.add(bean);
        mList.add("付款记录");
        mList.addAll(bean.getPay_logs());
        adapter.setItems(mList);
        adapter.notifyDataSetChanged();
        // For advance orders, pay_status 0 means the first amount is due and 2 means the last
        // amount is due. Status 1 hides the bar, and any other value leaves the bar as it was.
        if (bean.getOrder().getIs_advance() == 1) {
            Float.valueOf(bean.getOrder().getFirst_amount());
            Float.valueOf(bean.getOrder().getLast_amount());
            if( bean.getOrder().getPay_status()==1){
                llBottom.setVisibility(View.GONE);
            }else if( bean.getOrder().getPay_status()==0){
                tvStatus.setText("首款待付:");
                tvPay.setText(String.format("¥%s", bean.getOrder().getFirst_amount()));
                llBottom.setVisibility(View.VISIBLE);
            }else if( bean.getOrder().getPay_status()==2){
                tvStatus.setText("尾款待付:");
                tvPay.setText(String.format("¥%s", bean.getOrder().getLast_amount()));
                llBottom.setVisibility(View.VISIBLE);
            }
        } else {
            // For ordinary orders, every status other than 1 shows the full order amount.
            if( bean.getOrder().getPay_status()==1){
                llBottom.setVisibility(View.GONE);
            }else {
                tvStatus.setText("待支付:");
                tvPay.setText(String.format("¥%s", bean.getOrder().getOrder_amount()));
                llBottom.setVisibility(View.VISIBLE);
            }
        }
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
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    /**
     * Set by the host through setOrderId and used for every presenter call, including the
     * certificate upload.
     */
    int orderId;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Latest response from load. It is null until the first load, and submit then shows the
     * no-payment-method message.
     */
    private OrderPayBean mPayBean;
    @OnClick({R.id.fragment_orderdetail_pay_tv_submit})
    public void OnCLick(View view) {
        if (view.getId() == R.id.fragment_orderdetail_pay_tv_submit) {
            // A missing bean or an empty pay list stops here with a message.
            if (mPayBean == null || mPayBean.getPay_list() == null ||
                    mPayBean.getPay_list().size() == 0) {
                ArmsUtils.makeText(getActivity(), "没有可选的支付方式！");
                return;
            }
            // Only statuses 0 and 2 let the click go on; with status 1 nothing happens.
            if (mPayBean != null && (mPayBean.getOrder().getPay_status() == 0 ||
                    mPayBean.getOrder().getPay_status() == 2)) {
                int payType = payTypeBinder.getPayType();
                // A negative value means no type has been picked in the list, so the first offered
                // method is used.
                if (payType < 0) {
                    payType = mPayBean.getPay_list().get(0).getId();
                }
                // Type 3 opens the certificate upload screen. Its result is handled in
                // onActivityResult, which later submits type 3 with the image.
                if (payType == 3) {
                    DialogUploadCertActivity.startActivityForResult(getActivity(), orderId);
                } else {
                    // Copied into an effectively final local so the lambda can use it.
                    int finalPayType = payType;
                    // The callback acts only on a non-null reply and only for types 2 and 1; for
                    // any other type the reply is ignored.
                    mPresenter.pay(orderId, payType, o -> {
                        if (o != null) {
                            PayBean payBean = (PayBean) o;
                            if (finalPayType == 2) {
                                // PayBean extends WxPayBean, so the same response carries the
                                // WeChat fields.
                                PayUtils.wxPay(iwxapi, payBean);
                            } else if (finalPayType == 1) {
                                // Passes the handler below, whose handleMessage reads a Map result
                                // from msg.obj.
                                PayUtils.alipay(getActivity(), handler, payBean.getAlipay_param());
                            }
                        }
                    });
                }
            }
        }
    }

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is cast to Map<String, String>, so any other object type throws
            // ClassCastException here.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // Only the status string "9000" shows success; every other status shows a processing
            // hint. Both dialogs reload the pay logs on click.
            if (TextUtils.equals(resultStatus, "9000")) {
                DialogUtils.hintDialog(getActivity(), "支付成功",
                        view -> mPresenter.getPayLogs(orderId));
            } else {
                DialogUtils.hintDialog(getActivity(), "支付处理中…",
                        view -> mPresenter.getPayLogs(orderId));
            }
        }
    };

    private IWXAPI iwxapi;
    /**
     * Receives the event bus event tagged payResultEvent. The code is ignored, and success is
     * shown whatever its value.
     */
    @Subscriber(tag = "payResultEvent")
    public void payResult(int code){
        DialogUtils.hintDialog(getActivity(), "支付成功",
                view -> mPresenter.getPayLogs(orderId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, but only RESULT_OK goes on, and data is then expected to
        // carry the pay amount and image path extras.
        if (resultCode == Activity.RESULT_OK) {
            String pay = data.getStringExtra("pay");
            String image = data.getStringExtra("image");
            // Compresses the picked image before upload; files below the ignoreBy threshold of 100
            // are passed on uncompressed.
            Luban.with(getActivity())
                    .load(image)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs, with the extension in any case, skip
                            // compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            File imageFile = new File(file.getAbsolutePath());
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile);
                            // The image is sent as the multipart form field pay_cert and keeps the
                            // compressed file's name.
                            MultipartBody.Part fileCert = MultipartBody.Part.createFormData("pay_cert", imageFile.getName(),
                                    requestBody);
                            // The entered amount may not exceed what getPayAmount says is due.
                            // With 100 due, "120" is refused and "100" is sent.
                            if (Float.valueOf(pay) > getPayAmount()) {
                                ArmsUtils.makeText(getActivity(), "支付金额已超出应付款！");
                            } else {
                                // Submits pay type 3 with the amount and the certificate. The
                                // reply is not inspected, so the dialog opens on any callback.
                                mPresenter.pay(orderId, 3, pay, fileCert, o -> DialogUtils.hintDialog(getActivity(), "支付成功\n请等待平台确认",
                                        view -> mPresenter.getPayLogs(orderId)));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure only shows a message, and nothing is uploaded.
                            ArmsUtils.makeText(getActivity(), "图片压缩失败");
                        }
                    }).launch();
        }
    }

    /**
     * Returns the amount currently due. For advance orders this is the first amount while
     * pay_status is 0, otherwise the last amount. It returns 0 before load has set mPayBean.
     */
    final float getPayAmount(){
        float amount = 0;
        if (mPayBean != null) {
            if (mPayBean.getOrder().getIs_advance() == 1) {
                float first = Float.valueOf(mPayBean.getOrder().getFirst_amount());
                float last = Float.valueOf(mPayBean.getOrder().getLast_amount());
                if (mPayBean.getOrder().getPay_status() == 0) {
                    amount = first;
                } else if (last > 0) {
                    amount = last;
                }
            } else {
                amount = Float.valueOf(mPayBean.getOrder().getOrder_amount());
            }
        }
        return amount;
    }
}
