/*
 * Connects WebViewAcivity's layout to its fields and its click handler. The constructor looks up
 * the title, right-button and WebView views, fails if any of them is missing, and routes clicks on
 * the right and back views to target.onClick through debouncing listeners. unbind() reverses this
 * once by clearing the fields and the listeners.
 */
package com.veltanix.kxs.sxyd.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltanix.kxs.sxyd.R;

public class WebViewAcivity_ViewBinding implements Unbinder {
  private WebViewAcivity target;

  private View backView;

  private View rightView;

  @UiThread
  public WebViewAcivity_ViewBinding(WebViewAcivity target) {
    // Without a given root, the views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewAcivity_ViewBinding(final WebViewAcivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // The right view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    WebViewAcivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.webView = null;

    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
