/*
 * Binds the settings screen's views to SetActivity and routes clicks on nine of them to its single
 * onClick(View) method. The constructor finds each view by id in the source view. It stores six of
 * them as TextView fields on the activity and keeps a private reference to every clickable view.
 * unbind is meant to run once, after the constructor. It clears the activity fields, detaches
 * every click listener and drops the kept references, so the views no longer hold the activity.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private SetActivity target;

  /**
   * Each of these nine fields keeps one clickable view only so that unbind can remove its listener
   * later.
   */
  private View subaccountTvView;

  private View logoutTvView;

  private View customerServiceTvView;

  private View llUpdateView;

  private View yonghufuwuTvView;

  private View yinsiTvView;

  private View backView;

  private View modifypwdTvView;

  private View changenumView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // With no explicit source, ids are searched in the whole window through the activity's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and uses the quoted description
    // in the error text. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.activity_set_subaccount_tv, "field 'tvSubaccount' and method 'onClick'");
    target.tvSubaccount = Utils.castView(view, R.id.activity_set_subaccount_tv, "field 'tvSubaccount'", TextView.class);
    subaccountTvView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same activity method, so onClick has to tell the views apart
        // by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_logout_tv, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.activity_set_logout_tv, "field 'tvLogout'", TextView.class);
    logoutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are only read or written by the activity and get no listener, so no
    // reference is kept for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.activity_set_version_tv, "field 'tvVersion'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.activity_set_updapte_tv, "field 'tvUpdate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customerServiceTv, "field 'customerServiceTv' and method 'onClick'");
    target.customerServiceTv = Utils.castView(view, R.id.customerServiceTv, "field 'customerServiceTv'", TextView.class);
    customerServiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the ones after it are bound only for their click; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_yonghufuwu_tv, "method 'onClick'");
    yonghufuwuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_yinsi_tv, "method 'onClick'");
    yinsiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_modifypwd_tv, "method 'onClick'");
    modifypwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_changenum, "method 'onClick'");
    changenumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubaccount = null;
    target.tvLogout = null;
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvUpdate = null;
    target.customerServiceTv = null;

    // The listeners are cleared because each anonymous listener captures the activity; without
    // this, a view that outlives the activity would keep it in memory.
    subaccountTvView.setOnClickListener(null);
    subaccountTvView = null;
    logoutTvView.setOnClickListener(null);
    logoutTvView = null;
    customerServiceTvView.setOnClickListener(null);
    customerServiceTvView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    yonghufuwuTvView.setOnClickListener(null);
    yonghufuwuTvView = null;
    yinsiTvView.setOnClickListener(null);
    yinsiTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    modifypwdTvView.setOnClickListener(null);
    modifypwdTvView = null;
    changenumView.setOnClickListener(null);
    changenumView = null;
  }
}
