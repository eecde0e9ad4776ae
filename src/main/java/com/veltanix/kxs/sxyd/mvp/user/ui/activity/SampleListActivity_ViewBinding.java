/*
 * Binds SampleListActivity's title, list view and back button on top of the bindings its base
 * class makes. The superclass constructor runs first, so base fields are set before these. unbind
 * reverses the order, clearing this class's fields and listener before delegating to super.unbind.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity_ViewBinding;

public class SampleListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private SampleListActivity target;

  /**
   * Keeps the back button view so unbind can remove its click listener.
   */
  private View view2131296437;

  @UiThread
  public SampleListActivity_ViewBinding(SampleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SampleListActivity_ViewBinding(final SampleListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnCLick'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SampleListActivity target = this.target;
    // A second unbind call throws here, before super.unbind is reached again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listView = null;

    view2131296437.setOnClickListener(null);
    view2131296437 = null;

    super.unbind();
  }
}
