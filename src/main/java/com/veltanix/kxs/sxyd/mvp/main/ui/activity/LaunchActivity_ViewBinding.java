/*
 * Binds LaunchActivity's views with Butter Knife. It finds the ad image and the skip counter in a
 * view tree, assigns them to the activity's fields, and routes their clicks to onAdClick and
 * onSkip through debouncing listeners. The one-argument constructor uses the window's decor view
 * as the root. The views are kept in fields only so unbind can detach their listeners. unbind
 * clears the fields and listeners and may be called only once.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View view2131296358;

  private View view2131296359;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Uses the decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id, so a missing view
    // is reported by field and method name.
    view = Utils.findRequiredView(source, R.id.activity_launch_iv, "field 'imageView' and method 'onAdClick'");
    target.imageView = Utils.castView(view, R.id.activity_launch_iv, "field 'imageView'", ImageView.class);
    view2131296358 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap calls onAdClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_launch_tv, "field 'tvCounter' and method 'onSkip'");
    target.tvCounter = Utils.castView(view, R.id.activity_launch_tv, "field 'tvCounter'", TextView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A second call throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvCounter = null;

    // Removing the listeners stops the views from keeping references that lead back to the
    // activity.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
