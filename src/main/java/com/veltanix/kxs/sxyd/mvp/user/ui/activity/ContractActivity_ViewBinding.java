/*
 * Binds ContractActivity's list and tab views and routes clicks on the back view to onClick,
 * building on ListBaseActivity_ViewBinding. The constructor calls super first, so the base class's
 * views are bound before this class's views. unbind clears this class's fields and listener, then
 * delegates to super.unbind. It throws if called a second time.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity_ViewBinding;

public class ContractActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private ContractActivity target;

  /**
   * Held only so unbind can remove the back listener.
   */
  private View backView;

  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_contract_tab, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tabLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    // Runs last, so the base class's bindings are released after this subclass's own bindings.
    super.unbind();
  }
}
