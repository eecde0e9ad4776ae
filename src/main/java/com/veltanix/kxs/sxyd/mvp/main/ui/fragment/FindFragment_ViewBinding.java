/*
 * Looks up the FindFragment's views in the inflated layout, stores them in the fragment's fields,
 * and sends clicks on four of them to the fragment's onClick. The constructor runs the base
 * binding first, and unbind runs in reverse: it clears this class's state and then calls the base
 * unbind. Every lookup here is required and throws if its id is missing, so any layout change must
 * keep each id used below.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseFragment_ViewBinding;

public class FindFragment_ViewBinding extends ListBaseFragment_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields. It is set to null there, which is how a second
   * unbind is detected.
   */
  private FindFragment target;

  /**
   * The clickable views are held here, apart from the fragment's fields, so unbind can still reach
   * them to detach their listeners.
   */
  private View allView;

  private View areaView;

  private View sendWayView;

  private View wayView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.title_search_et, "field 'editText'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_all_tv, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.fragment_goodslist_all_tv, "field 'tvAll'", TextView.class);
    allView = view;
    // All four listeners call the same onClick, so the fragment must tell the views apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_producing_area_tv, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.fragment_goodslist_producing_area_tv, "field 'tvArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_sendway_tv, "field 'tvSendWay' and method 'onClick'");
    target.tvSendWay = Utils.castView(view, R.id.fragment_goodslist_sendway_tv, "field 'tvSendWay'", TextView.class);
    sendWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vWay is stored as a plain View, so no cast is made and any view type at this id is accepted.
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_way_ll, "field 'vWay' and method 'onClick'");
    target.vWay = view;
    wayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvWay = Utils.findRequiredViewAsType(source, R.id.fragment_goodslist_way_lv, "field 'lvWay'", ListView.class);
    target.noGoodLl = Utils.findRequiredViewAsType(source, R.id.noGoodLl, "field 'noGoodLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind fails here rather than silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editText = null;
    target.gridView = null;
    target.tvAll = null;
    target.tvArea = null;
    target.tvSendWay = null;
    target.vWay = null;
    target.lvWay = null;
    target.noGoodLl = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the fragment.
    allView.setOnClickListener(null);
    allView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    sendWayView.setOnClickListener(null);
    sendWayView = null;
    wayView.setOnClickListener(null);
    wayView = null;

    // The base bindings are released last, the reverse of the constructor.
    super.unbind();
  }
}
