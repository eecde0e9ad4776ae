/*
 * Shows the per-format entries (format, quantity, consignee, phone and address) for one goods item
 * and lets the user add, edit or delete entries and move on to order confirmation. It runs in one
 * of two modes held in isFromGoods: goods mode loads by goods_id, cart mode loads by the cart id
 * of bean, and each singleInfo call passes 0 for the id not in use. initData reads the launch
 * extras and makes the first request; load fills formatBeans from the result and may switch the
 * screen from goods mode to cart mode. Deletions and refresh events rerun the same request for the
 * current mode.
 */
package com.veltanix.kxs.sxyd.mvp.cart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.NormalEvent;
import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.cart.di.component.DaggerCartComponent;
import com.veltanix.kxs.sxyd.mvp.cart.di.module.CartModule;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartSingleBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleInfo;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderFormatBean;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SingleListActivity extends BaseActivity<CartPresenter> implements CartContract.View {

  @BindView(R.id.title) TextView tvTitle;
  @BindView(R.id.activity_single_list_money_tv) TextView tvMoney;
  @BindView(R.id.activity_single_list_lv) ListView listView;

  /**
   * Backing list shared with adapter; load clears and refills it in place, so the adapter must be
   * notified after each change.
   */
  private List<OrderFormatBean> formatBeans;
  private QuickTypeAdapter<OrderFormatBean> adapter;
  /**
   * True while entries are looked up by goods id rather than cart id; load clears it once a real
   * cart comes back, and deleting the last entry sets it again.
   */
  private boolean isFromGoods;
  /**
   * Cart data shown in the header; load replaces it when switching to cart mode.
   */
  private CartSingleBean bean;
  private int goods_id;

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerCartComponent.builder().appComponent(appComponent).cartModule(new CartModule(this)).build().inject(this);
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_single_list;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    StatusBarUtil.init(getActivity());
    // The "objext" extra must be present, because bean is dereferenced just below; startActivity
    // only launches when it is non-null.
    bean = (CartSingleBean) getIntent().getSerializableExtra("objext");
    goods_id = getIntent().getIntExtra("id", 0);
    isFromGoods = getIntent().getBooleanExtra("is_from_goods", false);
    tvTitle.setText(bean.getGoods_name());
    tvMoney.setText("¥" + bean.getGoods_amount());
    formatBeans = new ArrayList<>();
    adapter = new QuickTypeAdapter<OrderFormatBean>(getActivity(), formatBeans, R.layout.item_single_list) {
      @Override public void bindData4View(ViewHolder holder, final OrderFormatBean data, int type, int pos) {
        holder.setText(R.id.item_receive_info_format_tv, data.getFormat_info());
        holder.setText(R.id.item_receive_info_num_tv, data.getNumber() + "");
        holder.setText(R.id.item_receive_info_person_tv, data.getConsignee());
        holder.setText(R.id.item_receive_info_iphone_tv, data.getMobile());
        holder.setText(R.id.item_receive_info_address_tv
            , data.getProvince() + " " + data.getCity() + " " + data.getDistrict() + " " + data.getAddress());
        // bean is read at click time, so the cart id passed reflects any switch load has made
        // since this row was bound.
        holder.setLis(R.id.item_single_list_edit_tv, new View.OnClickListener() {
          @Override public void onClick(View v) {
            SingleEditActivity.startActivity(getActivity(), false, bean.getCart_id(), data.getInfo_id(), goods_id,bean);
          }
        });
        holder.setLis(R.id.item_single_list_del_tv, new View.OnClickListener() {
          @Override public void onClick(View v) {
            // In goods mode there is no cart yet, so 0 is sent as the cart id.
            mPresenter.cartRemove(isFromGoods ? 0 : bean.getCart_id(), data.getInfo_id() + "", new RequestCallBack() {
              @Override public void callBack(Object o) {
                // formatBeans still holds the row just removed, so a size of 1 means the last
                // entry went. For example, with one row the screen switches to goods mode, takes
                // goods_id from bean and reloads by goods id; with three rows it reloads by cart
                // id.
                if (formatBeans.size() <= 1) {
                  isFromGoods = true;
                  goods_id = bean.getGoods_id();
                  mPresenter.singleInfo(0, goods_id);
                } else {
                  mPresenter.singleInfo(bean.getCart_id(), 0);
                }
              }
            });
          }
        });
      }
    };
    listView.setAdapter(adapter);
    if (isFromGoods){
      mPresenter.singleInfo(0,goods_id);
    }else {
      mPresenter.singleInfo(bean.getCart_id(), 0);

    }
  }

  /**
   * Takes the result as a SingleInfo; a null event leaves the list empty. The list is cleared
   * first so a reload never appends to the old rows.
   */
  @Override public void load(Object event) {
    formatBeans.clear();
    if (event != null) {
      SingleInfo info = (SingleInfo) event;
      //从商品详情页进入时，返回数据带有cartId后切换为购物车数据
      if (isFromGoods &&info.getCart().getCart_id()!=0) {
        bean = info.getCart();
        // Copies goods_id onto the adopted bean so later reads of bean.getGoods_id(), in add,
        // order and delete-last, still get the same goods id.
        bean.setGoods_id(goods_id);
        isFromGoods = false;
        tvMoney.setText("¥" + bean.getGoods_amount());
        // The title keeps its earlier text when the returned name is empty.
        if(!TextUtils.isEmpty(bean.getGoods_name())){
          tvTitle.setText(bean.getGoods_name());
        }
      } else {
        // In cart mode, or goods mode with no cart yet, only the amount is refreshed and bean
        // stays unchanged.
        tvMoney.setText("¥" + info.getCart().getGoods_amount());
      }
      if (info.getList() != null &&
          info.getList().size() > 0) {
        formatBeans.addAll(info.getList());
      }
    }
    adapter.notifyDataSetChanged();
  }

  @OnClick({ R.id.back, R.id.activity_single_list_add_v, R.id.activity_single_list_order_tv }) public void OnCLick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.activity_single_list_add_v:
        // goods_id in goods mode, otherwise the goods id held by the cart bean.
        int goodsId = (isFromGoods ?goods_id:bean.getGoods_id());
        SingleEditActivity.startActivity(getActivity(),false,0, goodsId,goods_id, bean);
        break;
      case R.id.activity_single_list_order_tv:
        if(bean!=null){
          // Status 2 is refused locally before any request; the server check below then accepts
          // only status 1.
          if (bean.getIs_on_sale() == 2){
            ArmsUtils.makeText(getActivity(),"商品已下架");
            return;
          }
          // isFromGoods and bean are read when the callback runs, so the id sent to order
          // confirmation follows the mode at that moment, and this screen finishes only after that
          // screen is opened.
          mPresenter.getProductDetail(bean.getGoods_id(), 1, new RequestCallBack() {
            @Override public void callBack(Object obj) {
              ProductInfo info = (ProductInfo) obj;
              if(info.getIs_on_sale() == 1){
                ConfirmOrderActivity.startActivity(getActivity(), isFromGoods ? goods_id : bean.getCart_id());
                finish();
              }else {
                ArmsUtils.makeText(getActivity(),"商品已下架");
              }
            }
          });
        }
        break;
    }
  }

  /**
   * Handles "singleListRefresh" events; the boolean is ignored and the current mode decides which
   * id is sent.
   */
  @Subscriber(tag = "singleListRefresh") public void refresh(boolean b) {
    if (isFromGoods){
      mPresenter.singleInfo(0,goods_id);
    }else {
      mPresenter.singleInfo(bean.getCart_id(), 0);

    }
  }

  /**
   * Nothing is launched when bean is null; the log line checks for null before reading the name.
   */
  public static void startActivity(Activity activity, CartSingleBean bean, boolean isFromGoods, int id) {
    LogUtils.debugInfo("---single----"+(bean != null ? bean.getGoods_name() : null));
    Intent intent = new Intent(activity, SingleListActivity.class);
    intent.putExtra("objext", bean);
    intent.putExtra("is_from_goods", isFromGoods);
    intent.putExtra("id", id);
    if (bean != null) {
      activity.startActivity(intent);
    }
  }

  /**
   * Closes this screen on a "singleListFinish" event; the boolean is unused.
   */
  @Subscriber(tag = "singleListFinish") public void finishThis(boolean b) {
    finish();
  }

  @Subscriber(tag = "singleListAddAddressMultiple") public void addAddress(NormalEvent event) {

  }

  @Override public void killMyself() {

  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void launchActivity(@NonNull Intent intent) {

  }

  @Override public void showMessage(@NonNull String message) {

  }

  /**
   * Returns this activity, used as the context for the adapter, toasts and navigation.
   */
  @Override public Activity getActivity() {
    return this;
  }
}
