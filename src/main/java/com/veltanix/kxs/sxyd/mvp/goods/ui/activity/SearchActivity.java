/*
 * Takes a search keyword and opens the main screen's goods list with it. Both the keyboard search
 * action and the search text view call search, which wraps the trimmed keyword in a GoodsListArgs
 * whose other filters are empty strings. Blank input does nothing. The presenter is injected, but
 * no request is made here.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsListArgs;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;

/**
 * 搜索：关键字交给首页的找货页
 */
public class SearchActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.title_search_et)
    EditText etSearch;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsComponent
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        // Returning true consumes every editor action, not only search, so other IME actions get
        // no default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            return true;
        });
    }

    private void search() {
        String keyword = etSearch.getText().toString().trim();
        // Trimming first means input made only of spaces counts as empty and opens nothing.
        if (!TextUtils.isEmpty(keyword)) {
            // This activity stays open after handing over the keyword; it does not finish here.
            MainActivity.startActivityForGoods(getActivity(), new GoodsListArgs("", "", "", "", keyword, ""));
        }
    }

    @OnClick({R.id.back, R.id.title_search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_search_tv:
                search();
                break;
        }
    }

    /**
     * Takes no extras, because the screen needs no arguments.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * These View callbacks are empty because this screen sends no presenter requests.
     */
    @Override
    public void load(Object o) {
    }

    @Override
    public void loadList(Object ob) {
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
}
