/*
 * Binds MineFragment's views to its fields and routes its taps to onClick. The constructor looks
 * up eleven fields by id under the source view and attaches click listeners to thirteen views. Two
 * of those views, the avatar and the VIP entry, are also fields, and each clicked view is kept in
 * its own field. unbind reverses all of this by clearing the fields and listeners, and it can run
 * only once per instance.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veltanix.kxs.sxyd.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * Each view field holds one clicked view so that unbind can detach its listener. All of them are
   * assigned in the constructor and cleared in unbind.
   */
  private View view2131296582;

  private View view2131296614;

  private View view2131296538;

  private View view2131296640;

  private View view2131296634;

  private View view2131296612;

  private View view2131296581;

  private View view2131296580;

  private View view2131296577;

  private View view2131296622;

  private View view2131296667;

  private View view2131296557;

  private View view2131296551;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and checks its type. The quoted text names
    // the field in the exception thrown when the view is missing or has another type, so
    // construction stops at the first such view.
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_payNum_tv, "field 'tvPayNum'", TextView.class);
    target.tvSendnum = Utils.findRequiredViewAsType(source, R.id.fragment_mine_sendnum_tv, "field 'tvSendnum'", TextView.class);
    target.tvHoldReceive = Utils.findRequiredViewAsType(source, R.id.fragment_mine_hold_receive_tv, "field 'tvHoldReceive'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.fragment_mine_received_tv, "field 'tvReceived'", TextView.class);
    // The avatar is both a field and a click target, so it is found once, cast separately and kept
    // in view2131296614 for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_mine_head_iv, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.fragment_mine_head_iv, "field 'ivHead'", RoundedImageView.class);
    view2131296614 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.fragment_mine_name_tv, "field 'tvName'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.fragment_mine_auth_tv, "field 'tvAuth'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.fragment_mine_type_tv, "field 'tvType'", TextView.class);
    // The VIP entry follows the same pattern as the avatar: one lookup, a cast into tvVip, a
    // stored view and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.fragment_mine_products_tv, "field 'tvVip' and method 'onClick'");
    target.tvVip = Utils.castView(view, R.id.fragment_mine_products_tv, "field 'tvVip'", TextView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phoneNumberTv, "field 'phoneNumberTv'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.fragment_mine_products_rl, "field 'rlVip'", RelativeLayout.class);
    // From here on, the views are click targets only. Each is found, stored and given a listener
    // that forwards to onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.fragment_mine_address_tv, "method 'onClick'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_auth_rl, "method 'onClick'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_set_tv, "method 'onClick'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_record_tv, "method 'onClick'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_collect_tv, "method 'onClick'");
    view2131296577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_contract_tv, "method 'onClick'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_allorder_tv, "method 'onClick'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_payNum_ll, "method 'onClick'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_sendnum_ll, "method 'onClick'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_hold_received_ll, "method 'onClick'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mine_received_ll, "method 'onClick'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means this binding no longer holds the fragment, even though the local
    // copy is still used below.
    this.target = null;

    // Nulling the fields leaves the fragment with no references to views from this layout.
    target.tvPayNum = null;
    target.tvSendnum = null;
    target.tvHoldReceive = null;
    target.tvReceived = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvAuth = null;
    target.tvType = null;
    target.tvVip = null;
    target.phoneNumberTv = null;
    target.rlVip = null;

    // Removing each listener breaks the path from the view back to the fragment before the stored
    // view is released.
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296577.setOnClickListener(null);
    view2131296577 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
  }
}
