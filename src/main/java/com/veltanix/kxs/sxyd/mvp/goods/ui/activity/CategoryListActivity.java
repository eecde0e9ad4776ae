/*
 * Shows a three-level goods category tree. A left list holds top-level categories, a right list
 * holds the second-level entries of the selected top category, and each right-hand row holds a
 * grid of third-level items. Categories come from mPresenter.getGoodsCategory through a callback,
 * which refills two lists owned by this activity. Three int fields hold the selection and are
 * shared by all the adapters. initData must build the lists and adapters before calling
 * getCategory, because the callback clears and fills those lists and notifies those adapters.
 * Tapping a third-level item opens FindActivity for it and fetches the categories again.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.FindActivity;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.OneLevelBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.ThreeLevelBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.TwoLevelBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryListActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.activity_category_one_lv)
    ListView lvOnelevel;
    @BindView(R.id.activity_category_sub_lv)
    ListView lvSublevel;
    @BindView(R.id.title_search_et)
    EditText etSearch;
    @BindView(R.id.title_search_tv)
    TextView tvSearch;
    private QuickTypeAdapter<OneLevelBean> oneAdapter;
    private List<OneLevelBean> oneLevelBeanList;
    private QuickTypeAdapter<TwoLevelBean> subAdapter;
    private List<TwoLevelBean> subLevelBeanList;

    /**
     * Index into oneLevelBeanList of the highlighted left row. It starts at 0, so the first
     * top-level category is shown as selected once data arrives.
     */
    private int selectPosition = 0;
    /**
     * Together with selectThreePosition this names one third-level item, and -1 means none. Both
     * values are needed because grid positions restart at 0 in every row. With
     * selectSecondPosition 1 and selectThreePosition 2, only item 2 in row 1 is highlighted, not
     * item 2 in row 0.
     */
    private int selectSecondPosition = -1;
    private int selectThreePosition = -1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_category;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        etSearch.setVisibility(View.GONE);
        tvSearch.setVisibility(View.VISIBLE);

        // The code later clears and refills these same list objects instead of replacing them,
        // then notifies the matching adapter, so the adapters are built around the lists they will
        // display.
        oneLevelBeanList = new ArrayList<>();
        oneAdapter = new QuickTypeAdapter<OneLevelBean>(getActivity(), oneLevelBeanList, R.layout.item_category_onelevel) {
            @Override
            public void bindData4View(ViewHolder holder, final OneLevelBean data, int viewType, final int pos) {
                holder.setText(R.id.textview, data.getType_name());
                TextView tvName = holder.getView(R.id.textview);
                // Colours are set on both branches because rows may be rebound with different
                // positions, and a leftover highlight would otherwise show on an unselected row.
                if(pos == selectPosition){
                    tvName.setBackgroundColor(getResources().getColor(R.color.white));
                    tvName.setTextColor(getResources().getColor(R.color.text_dark_green));
                }else{
                    tvName.setBackgroundColor(getResources().getColor(R.color.main_gray_bg));
                    tvName.setTextColor(getResources().getColor(R.color.text_gray));
                }

                // A fresh listener is attached on every bind, so it captures the current pos and
                // data for this row.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row that is already selected does nothing, which avoids an
                        // unneeded rebuild of the right list.
                        if(pos != selectPosition){
                            selectPosition = pos;
                            oneAdapter.notifyDataSetChanged();
                            // The right list is cleared before refilling, so a top category whose
                            // child list is null or empty leaves the right side blank instead of
                            // showing the previous category's entries.
                            subLevelBeanList.clear();
                            if(data.getChild() != null && data.getChild().size() > 0)
                                subLevelBeanList.addAll(data.getChild());
                            subAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };

        subLevelBeanList = new ArrayList<>();
        subAdapter = new QuickTypeAdapter<TwoLevelBean>(getActivity(), subLevelBeanList, R.layout.item_category) {
            @Override
            public void bindData4View(ViewHolder holder, final TwoLevelBean data, int viewType, final int secondPos) {
                holder.setText(R.id.item_category_tv, data.getType_name());
                GridView gridView = holder.getView(R.id.item_category_gv);
                // The grid is hidden when a second-level entry has no third-level children, so the
                // row shows only its title.
                if(data.getChild() != null && data.getChild().size() > 0){
                    gridView.setVisibility(View.VISIBLE);
                    // A new grid adapter is set on each bind, so the grid always shows this row's
                    // data.getChild() even when the row view is reused for another entry.
                    gridView.setAdapter(new QuickTypeAdapter<ThreeLevelBean>(getActivity(), data.getChild(), R.layout.item_category_thirdlevel) {
                        @Override
                        public void bindData4View(ViewHolder holder1, final ThreeLevelBean threeLevelBean, int viewType, final int pos) {
                            holder1.setText(R.id.textview, threeLevelBean.getType_name());
                            TextView tvName = holder1.getView(R.id.textview);
                            // Both indices must match; see selectSecondPosition for why the
                            // position within the grid alone is ambiguous.
                            if(pos == selectThreePosition && selectSecondPosition == secondPos){
                                holder1.setBg(R.id.textview, R.drawable.tvbg_green_10);
                                tvName.setTextColor(getResources().getColor(R.color.white));
                            }else{
                                holder1.setBg(R.id.textview, R.drawable.tvbg_unselect_10);
                                tvName.setTextColor(getResources().getColor(R.color.text_black));
                            }

                            holder1.getParentView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectThreePosition = pos;
                                    selectSecondPosition = secondPos;
                                    // Notifying the outer adapter rebinds every row and rebuilds
                                    // every grid. This clears the old highlight in another row and
                                    // draws the new one.
                                    subAdapter.notifyDataSetChanged();

                                    FindActivity.startActivity(getActivity(), threeLevelBean);

                                    // Fetches the tree again. The callback resets
                                    // selectThreePosition to -1 and selectPosition to 0, so on
                                    // return the highlight is cleared and the first top category
                                    // is selected again.
                                    getCategory();
                                }
                            });
                        }
                    });
                }else{
                    gridView.setVisibility(View.GONE);
                }
            }
        };
        lvSublevel.setAdapter(subAdapter);
        lvOnelevel.setAdapter(oneAdapter);

        // First load. It runs last so the lists and adapters it writes to already exist.
        getCategory();
    }

    private void getCategory(){
        mPresenter.getGoodsCategory(new RequestCallBack<List<OneLevelBean>>() {
            @Override
            public void callBack(List<OneLevelBean> data) {
                selectThreePosition = -1;
                selectPosition = 0;
                oneLevelBeanList.clear();
                subLevelBeanList.clear();
                if(data != null){
                    oneLevelBeanList.addAll(data);
                    if(!oneLevelBeanList.isEmpty() && oneLevelBeanList.get(0).getChild() != null){
                        subLevelBeanList.addAll(oneLevelBeanList.get(0).getChild());
                    }
                }
                oneAdapter.notifyDataSetChanged();
                subAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * This and the other GoodsContract.View methods below are left empty, so presenter calls to
     * show loading, show messages or launch screens have no visible effect on this screen.
     */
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
     * Ignored. This screen receives its categories only through the callback passed in
     * getCategory.
     */
    @Override
    public void load(Object data) {

    }

    @Override
    public void loadList(Object data) {

    }

    /**
     * The back control closes the screen, and the search label opens SearchActivity. The search
     * input box is hidden in initData, so the label acts as the entry point for search.
     */
    @OnClick({R.id.back, R.id.title_search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.title_search_tv:
                SearchActivity.startActivity(getActivity());
                break;
        }
    }

    /**
     * Starts the screen with no extras, because the category data is always fetched again in
     * initData.
     */
    public static void startActivity(Activity activity){
        activity.startActivity(new Intent(activity, CategoryListActivity.class));
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
