/*
 * Shows one of three pages in a WebView, chosen by the intent extras that the static starters put:
 * an article's rich text with its title, a contract page that gets a sign button, or a plain URL.
 * initData reads the extras and loads the page. onClick handles back and, for contracts, asks
 * CartPresenter to sign and then notifies the cart list over EventBus.
 */
package com.veltanix.kxs.sxyd.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.ContractCreateBean;
import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.cart.di.component.DaggerCartComponent;
import com.veltanix.kxs.sxyd.mvp.cart.di.module.CartModule;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter;
import com.veltanix.kxs.sxyd.mvp.common.ExtraConfig;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;

import org.simple.eventbus.EventBus;

/**
 * 网页：广告、文章、合同；带合同信息时可签署合同
 */
public class WebViewAcivity extends BaseActivity<CartPresenter> implements CartContract.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView tvRight;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Non-null only when the contract starter was used. The sign button is made visible only in
     * that case, and onClick reads the cart, document and address from it.
     */
    private ContractCreateBean contractBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCartComponent.builder()
                .appComponent(appComponent)
                .cartModule(new CartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        // JavaScript and DOM storage are turned on for every page type, including article HTML.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // A title already set from the article or from the contract label is kept. Only a blank
        // title takes the page's own title, as happens for a plain URL.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(tvTitle.getText())) {
                    tvTitle.setText(title);
                }
            }
        });
        MessageBean article = (MessageBean) getIntent().getSerializableExtra(ExtraConfig.EXTRA_RICHTEXT);
        contractBean = (ContractCreateBean) getIntent().getSerializableExtra(ExtraConfig.EXTRA_OBJECT);
        // The article takes precedence over the other extras: it returns before the contract
        // button or the URL is handled, and its HTML is loaded with no base URL.
        if (article != null) {
            tvTitle.setText(article.getTitle());
            webView.loadDataWithBaseURL(null, article.getContent(), "text/html", "utf-8", null);
            return;
        }
        if (contractBean != null) {
            tvTitle.setText("合同");
            tvRight.setText("签署合同");
            tvRight.setVisibility(View.VISIBLE);
        }
        // For the contract and plain-URL starters, EXTRA_DATA holds the address to load.
        webView.loadUrl(getIntent().getStringExtra(ExtraConfig.EXTRA_DATA));
    }

    @OnClick({R.id.back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                // 合同文档地址带 docId 参数
                String docId = Uri.parse(contractBean.getDocUrl()).getQueryParameter("docId");
                // On success the toast shows the presenter's message, true is posted under the tag
                // cartRefresh so subscribers can reload the cart, and the page closes.
                // getQueryParameter gives null when the docUrl has no docId.
                mPresenter.contractSign(contractBean.getCart_id(), docId, contractBean.getAddress_id(), msg -> {
                    ArmsUtils.makeText(getActivity(), String.valueOf(msg));
                    EventBus.getDefault().post(true, "cartRefresh");
                    finish();
                });
                break;
        }
    }

    /**
     * Plain page: only EXTRA_DATA is set, so neither the article branch nor the contract branch
     * runs.
     */
    public static void startActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewAcivity.class);
        intent.putExtra(ExtraConfig.EXTRA_DATA, url);
        activity.startActivity(intent);
    }

    /**
     * 合同页面，可签署
     */
    public static void startActivity(Activity activity, String url, ContractCreateBean bean) {
        Intent intent = new Intent(activity, WebViewAcivity.class);
        intent.putExtra(ExtraConfig.EXTRA_DATA, url);
        intent.putExtra(ExtraConfig.EXTRA_OBJECT, bean);
        activity.startActivity(intent);
    }

    /**
     * 文章：标题 + 富文本内容
     */
    public static void startActivityForArticle(Activity activity, MessageBean bean) {
        Intent intent = new Intent(activity, WebViewAcivity.class);
        intent.putExtra(ExtraConfig.EXTRA_RICHTEXT, bean);
        activity.startActivity(intent);
    }

    @Override
    public void load(Object message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * StatusBarUtil and the sign toast reach this activity through here.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
