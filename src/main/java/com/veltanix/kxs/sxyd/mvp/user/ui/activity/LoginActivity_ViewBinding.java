/*
 * Connects LoginActivity's fields and click handler to its layout. The constructor looks up each
 * view by id and stores the phone and password fields, eye icon and back container on the target.
 * It also attaches a debouncing listener to five views, each forwarding to target.OnClick, which
 * switches on the view id. The clickable views are kept in fields so that unbind can detach their
 * listeners and null every reference, after which the binding cannot be used again.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View imgLookClickView;

  private View backClickView;

  private View forgetClickView;

  private View loginClickView;

  private View registerClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every bound id.
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.activity_login_iphone_et, "field 'etIphone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.activity_login_pwd_et, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_look, "field 'imgLook' and method 'OnClick'");
    target.imgLook = Utils.castView(view, R.id.img_look, "field 'imgLook'", ImageView.class);
    imgLookClickView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // handled the previous one, so a double tap on login does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'imgBack' and method 'OnClick'");
    target.imgBack = Utils.castView(view, R.id.back, "field 'imgBack'", FrameLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_forget_tv, "method 'OnClick'");
    forgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_login_tv, "method 'OnClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_register_tv, "method 'OnClick'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIphone = null;
    target.etPwd = null;
    target.imgLook = null;
    target.imgBack = null;

    // Listeners are cleared so the views no longer hold anonymous classes that reference the
    // activity.
    imgLookClickView.setOnClickListener(null);
    imgLookClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    forgetClickView.setOnClickListener(null);
    forgetClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
