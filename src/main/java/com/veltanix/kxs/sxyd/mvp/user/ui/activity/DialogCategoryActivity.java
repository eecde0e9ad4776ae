/*
 * Shows a three-level category picker in which the user marks bottom-level items and returns their
 * ids. The presenter loads the category tree into oneLevelBeanList, and each top-level entry
 * becomes a tab. Choosing a tab copies that entry's second-level rows into twoLevelBeanList, which
 * backs the list, and each row holds a grid of third-level items. Selection lives in the items'
 * select flags: clicks toggle them, and after each change categoryIdArray is rebuilt from the
 * whole tree, so switching tabs re-marks items from the current choice. Confirm returns the ids as
 * a comma-joined string under result code 5.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.OneLevelBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.ThreeLevelBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.TwoLevelBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 分类商品
 */
public class DialogCategoryActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.dialog_category_tl)
    TabLayout tabLayout;

    @BindView(R.id.dialog_category_lv)
    ListView listView;

    /**
     * Adapter for the current tab's second-level rows; each bind builds a nested adapter for that
     * row's third-level grid.
     */
    private QuickTypeAdapter<TwoLevelBean> adapter;

    /**
     * The full tree from the presenter; getCategoryIds reads the select flags from here, across
     * every tab, not from the shown rows.
     */
    private List<OneLevelBean> oneLevelBeanList = new ArrayList<>();
    /**
     * Rows of the current tab only; setTwoLevelBeanList clears and refills it in place rather than
     * reassigning it, because this is the list handed to the adapter.
     */
    private List<TwoLevelBean> twoLevelBeanList = new ArrayList<>();

    /**
     * Ids that should be marked: first taken from the "objext" extra, later rebuilt by
     * getCategoryIds; null when the extra is empty, so nothing starts marked.
     */
    private String[] categoryIdArray;

    /**
     * Created on the first showLoading and reused after that; until then hideLoading has nothing
     * to dismiss.
     */
    private SVProgressHUD svProgressHUD;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        //如找不到该类,请编译一下项目
        DaggerGoodsComponent.builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_category;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // A null or empty extra leaves categoryIdArray null; "12,15" becomes ["12","15"].
        if (!TextUtils.isEmpty(getIntent().getStringExtra("objext"))) {
            categoryIdArray = getIntent().getStringExtra("objext").split(",");
        }

        adapter = new QuickTypeAdapter<TwoLevelBean>(getActivity(), twoLevelBeanList, R.layout.item_dialog_category) {
            @Override
            public void bindData4View(ViewHolder holder, TwoLevelBean o, int type, int groupPosition) {
                holder.setText(R.id.item_dialog_category_name_tv,o.getType_name());

                GridView gv = holder.getView(R.id.item_dialog_category_gv);

                // The grid is hidden when the row has no third-level items, so a null or empty
                // child list shows only the row's name and its two buttons.
                holder.setVisibility(R.id.item_dialog_category_gv,o.getChild()==null||o.getChild().size()==0?View.GONE:View.VISIBLE);

                // A new grid adapter is built on every bind, so the grid always reads the row's
                // current child list.
                if (o.getChild() != null) {
                    QuickTypeAdapter typeAdapter = new QuickTypeAdapter<ThreeLevelBean>(DialogCategoryActivity.this.getActivity(),o.getChild(), R.layout.textview) {
                        @Override
                        public void bindData4View(ViewHolder viewHolder, ThreeLevelBean threeLevelBean, int type, int childPosition) {
                            viewHolder.setText(R.id.textview,threeLevelBean.getType_name());

                            TextView textView = viewHolder.getView(R.id.textview);

                            // Colours come from the flag at bind time, so a toggle only shows once
                            // the grid is redrawn, which the click handler requests.
                            if (threeLevelBean.isSelect()) {
                                viewHolder.setBg(R.id.textview, R.drawable.tvbg_green_10);
                                textView.setTextColor(getResources().getColor(R.color.white));
                            }else {
                                viewHolder.setBg(R.id.textview, R.drawable.tvbg_unselect_10);
                                textView.setTextColor(getResources().getColor(R.color.text_black));
                            }

                            viewHolder.getParentView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // groupPosition is used as the row's index into
                                    // twoLevelBeanList, and childPosition as the item's index in
                                    // that row's grid; singleSelect flips that one item's flag.
                                    singleSelect(groupPosition,childPosition);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    gv.setAdapter(typeAdapter);
                }

                // Marks every item of this row; the cancel button below clears them all. Both go
                // through selectAllOrCancel.
                holder.setLis(R.id.item_dialog_category_all_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectAllOrCancel(true,groupPosition);
                        notifyDataSetChanged();
                    }
                });

                holder.setLis(R.id.item_dialog_category_cancel_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectAllOrCancel(false,groupPosition);
                        notifyDataSetChanged();
                    }
                });
            }
        };

        listView.setAdapter(adapter);

        // Picking a tab replaces the shown rows with that tab's rows and resets their flags from
        // categoryIdArray, which by then holds the current selection.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                twoLevelBeanList.clear();
                setTwoLevelBeanList(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tabs are added only after the category tree arrives; every tab's items are marked here,
        // so ids on tabs never opened are kept, ending with row 0, as adding tabs may not fire
        // onTabSelected for the first tab.
        mPresenter.getGoodsCategory(new RequestCallBack() {
            @Override
            public void callBack(Object object) {
                // A null result adds no tabs and leaves the list empty; otherwise the object is
                // cast to a collection of OneLevelBean.
                if (object!=null){
                    oneLevelBeanList.addAll((Collection<? extends OneLevelBean>) object);

                    for (OneLevelBean o:oneLevelBeanList) {
                        tabLayout.addTab(tabLayout.newTab().setText(o.getType_name()));
                    }

                    for (int i = oneLevelBeanList.size() - 1; i >= 0; i--) {
                        setTwoLevelBeanList(i);
                    }
                }
            }
        });
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {
        if (svProgressHUD==null){
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // The two checks make hideLoading do nothing when no HUD was ever created or the HUD is
        // already hidden.
        if (svProgressHUD!=null){
            if (svProgressHUD.isShowing()){
                svProgressHUD.dismiss();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void loadList(Object object) {

    }

    @Override
    public void load(Object object) {

    }

    /**
     * The backdrop view and the close icon both finish without setting a result, so the caller
     * receives RESULT_CANCELED; only confirm sets a result.
     */
    @OnClick({R.id.dialog_category_v,R.id.dialog_category_cancel_iv,R.id.dialog_category_confirm_tv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.dialog_category_v:
                finish();
                break;
            case R.id.dialog_category_cancel_iv:
                finish();
                break;
            case R.id.dialog_category_confirm_tv:
                // The ids go back on the launching intent under "getCategoryIds", for example
                // "12,15,". Result code 5 matches the request code used in startActivityForResult.
                Intent intent = getIntent();
                intent.putExtra("getCategoryIds",getCategoryIds());
                setResult(5,intent);
                finish();
                break;
        }
    }

    /**
     * 完全选择/取消
     */
    private void selectAllOrCancel(boolean selectAll,int position){
        // position indexes twoLevelBeanList, meaning a row of the shown tab. A row with no child
        // list is left alone, and categoryIdArray is not rebuilt.
        List<ThreeLevelBean> children = twoLevelBeanList.get(position).getChild();
        if (children!=null){
            for (int i=0;i<children.size();i++){
                ThreeLevelBean threeLevelBean = children.get(i);
                threeLevelBean.setSelect(selectAll);
                children.set(i,threeLevelBean);
            }

            TwoLevelBean twoLevelBean = twoLevelBeanList.get(position);
            twoLevelBean.setChild(children);
            twoLevelBeanList.set(position,twoLevelBean);

            // Called for its side effect of refreshing categoryIdArray, so the choice survives a
            // tab switch; the returned string is dropped.
            getCategoryIds();
        }
    }

    /**
     * 单独选择/取消
     */
    private void singleSelect(int groupPosition,int position){
        // Flips one item's flag; with a null child list nothing changes and categoryIdArray keeps
        // its old value.
        List<ThreeLevelBean> children = twoLevelBeanList.get(groupPosition).getChild();
        if (children!=null){
            ThreeLevelBean threeLevelBean = children.get(position);
            threeLevelBean.setSelect(!threeLevelBean.isSelect());
            children.set(position,threeLevelBean);

            TwoLevelBean twoLevelBean = twoLevelBeanList.get(groupPosition);
            twoLevelBean.setChild(children);
            twoLevelBeanList.set(groupPosition,twoLevelBean);

            getCategoryIds();
        }

    }

    /**
     * Shows the rows of tab position and sets each third-level flag to whether that item's id is
     * in categoryIdArray. It notifies adapter, so it must run after initData has created the
     * adapter.
     */
    private void setTwoLevelBeanList(int position){
        twoLevelBeanList.clear();
        // Throws IndexOutOfBoundsException if position is past the end of oneLevelBeanList.
        List<TwoLevelBean> twoLevelBeans = oneLevelBeanList.get(position).getChild();

        // A tab with no second-level rows shows an empty list.
        if (twoLevelBeans==null){
            adapter.notifyDataSetChanged();
            return;
        }

        for (int i=0;i<twoLevelBeans.size();i++){
            List<ThreeLevelBean> threeLevelBeans = twoLevelBeans.get(i).getChild();
            if (threeLevelBeans!=null){
                for (int j=0;j<threeLevelBeans.size();j++){
                    ThreeLevelBean threeLevelBean = twoLevelBeans.get(i).getChild().get(j);

                    boolean iSelect = false;

                    if (categoryIdArray!=null&&categoryIdArray.length>0){
                        for (String categoryIndex : categoryIdArray){
                            // An item is marked only if its type id equals one of the non-empty
                            // pieces. With ["12","15"], an item of id 15 is marked and one of id 7
                            // is unmarked, so earlier flags are overwritten, not merged. A
                            // non-numeric piece makes Integer.valueOf throw NumberFormatException.
                            if (!TextUtils.isEmpty(categoryIndex)&&threeLevelBean.getType_id()==Integer.valueOf(categoryIndex)){
                                iSelect = true;
                                break;
                            }
                        }
                    }

                    threeLevelBean.setSelect(iSelect);
                    threeLevelBeans.set(j,threeLevelBean);
                    TwoLevelBean twoLevelBean = twoLevelBeans.get(i);
                    twoLevelBean.setChild(threeLevelBeans);
                    twoLevelBeans.set(i,twoLevelBean);

                }
            }
        }

        twoLevelBeanList.addAll(twoLevelBeans);

        OneLevelBean oneLevelBean = oneLevelBeanList.get(position);
        oneLevelBeanList.set(position,oneLevelBean);
        adapter.notifyDataSetChanged();
    }

    /**
     * Walks every level of oneLevelBeanList and appends each marked item's id followed by a comma,
     * so marked items 12 and 15 give "12,15,", and nothing marked gives an empty string. Null or
     * empty child lists and null items are skipped.
     */
    private String getCategoryIds(){
        StringBuffer stringBuffer = new StringBuffer();
        for (OneLevelBean oneLevelBean : oneLevelBeanList) {
            if(oneLevelBean.getChild()!=null&&oneLevelBean.getChild().size()>0) {
                for (TwoLevelBean twoLevelBean : oneLevelBean.getChild()) {
                    if (twoLevelBean.getChild() != null && twoLevelBean.getChild().size() > 0) {
                        for (ThreeLevelBean threeLevelBean : twoLevelBean.getChild()) {
                            if (threeLevelBean!=null&&threeLevelBean.isSelect()){
                                stringBuffer.append(threeLevelBean.getType_id()+",");
                            }
                        }
                    }
                }
            }
        }

        // Splitting drops the trailing empty piece, so "12,15," yields ["12","15"]. This array is
        // what setTwoLevelBeanList matches against on the next tab switch.
        categoryIdArray = stringBuffer.toString().split(",");

        return stringBuffer.toString();
    }

    /**
     * Opens the picker with request code 5. categoryIds is a comma-separated id list in the same
     * form the confirm result returns, so a previous result can be passed back in to preselect it.
     */
    public static void startActivityForResult(Activity activity,String categoryIds){
        Intent intent = new Intent(activity,DialogCategoryActivity.class);
        intent.putExtra("objext",categoryIds);
        activity.startActivityForResult(intent,5);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
