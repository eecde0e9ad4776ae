/*
 * Binds SampleActivity's text views and its back button to views found under a root view, and
 * later undoes that binding. The constructor fills the activity's fields and attaches a click
 * listener that forwards to target.OnCLick. unbind must then be called once; it nulls the fields
 * and the listener so the views no longer reach the activity.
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

public class SampleActivity_ViewBinding implements Unbinder {
  private SampleActivity target;

  /**
   * Keeps the back button view so unbind can detach its listener later.
   */
  private View view2131296437;

  @UiThread
  public SampleActivity_ViewBinding(SampleActivity target) {
    // With no root given, the window's decor view is searched, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SampleActivity_ViewBinding(final SampleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.activity_sample_channel_tv, "field 'tvChannel'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.activity_sample_num_tv, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_sample_name_tv, "field 'tvName'", TextView.class);
    target.tvIphone = Utils.findRequiredViewAsType(source, R.id.activity_sample_iphone_tv, "field 'tvIphone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_sample_address_tv, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.activity_sample_remark_tv, "field 'tvRemark'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.activity_sample_state_tv, "field 'tvState'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.activity_sample_logistics_tv, "field 'tvLogistics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnCLick'");
    view2131296437 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on back reaches OnCLick once.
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
    SampleActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call hits this check
    // and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvChannel = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvIphone = null;
    target.tvAddress = null;
    target.tvRemark = null;
    target.tvState = null;
    target.tvLogistics = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
