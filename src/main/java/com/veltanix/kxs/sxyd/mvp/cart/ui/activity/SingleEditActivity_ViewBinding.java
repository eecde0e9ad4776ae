/*
 * Binds the views of a SingleEditActivity layout into the activity's fields and routes clicks on
 * nine views to its OnClick method, then undoes both in unbind. The two-argument constructor looks
 * every view up under the given root and casts thirteen of them into fields. Five clickable views
 * (level, format, address, submit and choose-address) are also fields, while four (tv_addressSure,
 * back, subtract and add) are kept only for their listener. Each clickable view is stored in its
 * own private field so unbind can reach it again to remove the listener, and unbind may run only
 * once per instance.
 */
package com.veltanix.kxs.sxyd.mvp.cart.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class SingleEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SingleEditActivity target;

  /**
   * Holds the level view so unbind can clear its click listener; each view field below does the
   * same for its own view.
   */
  private View view2131230971;

  private View view2131230977;

  private View view2131230960;

  private View view2131231305;

  private View view2131231076;

  private View view2131231301;

  private View view2131230781;

  private View view2131231123;

  private View view2131230884;

  /**
   * Uses the activity window's decor view as the lookup root, so the activity's layout must
   * already be set before this runs.
   */
  @UiThread
  public SingleEditActivity_ViewBinding(SingleEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong type; the quoted
   * description names the field or method, so the error says which binding failed.
   */
  @UiThread
  public SingleEditActivity_ViewBinding(final SingleEditActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // findRequiredView followed by castView is used instead of one typed lookup because the same
    // view is needed untyped for its listener and typed for the field.
    view = Utils.findRequiredView(source, R.id.activity_single_edit_level_tv, "field 'tvLevel' and method 'OnClick'");
    target.tvLevel = Utils.castView(view, R.id.activity_single_edit_level_tv, "field 'tvLevel'", TextView.class);
    view2131230971 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it. Every listener here forwards to the same OnClick, which must tell views
    // apart by id, and DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_single_edit_format_tv, "field 'tvFormat' and method 'OnClick'");
    target.tvFormat = Utils.castView(view, R.id.activity_single_edit_format_tv, "field 'tvFormat'", TextView.class);
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_single_edit_money_tv, "field 'tvMoney'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.activity_single_edit_num_et, "field 'etNum'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_single_edit_name_et, "field 'etName'", EditText.class);
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.activity_single_edit_iphone_et, "field 'etIphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_single_edit_address_tv, "field 'tvAddress' and method 'OnClick'");
    target.tvAddress = Utils.castView(view, R.id.activity_single_edit_address_tv, "field 'tvAddress'", TextView.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.activity_single_edit_detailaddress_et, "field 'etDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_single_edit_commit_tv, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.activity_single_edit_commit_tv, "field 'tvSubmit'", TextView.class);
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooseAddress, "field 'tvChooseAddress' and method 'OnClick'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_chooseAddress, "field 'tvChooseAddress'", TextView.class);
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rvAddMany = Utils.findRequiredViewAsType(source, R.id.rv_add_many, "field 'rvAddMany'", RecyclerView.class);
    target.etAddressCopy = Utils.findRequiredViewAsType(source, R.id.et_address_copy, "field 'etAddressCopy'", EditText.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_addressSure, "method 'OnClick'");
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_single_edit_subtract_tv, "method 'OnClick'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_single_edit_add_iv, "method 'OnClick'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields and then detaches each stored listener, dropping the references in
   * both directions; must run at most once per instance.
   */
  @Override
  @CallSuper
  public void unbind() {
    SingleEditActivity target = this.target;
    // A second call finds target already null and fails here instead of dereferencing views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so from this point any further unbind call is rejected.
    this.target = null;

    target.tvTitle = null;
    target.tvLevel = null;
    target.tvFormat = null;
    target.tvMoney = null;
    target.etNum = null;
    target.etName = null;
    target.etIphone = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.tvSubmit = null;
    target.tvChooseAddress = null;
    target.rvAddMany = null;
    target.etAddressCopy = null;

    // Removing the listener matters because it holds the activity; nulling the field alone would
    // leave the view still pointing at it.
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
  }
}
