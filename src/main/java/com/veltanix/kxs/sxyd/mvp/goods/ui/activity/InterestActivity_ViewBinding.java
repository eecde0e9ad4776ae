/*
 * Looks up InterestActivity's content field, buy-type radio group and place list in its view tree,
 * and routes clicks on the back and submit views to its onClick. unbind clears the fields and
 * listeners, so the activity holds no bound views afterwards.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  private View backView;

  private View submitView;

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target) {
    // The decor view is the search root, so every view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_interest_content, "field 'etContent'", EditText.class);
    target.rgByType = Utils.findRequiredViewAsType(source, R.id.rg_by_type, "field 'rgByType'", RadioGroup.class);
    target.lvPlace = Utils.findRequiredViewAsType(source, R.id.lv_interest_place, "field 'lvPlace'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Both clicks go to the activity's single onClick, which tells them apart by view id. The
    // debouncing listener filters out taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_interest_submit, "method 'onClick'");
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
    InterestActivity target = this.target;
    // Calling unbind a second time throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.rgByType = null;
    target.lvPlace = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
