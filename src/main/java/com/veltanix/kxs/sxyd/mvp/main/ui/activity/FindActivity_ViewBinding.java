/*
 * Connects FindActivity's fields and click handlers to the views under a root view, and undoes
 * this in unbind. The constructor looks up each required view by id and assigns it to the
 * activity. For the three headers, the overlay and the back button, it installs a listener that
 * forwards clicks to FindActivity.OnClick. It keeps each clicked view in its own field so unbind
 * can later remove the listener.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.activity;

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
import com.veltanix.kxs.sxyd.base.ListBaseActivity_ViewBinding;

/**
 * 搜索商品
 * 描述：用黄油生成的View绑定
 */

public class FindActivity_ViewBinding extends ListBaseActivity_ViewBinding {
  private FindActivity target;

  private View view2131296607;

  private View view2131296605;

  private View view2131296606;

  private View view2131296608;

  private View view2131296437;

  @UiThread
  public FindActivity_ViewBinding(FindActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindActivity_ViewBinding(final FindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has the wrong type, so a
    // layout change shows up at bind time.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.title_search_et, "field 'editText'", EditText.class);
    // tvSendWay is both a field and a click target, so the view is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_sendway_tv, "field 'tvSendWay' and method 'OnClick'");
    target.tvSendWay = Utils.castView(view, R.id.fragment_goodslist_sendway_tv, "field 'tvSendWay'", TextView.class);
    view2131296607 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap does not open and close a panel at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_all_tv, "field 'tvAll' and method 'OnClick'");
    target.tvAll = Utils.castView(view, R.id.fragment_goodslist_all_tv, "field 'tvAll'", TextView.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_producing_area_tv, "field 'tvArea' and method 'OnClick'");
    target.tvArea = Utils.castView(view, R.id.fragment_goodslist_producing_area_tv, "field 'tvArea'", TextView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_goodslist_way_ll, "field 'vWay' and method 'OnClick'");
    // vWay is declared as a plain View, so no cast is needed.
    target.vWay = view;
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.lvWay = Utils.findRequiredViewAsType(source, R.id.fragment_goodslist_way_lv, "field 'lvWay'", ListView.class);
    target.noGoodLl = Utils.findRequiredViewAsType(source, R.id.noGoodLl, "field 'noGoodLl'", LinearLayout.class);
    // The back button has no field in the activity, only the click binding.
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
  public void unbind() {
    FindActivity target = this.target;
    // A second unbind throws, because target has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.editText = null;
    target.tvSendWay = null;
    target.tvAll = null;
    target.tvArea = null;
    target.vWay = null;
    target.lvWay = null;
    target.noGoodLl = null;

    // Removing the listeners lets go of the anonymous classes that refer to the activity.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
