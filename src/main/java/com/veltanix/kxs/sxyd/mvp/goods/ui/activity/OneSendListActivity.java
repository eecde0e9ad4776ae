/*
 * Shows a paged goods list that three tab labels, one shared dropdown panel and a search box can
 * filter. Each tab opens the panel vWay, fills the shared datas list with that filter's items and
 * records itself in currentListType. The sort items are built in place, and the category and
 * origin items come from presenter callbacks. A pick in the panel writes the choice into the
 * single listArgs object and requests page 1. The presenter answers through load, which replaces
 * or appends rows and advances the inherited page counter that loadData and loadMore reuse.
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
import android.widget.EditText;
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
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsListArgs;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.goods.ui.adapter.ListWayAdapter;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.SendTypeBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.OneLevelBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Goods list with three filter dropdowns (category, origin, sort order) that share one selector
 * panel; each pick rewrites the request args and reloads from page 1.
 */
public class OneSendListActivity extends ListBaseActivity<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.activity_onesend_way_lv)
    ListView lvWay;
    @BindView(R.id.activity_onesend_all_tv)
    TextView tvAll;
    @BindView(R.id.activity_onesend_area_tv)
    TextView tvArea;
    @BindView(R.id.activity_onesend_new_tv)
    TextView tvSendWay;
    @BindView(R.id.activity_onesend_way_ll)
    View vWay;
    @BindView(R.id.title_search_et)
    EditText editText;

    private SVProgressHUD svProgressHUD;
    private QuickTypeAdapter<GoodsBean> adapter;
    private List<GoodsBean> goodsBeanList;
    /**
     * Last picked category id. It stays 0 until a pick, and becomes 0 again when the panel's first
     * category item is picked.
     */
    private int type_id = 0;
    /**
     * Sort id as a string, starting at "0". A sort pick overwrites it with the picked item's id.
     */
    private String order_by = "0";
    /**
     * The one args object behind every list request. Picks and searches change it in place, so the
     * category, origin, sort and keyword chosen so far all apply together.
     */
    private GoodsListArgs listArgs;
    /**
     * Tab arrows: up marks the tab whose dropdown is open, down marks the rest.
     */
    private Drawable drawableUp, drawableDown;
    private ListWayAdapter wayAdapter;
    /**
     * Backing list of the shared panel adapter, refilled by whichever tab opened last. It is typed
     * Object because it holds Province, OneLevelBean and SendTypeBean items, which onSelect tells
     * apart with instanceof.
     */
    private List<Object> datas;
    /**
     * Last picked city id, copied into listArgs on an origin pick.
     */
    private String city_id;
    /**
     * Which dropdown the panel shows: -1 none, 0 category, 1 origin, 2 sort. Tapping the open
     * dropdown's tab again closes the panel.
     */
    private int currentListType = -1;
    /**
     * Last submitted search text, null until the first search. It lets an empty search clear an
     * earlier keyword.
     */
    private String keyword;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the goods component with this activity as the view and injects mPresenter, which
        // every request below goes through.
        DaggerGoodsComponent
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_onesend;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        editText.setVisibility(View.VISIBLE);
        goodsBeanList = new ArrayList<>();
        drawableUp = getResources().getDrawable(R.drawable.ic_triangle_up);
        drawableDown = getResources().getDrawable(R.drawable.ic_triangle_down);
        // setCompoundDrawables draws a drawable at its own bounds, so without these 21x12 bounds
        // the arrows would have zero size and not appear.
        drawableUp.setBounds(0, 0, 21, 12);
        drawableDown.setBounds(0, 0, 21, 12);
        adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeanList, R.layout.item_substitute) {
            @Override
            public void bindData4View(ViewHolder holder, GoodsBean data, int type, int pos) {
                // A failed image load leaves the thumbnail transparent.
                GlideArms.with(context).load(data.getGoods_img()).error(android.R.color.transparent).into((ImageView) holder.getView(R.id.item_substitute_thumb_iv));
                holder.setText(R.id.item_substitute_name_tv, data.getGoods_name());
                holder.setText(R.id.item_substitute_money_tv, "¥" + data.getPrice_jy());
                holder.setText(R.id.item_substitute_unit_tv, data.getUnit_jy());
                holder.setText(R.id.item_substitute_location_tv, data.getPlace());
                holder.setText(R.id.item_substitute_sales_tv, "累计销量：" + data.getSales_num());
                // The click listener is replaced on every bind, so a tap opens GoodsActivity for
                // the goods most recently bound to that row.
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsActivity.startActivity((Activity) context, data.getGoods_id());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        datas = new ArrayList<>();
        wayAdapter = new ListWayAdapter(getActivity(), datas, R.layout.textview);
        wayAdapter.setOnSelectItem(new ListWayAdapter.OnSelectItem() {
            @Override
            public void onSelect(int position, Object bean) {
                // The panel closes first. Then the branch for the item's class copies its id to
                // the field, the adapter and listArgs, and shows its name on that tab.
                hideSelector();
                if (bean instanceof Province) {
                    city_id = ((Province) bean).getRegion_id();
                    wayAdapter.setId(city_id);
                    listArgs.setCity_id(city_id);//设置市id
                    tvArea.setText(((Province) bean).getRegion_name());
                } else if (bean instanceof OneLevelBean) {
                    type_id = ((OneLevelBean) bean).getType_id();
                    // type_id + "" turns the int into the string listArgs takes; the first
                    // category item, built with id 0, sends "0".
                    wayAdapter.setId(type_id + "");
                    listArgs.setType_id(type_id + "");
                    tvAll.setText(((OneLevelBean) bean).getType_name());
                } else if (bean instanceof SendTypeBean) {
                    order_by = ((SendTypeBean) bean).getId();
                    wayAdapter.setId(order_by);
                    listArgs.setOrder_by(order_by);
                    tvSendWay.setText(((SendTypeBean) bean).getContent());
                }
                // btnReset runs after the label text is set. Picking the first item of any
                // dropdown shows the text btnReset checks for, so that label turns gray again, and
                // any other pick turns it green.
                btnReset();
                // The page is set back to 1 on a pick only, so a dropdown closed without one keeps
                // the loaded pages and the page that load-more asks for next.
                page = 1;
                mPresenter.getGoodsList(listArgs, page, page_size);
                // Marks no dropdown as open, so the next tap on any tab opens its dropdown instead
                // of closing.
                currentListType = -1;
            }
        });
        lvWay.setAdapter(wayAdapter);
        // Built before initEvents and the first request, since every request and both listeners
        // read or change this object.
        listArgs = new GoodsListArgs("", "", "1", "", "", "");
        initEvents();
        // First load, with the initial args and the inherited page value.
        mPresenter.getGoodsList(listArgs, page, page_size);

    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused for later loads.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();

    }

    @Override
    public void hideLoading() {
        // Both indicators are stopped whatever started the request, because refresh, load-more,
        // filter and search requests all end here.
        refreshLoadMoreLayout.stopLoadMore();
        refreshLoadMoreLayout.stopRefresh();
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void loadData() {
        // Reruns the current filters at the current page value; load clears the rows only when
        // that value is 1.
        mPresenter.getGoodsList(listArgs, page, page_size);
    }

    @Override
    public void loadMore() {
        mPresenter.getGoodsList(listArgs, page, page_size);
    }

    @Override
    public void load(Object data) {
        // At page 1 the rows are cleared before the new page is added, so a pick or a search
        // replaces the list; on later pages, rows are appended.
        if (page == 1) {
            goodsBeanList.clear();
        }
        // page advances only when a result arrives. After page 1 loads, page is 2, so the next
        // loadMore asks for page 2. A null result keeps page as it is and, on page 1, leaves the
        // list empty.
        if (data != null) {
            ListBean listBean = (ListBean) data;
            total_page = listBean.getLast_page();
            page++;
            goodsBeanList.addAll(listBean.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadList(Object data) {

    }

    @OnClick({R.id.back, R.id.activity_onesend_way_ll, R.id.activity_onesend_new_tv, R.id.activity_onesend_all_tv, R.id.activity_onesend_area_tv})
    public void OnClick(View view) {
        // The default case sits before the tab cases but catches only ids that are not listed,
        // since Java matches cases by value, not by position.
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            default:
                break;
            case R.id.activity_onesend_new_tv://配送方式
                // Resetting first gives the previously open tab its down arrow and colour back
                // before this tab is marked.
                btnReset();
                if (currentListType == 2) {
                    currentListType = -1;
                    vWay.setVisibility(View.GONE);
                } else {
                    currentListType = 2;//配送方式
                    order_by = TextUtils.equals(order_by, "0") ? "1" : "0";
                    tvSendWay.setTextColor(getResources().getColor(R.color.text_dark_green));
                    tvSendWay.setCompoundDrawables(null, null, drawableUp, null);
                    showSelector();
                    // The sort items are fixed, so they are filled at once without a request; a
                    // pick sends their ids "1" or "2" as order_by.
                    datas.clear();
                    datas.add(new SendTypeBean("1", "新上架排序"));
                    datas.add(new SendTypeBean("2", "累计销量排序"));
                    wayAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.activity_onesend_way_ll:
                // A tap on the panel view itself closes it without a pick, so listArgs and page
                // stay as they were.
                if (vWay.getVisibility() == View.VISIBLE) {
                    vWay.setVisibility(View.GONE);
                }
                btnReset();
                currentListType = -1;
                break;
            case R.id.activity_onesend_all_tv://全部分类
                btnReset();
                if (currentListType == 0) {
                    currentListType = -1;
                    vWay.setVisibility(View.GONE);
                } else {
                    currentListType = 0;
                    tvAll.setTextColor(getResources().getColor(R.color.text_dark_green));
                    tvAll.setCompoundDrawables(null, null, drawableUp, null);
                    showSelector();
                    mPresenter.getGoodsCategory(new RequestCallBack() {
                        @Override
                        public void callBack(Object data) {
                            // The previous dropdown's items go first, so a null result leaves the
                            // panel empty.
                            datas.clear();
                            if (data != null) {
                                // This first item has id 0 and the same text that btnReset checks
                                // for, so picking it returns to all categories with a gray label.
                                datas.add(new OneLevelBean(0, "全部分类"));
                                datas.addAll((Collection<? extends Object>) data);
                            }
                            wayAdapter.notifyDataSetChanged();
                        }
                    });
                }
                break;
            case R.id.activity_onesend_area_tv://产地
                btnReset();
                if (currentListType == 1) {
                    currentListType = -1;
                    vWay.setVisibility(View.GONE);
                } else {
                    currentListType = 1;//区域列表
                    tvArea.setTextColor(getResources().getColor(R.color.text_dark_green));
                    tvArea.setCompoundDrawables(null, null, drawableUp, null);
                    showSelector();
                    mPresenter.getRegionList("1", new RequestCallBack() {
                        @Override
                        public void callBack(Object data) {
                            if (data != null) {
                                datas.clear();
                                List<Country> countryList = (ArrayList<Country>) data;
                                // The placeholder item's text is the one btnReset treats as
                                // unfiltered; only the first country's child list is added after
                                // it.
                                datas.add(new Province("0", "产地筛选"));
                                datas.addAll(countryList.get(0).getChild());
                                wayAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
        }
    }

    private void btnReset() {
        // Each label is gray while it shows its placeholder text and green once a pick has changed
        // it. All three arrows are set down here, and a tab that is opening sets its own arrow up
        // afterwards.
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
        if (TextUtils.equals(tvSendWay.getText().toString(), "新上架排序")) {
            tvSendWay.setTextColor(getResources().getColor(R.color.dark_gray));
        } else {
            tvSendWay.setTextColor(getResources().getColor(R.color.text_dark_green));
        }
        tvAll.setCompoundDrawables(null, null, drawableDown, null);
        tvArea.setCompoundDrawables(null, null, drawableDown, null);
        tvSendWay.setCompoundDrawables(null, null, drawableDown, null);
    }

    private void initEvents() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, but true is returned for every action, so
                // other editor actions are consumed as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty search box is ignored unless it clears a keyword searched before.
                    if (!TextUtils.isEmpty(editText.getText().toString()) || !TextUtils.isEmpty(keyword)) {
                        // For example, after a search for one word, submitting an empty box sets
                        // keyword and listArgs to "" and reloads page 1; a second empty submit
                        // then does nothing.
                        keyword = editText.getText().toString();
                        listArgs.setKeyword(keyword);
                        page = 1;
                        mPresenter.getGoodsList(listArgs, page, page_size);
                    }

                }
                return true;
            }
        });
    }

    private void showSelector() {
        vWay.setVisibility(View.VISIBLE);
    }

    private void hideSelector() {
        vWay.setVisibility(View.GONE);
    }

    /**
     * Passes no extras; initData builds fresh args, so the list always opens unfiltered.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, OneSendListActivity.class));
    }

}
