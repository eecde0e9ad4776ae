/*
 * Binds VipListActivity's views after ListBaseActivity's own bindings, and sends clicks on the
 * three filter headers and the back view to OnCLick. A lookup fails with IllegalStateException if
 * an id is missing or the view has the wrong type. The four clickable views are kept so unbind can
 * detach their listeners. unbind clears this class's fields and listeners before letting the base
 * binding clear its own, and it throws if called twice.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity_ViewBinding;

public class VipListActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private VipListActivity target;

  private View sendWayView;
  private View allView;
  private View areaView;
  private View backView;

  @UiThread
  public VipListActivity_ViewBinding(VipListActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipListActivity_ViewBinding(final VipListActivity target, View source) {
    // The base binding runs first and binds the views that ListBaseActivity declares.
    super(target, source);

    this.target = target;

    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_sendway_tv, "field 'tvSendWay' and method 'OnCLick'");
    target.tvSendWay = Utils.castView(view, R.id.fragment_goodslist_sendway_tv, "field 'tvSendWay'", TextView.class);
    sendWayView = view;
    // Debounced listeners let one click through and drop the others until they re-enable on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_all_tv, "field 'tvAll' and method 'OnCLick'");
    target.tvAll = Utils.castView(view, R.id.fragment_goodslist_all_tv, "field 'tvAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_producing_area_tv, "field 'tvArea' and method 'OnCLick'");
    target.tvArea = Utils.castView(view, R.id.fragment_goodslist_producing_area_tv, "field 'tvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
    // vWay is bound as a field only; no listener is attached to it here.
    target.vWay = Utils.findRequiredView(source, R.id.fragment_goodslist_way_ll, "field 'vWay'");
    target.lvWay = Utils.findRequiredViewAsType(source, R.id.fragment_goodslist_way_lv, "field 'lvWay'", ListView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.title_search_et, "field 'editText'", EditText.class);
    // back has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnCLick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before anything is nulled again.
    this.target = null;

    target.gridView = null;
    target.tvSendWay = null;
    target.tvAll = null;
    target.tvArea = null;
    target.vWay = null;
    target.lvWay = null;
    target.editText = null;

    sendWayView.setOnClickListener(null);
    sendWayView = null;
    allView.setOnClickListener(null);
    allView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
