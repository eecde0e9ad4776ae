/*
 * Binds OrderGoodsInfoActivity's title and ListView fields and sends back-button clicks to its
 * onClick. unbind() clears them and detaches the listener, and can run only once.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class OrderGoodsInfoActivity_ViewBinding implements Unbinder {
  private OrderGoodsInfoActivity target;

  private View backView;

  @UiThread
  public OrderGoodsInfoActivity_ViewBinding(OrderGoodsInfoActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGoodsInfoActivity_ViewBinding(final OrderGoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or has the wrong view type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing base drops rapid repeated taps on back.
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
    OrderGoodsInfoActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
