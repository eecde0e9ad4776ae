/*
 * Connects a ManyAddressMultipleActivity to its layout by looking up the list, the title, the
 * right-hand text, the sign text and the empty-state container by id and writing them into the
 * activity's fields. Clicks on the right text, the sign text and the back view all go to the
 * activity's single onClick. The three clickable views are also kept here so that unbind can
 * detach their listeners. unbind may run only once, because a second call throws.
 */
package com.veltanix.kxs.sxyd.mvp.address.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class ManyAddressMultipleActivity_ViewBinding implements Unbinder {
  private ManyAddressMultipleActivity target;

  private View view2131297016;

  private View view2131296369;

  private View view2131296437;

  @UiThread
  public ManyAddressMultipleActivity_ViewBinding(ManyAddressMultipleActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManyAddressMultipleActivity_ViewBinding(final ManyAddressMultipleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.listView = Utils.<ListView>findRequiredViewAsType(source, R.id.activity_manyaddress_lv, "field 'listView'", ListView.class);
    target.tvTitle = Utils.<TextView>findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // Fetched untyped first because this view both fills a field and gets a listener; the same
    // reference is kept in a field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.<TextView>castView(view, R.id.right, "field 'tvRight'", TextView.class);
    view2131297016 = view;
    // Each listener passes the tapped view on, so the shared onClick must tell the three sources
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_manyaddress_sign_tv, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.<TextView>castView(view, R.id.activity_manyaddress_sign_tv, "field 'tvSign'", TextView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noAddressLl = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.noAddressLl, "field 'noAddressLl'", LinearLayout.class);
    // The back view has no field in the activity, only the click handler, so its reference exists
    // only in this binding.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296437 = view;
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
    ManyAddressMultipleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above instead of
    // touching views again.
    this.target = null;

    target.listView = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvSign = null;
    target.noAddressLl = null;

    // Removing the listeners drops their anonymous classes, which hold the activity, from the
    // views.
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
