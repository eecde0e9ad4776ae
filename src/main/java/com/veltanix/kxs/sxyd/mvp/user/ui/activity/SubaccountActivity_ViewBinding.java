/*
 * Binds SubaccountActivity's four view fields and routes clicks on the back view to OnCLick, on
 * top of the base class binding. The constructor runs the base binding first, then its own. unbind
 * clears this class's fields and listener before calling super.unbind, so the base bindings are
 * released last.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity_ViewBinding;

public class SubaccountActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private SubaccountActivity target;

  private View backView;

  @UiThread
  public SubaccountActivity_ViewBinding(SubaccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubaccountActivity_ViewBinding(final SubaccountActivity target, View source) {
    // The base binding runs first, with the same target and source, before this class binds its
    // own fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.activity_subaccount_thumb_iv, "field 'ivThumb'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // Only the back view gets a click handler here; its reference is kept so that unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnCLick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCLick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubaccountActivity target = this.target;
    // A repeated call throws here, before super.unbind is reached a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listView = null;
    target.ivThumb = null;
    target.tvCompany = null;

    backView.setOnClickListener(null);
    backView = null;

    // The base bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
