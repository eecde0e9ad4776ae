/*
 * Looks up the views of the goods info layout under `source` and stores them in the fragment's
 * fields. It also routes clicks on nine of those views to the fragment's single `onClick(View)`.
 * The constructor resolves every id in one pass and stops with an exception at the first view that
 * is missing or of the wrong class. For the nine clicked views it keeps a private reference as
 * well. `unbind` first nulls every fragment field, then uses those references to remove the
 * listeners, and it works only once per instance.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.bannar.Banner;
import com.veltanix.kxs.sxyd.R;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by `unbind`; null is what the guard in `unbind`
   * checks to reject a second call.
   */
  private GoodsInfoFragment target;

  /**
   * References to the nine views that received click listeners, kept only so `unbind` can remove
   * those listeners after it has nulled the matching fragment fields.
   */
  private View ivGoodsShareView;
  private View ivGoodsCollectView;
  private View tvSeeProductView;
  private View tvOrderOrderView;
  private View tvOrderOnkeyView;
  private View llTwoButtonView;
  private View ivGoodsProcessCartView;
  private View tvInterestView;
  private View imgSellingView;

  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    // The anonymous listeners below capture the final parameter `target`, not this field, so
    // nulling this field in `unbind` does not change what a still-attached listener would call.
    this.target = target;

    View view;
    // Each `findRequiredViewAsType` finds the id under `source` and casts it, throwing with the
    // quoted field name if the view is absent or of another class. A layout that drops or retypes
    // any of these ids therefore fails at bind time rather than later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_product_info, "field 'banner'", Banner.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodAddress = Utils.findRequiredViewAsType(source, R.id.tv_good_address, "field 'tvGoodAddress'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodGyl = Utils.findRequiredViewAsType(source, R.id.tv_good_gyl, "field 'tvGoodGyl'", TextView.class);
    target.tvGoodQpl = Utils.findRequiredViewAsType(source, R.id.tv_good_qpl, "field 'tvGoodQpl'", TextView.class);
    // Five `WebView` fields are bound in a row; each has a matching `ll` field and `rl` field
    // further down, every one bound from its own id.
    target.webGoodDetail = Utils.findRequiredViewAsType(source, R.id.web_good_detail, "field 'webGoodDetail'", WebView.class);
    target.webPkbz = Utils.findRequiredViewAsType(source, R.id.web_pkbz, "field 'webPkbz'", WebView.class);
    target.webJgzx = Utils.findRequiredViewAsType(source, R.id.web_jgzx, "field 'webJgzx'", WebView.class);
    target.webCczx = Utils.findRequiredViewAsType(source, R.id.web_cczx, "field 'webCczx'", WebView.class);
    target.webWlsm = Utils.findRequiredViewAsType(source, R.id.web_wlsm, "field 'webWlsm'", WebView.class);
    // Despite the `ll` prefix, these five fields (`llGoodDetail`, `lljgzx`, `llCczx`, `llWlsm`,
    // `llPkbz`) are `RelativeLayout`s; changing their type in the layout makes the cast here
    // throw.
    target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.ll_good_detail, "field 'llGoodDetail'", RelativeLayout.class);
    target.lljgzx = Utils.findRequiredViewAsType(source, R.id.ll_jgzx, "field 'lljgzx'", RelativeLayout.class);
    target.llCczx = Utils.findRequiredViewAsType(source, R.id.ll_cczx, "field 'llCczx'", RelativeLayout.class);
    target.llWlsm = Utils.findRequiredViewAsType(source, R.id.ll_wlsm, "field 'llWlsm'", RelativeLayout.class);
    target.llPkbz = Utils.findRequiredViewAsType(source, R.id.ll_pkbz, "field 'llPkbz'", RelativeLayout.class);
    // Clickable views use `findRequiredView` and then `castView`, so one lookup serves both the
    // fragment field and the listener; the local `view` is reused for each such view in turn.
    view = Utils.findRequiredView(source, R.id.iv_goods_share, "field 'ivGoodsShare' and method 'onClick'");
    target.ivGoodsShare = Utils.castView(view, R.id.iv_goods_share, "field 'ivGoodsShare'", ImageView.class);
    ivGoodsShareView = view;
    // Every listener forwards to the same `target.onClick`, so the fragment must branch on the
    // clicked view; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rlGoodsCollect is the RelativeLayout rl_goods_collect and has no listener; clicks go to
    // ivGoodsCollect, the ImageView iv_goods_collect inside it.
    target.rlGoodsCollect = Utils.findRequiredViewAsType(source, R.id.rl_goods_collect, "field 'rlGoodsCollect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_collect, "field 'ivGoodsCollect' and method 'onClick'");
    target.ivGoodsCollect = Utils.castView(view, R.id.iv_goods_collect, "field 'ivGoodsCollect'", ImageView.class);
    ivGoodsCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_product, "field 'tvSeeProduct' and method 'onClick'");
    target.tvSeeProduct = Utils.castView(view, R.id.tv_see_product, "field 'tvSeeProduct'", TextView.class);
    tvSeeProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_order, "field 'tvOrderOrder' and method 'onClick'");
    target.tvOrderOrder = Utils.castView(view, R.id.tv_order_order, "field 'tvOrderOrder'", TextView.class);
    tvOrderOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvGoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_good_unit, "field 'tvGoodUnit'", TextView.class);
    // This layout's id is `tv_order_onkey`, while the evaluate fragment binds its field of the
    // same name from `tv_order_onekey`, so the two layouts use different ids.
    view = Utils.findRequiredView(source, R.id.tv_order_onkey, "field 'tvOrderOnkey' and method 'onClick'");
    target.tvOrderOnkey = Utils.castView(view, R.id.tv_order_onkey, "field 'tvOrderOnkey'", TextView.class);
    tvOrderOnkeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Here the `llTwoButton` container itself is clickable and its clicks reach `onClick`; in the
    // evaluate fragment the same field name is a plain binding.
    view = Utils.findRequiredView(source, R.id.ll_two_button, "field 'llTwoButton' and method 'onClick'");
    target.llTwoButton = Utils.castView(view, R.id.ll_two_button, "field 'llTwoButton'", LinearLayout.class);
    llTwoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llTwoButtonInterest = Utils.findRequiredViewAsType(source, R.id.ll_two_button_interest, "field 'llTwoButtonInterest'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_process_cart, "field 'ivGoodsProcessCart' and method 'onClick'");
    target.ivGoodsProcessCart = Utils.castView(view, R.id.iv_goods_process_cart, "field 'ivGoodsProcessCart'", ImageView.class);
    ivGoodsProcessCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Despite the `rl` prefix, these five fields are `LinearLayout`s, and they are bound from ids
    // separate from the `ll` `RelativeLayout`s above.
    target.rlGoodDetail = Utils.findRequiredViewAsType(source, R.id.rl_good_detail, "field 'rlGoodDetail'", LinearLayout.class);
    target.rlPkbz = Utils.findRequiredViewAsType(source, R.id.rl_pkbz, "field 'rlPkbz'", LinearLayout.class);
    target.rlJgzx = Utils.findRequiredViewAsType(source, R.id.rl_jgzx, "field 'rlJgzx'", LinearLayout.class);
    target.rlCczx = Utils.findRequiredViewAsType(source, R.id.rl_cczx, "field 'rlCczx'", LinearLayout.class);
    target.rlWlsm = Utils.findRequiredViewAsType(source, R.id.rl_wlsm, "field 'rlWlsm'", LinearLayout.class);
    // `tvInterest` comes from `tv_order_interest` and is clickable here, unlike the evaluate
    // fragment's binding of the same id.
    view = Utils.findRequiredView(source, R.id.tv_order_interest, "field 'tvInterest' and method 'onClick'");
    target.tvInterest = Utils.castView(view, R.id.tv_order_interest, "field 'tvInterest'", TextView.class);
    tvInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNotAreas = Utils.findRequiredViewAsType(source, R.id.tv_not_areas, "field 'tvNotAreas'", TextView.class);
    target.tvAddAreas = Utils.findRequiredViewAsType(source, R.id.tv_add_areas, "field 'tvAddAreas'", TextView.class);
    target.llNoareas = Utils.findRequiredViewAsType(source, R.id.ll_noareas, "field 'llNoareas'", LinearLayout.class);
    target.llAddareas = Utils.findRequiredViewAsType(source, R.id.ll_addareas, "field 'llAddareas'", LinearLayout.class);
    target.llOnkeyshow = Utils.findRequiredViewAsType(source, R.id.ll_onkeyshow, "field 'llOnkeyshow'", LinearLayout.class);
    // `tvSelling` and `llSelling` are plain fields; only `imgSelling` below gets a listener.
    target.tvSelling = Utils.findRequiredViewAsType(source, R.id.tv_selling, "field 'tvSelling'", TextView.class);
    target.llSelling = Utils.findRequiredViewAsType(source, R.id.ll_selling, "field 'llSelling'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_selling, "field 'imgSelling' and method 'onClick'");
    target.imgSelling = Utils.castView(view, R.id.img_selling, "field 'imgSelling'", ImageView.class);
    imgSellingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four text views and `rlCountDown` are bound as plain fields with no listener, so
    // `unbind` only nulls them.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.rlCountDown = Utils.findRequiredViewAsType(source, R.id.rl_countDown, "field 'rlCountDown'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoFragment target = this.target;
    // A second call throws here, because the line below cleared `target` on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the view tree; fragment code that reads
    // them after `unbind` sees null.
    target.banner = null;
    target.tvGoodName = null;
    target.tvGoodAddress = null;
    target.tvGoodPrice = null;
    target.tvGoodGyl = null;
    target.tvGoodQpl = null;
    target.webGoodDetail = null;
    target.webPkbz = null;
    target.webJgzx = null;
    target.webCczx = null;
    target.webWlsm = null;
    target.llGoodDetail = null;
    target.lljgzx = null;
    target.llCczx = null;
    target.llWlsm = null;
    target.llPkbz = null;
    target.ivGoodsShare = null;
    target.rlGoodsCollect = null;
    target.ivGoodsCollect = null;
    target.tvSeeProduct = null;
    target.tvOrderOrder = null;
    target.tvGoodUnit = null;
    target.tvOrderOnkey = null;
    target.llTwoButton = null;
    target.llTwoButtonInterest = null;
    target.llTitle = null;
    target.ivGoodsProcessCart = null;
    target.rlGoodDetail = null;
    target.rlPkbz = null;
    target.rlJgzx = null;
    target.rlCczx = null;
    target.rlWlsm = null;
    target.tvInterest = null;
    target.tvNotAreas = null;
    target.tvAddAreas = null;
    target.llNoareas = null;
    target.llAddareas = null;
    target.llOnkeyshow = null;
    target.tvSelling = null;
    target.llSelling = null;
    target.imgSelling = null;
    target.tvDay = null;
    target.tvHours = null;
    target.tvMinutes = null;
    target.tvSeconds = null;
    target.rlCountDown = null;

    // Removing each listener drops the anonymous object that holds the fragment, so views that
    // outlive the binding stop delivering clicks to it; views bound without a listener have
    // nothing to remove.
    ivGoodsShareView.setOnClickListener(null);
    ivGoodsShareView = null;
    ivGoodsCollectView.setOnClickListener(null);
    ivGoodsCollectView = null;
    tvSeeProductView.setOnClickListener(null);
    tvSeeProductView = null;
    tvOrderOrderView.setOnClickListener(null);
    tvOrderOrderView = null;
    tvOrderOnkeyView.setOnClickListener(null);
    tvOrderOnkeyView = null;
    llTwoButtonView.setOnClickListener(null);
    llTwoButtonView = null;
    ivGoodsProcessCartView.setOnClickListener(null);
    ivGoodsProcessCartView = null;
    tvInterestView.setOnClickListener(null);
    tvInterestView = null;
    imgSellingView.setOnClickListener(null);
    imgSellingView = null;
  }
}
