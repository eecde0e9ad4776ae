/*
 * Binds DetailInfoFragment's annotated fields to views found in the inflated layout and routes
 * clicks on two views to the fragment's OnCLick method. The constructor looks up every id in the
 * source view. It keeps the two clickable views in its own fields so that unbind() can detach
 * their listeners after it has nulled the fragment's fields. A binding can be used once: after
 * unbind() the target is cleared, and a second unbind() throws.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.widget.MyListView;
import com.veltanix.kxs.sxyd.R;

public class DetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); null afterwards, which is how a repeated unbind is
   * detected.
   */
  private DetailInfoFragment target;

  /**
   * Kept separately from the fragment's field so its click listener can still be removed after the
   * field is nulled.
   */
  private View layoutType2View;

  private View gotoGoodsInfoView;

  @UiThread
  public DetailInfoFragment_ViewBinding(final DetailInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source, and the quoted text names the
    // field in that error, so the layout must contain every bound id.
    target.layoutType1 = Utils.findRequiredView(source, R.id.fragment_orderdetail_info_ll_type1, "field 'layoutType1'");
    // This view is both stored in a field and wired to OnCLick, which is why its description names
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.fragment_orderdetail_info_ll_type2, "field 'layoutType2' and method 'OnCLick'");
    target.layoutType2 = view;
    layoutType2View = view;
    // DebouncingOnClickListener drops a click that comes in before the previous one has been
    // released, so rapid double taps call OnCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_ordernum, "field 'tvOrderNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_time, "field 'tvTime'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_goodsname, "field 'tvGoodsName'", TextView.class);
    target.tvLocate = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_locate, "field 'tvLocate'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_ordermoney, "field 'tvOrderMoney'", TextView.class);
    target.tvContractNo = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_contractno, "field 'tvContractNo'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_creator, "field 'tvCreator'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_sum, "field 'tvSum'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_contact, "field 'tvContact'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_tv_address, "field 'tvAddress'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_lv, "field 'listView'", ListView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.fragment_orderdetail_info_riv, "field 'ivGoodsImg'", ImageView.class);
    // The type check casts the found view to MyListView and fails if the layout holds another view
    // class under this id.
    target.listViewDetail = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listViewDetail'", MyListView.class);
    // This view gets only a click handler, with no field in the fragment, so it is reachable later
    // only through gotoGoodsInfoView.
    view = Utils.findRequiredView(source, R.id.cl_gotoGoodsInfo, "method 'OnCLick'");
    gotoGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailInfoFragment target = this.target;
    // Reading target into a local and then clearing the field makes a second unbind fail here
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound view field in the fragment is null, so fragment code
    // that touches them must run only while the binding is live.
    target.layoutType1 = null;
    target.layoutType2 = null;
    target.tvOrderNum = null;
    target.tvTime = null;
    target.tvGoodsName = null;
    target.tvLocate = null;
    target.tvOrderMoney = null;
    target.tvContractNo = null;
    target.tvCreator = null;
    target.tvSum = null;
    target.tvContact = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.listView = null;
    target.ivGoodsImg = null;
    target.listViewDetail = null;

    // Listeners are removed so the views no longer point back to the fragment through the
    // anonymous click classes.
    layoutType2View.setOnClickListener(null);
    layoutType2View = null;
    gotoGoodsInfoView.setOnClickListener(null);
    gotoGoodsInfoView = null;
  }
}
