/*
 * Shows the shopping cart in one of two modes: a single-product list, or a "many" list where each
 * row holds its own list of format lines with quantity controls. A stored "level" preference of
 * "2" locks the screen to the single list and hides the tab bar; otherwise tabTagMany (0 single, 1
 * many) picks the mode. onResume, the two EventBus subscribers and the tab clicks all ask the
 * presenter for the current mode's list. load takes the list that comes back, refills the matching
 * backing list and notifies its adapter. Quantity edits and deletions in the many list are passed
 * callBack, which reloads the many list when the reply reports success; needLoading lets an edit
 * skip the progress overlay once.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.SPUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressActivity;
import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.cart.di.component.DaggerCartComponent;
import com.veltanix.kxs.sxyd.mvp.cart.di.module.CartModule;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartManyBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartSingleBean;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.ConfirmOrderActivity;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.SingleListActivity;
import com.veltanix.kxs.sxyd.mvp.common.DialogUtils;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Also acts as its own RequestCallBack, so callBack can be handed to the presenter as the shared
 * result handler for edits in the many list.
 */
public class CartFragment extends BaseFragment<CartPresenter> implements CartContract.View , RequestCallBack {

    @BindView(R.id.fragment_cart_close_iv)
    RelativeLayout icClose;
    @BindView(R.id.fragment_cart_msg_ll)
    View vMsg;
    @BindView(R.id.fragment_cart_lv)
    ListView listView;
    /**
     * Tab bar for switching between the single and many lists; it is hidden when the level is "2".
     */
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_many)
    TextView tvManyTab;
    @BindView(R.id.tv_single)
    TextView tvSingleTab;
    /**
     * Empty-state view, shown by load when the list for the current mode has no entries.
     */
    @BindView(R.id.noGoodLl)
    LinearLayout noGoodLl;

    private boolean isPrepared=false;
    /**
     * Fragment是否需要显示加载框
     */
    private boolean needLoading = true;

    /**
     * The backing lists are created in initData and handed to the adapters. load clears and
     * refills these same list objects rather than replacing them.
     */
    private List<CartManyBean> cartManyBeans;
    private List<CartSingleBean> cartSingleBeans;
    private QuickTypeAdapter<CartManyBean> manyAdapter;
    private QuickTypeAdapter<CartSingleBean> singleAdapter;
    /**
     * Level read from the "level" preference, with "1" as the default. "2" means single-list-only
     * mode, and every mode branch in this class compares against it.
     */
    private String type;

    private SVProgressHUD svProgressHUD;

    Unbinder unbinder;

    /**
     * Only 0 (single list) and 1 (many list) are ever assigned, by onViewClicked. The refresh
     * paths pick which list to request from this value.
     */
    private int tabTagMany = 0; //0默认list

    /**
     * Holds the quantity dialog most recently opened from a format row. Its cancel and confirm
     * buttons dismiss through this field.
     */
    private Dialog mDialog;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view and injects mPresenter,
        // which every later list request goes through.
        DaggerCartComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .cartModule(new CartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isPrepared = true;
        return inflater.inflate(R.layout.fragment_cart, null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The close control only hides the message bar for the life of this view. Nothing here
        // shows it again.
        icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vMsg.setVisibility(View.GONE);
            }
        });

        cartManyBeans = new ArrayList<>();
        cartSingleBeans = new ArrayList<>();

        // Reads type, so type must already hold the level value. Level "2" gets the single adapter
        // with tabs and message bar hidden. Other levels also start on the single adapter because
        // tabTagMany starts at 0; the many adapter is built lazily.
        if(type.equals("2")) {
            initSingleAdapter();
            llTab.setVisibility(View.GONE);
            vMsg.setVisibility(View.GONE);
        } else {
            if(singleAdapter==null){
                initSingleAdapter();
            }
        }
    }

    /**
     * Creates the many-mode adapter and attaches it to listView. Each row binds a product plus a
     * nested ListView of its format lines, whose buttons change or delete quantities through the
     * presenter.
     */
    private void initManyAdapter() {
        manyAdapter = new QuickTypeAdapter<CartManyBean>(getActivity(), cartManyBeans, R.layout.item_cartmany) {

            @Override
            public void bindData4View(ViewHolder holder, CartManyBean data, int type, int pos) {

                // The image URL is the API host joined to the goods_img path. On failure the image
                // shows transparent instead of a placeholder.
                GlideArms.with(context).load(SxydApplication.apiHost() + data.getGoods_img())
                        .error(android.R.color.transparent).into((ImageView) holder.getView(R.id.item_cartmany_thumb_iv));
                holder.setText(R.id.item_cartmany_name_tv, data.getGoods_name());
                holder.setText(R.id.item_cartmany_location_tv, data.getGoods_place());

                TextView totalTv = holder.getView(R.id.item_cartmany_totel_tv);
                // Advance-payment items (is_advance 1) show the first and last amounts on two
                // lines. All other items show one total price.
                if(data.getIs_advance()==1) {
                    totalTv.setText(Html.fromHtml("首款： <font color = '#fc5253'>¥" + data.getFirst_amount() +
                            "</font><br/>" +
                            "尾款： <font color = '#fc5253'>¥" + data.getLast_amount() )
                    );
                } else {
                    totalTv.setText(Html.fromHtml("总价： <font color = '#fc5253'>¥" + data.getGoods_amount() +
                            "</font>")
                    );
                }


                // The contract button sums the row's format quantities and checks them against the
                // minimum order count before going further.
                holder.setLis(R.id.item_cartmany_contract_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<CartManyBean.FormatListBean> listBean = data.getFormat_list();
                        int nums = 0;
                        for (int i = 0; i < listBean.size(); i++) {
                           nums+=listBean.get(i).getNumber();
                        }
                        // Example: start_num_jy "10" with format quantities 3 and 4 gives nums 7
                        // and surplus 3, so a toast reports 3 more are needed. With quantities 6
                        // and 6, surplus is -2 and the flow continues.
                        int surplus = Integer.valueOf(data.getStart_num_jy())-nums;
                        if(surplus>0) {
                            ArmsUtils.makeText(context, "您还差" + surplus + "件商品满足起批要求");
                        } else {
                            //商品详情
                            if(data.getIs_on_sale()==1) {
                                //先请求详情,再跳转
                                mPresenter.getProductDetail(data.getGoods_id(), 1, new RequestCallBack() {
                                    @Override
                                    public void callBack(Object o) {
                                        ProductInfo productInfo = (ProductInfo)o;
                                        // The local on-sale flag is checked first, then re-checked
                                        // against freshly fetched product details, because the
                                        // item may have gone off sale after the cart was loaded.
                                        if(productInfo.getIs_on_sale()==1) {
                                            ManyAddressActivity.startActivity(getActivity(), data.getCart_id());
                                        } else {
                                            ArmsUtils.makeText(getActivity(), "商品已下架");
                                        }
                                    }
                                });

                            } else {
                                ArmsUtils.makeText(getActivity(), "商品已下架");
                            }
                        }
                    }
                });
                // Tapping the product area opens the goods page for that product id.
                holder.setLis(R.id.rl_cartmany, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsActivity.startActivity(getActivity(),data.getGoods_id());
                    }
                });

                ListView subListView = holder.getView(R.id.item_cartmany_lv);
                // The nested list is shown only when the row has at least one format line. Its
                // adapter is also set only in that case.
                if(data.getFormat_list()!=null&&data.getFormat_list().size()>0) {
                    subListView.setVisibility(View.VISIBLE);
                } else {
                    subListView.setVisibility(View.GONE);
                }
                if(data.getFormat_list()!=null&&data.getFormat_list().size()>0) {
                // Builds a fresh adapter over this row's format list on every bind. Each format
                // line gets subtract, add, delete and tap-to-edit quantity controls.
                subListView.setAdapter(new QuickTypeAdapter<CartManyBean.FormatListBean>(getActivity(), data.getFormat_list(),
                        R.layout.sub_item_cartmany) {

                    @Override
                    public void bindData4View(ViewHolder holder, CartManyBean.FormatListBean formatBean, int type, int pos) {
                        holder.setText(R.id.sub_item_cartmany_format_tv, formatBean.getFormat_info());
                        holder.setText(R.id.sub_item_cartmany_num_tv, formatBean.getNumber() + "");

                        holder.setLis(R.id.sub_item_cartmany_subtract_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Quantity cannot go below 1 through the minus button. Example: at
                                // 2 it sends op "2" with value 1; at 1 it only shows a toast.
                                if (formatBean.getNumber() <= 1) {
                                    ArmsUtils.makeText(getActivity(), "已达下限");
                                } else {
                                    needLoading = false;
                                    // Operation code "2" is sent for the minus path, "1" for plus
                                    // and "3" for a typed value, always with the resulting
                                    // quantity as a string.
                                    mPresenter.changeNum(data.getCart_id() + "", formatBean.getInfo_id() + "", "2", (formatBean.getNumber() - 1) + "", CartFragment.this::callBack);
                                }
                            }
                        });
                        holder.setLis(R.id.sub_item_cartmany_add_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                needLoading = false;
                                // Plus has no upper bound here. At 4 it sends op "1" with value 5.
                                mPresenter.changeNum(data.getCart_id() + "", formatBean.getInfo_id() + "", "1", (formatBean.getNumber() + 1) + "", CartFragment.this::callBack);
                            }
                        });
                        holder.setLis(R.id.sub_item_cartmany_del_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion of one format line asks for confirmation first. The
                                // delete itself leaves needLoading set, so the overlay can show.
                                DialogUtils.warnDialog(getActivity(), "确定删除吗？", new DialogUtils.ConfirmListener() {
                                    @Override
                                    public void confirm(View view) {
                                        mPresenter.cartRemove(data.getCart_id(), formatBean.getInfo_id() + "", CartFragment.this::callBack);
                                    }
                                });
                            }
                        });
                        // Captured so the dialog can start from the quantity currently shown in
                        // this row.
                        TextView tvNum = holder.getView(R.id.sub_item_cartmany_num_tv);

                        holder.setLis(R.id.sub_item_cartmany_num_tv, new View.OnClickListener() {
                            private TextView tvCancel;
                            private TextView tvShure;
                            private EditText etNum;
                            private ImageView imgDel;
                            private ImageView imgAdd;
                            @Override
                            public void onClick(View v) {
                                // Each tap inflates a new dialog and overwrites mDialog. The plus
                                // and minus buttons inside only edit the text field; nothing is
                                // sent until confirm.
                                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cart_add_many, null);
                                mDialog = new Dialog(getActivity(), R.style.dialog);
                                mDialog.setCanceledOnTouchOutside(false);  //禁止点击空白区域关掉dialog
                                mDialog.setContentView(view);

                                tvCancel = view.findViewById(R.id.tv_cancel);
                                tvShure = view.findViewById(R.id.tv_shure);
                                etNum = view.findViewById(R.id.tv_num);
                                imgDel = view.findViewById(R.id.img_delete);
                                imgAdd = view.findViewById(R.id.img_add);
                                etNum.setText(tvNum.getText());
                                // Puts the cursor after the prefilled number so typing appends to
                                // it.
                                etNum.setSelection(tvNum.getText().toString().length());
                                imgAdd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // An empty field counts as 0.
                                        Integer i = (etNum.getText().length() == 0 ? 0 : Integer.valueOf(etNum.getText().toString())) + 1;
                                        // Example: with the field at "5", i becomes 6 and the
                                        // field shows "6".
                                        etNum.setText(i + "");
                                        etNum.setSelection(etNum.getText().toString().length());
                                    }
                                });
                                imgDel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Empty text or a value of 1 or less stops here. Example:
                                        // "3" becomes "2", while "1" leaves the field unchanged
                                        // and shows a toast.
                                        if (etNum.getText().length() == 0 || Integer.valueOf(etNum.getText().toString()) <= 1) {
                                            ArmsUtils.makeText(getActivity(), "已达下限");
                                            return;
                                        }
                                        Integer i = Integer.valueOf(etNum.getText().toString()) - 1;
                                        etNum.setText(i + "");
                                        etNum.setSelection(etNum.getText().toString().length());
                                    }
                                });
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancel closes the dialog without sending anything,
                                        // leaving the cart quantity unchanged.
                                        mDialog.dismiss();
                                    }
                                });
                                tvShure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty entry is rejected before parsing. Values below
                                        // 1 are also rejected, so the minimum matches the minus
                                        // button. needLoading is cleared only for a value that is
                                        // sent.
                                        if ("".equals(etNum.getText().toString())) {
                                            ArmsUtils.makeText(getActivity(), "请填写数量");
                                            return;
                                        }
                                        Integer i = Integer.valueOf(etNum.getText().toString());
                                        if (i < 1) {
                                            ArmsUtils.makeText(getActivity(), "不可小于1");
                                            return;
                                        }
                                        needLoading = false;
                                        // Sends the typed quantity with op "3".
                                        mPresenter.changeNum(data.getCart_id() + "", formatBean.getInfo_id() + "", "3", (i) + "", CartFragment.this::callBack);
                                        // The dialog is closed only after a valid value has been
                                        // sent. A rejected entry leaves it open for correction.
                                        mDialog.dismiss();
                                    }
                                });

                                mDialog.show();
                            }
                        });


                    }
                });
                }
            }
        };
        listView.setAdapter(manyAdapter);
    }

    /**
     * Creates the single-mode adapter and attaches it to listView. Rows show a product with its
     * count of delivery entries and its total price, plus delete, edit and order buttons.
     */
    private void initSingleAdapter(){

        singleAdapter = new QuickTypeAdapter<CartSingleBean>(getActivity(), cartSingleBeans, R.layout.item_cartsingle) {
            @Override
            public void bindData4View(ViewHolder holder, CartSingleBean data, int type, int pos) {
                GlideArms.with(context).load(SxydApplication.apiHost() + data.getGoods_img())
                        .error(android.R.color.transparent).into((ImageView)holder.getView(R.id.item_cartsingle_thumb_iv));
                holder.setText(R.id.item_cartsingle_name_tv, data.getGoods_name());

                TextView numTv = holder.getView(R.id.item_cartsingle_num_tv);
                TextView totalTv = holder.getView(R.id.item_cartsingle_totel_tv);

                // The count of delivery entries the item holds is rendered as coloured HTML.
                String temp = "已经添加了 <font color = '#128a7e'>" + data.getCart_count() + " </font>条收货信息";
                // API 24 and later use the fromHtml overload that takes a mode flag. Older
                // versions only have the one-argument form.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                    numTv.setText(Html.fromHtml(temp, Html.FROM_HTML_MODE_LEGACY));
                    totalTv.setText(Html.fromHtml("总价： <font color = '#fc5253'>¥" + data.getGoods_amount() +
                            "</font>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    numTv.setText(Html.fromHtml(temp));
                    totalTv.setText(Html.fromHtml("总价：<font color = '#fc5253'>¥" + data.getGoods_amount() +
                            "</font>")
                    );
                }

                holder.setLis(R.id.item_cartsingle_delete_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty info id is passed for a single-mode removal. Unlike callBack,
                        // this callback reloads the single list without checking the result.
                        mPresenter.cartRemove(data.getCart_id(), "", new RequestCallBack() {
                            @Override
                            public void callBack(Object o) {
                                mPresenter.singleList();
                            }
                        });
                    }
                });
                holder.setLis(R.id.item_cartsingle_edit_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit button opens the item in SingleListActivity with the flag set
                        // to false. The whole-row click further down does the same.
                        SingleListActivity.startActivity(getActivity(), data, false, data.getGoods_id());
                    }
                });
                holder.setLis(R.id.item_cartsingle_order_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same two-step on-sale check as the many list's contract button, but it
                        // leads to order confirmation for this cart id.
                        if(data.getIs_on_sale()==1) {
                            //先请求详情,再跳转
                            mPresenter.getProductDetail(data.getGoods_id(), 1, new RequestCallBack() {
                                @Override
                                public void callBack(Object o) {
                                    ProductInfo productInfo = (ProductInfo)o;
                                    if(productInfo.getIs_on_sale()==1) {
                                        ConfirmOrderActivity.startActivity(getActivity(), data.getCart_id());
                                    } else {
                                        ArmsUtils.makeText(getActivity(), "商品已下架");
                                    }
                                }
                            });

                        } else {
                            ArmsUtils.makeText(getActivity(), "商品已下架");
                        }
                    }
                });
                // Tapping anywhere else on the row behaves like the edit button.
                holder.getParentView().setOnClickListener(v -> SingleListActivity.startActivity(getActivity(), data, false, data.getGoods_id()));

            }
        };
        listView.setAdapter(singleAdapter);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets type before the fragment becomes visible, so the mode checks elsewhere have a value
        // to compare.
        type = SPUtils.get(getActivity(), "level", "1").toString();
        setUserVisibleHint(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the level on every resume, because the preference may have changed while the
        // fragment was in the background.
        type = SPUtils.get(getActivity(), "level", "1").toString();

        // Level "2" always reloads the single list. Other levels reload whichever tab is active.
        if(type.equals("2")) {
            llTab.setVisibility(View.GONE);
            mPresenter.singleList();
        } else {
            if(tabTagMany==0) {
                mPresenter.singleList();
            }else if(tabTagMany==1){
                mPresenter.manyList();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscriber(tag = "cartRefresh")
    public void refresh(boolean tag) {
        // Fired by an EventBus post tagged "cartRefresh". It reloads the list for the current mode
        // using the same choice as onResume.
        if(type.equals("2")) {
            mPresenter.singleList();
        } else {
            if(tabTagMany==0) {
                mPresenter.singleList();
            }else if(tabTagMany==1){
                mPresenter.manyList();
            }
        }
    }
    /**
     * 修改单个信息
     * @param pos
     * @param num
     */
    private void modifyNum(int pos, int inPos, int num) {
        CartManyBean cartManyBean = cartManyBeans.get(pos);
        List<CartManyBean.FormatListBean> listBean = cartManyBean.getFormat_list();
        CartManyBean.FormatListBean bean = listBean.get(inPos);
        bean.setNumber(num);
        listBean.set(inPos, bean);
        cartManyBean.setFormat_list(listBean);
        cartManyBeans.set(pos, cartManyBean);
        manyAdapter.notifyDataSetChanged();
    }

    /**
     * Null results are ignored, leaving the current lists untouched. Otherwise both lists are
     * cleared and only the one for the current mode is refilled, by casting the result to that
     * list type.
     */
    @Override
    public void load(Object object) {
        if(object!=null) {
            // Clearing both lists keeps the inactive mode from showing stale rows when its tab is
            // selected again.
            cartManyBeans.clear();
            cartSingleBeans.clear();
            if(type.equals("2")) {
                cartSingleBeans.addAll((List<CartSingleBean>) object);
                if(singleAdapter==null){
                    initSingleAdapter();
                }
                // The empty-state view shows when the refilled list has no entries. Example: an
                // empty result makes size 0, so noGoodLl becomes VISIBLE.
                noGoodLl.setVisibility(cartSingleBeans.size()==0?View.VISIBLE:View.GONE);
                singleAdapter.notifyDataSetChanged();
            } else {
                if(tabTagMany==0){
                    cartSingleBeans.addAll((List<CartSingleBean>) object);
                    if(singleAdapter==null){
                        initSingleAdapter();
                    }
                    noGoodLl.setVisibility(cartSingleBeans.size()==0?View.VISIBLE:View.GONE);
                    singleAdapter.notifyDataSetChanged();

                }else if (tabTagMany==1){
                    // The many adapter may not exist yet if the many tab was never opened, so it
                    // is created on first data.
                    cartManyBeans.addAll((List<CartManyBean>) object);
                    if(manyAdapter==null) {
                        initManyAdapter();
                    }
                    noGoodLl.setVisibility(cartManyBeans.size()==0?View.VISIBLE:View.GONE);
                    manyAdapter.notifyDataSetChanged();
                }

            }
        }
    }


    @Override
    public void showLoading() {
        LogUtils.debugInfo("------needLoading---" + needLoading);
        if(!needLoading) {
            needLoading = true;
        } else {
            if (null == svProgressHUD) {
                svProgressHUD = new SVProgressHUD(getActivity());
            }
            svProgressHUD.showGifLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only an overlay that exists and is showing, so a skipped showLoading leaves
        // nothing to close.
        if(null != svProgressHUD && svProgressHUD.isShowing()) {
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
     * Used for quantity changes and format deletions. Only a result whose text contains "成功"
     * reloads the many list; any other result, or null, leaves the list as it is.
     */
    @Override
    public void callBack(Object object) {
        if(object!=null&&object.toString().contains("成功")){
            mPresenter.manyList();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Subscriber(tag = "singleListRefresh")
    public void refresh2(boolean tag) {
        // Fired by an EventBus post tagged "singleListRefresh". It uses the same mode choice as
        // refresh and onResume.
        if(type.equals("2")) {
            mPresenter.singleList();
        } else {
            if(tabTagMany==0) {
                mPresenter.singleList();
            }else if(tabTagMany==1){
                mPresenter.manyList();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view returned by the base class. initData, load and
        // the adapters need them bound first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the base teardown; the bound views must not be
        // used past this point.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_many, R.id.tv_single})
    public void onViewClicked(View view) {
        // Switches the highlighted tab, stores the mode in tabTagMany and requests that mode's
        // list. A request made before the mode is switched would be routed to the wrong list by
        // load.
        switch (view.getId()) {
            case R.id.tv_many:
                LogUtils.debugInfo("----tv_many----");
                tvSingleTab.setBackgroundResource(R.color.white);
                tvManyTab.setBackgroundResource(R.drawable.line_green_40);
                tabTagMany = 1;
                // The first visit creates the adapter, and its init method attaches it. Later
                // visits only re-attach the existing adapter to listView.
                if(manyAdapter==null){
                    initManyAdapter();
                }else{
                    listView.setAdapter(manyAdapter);
                }
                mPresenter.manyList();
                break;
            case R.id.tv_single:
                LogUtils.debugInfo("----tv_single----");
                tvSingleTab.setBackgroundResource(R.drawable.line_green_40);
                tvManyTab.setBackgroundResource(R.color.white);
                tabTagMany = 0;
                if(singleAdapter==null){
                    initSingleAdapter();
                }else{
                    listView.setAdapter(singleAdapter);
                }
                mPresenter.singleList();
                break;
        }
    }
}
