/*
 * Shows a paginated grid of VIP goods that can be narrowed by a search keyword, a category, a
 * region and an is_taste switch. Every request goes through mPresenter.getVipGoodsList with the
 * current filter fields and page. The results come back in load, which adds them to goodsBeanList,
 * the list the grid adapter shows, and advances page. One dropdown, vWay with lvWay, is shared by
 * the category and region headers: currentListType records which one is open, datas holds its
 * rows, and a pick sets the filter and reloads from page 1.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.addresspicker.address.Province;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.goods.ui.adapter.ListWayAdapter;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.SendTypeBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.OneLevelBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * page, page_size, total_page, refreshLoadMoreLayout and mPresenter used below are fields of
 * ListBaseActivity; mPresenter is set by the Dagger component.
 */
public class VipListActivity extends ListBaseActivity<GoodsPresenter> implements GoodsContract.View {

    @BindView(R.id.gridview)
    GridView             gridView;
    @BindView(R.id.fragment_goodslist_sendway_tv)
    TextView             tvSendWay;
    @BindView(R.id.fragment_goodslist_all_tv)
    TextView             tvAll;
    @BindView(R.id.fragment_goodslist_producing_area_tv)
    TextView             tvArea;
    @BindView(R.id.fragment_goodslist_way_ll)
    View                 vWay;
    @BindView(R.id.fragment_goodslist_way_lv)
    ListView             lvWay;
    @BindView(R.id.title_search_et)
    EditText             editText;
    //适口商品列表
    private List<GoodsBean>          goodsBeanList;
    /**
     * These are the rows of the shared dropdown. Each callback below refills it with one kind of
     * row, leading with an entry whose id is 0, the same as the start value of type_id or
     * region_id.
     */
    private List<Object>             datas;
    /**
     * This is sent as "0" or "1". The send-way header flips it, and btnReset colors that header
     * from it.
     */
    private int is_taste  = 0;//是否适口有趣
    private String keyword = "";
    /**
     * The start value 0 matches the first category row, so picking that row brings back the start
     * request.
     */
    private int type_id = 0;//筛选的分类id
    /**
     * It is kept as a string, as Province ids are; "0" matches the first region row.
     */
    private String region_id = "0";//地区筛选id
    private ListWayAdapter wayAdapter;
    private Drawable       drawableUp;
    private Drawable       drawableDown;
    private QuickTypeAdapter<GoodsBean> adapter;
    private SVProgressHUD               svProgressHUD;

