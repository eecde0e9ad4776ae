/*
 * Connects the home layout's views to HomeFragment's fields and routes clicks on the dot, search
 * and message icons to its OnClick method. The constructor looks up each view by id and keeps the
 * three clickable ones, so that unbind can detach their listeners and null every reference. unbind
 * may run only once.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.veltanix.kxs.sxyd.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View view2131296610;

  private View view2131296613;

  private View view2131296611;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLoadMoreLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The dot view serves both as the ivDot field and as a click source.
    view = Utils.findRequiredView(source, R.id.fragment_home_dot_iv, "field 'ivDot' and method 'OnClick'");
    target.ivDot = Utils.castView(view, R.id.fragment_home_dot_iv, "field 'ivDot'", ImageView.class);
    view2131296610 = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession and then
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_search_iv, "method 'OnClick'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_msg_iv, "method 'OnClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ivDot = null;
    target.progressBar = null;

    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
