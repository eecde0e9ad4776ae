/*
 * Connects MessageListActivity's annotated fields and its back-button handler to views found under
 * a root view, and undoes that in unbind. The constructor first lets the base binding handle
 * ListBaseActivity's views. It then fills five fields and attaches a debounced click listener to
 * the back view. unbind clears this class's fields and listener before calling super.unbind, and a
 * second call throws because target is already null.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity_ViewBinding;

public class MessageListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private MessageListActivity target;

  /**
   * The back view is kept here so unbind can detach its listener later.
   */
  private View view2131296437;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is the
    // wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.noMessageLl = Utils.findRequiredViewAsType(source, R.id.noCollectLl, "field 'noMessageLl'", LinearLayout.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.noTv, "field 'noTv'", TextView.class);
    target.noMessageIv = Utils.findRequiredViewAsType(source, R.id.noMessageIv, "field 'noMessageIv'", ImageView.class);
    View view;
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
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvTitle = null;
    target.noMessageLl = null;
    target.noTv = null;
    target.noMessageIv = null;

    view2131296437.setOnClickListener(null);
    view2131296437 = null;

    super.unbind();
  }
}
