/*
 * Binds the wait-pay activity's title view and back button, and undoes that binding in unbind. The
 * one-argument constructor searches under the window's decor view, and the two-argument
 * constructor does the lookups. unbind clears target first, so a second call throws instead of
 * running again.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class WaitPayActivity_ViewBinding implements Unbinder {
  private WaitPayActivity target;

  private View backView;

  @UiThread
  public WaitPayActivity_ViewBinding(WaitPayActivity target) {
    // Uses the window decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitPayActivity_ViewBinding(final WaitPayActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debounced listener forwards back-button clicks to target.onClick and passes along the
    // clicked view.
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
    WaitPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // The listener is removed before the reference is dropped, so the view stops calling into the
    // unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
