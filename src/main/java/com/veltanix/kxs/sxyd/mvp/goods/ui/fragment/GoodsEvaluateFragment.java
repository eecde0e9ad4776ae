/*
 * Shows the comments posted on one goods item in a paged, pull-to-refresh list, and below it the
 * order buttons. The labels, visibility and clickability of those buttons depend on the user's
 * level and registration status, VIP mode, and the product's send type and sale state. The host
 * must call setGoodsId, setVip and setOnSale before initData runs, because initData uses those
 * values for its first requests. Presenter replies come back through RequestCallBack instances or
 * through the View methods load (comment pages) and loadList (delivery addresses). A tap with no
 * stored token opens login with a code equal to an EventBus tag, and the subscriber with that tag
 * resumes the action after login.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.frame.library.utils.SPUtils;
import com.frame.library.utils.ToastUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartSingleBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.FormatsBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleInfo;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleEditActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleListActivity;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.BuyPjInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.InterestActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SupplySampleActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.adapter.GoodsEvaluateAdapter;
import com.veltanix.kxs.sxyd.mvp.goods.ui.adapter.GoodsFormatAdapter;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AuthBean;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the presenter's view and as a refresh/load-more callback; its own onRefresh and
 * onLoadMore hold the same logic as the anonymous callback given to the refresh layout.
 */
public class GoodsEvaluateFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View, RefreshLoadMoreLayout.CallBack {

    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout refreshLayout;
    @BindView(R.id.rv_goods_evaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.tv_see_product)
    TextView tvSeeProduct;
    @BindView(R.id.tv_order_order)
    TextView tvOrderOrder;
    @BindView(R.id.tv_order_interest)
    TextView tvInterest;
    @BindView(R.id.tv_order_onekey)
    TextView tvOrderOnkey;
    @BindView(R.id.noEvaluateLl)
    LinearLayout noEvaluateLl;
    @BindView(R.id.ll_two_button)
    LinearLayout llTwoButton;
    @BindView(R.id.ll_two_button_interest)
    LinearLayout llTwoButtonInterest;
    protected int page_size = 10;
    /**
     * Number of the next comment page to request. It starts at 1, is reset to 1 on refresh and is
     * raised by load after each page arrives, so it is 3 after pages 1 and 2 have loaded.
     */
    protected int page = 1;
    protected int total_page = 0;
    private GoodsEvaluateAdapter evaluateAdapter;
    /**
     * The same list object the adapter was built with, so load can mutate it in place and only
     * needs to notify the adapter.
     */
    private List<BuyPjInfo> buyPjInfoList = new ArrayList<>();
    /**
     * Stays 0 unless setGoodsId runs before initData, since every request here sends it.
     */
    private int goodsId;
    /**
     * Quantity shown in the batch dialog; being a field, it keeps its value between dialog
     * openings.
     */
    private int num = 1;
    /**
     * Both are filled by getAuthentication replies; status must equal 3 for either order path to
     * go on.
     */
    private int level;
    private int status;
    /**
     * Set by the format adapter's selection callbacks and sent with addMany; they keep the last
     * picked values, or 0 if nothing was picked.
     */
    private int grade_id;
    private int format_id;
    private SVProgressHUD svProgressHUD;
    private boolean isVip = false;
    /**
     * Passed to getProductDetail only in VIP mode; otherwise 1 is sent.
     */
    private int onSale = -1;
    private String good_img;
    /**
     * Stays -1 until product detail arrives; oneKeyOrder only goes on to fetch addresses when it
     * is 1.
     */
    private int sendType = -1;
    private boolean isSample;

