/*
 * Binds EditSubActivity's title, four input fields and eye icon to its fields, and routes clicks
 * on the eye icon, the back button and the update button to OnCLick through debouncing listeners
 * that drop rapid repeat taps. The one-argument constructor searches from the window's decor view,
 * so the layout must already be set. Each clicked view is kept here so unbind can detach its
 * listener, and unbind also nulls the activity's view fields. Clearing target first means a second
 * unbind throws IllegalStateException.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class EditSubActivity_ViewBinding implements Unbinder {
  private EditSubActivity target;

  private View viewImgLook;

  private View viewBack;

  private View viewUpdate;

  @UiThread
  public EditSubActivity_ViewBinding(EditSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSubActivity_ViewBinding(final EditSubActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a view of the wrong type fails here instead of
    // leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_editsub_name_et, "field 'etName'", EditText.class);
    target.etManager = Utils.findRequiredViewAsType(source, R.id.activity_editsub_manager_et, "field 'etManager'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.activity_editsub_pwd_tv, "field 'etPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.activity_editsub_confirmpwd_tv, "field 'etConfirmPwd'", EditText.class);
    View view;
    // The eye icon is both a bound field and a click source. It is found once, cast to ImageView
    // for the field, and kept as viewImgLook so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_look, "field 'imgLook' and method 'OnCLick'");
    target.imgLook = Utils.castView(view, R.id.img_look, "field 'imgLook'", ImageView.class);
    viewImgLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnCLick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_editsub_update_tv, "method 'OnCLick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSubActivity target = this.target;
    // Guards against a second unbind; target is nulled on the next line, before the fields and
    // listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etManager = null;
    target.etPwd = null;
    target.etConfirmPwd = null;
    target.imgLook = null;

    viewImgLook.setOnClickListener(null);
    viewImgLook = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
  }
}
