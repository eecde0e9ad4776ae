/*
 * Fills the seven view fields of an AfterSaleBinder.ViewHolder from its inflated row and nulls
 * them on unbind. Five lookups are checked against their widget type. The two divider lines are
 * taken as plain Views, since only their visibility is changed. Any missing id throws while the
 * holder is built, so the layout and the ids must stay in step.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class AfterSaleBinder$ViewHolder_ViewBinding implements Unbinder {
  private AfterSaleBinder.ViewHolder target;

  @UiThread
  public AfterSaleBinder$ViewHolder_ViewBinding(AfterSaleBinder.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception text if this id is missing or is not a
    // TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.binder_aftersale_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.binder_aftersale_tv_content, "field 'tvContent'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.binder_aftersale_gv, "field 'gridView'", GridView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.binder_aftersale_tv_tag, "field 'tvTag'", TextView.class);
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.binder_aftersale_tv_response, "field 'tvResponse'", TextView.class);
    target.vTopLine = Utils.findRequiredView(source, R.id.binder_aftersale_v_topline, "field 'vTopLine'");
    target.vBottomLine = Utils.findRequiredView(source, R.id.binder_aftersale_v_bottomline, "field 'vBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleBinder.ViewHolder target = this.target;
    // Clearing target first makes unbind single-use: a later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
    target.gridView = null;
    target.tvTag = null;
    target.tvResponse = null;
    target.vTopLine = null;
    target.vBottomLine = null;
  }
}