    private GoodsFormatAdapter formatAdapter;
    private FormatsBean formatsBean;
    private List<FormatsBean> formatsBeanList;
    private String goodsName;
    private String price;
    private String unit;
    private Dialog mDialog;
    /**
     * Built by oneKeyOrder and handed to whichever address activity loadList opens.
     */
    private CartSingleBean carSingleData;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // GoodsModule is given this fragment as the view, and inject fills mPresenter through the
        // generated members injector.
        DaggerGoodsComponent
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_evaluate, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //用户级别
        mPresenter.getAuthentication(0, new RequestCallBack() {
            @Override
            public void callBack(Object o) {
                // Runs asynchronously, so the buttons keep their layout defaults until the reply
                // arrives. In VIP mode the order button gets the interest label and the sample
                // button is hidden; level 1 gets the batch label; any other level hides both the
                // one-key and sample buttons.
                AuthBean authBean = (AuthBean) o;
                level = authBean.getLevel();
                status = authBean.getStatus_register();
                if (isVip) {
                    tvOrderOrder.setText("我有兴趣");
                    tvSeeProduct.setVisibility(View.INVISIBLE);
                } else {
                    if (level == 1) {
                        tvOrderOrder.setText("批量下单");
                        tvOrderOnkey.setVisibility(View.GONE);
                    } else {
                        tvOrderOrder.setText("产地直发下单");
                        tvOrderOnkey.setVisibility(View.GONE);
                        tvSeeProduct.setVisibility(View.GONE);
                    }
                }
            }
        });

        //评价列表
        evaluateAdapter = new GoodsEvaluateAdapter(getActivity(), buyPjInfoList);
        // The layout manager is set right after the adapter, and both are in place before any
        // comment page can arrive in load.
        rvEvaluate.setAdapter(evaluateAdapter);
        rvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Refresh resets page to 1 so that load replaces the list instead of appending to it;
        // load-more just asks for the current page.
        RefreshLoadMoreLayout.Config config = new RefreshLoadMoreLayout.Config(new RefreshLoadMoreLayout.CallBack() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.getGoodsComment(goodsId, page, page_size);
            }

