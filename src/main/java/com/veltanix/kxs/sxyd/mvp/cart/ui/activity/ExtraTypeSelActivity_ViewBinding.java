/*
 * Binds ExtraTypeSelActivity to its layout: the constructor looks up the four annotated views by
 * id and assigns them to the activity's fields, then attaches a debouncing click listener to back,
 * subtract, add and commit that forwards to onViewClicked. The clickable views are kept in fields
 * so unbind can detach their listeners. unbind clears the fields and listeners and may run only
 * once.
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

public class ExtraTypeSelActivity_ViewBinding implements Unbinder {
  private ExtraTypeSelActivity target;

  private View view2131296437;

  private View view2131297071;

  private View view2131297070;

  private View view2131297157;

  @UiThread
  public ExtraTypeSelActivity_ViewBinding(ExtraTypeSelActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtraTypeSelActivity_ViewBinding(final ExtraTypeSelActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.rvAddMany = Utils.findRequiredViewAsType(source, R.id.rv_add_many, "field 'rvAddMany'", RecyclerView.class);
    target.singleEtNum = Utils.findRequiredViewAsType(source, R.id.single_et_num, "field 'singleEtNum'", EditText.class);
    target.singleTvMoney = Utils.findRequiredViewAsType(source, R.id.single_tv_money, "field 'singleTvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296437 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.single_iv_subtract, "method 'onViewClicked'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.single_iv_add, "method 'onViewClicked'");
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraTypeSelActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddMany = null;
    target.singleEtNum = null;
    target.singleTvMoney = null;
    target.tvTitle = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
  }
}
