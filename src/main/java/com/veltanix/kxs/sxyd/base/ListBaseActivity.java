/*
 * Base activity for paged lists that registers itself as the RefreshLoadMoreLayout callback.
 * Pull-to-refresh resets page to 1 and calls loadData. Load-more calls loadMore while pages
 * remain, and otherwise stops the footer. page, page_size and total_page are protected fields for
 * subclasses to keep current; onLoadMore only compares page with total_page.
 */
package com.veltanix.kxs.sxyd.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.BasePresenter;
import com.veltanix.kxs.sxyd.R;

/**
 * 列表页基类：下拉刷新从第 1 页重新加载，上拉在还有下一页（page <= total_page）时加载更多。
 */
public abstract class ListBaseActivity<P extends BasePresenter> extends BaseActivity<P>
        implements RefreshLoadMoreLayout.CallBack {
    @BindView(R.id.refreshLoadMoreLayout)
    protected RefreshLoadMoreLayout refreshLoadMoreLayout;
    protected int page = 1;
    protected int page_size = 10;
    protected int total_page = 1;
    protected SVProgressHUD svProgressHUD;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the bound refreshLoadMoreLayout, so it comes after super.onCreate.
        refreshLoadMoreLayout.init(new RefreshLoadMoreLayout.Config(this));
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // With total_page 3, page 3 still loads, while page 4 only stops the load-more footer.
        if (page <= total_page) {
            loadMore();
        } else {
            refreshLoadMoreLayout.stopLoadMore();
        }
    }

    public abstract void loadData();

    public abstract void loadMore();
}
