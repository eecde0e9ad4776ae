/*
 * Connects CreateCommentActivity's view fields and click handling to its layout. The constructor
 * looks up the title, content EditText, RecyclerView and tag TextView, and routes clicks on the
 * back and submit views to the activity's single onClick(View). unbind() reverses all of this
 * once. The two view fields are kept so unbind() can detach their listeners.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.activity;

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

public class CreateCommentActivity_ViewBinding implements Unbinder {
  private CreateCommentActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public CreateCommentActivity_ViewBinding(CreateCommentActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCommentActivity_ViewBinding(final CreateCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // field declarations must stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.activity_createaftersale_et, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_createaftersale_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.activity_createaftersale_tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Both listeners hand the clicked view to the same onClick, which must tell them apart by id.
    // The debouncing base drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_createaftersale_tv_submit, "method 'onClick'");
    submitView = view;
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
    CreateCommentActivity target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners lets the activity's views be released after unbinding.
    target.title = null;
    target.etContent = null;
    target.recyclerView = null;
    target.tvTag = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
