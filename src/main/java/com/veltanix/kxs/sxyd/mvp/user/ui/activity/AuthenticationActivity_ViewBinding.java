/*
 * Binds the views of an AuthenticationActivity layout to the activity's fields and routes ten
 * clickable views to its single OnClick method. unbind undoes all of this. The two-argument
 * constructor looks up each view by id under the given root. The one-argument form uses the
 * window's decor view as that root. Click handlers are DebouncingOnClickListener instances, so
 * clicks in quick succession are dropped before OnClick runs. Each clickable view is kept in a
 * private field so unbind can detach its listener. unbind is allowed to run only once.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared.
   */
  private AuthenticationActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same image view is also stored in the
   * activity's ivEnterpriseLicense field.
   */
  private View enterpriseLicenseView;

  /**
   * Like the View fields below it, this is held only to detach its listener in unbind, since these
   * rows have no field on the activity.
   */
  private View agentLlView;

  private View backView;

  private View identityLlView;

  private View wayLlView;

  private View enterpriseAddressLlView;

  private View catogeryLlView;

  private View areaLlView;

  private View afterView;

  private View commitView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. If a layout lacks any of these ids, or holds a view of
    // another type, construction throws, and the fields assigned before that point stay set.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.activity_auth_msg_tv, "field 'tvMsg'", TextView.class);
    target.RgIdentity = Utils.findRequiredViewAsType(source, R.id.rg_identity, "field 'RgIdentity'", RadioGroup.class);
    target.tvIdentity0 = Utils.findRequiredViewAsType(source, R.id.rb_identity0, "field 'tvIdentity0'", RadioButton.class);
    target.tvIdentity1 = Utils.findRequiredViewAsType(source, R.id.rb_identity1, "field 'tvIdentity1'", RadioButton.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.activity_auth_way_tv, "field 'tvWay'", TextView.class);
    // vPeraonal, vEnterprise and vEnterpriseLicense are taken as plain View, so no type check is
    // applied to them.
    target.vPeraonal = Utils.findRequiredView(source, R.id.activity_auth_personal_ll, "field 'vPeraonal'");
    target.etPersonalName = Utils.findRequiredViewAsType(source, R.id.activity_auth_personal_name_et, "field 'etPersonalName'", EditText.class);
    target.etPersonalIdcard = Utils.findRequiredViewAsType(source, R.id.activity_auth_personal_idcard_et, "field 'etPersonalIdcard'", EditText.class);
    target.etPersonalIphone = Utils.findRequiredViewAsType(source, R.id.activity_auth_personal_iphone_et, "field 'etPersonalIphone'", EditText.class);
    target.vEnterprise = Utils.findRequiredView(source, R.id.activity_auth_enterprise_ll, "field 'vEnterprise'");
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.activity_auth_enterprise_name_et, "field 'etEnterpriseName'", EditText.class);
    target.etEnterpriseNum = Utils.findRequiredViewAsType(source, R.id.activity_auth_enterprise_num_et, "field 'etEnterpriseNum'", EditText.class);
    target.etEnterprisePerson = Utils.findRequiredViewAsType(source, R.id.activity_auth_enterprise_person_et, "field 'etEnterprisePerson'", EditText.class);
    target.etEnterpriseIdcard = Utils.findRequiredViewAsType(source, R.id.activity_auth_enterprise_idcard_et, "field 'etEnterpriseIdcard'", EditText.class);
    target.etEnterpriseIphone = Utils.findRequiredViewAsType(source, R.id.activity_auth_enterprise_iphone_et, "field 'etEnterpriseIphone'", EditText.class);
    target.vEnterpriseLicense = Utils.findRequiredView(source, R.id.activity_auth_enterprise_license_rl, "field 'vEnterpriseLicense'");
    // The license image is both a field and a click source. It is found once as a View, then
    // castView checks that it is an ImageView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.activity_auth_enterprise_license_iv, "field 'ivEnterpriseLicense' and method 'OnClick'");
    target.ivEnterpriseLicense = Utils.castView(view, R.id.activity_auth_enterprise_license_iv, "field 'ivEnterpriseLicense'", ImageView.class);
    enterpriseLicenseView = view;
    // Every bound click goes to the same target.OnClick, which has to tell the sources apart from
    // the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvEnterpriseAddress = Utils.findRequiredViewAsType(source, R.id.activity_auth_enterprise_address_tv, "field 'tvEnterpriseAddress'", TextView.class);
    target.etEnterpriseDetialAddress = Utils.findRequiredViewAsType(source, R.id.activity_auth_enterprise_detialaddress_et, "field 'etEnterpriseDetialAddress'", EditText.class);
    target.tvCatogery = Utils.findRequiredViewAsType(source, R.id.activity_auth_catogery_tv, "field 'tvCatogery'", TextView.class);
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.activity_auth_agent_tv, "field 'tvAgent'", TextView.class);
    target.tvSaleArea = Utils.findRequiredViewAsType(source, R.id.activity_auth_sale_area_tv, "field 'tvSaleArea'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llAgent = Utils.findRequiredViewAsType(source, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    // The views from here on only get a listener and have no activity field, so the local view
    // variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.activity_auth_agent_ll, "method 'OnClick'");
    agentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_identity_ll, "method 'OnClick'");
    identityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_way_ll, "method 'OnClick'");
    wayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_enterprise_address_ll, "method 'OnClick'");
    enterpriseAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_catogery_ll, "method 'OnClick'");
    catogeryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_area_ll, "method 'OnClick'");
    areaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_after_tv, "method 'OnClick'");
    afterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_commit_tv, "method 'OnClick'");
    commitView = view;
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
    // The field is read into a local before it is cleared. A second unbind therefore finds null
    // and throws instead of nulling the activity's fields again.
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be released along with the activity.
    target.tvMsg = null;
    target.RgIdentity = null;
    target.tvIdentity0 = null;
    target.tvIdentity1 = null;
    target.tvWay = null;
    target.vPeraonal = null;
    target.etPersonalName = null;
    target.etPersonalIdcard = null;
    target.etPersonalIphone = null;
    target.vEnterprise = null;
    target.etEnterpriseName = null;
    target.etEnterpriseNum = null;
    target.etEnterprisePerson = null;
    target.etEnterpriseIdcard = null;
    target.etEnterpriseIphone = null;
    target.vEnterpriseLicense = null;
    target.ivEnterpriseLicense = null;
    target.tvEnterpriseAddress = null;
    target.etEnterpriseDetialAddress = null;
    target.tvCatogery = null;
    target.tvAgent = null;
    target.tvSaleArea = null;
    target.tvTitle = null;
    target.llBottom = null;
    target.llAgent = null;

    // Each listener refers to the activity through target, so it is removed. Otherwise the views
    // would keep the activity reachable.
    enterpriseLicenseView.setOnClickListener(null);
    enterpriseLicenseView = null;
    agentLlView.setOnClickListener(null);
    agentLlView = null;
    backView.setOnClickListener(null);
    backView = null;
    identityLlView.setOnClickListener(null);
    identityLlView = null;
    wayLlView.setOnClickListener(null);
    wayLlView = null;
    enterpriseAddressLlView.setOnClickListener(null);
    enterpriseAddressLlView = null;
    catogeryLlView.setOnClickListener(null);
    catogeryLlView = null;
    areaLlView.setOnClickListener(null);
    areaLlView = null;
    afterView.setOnClickListener(null);
    afterView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
