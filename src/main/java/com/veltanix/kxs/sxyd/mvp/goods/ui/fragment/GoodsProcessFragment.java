/*
 * Shows a product's process steps and a bottom bar of buying buttons whose labels, visibility and
 * clickability depend on the VIP flag, the user's level and the product details. initData sends
 * two presenter requests, authentication and then product detail, and their callbacks fill fields
 * such as level, status, sendType, isSample, name and price that the click handlers read later. A
 * click with no stored token opens login with a code string equal to the tag of a subscriber
 * below, which carries the action on when an event with that tag arrives. Wholesale fetches
 * formats and opens a bottom dialog that adds to the cart; one-key order asks for single info,
 * whose reply comes back through loadList. Process steps arrive by broadcast while the fragment is
 * started.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.bumptech.glide.Glide;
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
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.InterestActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SupplySampleActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.adapter.GoodsFormatAdapter;
import com.veltanix.kxs.sxyd.mvp.goods.ui.adapter.GoodsProcessAdapter;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AuthBean;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class GoodsProcessFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.xr_product_cp)
    RecyclerView recyclerView;     //  流程

    @BindView(R.id.tv_see_product)
    TextView tvSeeProduct;          //  查看样品
    @BindView(R.id.tv_order_onkey)
    TextView tvOrderOnkey;         //  一键下单
    @BindView(R.id.tv_order_order)
    TextView tvOrderOrder;         //  批发

    @BindView(R.id.ll_two_button)
    LinearLayout llTwoButton;
    @BindView(R.id.ll_two_button_interest)
    LinearLayout llTwoButtonInterest;
    @BindView(R.id.tv_order_interest)
    TextView tvInterest;

    @BindView(R.id.iv_goods_process_cart)
    ImageView ivCart;

    @BindView(R.id.noProcessLl)
    LinearLayout noProcessLl;


    /**
     * Set through setGoodsId before initData, which sends it with the product detail request;
     * every later request and screen launch uses it.
     */
    private int goodsId;         //  商品id
    /**
     * The same list object the process adapter holds, so the receiver edits it in place and only
     * has to notify the adapter.
     */
    private List<ProductInfo.ContralBean> contralBeanList;
    private GoodsProcessAdapter goodsProcessAdapter;

    private String goodsName;         //商品名称
    private String good_img;          //商品图片
    private String price;             //商品价格
    private FormatsBean formatsBean;  //商品信息
    private GoodsFormatAdapter formatAdapter;

    /**
     * Registration status from the authentication reply; both order paths stop unless it is 3.
     */
    private int status;           //用户认证状态
    /**
     * Built by oneKeyOrder and handed to the list or edit screen in loadList.
     */
    private CartSingleBean carSingleData;
    private List<FormatsBean> formatsBeanList;//规格
    /**
     * Grade and format picked in the dialog's adapter; they stay 0 until a pick is made and are
     * sent with addMany.
     */
    private int grade_id;             //等级
    private int format_id;            //规格
    /**
     * Quantity in the wholesale dialog; the minus button stops at 0, and the add button refuses 0.
     */
    private int num = 1;            //商品数量
    private Dialog mDialog;
    private String unit;            //商品单位

    private int level;    //用户级别

    /**
     * Set by setVip before initData; it picks the interest-only button bar and decides whether
     * onSale goes into the detail request.
     */
    private boolean isVip = false;
    private MyReceiver myReceiver;
    /**
     * True when the detail reply's is_sample is non-zero, e.g. 0 gives false and 1 gives true;
     * read by the sample button and its subscriber.
     */
    private boolean isSample;  //  该商品是否可申请样品
    /**
     * Sent in the detail request only for VIP; -1 until setOnSale is called.
     */
    private int onSale = -1;

    /**
     * From the product detail; for level 2, a value of 0 disables both order buttons, and
     * oneKeyOrder only requests single info when it is 1.
     */
    private int sendType = -1;   //  下单方式


    /**
     * Builds the goods component with a module that holds this fragment as the view and injects
     * mPresenter, through which every request below goes.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsComponent
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_process, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // A new receiver is made on each start and removed on stop, so register and unregister
        // stay paired and steps are only taken in while the fragment is started.
        myReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("contralBeanListAction");
        getActivity().registerReceiver(myReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(myReceiver);
    }

    /**
     * The two requests are independent; the detail callback reads level, which holds the
     * authentication value only if that reply arrived first, and is 0 before then.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //  获取用户认证状态
        mPresenter.getAuthentication(0, new RequestCallBack() {
            @Override
            public void callBack(Object o) {
                // Level and status are kept for the click handlers; status is checked again in
                // oneKeyOrder and orderInBatches.
                AuthBean authBean = (AuthBean) o;
                level = authBean.getLevel();
                status = authBean.getStatus_register();
                // VIP swaps the two-button bar for the interest bar and hides the sample and cart
                // entries; non-VIP level 1 keeps wholesale and sample, and other levels keep only
                // the direct-order button.
                if (isVip) {
                    tvOrderOrder.setText("我有兴趣");
                    tvSeeProduct.setVisibility(View.INVISIBLE);
                    ivCart.setVisibility(View.GONE);
                    llTwoButtonInterest.setVisibility(View.VISIBLE);
                    llTwoButton.setVisibility(View.GONE);
                } else {
                    if (level == 1) {
                        tvOrderOrder.setText("批发");
                        tvOrderOnkey.setVisibility(View.GONE);
                    } else {
                        tvOrderOrder.setText("产地直发下单");
                        tvOrderOnkey.setVisibility(View.GONE);
                        tvSeeProduct.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The list must exist before initAdapter, since the adapter is given this very object.
        contralBeanList = new ArrayList<>();
        initAdapter();

        //  获取商品详情（商品名、图片、价格）
        mPresenter.getProductDetail(this.goodsId, isVip ? onSale : 1, new RequestCallBack() {
            @Override
            public void callBack(Object o) {
                // Name, image, price and unit are kept for the cart bean, the sample screen and
                // the wholesale dialog.
                ProductInfo productInfo = (ProductInfo) o;
                good_img = productInfo.getGoods_img();
                goodsName = productInfo.getGoods_name();
                unit = productInfo.getUnit_jy();
                price = productInfo.getPrice_jy();
                sendType = productInfo.getSend_type();
                isSample = productInfo.getIs_sample() != 0;

                //  若为2级用户，根据sendType设置下单按钮
                if (level == 2) {
                    //    0：不可下单
                    //    其他：可下单
                    if (sendType == 0) {
                        // With sendType 0 both buttons turn grey and stop taking clicks; any other
                        // value, e.g. 1 or 2, makes them green and clickable.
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
                }

                if (!isVip) {
                    // For non-VIP any is_on_sale other than 1 replaces the bar with a grey,
                    // unclickable interest button labelled as off the shelf.
                    if (productInfo.getIs_on_sale() != 1) {
                        tvInterest.setText("商品已下架");
                        tvInterest.setBackgroundResource(R.drawable.oval_gray_bg);
                        tvInterest.setClickable(false);
                        llTwoButtonInterest.setVisibility(View.VISIBLE);
                        llTwoButton.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    private void initAdapter() {
        // Vertical list whose adapter reads contralBeanList directly.
        goodsProcessAdapter = new GoodsProcessAdapter(getActivity(), contralBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodsProcessAdapter);
    }


    @OnClick({R.id.tv_see_product, R.id.tv_order_onkey, R.id.tv_order_order,
            R.id.iv_goods_process_cart, R.id.tv_order_interest})
    void onClick(View view) {
        // Each case reads the stored token with "" as the default; an empty token means not logged
        // in, so login opens with a code matching one of the subscriber tags below.
        switch (view.getId()) {
            case R.id.tv_see_product:      //查看样品

                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("code", "seeProductProcess");
                    startActivity(intent);
                } else {
                    if (isSample) {
                        SupplySampleActivity.startActivity(getActivity(), goodsId, good_img);
                    } else {
                        ArmsUtils.makeText(getActivity(), "此商品不支持样品申请");
                    }
                }
                break;
            case R.id.tv_order_onkey:      //一键下单

                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("code", "oneKeyOrderProcess");
                    startActivity(intent);
                } else {
                    oneKeyOrder();
                }
                break;
            case R.id.tv_order_order:           //批发

                // Level 1 goes to wholesale; every other level, including 0 before the
                // authentication reply, takes the one-key order path with its own login code.
                if (level == 1) {
                    if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("code", "orderInBatchesProcess");
                        startActivity(intent);
                    } else {
                        orderInBatches();
                    }
                } else {
                    if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("code", "oneKeyOrderProcess");
                        startActivity(intent);
                    } else {
                        oneKeyOrder();
                    }
                }
                break;
            case R.id.iv_goods_process_cart:      //  跳转购物车界面

                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("code", "gotoCartProcess");
                    startActivity(intent);
                } else {
                    MainActivity.startActivityForCart(getActivity(), 2);
                }
                break;
            case R.id.tv_order_interest:                //  我有兴趣

                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("code", "haveInterestProcess");
                    startActivity(intent);
                } else {
                    InterestActivity.startActivity(getActivity(), goodsId);
                }
                break;
        }
    }

    //  一键下单
    private void oneKeyOrder() {
        //  需认证通过
        if (status != 3) {
            // Any status other than 3, including 0 before the authentication reply, shows a toast
            // and stops.
            ArmsUtils.makeText(getContext(), "只有认证通过用户才能下单");
            return;
        }
        carSingleData = new CartSingleBean();

        // Name and price are set only once the detail reply has filled them, so a tap before that
        // leaves them unset in the bean.
        if (goodsName != null) {
            carSingleData.setGoods_name(goodsName);
        }

        if (price != null) {
            carSingleData.setGoods_amount(price);
        }

        // Only sendType 1 sends the request; its reply reaches loadList, which opens the next
        // screen, while other values end here with the bean built.
        if (sendType == 1) {
            mPresenter.singleInfo(0, goodsId);
        }

    }

    //  点击批发
    private void orderInBatches() {
        //  需认证通过
        if (status != 3) {
            ArmsUtils.makeText(getContext(), "只有认证通过用户才能下单");
            return;
        }

        // The reply is a single FormatsBean, wrapped in a one-element list because the format
        // adapter takes a list; the dialog opens only after it arrives.
        mPresenter.getFormats(goodsId, new RequestCallBack() {
            @Override
            public void callBack(Object o) {
                formatsBean = (FormatsBean) o;
                formatsBeanList = new ArrayList<>();
                formatsBeanList.add(formatsBean);
                initAddManyDialog();
            }
        });

    }

    /**
     * This builds a new bottom sheet on every call and replaces mDialog. num, grade_id and
     * format_id are fields, so they keep their values from the last time the dialog was opened;
     * the number box shows the kept num.
     */
    private void initAddManyDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.dialog_add_many, null);

        RecyclerView rvAddMany = view.findViewById(R.id.rv_add_many);
        RoundedImageView riv = view.findViewById(R.id.fragment_orderdetail_info_riv);
        TextView tvName = view.findViewById(R.id.fragment_orderdetail_info_tv_goodsname);
        TextView tvLocate = view.findViewById(R.id.fragment_orderdetail_info_tv_locate);
        TextView tvGoodPrice = view.findViewById(R.id.tv_good_price);
        TextView tvGoodUnit = view.findViewById(R.id.tv_good_unit);

        // The image URL is the API host followed by the path from the formats reply.
        Glide.with(getActivity())
                .load(SxydApplication.apiHost() + formatsBean.getGoods().getGoods_img())
                .into(riv);
        tvName.setText(formatsBean.getGoods().getGoods_name());
        tvLocate.setText(formatsBean.getGoods().getGoods_place());
        tvGoodPrice.setText("¥" + formatsBean.getGoods().getGoods_price());
        // unit comes from the product detail reply, not from the formats reply.
        tvGoodUnit.setText(" /" + unit);


        formatAdapter = new GoodsFormatAdapter(getActivity(), formatsBeanList);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddMany.setLayoutManager(manager);
        rvAddMany.setAdapter(formatAdapter);

        // Taps in the adapter write the chosen ids straight into the fields; nothing here checks
        // that a choice was made before adding.
        formatAdapter.setClickGradeOrSpe(new GoodsFormatAdapter.ClickGradeOrSpe() {
            @Override
            public void onClickGrade(int position, int gradeId) {
                grade_id = gradeId;
            }

            @Override
            public void onClickSpe(int position, int formatId) {
                format_id = formatId;
            }
        });


        final RelativeLayout finish = view.findViewById(R.id.iv_finish);
        final TextView tvNum = view.findViewById(R.id.tv_num);
        tvNum.setText("" + num);
        ImageView ivDel = view.findViewById(R.id.iv_del);
        ImageView ivPlus = view.findViewById(R.id.iv_plus);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From 1, one tap gives 0 and further taps do nothing, while plus has no upper
                // limit.
                if (num > 0) {
                    num--;
                    tvNum.setText("" + num);
                }
            }
        });
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num++;
                tvNum.setText("" + num);
            }
        });

        final TextView tvAddMany = view.findViewById(R.id.tv_add_many);

        // Outside taps do not close it; only the close view or a successful add dismisses it.
        mDialog = new Dialog(getActivity(), R.style.dialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 1f; // 透明度
        lp.dimAmount = 0.5f; // 黑暗度
        lp.gravity = Gravity.BOTTOM;    //底部
        //  设置宽和高
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getScreenHeight(getActivity()) * 0.65f));
        mDialog.show();

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        tvAddMany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (num > 0) {
                    // Sends the current count and picks; only the success callback shows the toast
                    // and closes the dialog.
                    mPresenter.addMany(goodsId, num, grade_id, format_id, new RequestCallBack() {
                        @Override
                        public void callBack(Object o) {
                            ToastUtil.show(getActivity(), "添加至购物车成功");
                            mDialog.dismiss();
                        }
                    });
                } else {
                    // A count of 0 shows a prompt instead of sending a request.
                    ToastUtil.show(getActivity(), "请选择数量");
                }

            }
        });
    }


    /**
     * 获取屏幕高度
     */
    public int getScreenHeight(Context context) {
        // Reads heightPixels from the default display's metrics via the window service.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * Must be called before initData, which sends it in the detail request.
     */
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Loading, message and launch calls from the presenter do nothing on this screen; results come
     * through the callbacks passed with each request.
     */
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

    }


    /**
     * Read in initData, so it must be set before that runs.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }

    /**
     * Reply to singleInfo from oneKeyOrder: a non-empty list opens the list screen with the built
     * bean, an empty or missing list opens the edit screen with goodsId passed in two places, and
     * a null reply does nothing.
     */
    @Override
    public void loadList(Object data) {
        if (data != null) {
            SingleInfo singleInfo = (SingleInfo) data;
            if (singleInfo.getList() != null && singleInfo.getList().size() > 0) {
                SingleListActivity.startActivity(getActivity(), carSingleData, true, goodsId);
            } else {
                SingleEditActivity.startActivity(getActivity(), true, 0, goodsId, goodsId, carSingleData);
            }
        }
    }

    @Override
    public void load(Object data) {

    }

    /**
     * The status kept from the screen's start is a visitor's, so it is asked again after login
     * before the order action runs.
     */
    private void afterLogin(Runnable action) {
        // The callback updates only status, so level and the button setup stay as they were.
        mPresenter.getAuthentication(0, o -> {
            status = ((AuthBean) o).getStatus_register();
            action.run();
        });
    }

    /**
     * Tags match the login codes sent from onClick; this one and oneKeyOrder re-fetch
     * authentication first, while the other three act at once.
     */
    @Subscriber(tag = "orderInBatchesProcess")
    public void orderInBatches(boolean isFresh) {
        afterLogin(this::orderInBatches);
    }

    @Subscriber(tag = "oneKeyOrderProcess")
    public void oneKeyOrder(boolean isFresh) {
        afterLogin(this::oneKeyOrder);
    }

    @Subscriber(tag = "haveInterestProcess")
    public void haveInterest(boolean isFresh) {
        //  有兴趣
        InterestActivity.startActivity(getActivity(), goodsId);
    }

    @Subscriber(tag = "gotoCartProcess")
    public void gotoCart(boolean isFresh) {
        MainActivity.startActivityForCart(getActivity(), 2);
    }

    @Subscriber(tag = "seeProductProcess")
    public void seeProduct(boolean isFresh) {
        // Same sample check as the click handler, using isSample from the detail reply.
        if (isSample) {
            SupplySampleActivity.startActivity(getActivity(), goodsId, good_img);
        } else {
            ArmsUtils.makeText(getActivity(), "此商品不支持样品申请");
        }

    }

    /**
     * Inner class so it can reach the fragment's list, adapter and empty-state view.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The list is cleared before the size check, so a list of zero or one step empties the
            // adapter data, and the adapter is told so.
            contralBeanList.clear();
            // The extra holds the process steps as a serialized list.
            List<ProductInfo.ContralBean> list = (List<ProductInfo.ContralBean>) intent.getSerializableExtra("contralBeanList");
            // E.g. one step shows the empty-state view and no rows, while three steps fill three
            // rows and hide it.
            if (list.size() <= 1) {
                goodsProcessAdapter.notifyDataSetChanged();
                noProcessLl.setVisibility(View.VISIBLE);
            } else {
                contralBeanList.addAll(list);
                goodsProcessAdapter.notifyDataSetChanged();
                noProcessLl.setVisibility(View.GONE);
            }
        }
    }


}