            @Override
            public void onLoadMore() {
                mPresenter.getGoodsComment(goodsId, page, page_size);
            }
        });
        refreshLayout.init(config);

        //商品信息
        mPresenter.getProductDetail(goodsId, isVip ? onSale : 1, new RequestCallBack() {
            @Override
            public void callBack(Object o) {
                // Stores the fields that the dialogs, sample request and one-key order read later;
                // until this reply arrives they hold null, -1 or false.
                ProductInfo productInfo = (ProductInfo) o;
                good_img = productInfo.getGoods_img();
                goodsName = productInfo.getGoods_name();
                unit = productInfo.getUnit_jy();
                price = productInfo.getPrice_jy();
                sendType = productInfo.getSend_type();
                isSample = productInfo.getIs_sample() != 0;
                //产地直发
                if (level == 2)
                    if (sendType == 0) {
                        // level is set by the separate authentication reply, so this block only
                        // runs if that reply has already arrived with level 2. Send type 0 greys
                        // out and disables both order buttons; any other value enables them in
                        // green.
                        tvOrderOrder.setClickable(false);
                        tvOrderOrder.setBackgroundResource(R.drawable.conners_200_gry);
                        tvOrderOnkey.setClickable(false);
                        tvOrderOnkey.setBackgroundResource(R.drawable.conners_200_gry);
                    } else {
                        tvOrderOrder.setClickable(true);
                        tvOrderOrder.setBackgroundResource(R.drawable.conners_200_green);
                        tvOrderOnkey.setClickable(true);
                        tvOrderOnkey.setBackgroundResource(R.drawable.conners_200_green);
                    }
                //是否上架
                if (productInfo.getIs_on_sale() != 1) {
                    // Any sale flag other than 1 hides the two-button row and shows the interest
                    // row instead, with a grey, non-clickable label.
                    tvInterest.setText("商品已下架");
                    tvInterest.setBackgroundResource(R.drawable.oval_gray_bg);
                    tvInterest.setClickable(false);
                    llTwoButtonInterest.setVisibility(View.VISIBLE);
                    llTwoButton.setVisibility(View.GONE);
                }
            }
        });
        //评价列表
        mPresenter.getGoodsComment(goodsId, page, page_size);

    }


    @OnClick({R.id.tv_see_product, R.id.tv_order_onekey, R.id.tv_order_order, R.id.iv_goods_process_cart})
    void onClick(View view) {
        switch (view.getId()) {
            // Opens MainActivity through startActivityForCart with index 2.
            case R.id.iv_goods_process_cart:
                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intentOrder = new Intent(getContext(), LoginActivity.class);
                    intentOrder.putExtra("code", "gotoCartEvaluate");
                    startActivity(intentOrder);
                } else {
                    MainActivity.startActivityForCart(getActivity(), 2);
                }
                break;
            case R.id.tv_see_product:
                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intentOrder = new Intent(getContext(), LoginActivity.class);
                    intentOrder.putExtra("code", "seeProductEvaluate");
                    startActivity(intentOrder);
                } else {
                    // isSample is false until product detail has loaded, so an early tap shows the
                    // "not supported" toast.
                    if (isSample)
                        SupplySampleActivity.startActivity(getActivity(), goodsId, good_img);
                    else
                        ArmsUtils.makeText(getActivity(), "此商品不支持样品申请");
                }
                break;
            // Routing: VIP mode goes to the interest screen, level 1 goes to the batch dialog, and
            // every other level goes to one-key ordering.
            case R.id.tv_order_order:
                if (isVip) { //我有兴趣
                    if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                        Intent intentOrder = new Intent(getContext(), LoginActivity.class);
                        intentOrder.putExtra("code", "haveInterestEvaluate");
                        startActivity(intentOrder);
                    } else {
                        InterestActivity.startActivity(getActivity(), goodsId);
                    }
                } else {
                    if (level == 1) { //代理
                        if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                            Intent intentOrder = new Intent(getContext(), LoginActivity.class);
                            intentOrder.putExtra("code", "orderInBatchesEvaluate");
                            startActivity(intentOrder);
                        } else {
                            orderInBatches();
                        }
                    } else {
                        if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                            Intent intentOrder = new Intent(getContext(), LoginActivity.class);
                            intentOrder.putExtra("code", "oneKeyOrderEvaluate");
                            startActivity(intentOrder);
                        } else {
                            oneKeyOrder();
                        }
                    }
                }
                break;
            case R.id.tv_order_onekey:
                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intentOrder = new Intent(getContext(), LoginActivity.class);
                    intentOrder.putExtra("code", "oneKeyOrderEvaluate");
                    startActivity(intentOrder);
                } else {
                    oneKeyOrder();
                }
                break;
        }
    }

    //一键下单
    private void oneKeyOrder() {
        // Only registration status 3 passes; anything else, including the 0 default before the
        // auth reply, shows a toast and stops.
        if (status != 3) {
            ArmsUtils.makeText(getContext(), "只有认证通过用户才能下单");
            return;
        }
        // A fresh bean is built on each call, and name and amount are set only when product detail
        // has already supplied them.
        carSingleData = new CartSingleBean();
        if (null != goodsName)
            carSingleData.setGoods_name(goodsName);
        if (null != price)
            carSingleData.setGoods_amount(price);
        // Only send type 1 asks for delivery addresses, and the reply is handled in loadList. For
        // any other send type the method ends with nothing further shown.
        if (sendType == 1) { //先获取送货地址
            mPresenter.singleInfo(0, goodsId);
        }
    }

    //批量下单
    private void orderInBatches() {
        // Uses the same status-3 gate as oneKeyOrder.
        if (status != 3) {
            ArmsUtils.makeText(getContext(), "只有认证通过用户才能下单");
            return;
        }
        mPresenter.getFormats(goodsId, new RequestCallBack() {
            @Override
            public void callBack(Object o) {
                // The single returned FormatsBean is wrapped in a one-element list because the
                // format adapter takes a list. The dialog is built only after this assignment,
                // since initAddManyDialog reads formatsBean.
                formatsBean = (FormatsBean) o;
                formatsBeanList = new ArrayList<>();
                formatsBeanList.add(formatsBean);
                initAddManyDialog();
            }
        });
    }

    //加入批量下单弹窗
    private void initAddManyDialog() {
        // Inflated with no parent because it becomes the content view of the Dialog created
        // further down.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_many, null);

        //规格等级
        RecyclerView rvAddMany = view.findViewById(R.id.rv_add_many);
        //商品信息
        RoundedImageView fragment_orderdetail_info_riv = view.findViewById(R.id.fragment_orderdetail_info_riv);
        TextView fragment_orderdetail_info_tv_goodsname = view.findViewById(R.id.fragment_orderdetail_info_tv_goodsname);
        TextView fragment_orderdetail_info_tv_locate = view.findViewById(R.id.fragment_orderdetail_info_tv_locate);
        // The image URL is the API host joined to the relative image path the formats reply
        // returns.
        Glide.with(getActivity())
                .load(SxydApplication.apiHost() + formatsBean.getGoods().getGoods_img())
                .into(fragment_orderdetail_info_riv);
        fragment_orderdetail_info_tv_goodsname.setText(formatsBean.getGoods().getGoods_name());
        fragment_orderdetail_info_tv_locate.setText(formatsBean.getGoods().getGoods_place());
        //商品价格
        TextView tv_good_price = view.findViewById(R.id.tv_good_price);
        TextView tv_good_unit = view.findViewById(R.id.tv_good_unit);
        tv_good_price.setText("¥" + formatsBean.getGoods().getGoods_price());
        // The unit comes from the product detail reply, not from the formats reply.
        tv_good_unit.setText(" /" + unit);

        formatAdapter = new GoodsFormatAdapter(getActivity(), formatsBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddMany.setLayoutManager(linearLayoutManager);
        rvAddMany.setAdapter(formatAdapter);
        // Grade and spec choices are kept in the fragment's fields so the add button can send
        // them.
        formatAdapter.setClickGradeOrSpe(new GoodsFormatAdapter.ClickGradeOrSpe() {
            @Override
            public void onClickGrade(int position, int grade_id) {
                GoodsEvaluateFragment.this.grade_id = grade_id;
            }

            @Override
            public void onClickSpe(int position, int spe_id) {
                GoodsEvaluateFragment.this.format_id = spe_id;
            }
        });

        //弹窗操作
        RelativeLayout iv_finish = view.findViewById(R.id.iv_finish);
        final TextView tv_num = view.findViewById(R.id.tv_num);
        // Shows the quantity kept from any earlier opening, or 1 the first time.
        tv_num.setText(num + "");
        ImageView iv_del = view.findViewById(R.id.iv_del);
        ImageView iv_plus = view.findViewById(R.id.iv_plus);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // num never drops below 0. It starts at 1 and is kept across dialog openings
                // because it is a field; the dialog opens showing it.
                if (num > 0) {
                    num--;
                    tv_num.setText(num + "");
                }
            }
        });
        // There is no upper limit on the quantity.
        iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num++;
                tv_num.setText(num + "");
            }
        });
        TextView tv_add_many = view.findViewById(R.id.tv_add_many);

        // A new Dialog is made on every call and stored in mDialog, which the close and success
        // handlers dismiss.
        mDialog = new Dialog(getActivity(), R.style.dialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
        // The window is pinned to the bottom and dimmed behind it at half strength. Its height is
        // 65% of the screen, so a 1920-pixel screen gives (int)(1920 × 0.65) = 1248 pixels.
        lp.gravity = Gravity.BOTTOM;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getScreenHeight(getActivity()) * 0.65f));
        mDialog.show();

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tv_add_many.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quantity of 0 only shows a toast. Otherwise the dialog stays open until
                // addMany's callback reports success, then shows a toast and closes.
                if (num > 0)
                    mPresenter.addMany(goodsId, num, grade_id, format_id, new RequestCallBack() {
                        @Override
                        public void callBack(Object o) {
                            ToastUtil.show(getActivity(), "添加至购物车成功");
                            mDialog.dismiss();
                        }
                    });
                else
                    ToastUtil.show(getActivity(), "请选择数量");
            }
        });

    }

    //获取手机屏幕高度
    public int getScreenHeight(Context mContext) {
        // Reads the metrics of the default display through WindowManager and returns its height in
        // pixels.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void load(Object o) {
        // A null result changes nothing. The cast assumes getGoodsComment always delivers a
        // ListBean of BuyPjInfo.
        if (o != null) {
            ListBean<BuyPjInfo> listBean = (ListBean<BuyPjInfo>) o;
            // Page 1 means a first load or a refresh, so old items are dropped before the new ones
            // are added. For example, a refresh with 10 results leaves exactly those 10 items, and
            // page becomes 2.
            if (page == 1) {
                buyPjInfoList.clear();
            }
            buyPjInfoList.addAll(listBean.getData());
            evaluateAdapter.notifyDataSetChanged();
            page += 1;
            // total_page is stored here but nothing compares page against it, so load-more keeps
            // requesting pages past the last one.
            total_page = listBean.getLast_page();
            evaluateAdapter.notifyDataSetChanged();
            // The empty-state view is decided from the merged list, so it stays hidden once any
            // page has brought items.
            if (buyPjInfoList.size() == 0) { //显示无数据界面
                noEvaluateLl.setVisibility(View.VISIBLE);
            } else {
                noEvaluateLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadList(Object o) {
        if (o != null) {
            SingleInfo singleInfo = (SingleInfo) o;
            // A non-empty address list opens the address list screen. Otherwise the edit screen
            // opens with 0, goodsId passed twice, and the bean built by oneKeyOrder.
            if (singleInfo.getList() != null && singleInfo.getList().size() > 0) { //有送货地址
                SingleListActivity.startActivity(getActivity(), carSingleData, true, goodsId);
            } else { //没有送货地址
                SingleEditActivity.startActivity(getActivity(), true, 0, goodsId, goodsId, carSingleData);
            }

        }
    }

    @Override
    public void setData(@Nullable Object o) {
    }

    @Override
    public void showLoading() {
        // The progress HUD is created on first use and reused after that.
        if (svProgressHUD == null)
            svProgressHUD = new SVProgressHUD(getActivity());
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        if (null != svProgressHUD && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
        // Returns early if refreshLayout is null; otherwise it stops both the refresh and
        // load-more indicators, whichever request just finished.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.stopRefresh();
        refreshLayout.stopLoadMore();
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
     * Must be called before initData, which sends goodsId with the first auth, detail and comment
     * requests.
     */
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Decides both the product detail's sale argument and the button labels, so it must also be
     * set before initData.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setOnSale(int isOnSale) {
        this.onSale = isOnSale;
    }

    @Override
    public void onRefresh() {
        // Same logic as the refresh callback in initData.
        page = 1;
        mPresenter.getGoodsComment(goodsId, page, page_size);
    }

    @Override
    public void onLoadMore() {
        mPresenter.getGoodsComment(goodsId, page, page_size);
    }

    @Subscriber(tag = "gotoCartEvaluate")
    public void gotoCart(boolean flag) {
        // Runs after login by the cart code, so it skips the token check.
        MainActivity.startActivityForCart(getActivity(), 2);
    }

    /**
     * The status kept from the screen's start is a visitor's, so it is asked again after login
     * before the order action runs.
     */
    private void afterLogin(Runnable action) {
        // status is written before the action runs, so the action's status-3 gate sees the
        // logged-in value; level is not refreshed here.
        mPresenter.getAuthentication(0, o -> {
            status = ((AuthBean) o).getStatus_register();
            action.run();
        });
    }

    @Subscriber(tag = "orderInBatchesEvaluate")
    public void orderInBatches(boolean flag) {
        afterLogin(this::orderInBatches);
    }

    @Subscriber(tag = "oneKeyOrderEvaluate")
    public void oneKeyOrder(boolean flag) {
        afterLogin(this::oneKeyOrder);
    }

    @Subscriber(tag = "haveInterestEvaluate")
    public void haveInterest(boolean flag) {
        // Reached only after login, so there is no token check here.
        InterestActivity.startActivity(getActivity(), goodsId);
    }

    @Subscriber(tag = "seeProductEvaluate")
    public void seeProduct(boolean flag) {
        // Uses the same isSample rule as the tapped sample button, but without the token check.
        if (isSample)
            SupplySampleActivity.startActivity(getActivity(), goodsId, good_img);
        else
            ArmsUtils.makeText(getActivity(), "此商品不支持样品申请");
    }
}