    /**
     * The value is -1 when no dropdown is open, 0 for categories and 1 for regions. Tapping the
     * header of the open one closes it.
     */
    private int currentListType = -1;
    /**
     * This is the grid position of the item last tapped, read by refresh when a vipRefresh event
     * arrives.
     */
    private int clickPos;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, VipListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter through VipListActivity_MembersInjector. initData calls the
        // presenter, so this must be done by then.
        DaggerGoodsComponent
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_goodslist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        goodsBeanList = new ArrayList<>();
        tvSendWay.setText("有兴趣的");
        // setCompoundDrawables draws a drawable at its own bounds, so both arrows get fixed 21 by
        // 12 bounds here; without them they would have empty bounds and not show.
        drawableUp = getResources().getDrawable(R.drawable.ic_triangle_up);
        drawableDown = getResources().getDrawable(R.drawable.ic_triangle_down);
        drawableUp.setBounds(0, 0, 21, 12);
        drawableDown.setBounds(0, 0, 21, 12);
        adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeanList, R.layout.item_goodslist) {

            @Override
            public void bindData4View(ViewHolder holder, final GoodsBean data, int type, final int pos) {
                GlideArms.with(context).load(data.getGoods_img())
                        .error(android.R.color.transparent).into((ImageView) holder.getView(R.id.item_goodslist_thumb_iv));
                holder.setText(R.id.item_goodslist_name_tv, data.getGoods_name());
                holder.setText(R.id.item_goodslist_money_tv, "¥" + data.getPrice_jy());
                holder.setText(R.id.item_goodslist_unit_tv, data.getUnit_jy());
                holder.setVisibility(R.id.item_goodslist_one_tv, View.GONE);
                holder.setVisibility(R.id.item_goodslist_new_tv,
                        data.getIs_new() == 1 ? View.VISIBLE : View.GONE);
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is saved so refresh can update this item later. On-sale
                        // items open with 1, and any other is_on_sale value opens with 2.
                        clickPos = pos;
                        GoodsActivity.startActivityVip(getActivity(), data.getGoods_id(),
                                data.getIs_on_sale() == 1 ? 1 : 2);
                    }
                });

                // The checkbox only mirrors taste_id, checked for any nonzero value. Being
                // unclickable, it does not toggle on its own taps.
                final CheckBox cb = holder.getView(R.id.item_goodslist_collect_cb);
                cb.setVisibility(View.VISIBLE);
                cb.setChecked(data.getTaste_id() != 0);
                cb.setClickable(false);

            }
        };
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, but the listener returns true for every
                // action, so no editor action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is kept, so later filter changes, refreshes and load-more calls
                    // search with it.
                    keyword = editText.getText().toString();
                    page = 1;
                    mPresenter.getVipGoodsList(keyword, type_id + "", region_id + "",is_taste+"", page, page_size);
                }
                return true;
            }
        });
        gridView.setAdapter(adapter);

        datas = new ArrayList<>();
        wayAdapter = new ListWayAdapter(getActivity(), datas, R.layout.textview);
        wayAdapter.setOnSelectItem(new ListWayAdapter.OnSelectItem() {
            @Override
            public void onSelect(int position, Object data) {
                // The dropdown closes first. The row's class tells which filter it sets, and setId
                // passes the picked id to the adapter as a string.
                vWay.setVisibility(View.GONE);
                if (data instanceof Province) {//产地
                    region_id = ((Province) data).getRegion_id();
                    wayAdapter.setId(region_id);
                    tvArea.setText(((Province) data).getRegion_name());
                } else if (data instanceof OneLevelBean) {//分类
                    type_id = ((OneLevelBean) data).getType_id();
                    wayAdapter.setId(type_id + "");
                    tvAll.setText(((OneLevelBean) data).getType_name());
                } else if (data instanceof SendTypeBean) {//有趣
                    // Integer.valueOf throws NumberFormatException if the id text is not a whole
                    // number.
                    is_taste = Integer.valueOf(((SendTypeBean) data).getId());
                    wayAdapter.setId("" + is_taste);
                    tvSendWay.setText(((SendTypeBean) data).getContent());
                }

                // btnReset runs after the header text and is_taste are updated, so the colors
                // reflect the new pick.
                btnReset();
                // The page is set back to 1 on a pick only, so a dropdown closed without one keeps
                // the loaded pages and the page that load-more asks for next.
                page = 1;
                mPresenter.getVipGoodsList(keyword, type_id + "", region_id + "",is_taste+"", page, page_size);
                // The pick has closed the dropdown, so the next header tap opens a list instead of
                // closing one.
                currentListType = -1;
            }
        });
        lvWay.setAdapter(wayAdapter);
        // The first load uses the start filters: empty keyword, type 0, region "0" and is_taste 0.
        mPresenter.getVipGoodsList(keyword, type_id + "", region_id + "",is_taste+"", page, page_size);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void loadList(Object t) {

    }

    @Override
    public void load(Object t) {
        // For example, with page 1 the grid is emptied, the 20 received items are added and page
        // becomes 2, so the next loadMore asks for page 2. A null result on page 1 leaves an empty
        // grid and page unchanged, while a ListBean with null data still advances page.
        if (page == 1) goodsBeanList.clear();
        if (t != null) {
            // A non-null result is taken as a ListBean; any other type throws ClassCastException.
            ListBean bean = (ListBean) t;
            if (bean.getData() != null) goodsBeanList.addAll(bean.getData());
            page++;
            total_page = bean.getLast_page();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused after that.
        if (svProgressHUD == null) svProgressHUD = new SVProgressHUD(getActivity());
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        if (svProgressHUD != null && svProgressHUD.isShowing()) svProgressHUD.dismiss();
        // Both stop calls run whichever way the request started, so one hide ends a pull refresh
        // or a load-more.
        refreshLoadMoreLayout.stopLoadMore();
        refreshLoadMoreLayout.stopRefresh();
    }

    @OnClick({R.id.fragment_goodslist_all_tv, R.id.fragment_goodslist_producing_area_tv, R.id.fragment_goodslist_sendway_tv, R.id.back})
    public void OnCLick(View v) {
        switch (v.getId()) {
            case R.id.fragment_goodslist_all_tv:
                // btnReset first puts every header back to its idle arrow and color. The check
                // below then either closes the open list or marks this one as open.
                btnReset();
                if (currentListType == 0) {
                    currentListType = -1;
                    vWay.setVisibility(View.GONE);
                    return;
                } else
                    currentListType = 0;

                tvAll.setTextColor(getResources().getColor(R.color.text_dark_green));
                tvAll.setCompoundDrawables(null, null, drawableUp, null);
                vWay.setVisibility(View.VISIBLE);
                // The list is shown before the categories arrive; the callback refills datas and
                // the adapter when they do, and a null result leaves the rows as they were.
                mPresenter.getGoodsCategory(new RequestCallBack() {
                    @Override
                    public void callBack(Object result) {
                        if (result == null) return;
                        datas.clear();
                        datas.add(new OneLevelBean(0, "全部分类"));
                        datas.addAll((Collection) result);
                        wayAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.fragment_goodslist_producing_area_tv:
                btnReset();
                if (currentListType == 1) {
                    currentListType = -1;
                    vWay.setVisibility(View.GONE);
                    return;
                } else
                    currentListType = 1;

                tvArea.setTextColor(getResources().getColor(R.color.text_dark_green));
                tvArea.setCompoundDrawables(null, null, drawableUp, null);
                vWay.setVisibility(View.VISIBLE);
                mPresenter.getRegionList("1", new RequestCallBack() {
                    @Override
                    public void callBack(Object result) {
                        if (result == null) return;
                        datas.clear();
                        List<Country> list = (ArrayList<Country>) result;
                        datas.add(new Province("0", "产地筛选"));
                        // Only the children of the first returned Country become rows. An empty
                        // list throws IndexOutOfBoundsException at get(0).
                        datas.addAll(list.get(0).getChild());
                        wayAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.fragment_goodslist_sendway_tv:
                // is_taste flips before btnReset so the header color follows the new value; for
                // example, 0 becomes 1 and the header turns text_dark_green. page goes back to 1
                // so load replaces the grid.
                is_taste = is_taste == 0 ? 1 : 0;
                btnReset();
                page = 1;
                mPresenter.getVipGoodsList(keyword, type_id + "", region_id + "",is_taste+"", page, page_size);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.fragment_goodslist_way_ll:
                if (vWay.getVisibility() == View.VISIBLE) vWay.setVisibility(View.GONE);
                currentListType = -1;
                break;
        }
    }

    /**
     *  重置筛选按钮的颜色和箭头
     */
    private void btnReset(){
        // A header counts as set when its text differs from its default label. Set headers stay
        // text_dark_green, and idle ones go dark_gray.
        if (TextUtils.equals(tvAll.getText().toString(), "全部分类")) {
            tvAll.setTextColor(getResources().getColor(R.color.dark_gray));
        } else {
            tvAll.setTextColor(getResources().getColor(R.color.text_dark_green));
        }
        if (TextUtils.equals(tvArea.getText().toString(), "产地筛选")) {
            tvArea.setTextColor(getResources().getColor(R.color.dark_gray));
        } else {
            tvArea.setTextColor(getResources().getColor(R.color.text_dark_green));
        }
        if (is_taste==1) {
            tvSendWay.setTextColor(getResources().getColor(R.color.text_dark_green));
        } else {
            tvSendWay.setTextColor(getResources().getColor(R.color.dark_gray));
        }

        // Both dropdown headers get the down arrow whatever their color, and the send-way header
        // loses any icon.
        tvAll.setCompoundDrawables(null, null, drawableDown, null);
        tvArea.setCompoundDrawables(null, null, drawableDown, null);
        tvSendWay.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public Activity getActivity() {
        return VipListActivity.this;
    }

    @Override
    public void loadData() {
        // loadData and loadMore send the same request. The page each asks for is whatever load
        // last left in page.
        mPresenter.getVipGoodsList(keyword, type_id + "", region_id + "",is_taste+"", page, page_size);
    }

    @Override
    public void loadMore() {
        mPresenter.getVipGoodsList(keyword, type_id + "", region_id + "",is_taste+"", page, page_size);
    }

    /**
     * The boolean argument is not read. Any vipRefresh post gives the item at clickPos a taste_id
     * of 1, so its checkbox shows checked. get throws IndexOutOfBoundsException if the grid has
     * since been reloaded with fewer than clickPos + 1 items.
     */
    @Subscriber(tag = "vipRefresh")
    public void refresh(boolean isChecked) {
        goodsBeanList.get(clickPos).setTaste_id(1);
        adapter.notifyDataSetChanged();
    }


}
