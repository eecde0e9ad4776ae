/*
 * Connects a RegisterActivity's views to its fields and sends clicks from four views to its
 * OnClick method, then undoes that wiring. The two-argument constructor looks up each required
 * view in the source view and casts it to the field's declared type. Three of the clickable views
 * become fields. The back view is held only in a private reference so its listener can be removed
 * later. unbind may run once per binding: it clears the fields and listeners, and a second call
 * throws.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Holds the send-verification text view so unbind can clear its click listener; the other three
   * view references below serve the same purpose for their views.
   */
  private View view2131296387;

  private View view2131296381;

  private View view2131296719;

  private View view2131296437;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the whole activity layout must already be inflated;
    // otherwise each required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.activity_register_iphone_et, "field 'etIphone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.activity_register_verify_et, "field 'etVerify'", EditText.class);
    // The view is looked up once and then cast, because the same instance is needed both as a
    // field and as the host of the click listener. The description string only appears in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.activity_register_sendverify_tv, "field 'tvVerify' and method 'OnClick'");
    target.tvVerify = Utils.castView(view, R.id.activity_register_sendverify_tv, "field 'tvVerify'", TextView.class);
    view2131296387 = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current one
    // has finished dispatching, so fast double taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvRegisterLabel = Utils.findRequiredViewAsType(source, R.id.activity_register_label, "field 'tvRegisterLabel'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.activity_register_pwd_et, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.activity_register_repwd_et, "field 'etRePwd'", EditText.class);
    target.tvInconformity = Utils.findRequiredViewAsType(source, R.id.activity_register_inconformity_tv, "field 'tvInconformity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_register_complete_tv, "field 'tvComplete' and method 'OnClick'");
    target.tvComplete = Utils.castView(view, R.id.activity_register_complete_tv, "field 'tvComplete'", TextView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_look, "field 'imgLook' and method 'OnClick'");
    target.imgLook = Utils.castView(view, R.id.img_look, "field 'imgLook'", ImageView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.rlRpwd = Utils.findRequiredViewAsType(source, R.id.rl_Rpwd, "field 'rlRpwd'", RelativeLayout.class);
    // The back view has a method binding but no field, so this private reference is the only
    // handle unbind has to detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131296437 = view;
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
    RegisterActivity target = this.target;
    // Guards against double unbinding: the target is cleared in the next step, so any later call
    // lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIphone = null;
    target.etVerify = null;
    target.tvVerify = null;
    target.tvRegisterLabel = null;
    target.etPwd = null;
    target.etRePwd = null;
    target.tvInconformity = null;
    target.tvComplete = null;
    target.tvTitle = null;
    target.imgLook = null;
    target.rlPwd = null;
    target.rlRpwd = null;

    // Removing each listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable through the views.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
