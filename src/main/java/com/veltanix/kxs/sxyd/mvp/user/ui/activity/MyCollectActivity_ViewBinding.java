/*
 * Binds MyCollectActivity's list, title and empty-state views and routes back clicks to OnCLick,
 * after the parent binding has bound ListBaseActivity's own views; unbind undoes both layers.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity_ViewBinding;

public class MyCollectActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private MyCollectActivity target;

  private View backClickView;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    // The parent binding runs first, so the inherited views are in place before this class binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.noCollectLl = Utils.findRequiredViewAsType(source, R.id.noCollectLl, "field 'noCollectLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnCLick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvTitle = null;
    target.noCollectLl = null;

    backClickView.setOnClickListener(null);
    backClickView = null;

    // The parent is unbound last, reversing the order of the constructor.
    super.unbind();
  }
}
