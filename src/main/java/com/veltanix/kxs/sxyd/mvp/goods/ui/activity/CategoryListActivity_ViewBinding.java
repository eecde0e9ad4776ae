/*
 * Connects CategoryListActivity's @BindView fields and @OnClick method to views in its layout, and
 * undoes the connection. The constructor looks up each view by id and fails if a view is missing.
 * Both the search label and the back control send clicks to target.onClick, which switches on the
 * view id. unbind clears the fields and listeners, and can run only once.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private CategoryListActivity target;

  /**
   * Kept so unbind can remove the click listener, because the target has no field for this view.
   */
  private View titleSearchTvView;

  private View backView;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // Without an explicit root view, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a ListView, so a layout change fails
    // immediately rather than leaving a null field.
    target.lvOnelevel = Utils.findRequiredViewAsType(source, R.id.activity_category_one_lv, "field 'lvOnelevel'", ListView.class);
    target.lvSublevel = Utils.findRequiredViewAsType(source, R.id.activity_category_sub_lv, "field 'lvSublevel'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.title_search_et, "field 'etSearch'", EditText.class);
    // The search label is both a bound field and a click source, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.title_search_tv, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.title_search_tv, "field 'tvSearch'", TextView.class);
    titleSearchTvView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open
    // SearchActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back control has no field in the activity and is kept only for its click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOnelevel = null;
    target.lvSublevel = null;
    target.etSearch = null;
    target.tvSearch = null;

    // Listeners are removed so the views no longer reference the activity after unbind.
    titleSearchTvView.setOnClickListener(null);
    titleSearchTvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
