/*
 * Shows one product's detail screen. The host sets goodsId, the VIP flag and the sale state, and
 * then initData asks the presenter for the user's authentication level and for the product detail.
 * The detail answer fills the image banner, price, delivery areas, a sale countdown and five HTML
 * description panels, and it saves the product's format price list to shared preferences. The
 * order, collect, cart, interest and sample buttons first check for a stored token. Without one
 * they open login with a code string, and the @Subscriber methods at the end carry those same
 * strings as tags and repeat the action without the check. The batch-order dialog uses
 * formatInfoList from the detail call to disable grades and formats whose price combinations are
 * all zero. It then asks the presenter for the price of the chosen grade and format pair.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.frame.library.bannar.Banner;
import com.frame.library.bannar.listener.OnBannerListener;
import com.frame.library.utils.CopyUtil;
import com.frame.library.utils.SPUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartSingleBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.FormatsBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.GoodsPriceBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleInfo;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleEditActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleListActivity;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsFormatBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.InterestActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SupplySampleActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.adapter.GoodsFormatAdapter;
import com.veltanix.kxs.sxyd.mvp.imagepager.PhotoBrowserActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AuthBean;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 商品信息
 */
public class GoodsInfoFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.banner_product_info)
    Banner banner;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_unit)
    TextView tvGoodUnit;
    @BindView(R.id.tv_good_qpl)
    TextView tvGoodQpl;
    @BindView(R.id.tv_good_gyl)
    TextView tvGoodGyl;
    @BindView(R.id.tv_good_address)
    TextView tvGoodAddress;
    @BindView(R.id.tv_see_product)
    TextView tvSeeProduct;
    @BindView(R.id.tv_order_order)
    TextView tvOrderOrder;
    @BindView(R.id.web_good_detail)
    WebView webGoodDetail;
    @BindView(R.id.ll_good_detail)
    RelativeLayout llGoodDetail;
    @BindView(R.id.web_pkbz)
    WebView webPkbz;
    @BindView(R.id.ll_pkbz)
    RelativeLayout llPkbz;
    @BindView(R.id.web_jgzx)
    WebView webJgzx;
    @BindView(R.id.ll_jgzx)
    RelativeLayout lljgzx;
    @BindView(R.id.web_cczx)
    WebView webCczx;
    @BindView(R.id.ll_cczx)
    RelativeLayout llCczx;
    @BindView(R.id.web_wlsm)
    WebView webWlsm;
    @BindView(R.id.ll_wlsm)
    RelativeLayout llWlsm;
    @BindView(R.id.rl_good_detail)
    LinearLayout rlGoodDetail;
    @BindView(R.id.rl_pkbz)
    LinearLayout rlPkbz;
    @BindView(R.id.rl_jgzx)
    LinearLayout rlJgzx;
    @BindView(R.id.rl_cczx)
    LinearLayout rlCczx;
    @BindView(R.id.rl_wlsm)
    LinearLayout rlWlsm;
    @BindView(R.id.iv_goods_collect)
    ImageView ivGoodsCollect;
    @BindView(R.id.rl_goods_collect)
    RelativeLayout rlGoodsCollect;
    @BindView(R.id.iv_goods_share)
    ImageView ivGoodsShare;
    @BindView(R.id.iv_goods_process_cart)
    ImageView ivGoodsProcessCart;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_order_onkey)
    TextView tvOrderOnkey;
    @BindView(R.id.ll_two_button)
    LinearLayout llTwoButton;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.rl_countDown)
    RelativeLayout rlCountDown;
    @BindView(R.id.tv_selling)
    TextView tvSelling;
    @BindView(R.id.ll_selling)
    LinearLayout llSelling;
    @BindView(R.id.tv_order_interest)
    TextView tvInterest;
    @BindView(R.id.ll_two_button_interest)
    LinearLayout llTwoButtonInterest;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_not_areas)
    TextView tvNotAreas;
    @BindView(R.id.ll_noareas)
    LinearLayout llNoareas;
    @BindView(R.id.tv_add_areas)
    TextView tvAddAreas;
    @BindView(R.id.ll_addareas)
    LinearLayout llAddareas;
    @BindView(R.id.ll_onkeyshow)
    LinearLayout llOnkeyshow;
    @BindView(R.id.img_selling)
    ImageView imgSelling;
    /**
     * Created lazily by the first showLoading call and reused after that; hideLoading only touches
     * it when it exists and is showing.
     */
    private SVProgressHUD svProgressHUD;
    Unbinder unbinder;
    private String unit;
    /**
     * Quantity for the batch-order dialog. The text watcher and the minus button keep it at 1 or
     * more, and it keeps its value between dialog shows because the dialog is built only once.
     */
    private int num = 1;
    private String price;
    /**
     * Grade and format chosen in the batch-order dialog. 0 means nothing chosen yet, and both the
     * add button and changePrice check for that before using them.
     */
    private int grade_id;
    private int format_id;
    private Dialog mDialog;
    private String goodsName;
    /**
     * Built by oneKeyOrder and handed to whichever single-order activity loadList opens.
     */
    private CartSingleBean carSingleData;
    private int goodsId;
    /**
     * Filled by the getFormats answer in orderInBatches. initAddManyDialog and changePrice read
     * it, so they only work after that call has returned.
     */
    private FormatsBean formatsBean;
    private GoodsFormatAdapter formatAdapter;
    /**
     * Holds exactly one element, formatsBean, because the adapter and the loops below take a list
     * and read index 0.
     */
    private List<FormatsBean> formatsBeanList;
    /**
     * Price combinations from the product detail. Each entry's format_id_list is either a single
     * id such as "5" or a "grade,format" pair such as "5,8", and the grade, format and price
     * matching below relies on that shape.
     */
    private List<ProductInfo.FormatInfoListBean> formatInfoList = new ArrayList<>();
    private String shareTitle = "";
    private String shareUrl = "";
    private boolean isSample = false;
    /**
     * 0 means not collected and any other value means collected. The collect callbacks flip it
     * between 0 and 1.
     */
    private int is_collect;
    private boolean isVip = false;
    /**
     * Sent to the detail request only in VIP mode. Otherwise the request always passes 1.
     */
    private int onSale = -1;
    /**
     * Stays -1 until the detail arrives. oneKeyOrder only sends a request when this is 1, and for
     * level-2 users a 0 greys out both order buttons.
     */
    private int sendType = -1;
    /**
     * Set when the detail answer arrives. orderInBatches does nothing until then, because it needs
     * formatInfoList.
     */
    private boolean detailLoaded = false;
    private String notAreasStr = "";
    private String addAreasStr = "";
    /**
     * Stays null until a detail with selling text arrives. It is the text copied when the selling
     * image is tapped.
     */
    private String sellingText;
    private CountDownTimer timer;
    /**
     * Remaining days, hours, minutes and seconds from the detail. countDown turns them into one
     * millisecond total.
     */
    private int endDay;
    private int endHours;
    private int endMinute;
    private int endSecond;

    private long timeStamp = 0l;//倒计时毫秒数
    private int level;
    private int status;

    /**
     * Kept in fields so that the image viewer can still be opened after the storage permission
     * request returns.
     */
    private ArrayList<String> bannerGoodsImgList;
    private int bannerClickPos;
    private int windowWidth;


    /**
     * Builds the Dagger goods component with a GoodsModule bound to this view and injects this
     * fragment's fields.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    /**
     * Image path from the product detail. The share sheet and the sample request both use it, and
     * it stays empty until the detail has loaded.
     */
    private String good_img="";
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_info, container, false);
    }

    /**
     * Starts two independent requests whose answers can come back in either order. The detail
     * callback reads level when it decides on the send-type button styling, so if the detail
     * answer comes first, level is still 0 and that styling is not applied.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.getAuthentication(1, new RequestCallBack() {
            @Override
            public void callBack(Object object) {
                AuthBean authBean = (AuthBean) object;
                level = authBean.getLevel();
                status = authBean.getStatus_register();
                // VIP mode hides the title bar, collect, share and cart, and shows only the
                // interest button row in place of the two order buttons.
                if (isVip) {
                    llTitle.setVisibility(View.GONE);
                    rlGoodsCollect.setVisibility(View.GONE);
                    ivGoodsShare.setVisibility(View.GONE);
                    llTwoButtonInterest.setVisibility(View.VISIBLE);
                    llTwoButton.setVisibility(View.GONE);
                    ivGoodsProcessCart.setVisibility(View.GONE);
                    LogUtils.debugInfo("----level----" + level);
                } else {
                    // Level 1 relabels the order button and hides one-key ordering. Level 2 also
                    // hides the sample button. Any other level keeps the layout's defaults.
                    if (level == 1) {
                        tvOrderOrder.setText("批发");
                        tvOrderOnkey.setVisibility(View.GONE);
                    } else if (level == 2) {
                        tvOrderOrder.setText("产地直发下单");
                        tvOrderOnkey.setVisibility(View.GONE);
                        tvSeeProduct.setVisibility(View.GONE);
                    }
                }
            }
        });
        LogUtils.debugInfo("------goodsId------", "" + goodsId);
        // Non-VIP viewers always ask with 1 in the second argument. VIP viewers pass the onSale
        // value set by the host.
        mPresenter.getProductDetail(goodsId, isVip ? onSale : 1, new RequestCallBack() {
            @Override
            public void callBack(Object object) {
                detailLoaded = true;
                ProductInfo productInfo = (ProductInfo) object;
                List<ProductInfo.ContralBean> contralBeanList = productInfo.getContral();
                // Sends the control list to the rest of the app as a broadcast with this action.
                // The cast requires the list returned by the bean to be Serializable, or putExtra
                // throws ClassCastException.
                Intent intent = new Intent("contralBeanListAction");
                intent.putExtra("contralBeanList", (Serializable) contralBeanList);
                getActivity().sendBroadcast(intent);

                // Clearing before addAll keeps a repeated detail load from duplicating
                // combinations. The saved JSON is written only after the list has been refilled.
                formatInfoList.clear();
                formatInfoList.addAll(productInfo.getFormat_info_list());
                setListtoSP();

                is_collect = productInfo.getIs_collect();
                good_img = productInfo.getGoods_img();
                shareTitle = productInfo.getGoods_name();
                // Only the numeric goods id is kept. showShare appends it to the share link.
                shareUrl = productInfo.getGoods_id()+"";

                if (productInfo.getSelling() != null && !"".equals(productInfo.getSelling())) {
                    llSelling.setVisibility(View.VISIBLE);
                    tvSelling.setText(productInfo.getSelling());
                    sellingText=productInfo.getSelling();
                } else {
                    llSelling.setVisibility(View.GONE);
                }
                // 倒计时
                if (productInfo.getIs_end_time() == 1) {
                    rlCountDown.setVisibility(View.VISIBLE);
                    endDay = productInfo.getEnd_time_day();
                    endHours = productInfo.getEnd_time_time();
                    endMinute = productInfo.getEnd_time_minute();
                    endSecond = productInfo.getEnd_time_second();
                    countDown();
                } else {
                    rlCountDown.setVisibility(View.GONE);
                }

                //不配送区域 增值区域
                if (productInfo.getShiptpl().getNot_areas().isEmpty() && productInfo.getShiptpl().getAdd_areas().isEmpty()) {
                    llOnkeyshow.setVisibility(View.GONE);
                }

                if (!productInfo.getShiptpl().getNot_areas().isEmpty()) {

                    List<String> not_areas = productInfo.getShiptpl().getNot_areas();
                    // Area names are joined with "、" and no trailing separator. The string starts
                    // empty, so a second detail load (the view made again) does not repeat them.
                    notAreasStr = "";
                    for (int i = 0; i < not_areas.size(); i++) {
                        notAreasStr = notAreasStr + not_areas.get(i);
                        if (i != not_areas.size() - 1)
                            notAreasStr = notAreasStr + "、";
                    }
                    tvNotAreas.setText(notAreasStr);
                } else {
                    llNoareas.setVisibility(View.GONE);
                }


                if (!productInfo.getShiptpl().getAdd_areas().isEmpty()) {
                    List<ProductInfo.ShiptplBean.AddAreasBean> add_areas = productInfo.getShiptpl().getAdd_areas();
                    addAreasStr = "";
                    for (int i = 0; i < add_areas.size(); i++) {
                        // Each entry is the region name followed by its surcharge in "(+...)". For
                        // example, regions A at 5 and B at 8 give "A(+5)、B(+8)".
                        addAreasStr = addAreasStr + add_areas.get(i).getRegion_name() + "(+" + add_areas.get(i).getPrice() + ")";
                        if (i != add_areas.size() - 1) {
                            addAreasStr = addAreasStr + "、";
                        }
                    }
                    tvAddAreas.setText(addAreasStr);
                } else {
                    llAddareas.setVisibility(View.GONE);
                }

                if (is_collect == 0) {
                    ivGoodsCollect.setImageResource(R.mipmap.goods_collect_nor);
                } else {
                    ivGoodsCollect.setImageResource(R.mipmap.goods_collect_sel);
                }

                // Any nonzero flag allows sample requests.
                isSample = productInfo.getIs_sample() == 0 ? false : true;
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(productInfo.getGoods_img_list());
                banner.setBannerStyle(2);
                banner.setIndicatorGravity(8);

                // A tap keeps the tapped position and the image list, then goes through the
                // permission check before opening the viewer.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        bannerClickPos=position;
                        // This cast requires the bean to return an ArrayList, because the image
                        // list goes into the intent with putStringArrayListExtra.
                        bannerGoodsImgList= (ArrayList<String>) productInfo.getGoods_img_list();
                        checkPermission();
                    }
                });
                banner.start();
                //提供商品名字，后期生成订单提供商品名字
                goodsName = productInfo.getGoods_name();
                tvGoodName.setText(goodsName);
                // replaceAll takes a regex, and a plain comma matches itself. So "A,B,C" is shown
                // as "A-B-C".
                String place = productInfo.getPlace().replaceAll(",", "-");
                unit = productInfo.getUnit_jy();
                tvGoodAddress.setText(place);

                // Kept as the raw string so that oneKeyOrder can pass it into the cart bean
                // without converting it.
                price = productInfo.getPrice_jy();
                sendType = productInfo.getSend_type();
                // Only level-2 users get the send-type styling. A sendType of 0 greys out and
                // disables both order buttons, and any other value enables them in green.
                if (level == 2) {
                    if (sendType == 0) {
                        tvOrderOrder.setClickable(false);
                        tvOrderOrder.setBackgroundResource(R.drawable.conners_200_gry);
                        tvOrderOnkey.setClickable(false);
                        tvOrderOnkey.setBackgroundResource(R.drawable.conners_200_gry);
                    } else {
                        tvOrderOrder.setClickable(true);
                        tvOrderOnkey.setClickable(true);
                        tvOrderOrder.setBackgroundResource(R.drawable.conners_200_green);
                        tvOrderOnkey.setBackgroundResource(R.drawable.conners_200_green);
                    }
                }

                tvGoodPrice.setText("¥" + productInfo.getPrice_jy());
                tvGoodUnit.setText(" /" + unit);
                tvGoodGyl.setText("供应量：" + productInfo.getGoods_supply_jy() + unit);
                getActivity().getWindowManager().getDefaultDisplay().getWidth();

                // Each of the five panels is shown only when its HTML text is non-null and
                // non-empty. The text is wrapped by getHtmlData and loaded with no base URL.
                if (productInfo.getGoods_des() != null && !productInfo.getGoods_des().equals("")) {
                    rlGoodDetail.setVisibility(View.VISIBLE);
                    String data1 = productInfo.getGoods_des();
                    String html = getHtmlData(data1);
                    webGoodDetail.loadDataWithBaseURL(null, html + "", "text/html", "UTF-8", "");
                } else {
                    rlGoodDetail.setVisibility(View.GONE);
                }
                if (productInfo.getContral_des() != null && !productInfo.getContral_des().equals("")) {
                    rlPkbz.setVisibility(View.VISIBLE);
                    String data1 = productInfo.getContral_des();
                    String html = getHtmlData(data1);
                    webPkbz.loadDataWithBaseURL(null, html + "", "text/html", "utf-8", null);
                } else {
                    rlPkbz.setVisibility(View.GONE);
                }
                if (productInfo.getMache_des() != null && !productInfo.getMache_des().equals("")) {
                    rlJgzx.setVisibility(View.VISIBLE);
                    String data1 = productInfo.getMache_des();
                    String html = getHtmlData(data1);
                    webJgzx.loadDataWithBaseURL(null, html + "", "text/html", "utf-8", null);
                } else {
                    rlJgzx.setVisibility(View.GONE);
                }
                if (productInfo.getStorage_des() != null && !productInfo.getStorage_des().equals("")) {
                    rlCczx.setVisibility(View.VISIBLE);
                    String data1 = productInfo.getStorage_des();
                    String html = getHtmlData(data1);
                    webCczx.loadDataWithBaseURL(null, html + "", "text/html", "utf-8", null);
                } else {
                    rlCczx.setVisibility(View.GONE);
                }
                if (productInfo.getLogistics_des() != null && !productInfo.getLogistics_des().equals("")) {
                    rlWlsm.setVisibility(View.VISIBLE);
                    String data1 = productInfo.getLogistics_des();
                    String html = getHtmlData(data1);
                    webWlsm.loadDataWithBaseURL(null, html + "", "text/html", "utf-8", null);
                } else {
                    rlWlsm.setVisibility(View.GONE);
                }
                // VIP mode stops here, because the auth callback has already set the VIP buttons.
                // The off-sale state below applies to other viewers only.
                if (isVip) {
                    return;
                }
                // An off-sale product turns the interest button into a grey, unclickable label and
                // shows that row instead of the two order buttons.
                if (productInfo.getIs_on_sale() != 1) {
                    tvInterest.setText("商品已下架");
                    tvInterest.setBackgroundResource(R.drawable.oval_gray_bg);
                    tvInterest.setClickable(false);
                    llTwoButtonInterest.setVisibility(View.VISIBLE);
                    llTwoButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Request code 300 is the value that onRequestPermissionsResult checks for before opening the
     * viewer.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
        } else {
            seeBigImg();
        }
    }

    /**
     * The viewer receives the full image list and the tapped index under the keys "img_list" and
     * "selPos".
     */
    private void seeBigImg() {
        Intent intent = new Intent(getContext(), PhotoBrowserActivity.class);
        intent.putStringArrayListExtra("img_list", bannerGoodsImgList);
        intent.putExtra("selPos",bannerClickPos);
        startActivity(intent);
    }

    /**
     * Only request code 300 is handled. The first result is checked because only one permission
     * was requested, and a denial just shows a message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtils.debugInfo("----permission---" + requestCode);
        if (requestCode == 300) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                seeBigImg();
            } else {
                showMessage("不能拒绝权限");
            }
        }
    }

    /**
     * For example, 2 days, 3 hours, 4 minutes and 5 seconds give 172,800,000 + 10,800,000 +
     * 240,000 + 5,000 = 183,845,000 ms. A negative day count leaves timeStamp at its previous
     * value, which starts at 0.
     */
    private void countDown() {
        LogUtils.debugInfo("--day--" + endDay + "--hours--" + endHours + "--minute--" + endMinute + "--second--" + endSecond);
        if (endDay > 23) { //计时最多按23天算，多出的天数在显示时补上
            // This sum is plain int arithmetic. With 23 days and at most 23:59:59, it reaches
            // 2,073,599,000, which is still below the int maximum.
            timeStamp = endHours * 60 * 60 * 1000 + 23 * 24 * 60 * 60 * 1000 + endMinute * 60 * 1000 + endSecond * 1000;
        } else if (endDay >= 0) {
            timeStamp = (long) endDay * 24l * 60l * 60l * 1000l + endHours * 60 * 60 * 1000 + endMinute * 60 * 1000 + endSecond * 1000;
        }
        LogUtils.debugInfo("-----timeStamp-----" + timeStamp);
        // Ticks once a second. Each tick splits the remaining milliseconds into whole days, hours,
        // minutes and seconds, each the remainder of the unit above it.
        timer = new CountDownTimer(timeStamp, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long milesDay = millisUntilFinished - day * (24 * 60 * 60 * 1000);
                long hours = milesDay / (60 * 60 * 1000);
                long milesHours = milesDay - hours * (60 * 60 * 1000);
                long minutes = milesHours / (60 * 1000);
                long milesMinute = milesHours - minutes * 60 * 1000;
                long seconds = milesMinute / 1000;

                // When more than 23 days were given, the timer started at 23, so the extra days
                // are added back for display. For example, endDay 30 with 5 whole days left shows
                // 12. Once whole days reach 0, the plain value is shown.
                if (day > 0 && endDay > 23) {
                    long day1 = day + endDay - 23;
                    tvDay.setText(day1 + "");
                } else {
                    tvDay.setText(day + "");
                }

                tvHours.setText(hours + "");
                tvMinutes.setText(minutes + "");
                tvSeconds.setText(seconds + "");

            }

            // The countdown block is hidden when the time runs out.
            @Override
            public void onFinish() {
                rlCountDown.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    /**
     * Writes formatInfoList as a Gson JSON array under "demoBeanJson". commit() writes
     * synchronously on the calling thread.
     */
    private void setListtoSP() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DemoBeansList", Context.MODE_PRIVATE); // 存储JSON key
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String demoBeanJson = gson.toJson(formatInfoList); // 序列化 存储JSON
        editor.putString("demoBeanJson", demoBeanJson);
        editor.commit();
    }

    /**
     * Uses the image, title and id that the detail callback stored. Before the detail arrives,
     * they are still empty strings.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setImageUrl(good_img);
        oks.setUrl("http://shop.example/index/goods/info?goods_id="+shareUrl);
        oks.setTitle(shareTitle);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("好产品，找丰果园");
        // 启动分享GUI
        oks.show(getActivity());
    }

    @OnClick({R.id.tv_see_product, R.id.tv_order_order, R.id.iv_goods_process_cart, R.id.iv_goods_collect,
            R.id.tv_order_onkey, R.id.iv_goods_share, R.id.tv_order_interest,R.id.img_selling, 2131296920})
    void onClick(View view) {
        // Each guarded case reads the stored token, and an empty token opens login with a code
        // string. The same strings are the tags of the @Subscriber methods below.
        switch (view.getId()) {
            case R.id.tv_see_product: //样品申请
                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("code", "seeProduct");
                    startActivity(intent);
                } else {
                    if (isSample) {
                        SupplySampleActivity.startActivity(getActivity(), goodsId,good_img);
                    } else {
                        ArmsUtils.makeText(getActivity(), "此商品不支持样品申请");
                    }
                }
                break;
            // The order button and the one-key button both go to oneKeyOrder.
            case R.id.tv_order_order:  //批发单
                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("code", "oneKeyOrder");
                    startActivity(intent);
                } else {
                    oneKeyOrder();
                }
                break;
            // The icon and is_collect flip only after the presenter's callback runs, so the shown
            // state changes once the request has answered.
            case R.id.iv_goods_collect:  //收藏商品
                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("code", "goodsCollect");
                    startActivity(intent);
                } else {
                    mPresenter.collectOrCancel(goodsId, new RequestCallBack() {
                        @Override
                        public void callBack(Object object) {
                            if (is_collect == 1) {
                                ivGoodsCollect.setImageResource(R.mipmap.goods_collect_nor);
                                is_collect = 0;
                            } else {
                                ivGoodsCollect.setImageResource(R.mipmap.goods_collect_sel);
                                is_collect = 1;
                            }
                        }
                    });
                }
                break;
            case R.id.iv_goods_process_cart:  //购物车
                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("code", "gotoCart");
                    startActivity(intent);
                } else {
                    MainActivity.startActivityForCart(getActivity(), 2);
                }
                break;
            case R.id.iv_goods_share:  //分享
                showShare();
                break;
            case R.id.tv_order_onkey: //一键下单
                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("code", "oneKeyOrder");
                    startActivity(intent);
                } else {
                    oneKeyOrder();
                }
                break;
            case R.id.tv_order_interest: //我有意向
                if (TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.putExtra("code", "haveInterest");
                    startActivity(intent);
                } else {
                    InterestActivity.startActivity(getActivity(), goodsId);
                }
                break;
            case  R.id.img_selling:  //复制卖点文字
                  LogUtils.debugInfo("----text----"+sellingText);
                // sellingText is null until a detail with selling text has loaded.
                CopyUtil.copyText(getContext(),sellingText,"复制成功");
                break;
        }
    }


    /**
     * The cart bean gets the name and price only when the detail has supplied them. Only sendType
     * 1 sends the singleInfo request, whose answer arrives in loadList, so 0 or the initial -1
     * does nothing.
     */
    private void oneKeyOrder() {
        carSingleData = new CartSingleBean();
        if (goodsName != null) {
            carSingleData.setGoods_name(goodsName);
        }
        if (price != null) {
            carSingleData.setGoods_amount(price);
        }
        if (sendType == 1) {  //结果在loadList中处理
            mPresenter.singleInfo(0, goodsId);
        }
    }

    /**
     * Reached through the orderInBatches subscriber. It waits for the detail, because the
     * disabling loops match against formatInfoList.
     */
    private void orderInBatches() {
        if (!detailLoaded) return;
        mPresenter.getFormats(goodsId, new RequestCallBack() {
            @Override
            public void callBack(Object object) {
                formatsBean = (FormatsBean) object;
                formatsBeanList = new ArrayList<>();
                formatsBeanList.add(formatsBean);

                // 所有相关组合价格都为0时禁用该等级
                for (GoodsFormatBean item : formatsBeanList.get(0).getGrade()) {
                    boolean isDisableGrade = true;
                    for (ProductInfo.FormatInfoListBean formatInfo : formatInfoList) {
                        int grade_format_id = item.getFormat_id();
                        if (formatInfo.getFormat_id_list().startsWith(grade_format_id + ",") || TextUtils.equals(formatInfo.getFormat_id_list(), grade_format_id + "")) {
                            // Float.valueOf throws NumberFormatException if a price string is not
                            // numeric. That would happen inside this callback.
                            if (isDisableGrade && Float.valueOf(formatInfo.getFormat_price()) == 0.0f) {
                                isDisableGrade = true;
                            } else {
                                isDisableGrade = false;
                            }
                            if (!isDisableGrade) {
                                break;
                            }
                        }
                    }
                    item.setDisabled(isDisableGrade);
                }

                // 所有相关组合价格都为0时禁用该规格
                for (GoodsFormatBean item : formatsBeanList.get(0).getFormat()) {
                    boolean isDisableFormat = true;
                    for (ProductInfo.FormatInfoListBean formatInfo : formatInfoList) {
                        int format_format_id = item.getFormat_id();
                        if (formatInfo.getFormat_id_list().endsWith("," + format_format_id) || TextUtils.equals(formatInfo.getFormat_id_list(), format_format_id + "")) {
                            if (isDisableFormat && Float.valueOf(formatInfo.getFormat_price()) == 0.0f) {
                                isDisableFormat = true;
                            } else {
                                isDisableFormat = false;
                            }
                            if (!isDisableFormat) {
                                break;
                            }
                        }
                    }
                    item.setDisabled(isDisableFormat);
                }
                initAddManyDialog();
            }
        });
    }

    /**
     * Receives the singleInfo answer that oneKeyOrder asked for. An existing non-empty list opens
     * the list screen, otherwise the edit screen opens with the same cart bean. A null answer is
     * ignored.
     */
    @Override
    public void loadList(Object object) {
        if (object != null) {
            SingleInfo bean = (SingleInfo) object;
            if (bean.getList() != null && bean.getList().size() > 0) {
                SingleListActivity.startActivity(getActivity(), carSingleData, true, goodsId);
            } else {
                SingleEditActivity.startActivity(getActivity(), true, 0, goodsId, goodsId, carSingleData);
            }
        }
    }

    /**
     * Wraps the body in a page whose style caps images at 100% width with automatic height and
     * removes paragraph top and bottom margins, so content fits the WebView width.
     */
    private String getHtmlData(String bodyHTML) {
        windowWidth = windowWidth / 2;
        String head = "<html><header><style> img{max-width:100%;width:auto !important;height:auto !important;min-height:10px;} p{margin-top:0 !important;margin-bottom:0 !important;}</style></header><body style='margin:0;padding:0'>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * The dialog is built only on the first call. Later calls show the same dialog, whose header,
     * adapter and listeners come from that first build, and num, grade_id and format_id keep their
     * last values.
     */
    private void initAddManyDialog() {
        if (mDialog == null) {
            View model = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_many, null);
            mDialog = new Dialog(getActivity(), R.style.dialog);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setContentView(model);
            final RecyclerView rl_add_many = mDialog.findViewById(R.id.rv_add_many);
            RoundedImageView fragment_orderdetail_info_riv = mDialog.findViewById(R.id.fragment_orderdetail_info_riv);
            TextView fragment_orderdetail_info_tv_goodsname = mDialog.findViewById(R.id.fragment_orderdetail_info_tv_goodsname);
            TextView tv_good_price = mDialog.findViewById(R.id.tv_good_price);
            final TextView tv_good_unit = mDialog.findViewById(R.id.tv_good_unit);
            TextView fragment_orderdetail_info_tv_locate = mDialog.findViewById(R.id.fragment_orderdetail_info_tv_locate);
            TextView tv_add_many = mDialog.findViewById(R.id.tv_add_many);
            final RelativeLayout iv_finish = mDialog.findViewById(R.id.iv_finish);
            final EditText tv_num = mDialog.findViewById(R.id.tv_num);
            tv_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text leaves num unchanged. The check below still runs, but num is
                    // already at least 1.
                    if (tv_num.getText().toString().length() > 0) {
                        // Digits beyond int range put the last number back.
                        try {
                            num = Integer.valueOf(tv_num.getText().toString());
                        } catch (NumberFormatException e) {
                            tv_num.setText(num + "");
                        }
                    }
                    // A value below 1 resets both num and the text to 1. The setText fires this
                    // watcher again, which then parses 1 and stops. The cursor is moved to the
                    // end.
                    if (num < 1) {
                        num = 1;
                        tv_num.setText("1");
                        tv_num.setSelection(tv_num.getText().toString().length());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            ImageView iv_del = mDialog.findViewById(R.id.iv_del);
            final ImageView iv_plus = mDialog.findViewById(R.id.iv_plus);
            // Image paths from the formats response are relative and are joined to the API host.
            Glide.with(getActivity()).load(SxydApplication.apiHost() + formatsBean.getGoods().getGoods_img()).into(fragment_orderdetail_info_riv);
            fragment_orderdetail_info_tv_goodsname.setText(formatsBean.getGoods().getGoods_name());
            fragment_orderdetail_info_tv_locate.setText(formatsBean.getGoods().getGoods_place());
            tv_good_price.setText("¥" + formatsBean.getGoods().getGoods_price());
            tv_good_unit.setText(" /" + unit);
            formatAdapter = new GoodsFormatAdapter(getActivity(), formatsBeanList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rl_add_many.setLayoutManager(linearLayoutManager);
            rl_add_many.setAdapter(formatAdapter);
            // Choosing a grade re-checks which formats that grade allows, and choosing a format
            // re-checks the grades. Both then try to reprice.
            formatAdapter.setClickGradeOrSpe(new GoodsFormatAdapter.ClickGradeOrSpe() {
                @Override
                public void onClickGrade(int position, int grade_id) {
                    GoodsInfoFragment.this.grade_id = grade_id;
                    checkDisableByGrade(grade_id);
                    changePrice();
                }

                @Override
                public void onClickSpe(int position, int format_id) {
                    GoodsInfoFragment.this.format_id = format_id;
                    checkDisableByFormat(GoodsInfoFragment.this.format_id);
                    changePrice();
                }
            });
            // The minus button stops at 1 and shows a lower-limit message instead of going below.
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (num > 1) {
                        num--;
                        tv_num.setText(num + "");
                    } else {
                        ArmsUtils.makeText(getActivity(), "已达下限");
                    }
                }
            });

            iv_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    num++;
                    tv_num.setText(num + "");
                }
            });

            // The window sits at the bottom, spans the full width and wraps its height, with the
            // background dimmed to half.
            Window window = mDialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1f; // 0.0-1.0
            lp.dimAmount = 0.5f; // 0.0-1.0
            lp.gravity = Gravity.BOTTOM;
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            iv_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            // Adding requires a grade when the product has grades and a format when it has
            // formats, with 0 meaning not chosen. The dialog closes only in the presenter's
            // success callback.
            tv_add_many.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (num <= 0) {
                        ArmsUtils.makeText(getActivity(), "请选择数量");
                        return;
                    }
                    if (formatsBeanList.get(0).getGrade().size() > 0 && grade_id == 0) {
                        ArmsUtils.makeText(getActivity(), "请选择等级");
                        return;
                    }
                    if (formatsBeanList.get(0).getFormat().size() > 0 && format_id == 0) {
                        ArmsUtils.makeText(getActivity(), "请选择规格");
                        return;
                    }
                    mPresenter.addMany(goodsId, num, grade_id, format_id, new RequestCallBack() {
                        @Override
                        public void callBack(Object object) {
                            ArmsUtils.makeText(getActivity(), "添加至购物车成功");
                            mDialog.dismiss();
                        }
                    });
                }
            });
        }
        mDialog.show();
    }

    /**
     * For each grade, finds the exact combination "grade,ftid" and disables the grade when that
     * price is 0. Grades with no such combination keep their earlier disabled state.
     */
    private void checkDisableByFormat(int ftid) {
        for (GoodsFormatBean item : formatsBeanList.get(0).getGrade()) {
            int grade_format_id = item.getFormat_id();
            for (ProductInfo.FormatInfoListBean formatInfo : formatInfoList) {
                String checked_format_id = grade_format_id + "," + ftid;
                if (TextUtils.equals(formatInfo.getFormat_id_list(), checked_format_id)) {
                    item.setDisabled(Float.valueOf(formatInfo.getFormat_price()) == 0.0f ? true : false);
                }
            }
        }
    }

    /**
     * For each format, finds the exact combination "gdid,format" and disables it at price 0.
     * Formats without that pair are left as they were.
     */
    private void checkDisableByGrade(int gdid) {
        for (GoodsFormatBean item : formatsBeanList.get(0).getFormat()) {
            int format_format_id = item.getFormat_id();
            for (ProductInfo.FormatInfoListBean formatInfo : formatInfoList) {
                String checked_format_id = gdid + "," + format_format_id;
                if (TextUtils.equals(formatInfo.getFormat_id_list(), checked_format_id)) {
                    item.setDisabled(Float.valueOf(formatInfo.getFormat_price()) == 0.0f ? true : false);
                }
            }
        }
    }

    /**
     * Reads the default display's pixel height through the window service.
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    @Override
    public void showLoading() {
        if (this.svProgressHUD == null) {
            this.svProgressHUD = new SVProgressHUD(this.getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        if(this.svProgressHUD != null&&this.svProgressHUD.isShowing()) {
            this.svProgressHUD.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void load(Object object) {
    }

    /**
     * Does nothing until every required selection is made. It switches the dialog image to the
     * combination's own image, or back to the goods image, and then asks for the price of one
     * unit, since the quantity argument is "1".
     */
    private void changePrice() {
        if (formatsBean.getGrade().size() > 0 && grade_id == 0) {return;}
        if (formatsBean.getFormat().size() > 0 && format_id == 0) { return;}
        RoundedImageView fragment_orderdetail_info_riv = mDialog.findViewById(R.id.fragment_orderdetail_info_riv);
        for (ProductInfo.FormatInfoListBean bean : formatInfoList) {
            // The pair is matched as the exact string "grade,format", the same shape as the
            // combination lists. When no entry matches, the image is left unchanged.
            if (TextUtils.equals(bean.getFormat_id_list(), grade_id + "," + format_id)) {
                if (!TextUtils.isEmpty(bean.getShow_img())) {
                    Glide.with(getActivity()).load(SxydApplication.apiHost() + bean.getShow_img()).into(fragment_orderdetail_info_riv);
                } else {
                    Glide.with(getActivity()).load(SxydApplication.apiHost() + formatsBean.getGoods().getGoods_img()).into(fragment_orderdetail_info_riv);
                }

                break;
            }
        }
        mPresenter.changePrice(goodsId + "", grade_id + "", format_id + "", "1", new RequestCallBack() {
            @Override
            public void callBack(Object object) {
                GoodsPriceBean bean = (GoodsPriceBean) object;
                TextView tv_good_price = mDialog.findViewById(R.id.tv_good_price);
                tv_good_price.setText("¥" + bean.getGoods_amount());
            }
        });
    }


    /**
     * These setters are meant to be called before initData, because goodsId, isVip and onSale are
     * read when the requests are sent.
     */
    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }

    /**
     * The boolean argument is not read. Each subscriber repeats its button's action without the
     * token check.
     */
    @Subscriber(tag = "gotoCart")
    public void gotoCart(boolean login) {
        MainActivity.startActivityForCart(getActivity(), 2);
    }

    @Subscriber(tag = "orderInBatches")
    public void orderInBatches(boolean login) {
        orderInBatches();
    }

    @Subscriber(tag = "oneKeyOrder")
    public void oneKeyOrder(boolean login) {
        oneKeyOrder();
    }
    @Subscriber(tag = "haveInterest")
    public void haveInterest(boolean login) {
        InterestActivity.startActivity(getActivity(), goodsId);
    }
    @Subscriber(tag = "seeProduct")
    public void seeProduct(boolean login) {
        if (isSample) {
            SupplySampleActivity.startActivity(getActivity(), goodsId,good_img);
        } else {
            ArmsUtils.makeText(getActivity(), "此商品不支持样品申请");
        }
    }
    @Subscriber(tag = "goodsCollect")
    public void goodsCollect(boolean login) {
        mPresenter.collectOrCancel(goodsId, new RequestCallBack() {
            @Override
            public void callBack(Object object) {
                if (is_collect == 1) {
                    ivGoodsCollect.setImageResource(R.mipmap.goods_collect_nor);
                    is_collect = 0;
                } else {
                    ivGoodsCollect.setImageResource(R.mipmap.goods_collect_sel);
                    is_collect = 1;
                }
            }
        });
    }


    /**
     * Binds the ButterKnife views to the view built by the base class. The returned unbinder is
     * released in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Cancels the countdown so that no tick writes to views after they have been unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
