/*
 * Shows a searchable goods grid with three drop-down filters (category, origin, shipping method)
 * that share one overlay list. initData builds both adapters, merges any launch extra into the
 * request object bean, and asks GoodsPresenter for the first page. Filter picks, search submits,
 * refresh and load-more all change bean or page and call getGoodsList again. The presenter's
 * answer comes back through load, which clears the grid when page is 1 and advances page after
 * each non-null response. currentListType records which filter panel is open, so a second tap on
 * the same header closes it.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.activity;

import android.app.Activity;
import android.content.Context;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.adapter.ListWayAdapter;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.SendTypeBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.OneLevelBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.ThreeLevelBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 搜索商品
 */

public class FindActivity extends ListBaseActivity<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.gridview)
    GridView gridView;
    // 搜索框
    @BindView(R.id.title_search_et)
    EditText editText;
    // 发货
    @BindView(R.id.fragment_goodslist_sendway_tv)
    TextView tvSendWay;
    // 全部
    @BindView(R.id.fragment_goodslist_all_tv)
    TextView tvAll;
    // 产地
    @BindView(R.id.fragment_goodslist_producing_area_tv)
    TextView tvArea;
    // 中间灰色蒙层
    @BindView(R.id.fragment_goodslist_way_ll)
    View vWay;
    // 中间的ListView
    @BindView(R.id.fragment_goodslist_way_lv)
    ListView lvWay;
    // 无商品提示布局
    @BindView(R.id.noGoodLl)
    LinearLayout noGoodLl;
    /**
     * Backing list for the goods grid adapter; load clears it on page 1 and appends each
     * response's data after that.
     */
    private List<GoodsBean> goodsBeanList;
    private QuickTypeAdapter<GoodsBean> adapter;
    /**
     * Request arguments sent with every getGoodsList call; filter picks and search change it in
     * place, so an earlier filter stays in force when another one is changed.
     */
    private GoodsListArgs bean;
    private String city_id;
    /**
     * Rows of the shared overlay ListView; each header tap replaces them, so the list holds
     * Province, OneLevelBean or SendTypeBean items depending on the panel opened last.
     */
    private List<Object> datas;
    private Drawable drawableDown;
    private Drawable drawableUp;
    private boolean isPrepared;
    /**
     * Category id last applied; 0 is the id of the "全部分类" row that is put first in the category
     * panel.
     */
    private int type_id = 0;

    /**
     * Which filter panel is open: 0 category, 1 origin, 2 shipping method, -1 none. OnClick
     * compares it to decide between opening and closing.
     */
    private int currentListType = -1;
    private String keyword;
    private ListWayAdapter wayAdapter;
    private String send_type;
    private SVProgressHUD svProgressHUD;

    /**
     * 注入
     *
     * @param appComponent
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the goods component around this view and injects mPresenter, which initData and
        // every later list request use.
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
        editText.setVisibility(View.VISIBLE);
        goodsBeanList = new ArrayList<>();

        drawableUp = getResources().getDrawable(R.drawable.ic_triangle_up);
        drawableDown = getResources().getDrawable(R.drawable.ic_triangle_down);
        // 设置开始定点坐标和结束定点坐标
        drawableUp.setBounds(0, 0, 21, 12);
        drawableDown.setBounds(0, 0, 21, 12);

        adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeanList, R.layout.item_goodslist) {
            @Override
            public void bindData4View(ViewHolder holder, final GoodsBean data, int type, int pos) {
                // If the image fails to load, the thumbnail is filled with transparent instead of
                // an error graphic.
                GlideArms.with(context).load(data.getGoods_img()).error(android.R.color.transparent).into((ImageView) holder.getView(R.id.item_goodslist_thumb_iv));
                holder.setText(R.id.item_goodslist_name_tv, data.getGoods_name());// 名字标题
                holder.setText(R.id.item_goodslist_money_tv, "¥" + data.getPrice_jy());// 价格
                holder.setText(R.id.item_goodslist_unit_tv, data.getUnit_jy());// 单位

                // 下边需要根据实际展示需求，对控件进行显示隐藏
                holder.setVisibility(R.id.item_goodslist_one_tv, data.getSend_type() == 1 ? View.VISIBLE : View.GONE);// 产地直发
                // The shipping tag stays hidden for every item, whatever its data.
                holder.setVisibility(R.id.item_goodslist_send_tv, View.GONE);
                holder.setVisibility(R.id.item_goodslist_presale_tv, data.getIs_adavnce() == 1 ? View.VISIBLE : View.GONE);// 预售(is_adavnce == 1)
                holder.setVisibility(R.id.item_goodslist_new_tv, data.getIs_new() == 1 ? View.VISIBLE : View.GONE);// 新品(is_new == 1)

                // 整个item条目的点击事件
                holder.getParentView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到商品详情页
                        GoodsActivity.startActivity(getActivity(), data.getGoods_id());
                    }
                });
            }
        };
        gridView.setAdapter(adapter);// 设置列表适配器

        // 列表条目数据
        datas = new ArrayList<>();
        // 列表适配器
        wayAdapter = new ListWayAdapter(getActivity(), datas, R.layout.textview);
        // 选中点击事件的作用
        wayAdapter.setOnSelectItem(new ListWayAdapter.OnSelectItem() {
            @Override
            public void onSelect(int position, Object value) {
                vWay.setVisibility(View.GONE);// 点击完成后，中间的灰色蒙层隐藏

                // 进行上方三个按钮的不同条件下的点击逻辑
                // 点击的条目对象是否属于Province类的实例
                if (value instanceof Province) {
                    Province province = (Province) value;
                    city_id = province.getRegion_id();

                    // Passing the chosen id to the adapter lets it highlight the matching row the
                    // next time the panel is shown.
                    wayAdapter.setId(city_id);// item条目，选中后对比筛选id，变绿
                    // The list reloads with these filters from page 1.
                    bean.setCity_id(city_id);// 高级赛选区分城市点击的id，加入参数bean中
                    tvArea.setText(province.getRegion_name());// 筛选文字显示点击的名字
                } else if (value instanceof OneLevelBean) {
                    // 同上
                    OneLevelBean oneLevelBean = (OneLevelBean) value;
                    type_id = oneLevelBean.getType_id();

                    // The category id is an int, so it is turned into a string, for example 5
                    // becomes "5", for both the adapter and the request.
                    wayAdapter.setId(type_id + "");
                    bean.setType_id(type_id + "");
                    tvAll.setText(oneLevelBean.getType_name());
                } else if (value instanceof SendTypeBean) {
                    // 同上
                    SendTypeBean sendTypeBean = (SendTypeBean) value;
                    send_type = sendTypeBean.getId();

                    wayAdapter.setId(send_type);
                    bean.setSend_type(send_type);
                    tvSendWay.setText(sendTypeBean.getContent());
                }

                // 上方三个按钮恢复字体颜色和箭头
                btnReset();

                // The list is reset to page 1 so that load clears the old results instead of
                // appending the filtered ones to them.
                page = 1;
                mPresenter.getGoodsList(bean, page, page_size);// 获取数据，刷新页面

                // The panel has just been hidden, so the state goes back to -1; the next header
                // tap then opens a panel instead of closing one.
                currentListType = -1;
            }
        });
        lvWay.setAdapter(wayAdapter);

        // Callers put the request arguments under the key "objext" or a category under "data",
        // matching the two startActivity overloads.
        bean = (GoodsListArgs) getIntent().getSerializableExtra("objext");
        ThreeLevelBean threeLevelBean = (ThreeLevelBean) getIntent().getSerializableExtra
                ("data");
        // With no arguments passed in, the search starts from an empty argument set.
        if (bean == null) {
            // 初始化列表参数对象
            bean = new GoodsListArgs("", "", "", "", "", "");
        }
        // A category passed under "data" overrides any type_id already in bean, and its name is
        // shown in green like an active filter.
        if (threeLevelBean != null) {
            // 传入threeLevelBean对象时，展示出这一类商品
            type_id = threeLevelBean.getType_id();
            bean.setType_id(type_id + "");

            tvAll.setText(threeLevelBean.getType_name());
            tvAll.setTextColor(getResources().getColor(R.color.text_dark_green));
        }
        // 事件处理
        initEvents();
        // The first request uses the page value held by ListBaseActivity.
        mPresenter.getGoodsList(bean, page, page_size);// 网络请求加载数据
    }

    /**
     * 加载数据
     *
     * @param response
     */
    @Override
    public void load(Object response) {
        // On page 1 the grid is emptied first, so a refresh or a new filter replaces the results
        // instead of adding to them.
        if (page == 1) {
            goodsBeanList.clear();
        }

        // Only a non-null response advances page. For example, after the first page arrives page
        // becomes 2, and loadMore then asks for page 2, whose items are appended.
        if (response != null) {
            ListBean<GoodsBean> listBean = (ListBean<GoodsBean>) response;
            // The server's last page number is stored in the base-class field total_page.
            total_page = listBean.getLast_page();
            page++;
            goodsBeanList.addAll(listBean.getData());
        }

        // The empty-state layout shows whenever the grid has no items, including after a null
        // response on page 1.
        noGoodLl.setVisibility(goodsBeanList.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示加载圈
     */
    @Override
    public void showLoading() {
        // The progress view is created on first use and reused afterwards.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        if (svProgressHUD.isShowing()) ;
    }

    /**
     * 隐藏加载圈
     */
    @Override
    public void hideLoading() {
        // Both the refresh and the load-more indicators are stopped, since this method does not
        // know which one started the request.
        refreshLoadMoreLayout.stopLoadMore();
        refreshLoadMoreLayout.stopRefresh();
        // dismiss is called only when the progress view exists and is showing.
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    @Override
    public void killMyself() {

    }

    /**
     * One handler serves the three filter headers, the grey overlay and the back button. Each
     * header first resets all headers, then either closes its own open panel or opens it.
     */
    @OnClick({R.id.fragment_goodslist_sendway_tv, R.id.fragment_goodslist_all_tv,
            R.id.fragment_goodslist_producing_area_tv, R.id.fragment_goodslist_way_ll, R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_goodslist_sendway_tv:
                // 发货方式
                btnReset();
                if (currentListType == 2) {
                    currentListType = -1;
                    vWay.setVisibility(View.GONE);
                } else {
                    send_type = TextUtils.equals(send_type, "0") ? "1" : "0";
                    currentListType = 2;
                    tvSendWay.setTextColor(getResources().getColor(R.color.text_dark_green));
                    tvSendWay.setCompoundDrawables(null, null, drawableUp, null);

                    vWay.setVisibility(View.VISIBLE);
                    // The shipping panel always holds the same two fixed rows, so they are rebuilt
                    // locally without a network request.
                    datas.clear();

                    datas.add(new SendTypeBean("0", "发货方式"));
                    datas.add(new SendTypeBean("1", "产地直发"));

                    wayAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.fragment_goodslist_all_tv:
                // 全部
                btnReset();
                if (currentListType == 0) {
                    currentListType = -1;
                    vWay.setVisibility(View.GONE);
                } else {
                    currentListType = 0;
                    tvAll.setTextColor(getResources().getColor(R.color.text_dark_green));
                    tvAll.setCompoundDrawables(null, null, drawableUp, null);

                    vWay.setVisibility(View.VISIBLE);

                    //网络请求获取商品分类（用于高级赛选）
                    mPresenter.getGoodsCategory(new RequestCallBack() {
                        @Override
                        public void callBack(Object response) {
                            if (response != null) {
                                datas.clear();
                                // A leading row with id 0 lets the user go back to all categories.
                                datas.add(new OneLevelBean(0, "全部分类"));
                                datas.addAll((Collection) response);
                                wayAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
            case R.id.fragment_goodslist_producing_area_tv:
                // 产地
                btnReset();
                if (currentListType == 1) {
                    currentListType = -1;
                    vWay.setVisibility(View.GONE);
                } else {
                    currentListType = 1;
                    tvArea.setTextColor(getResources().getColor(R.color.text_dark_green));
                    tvArea.setCompoundDrawables(null, null, drawableUp, null);

                    vWay.setVisibility(View.VISIBLE);

                    //网络请求获取产地地址类表
                    mPresenter.getRegionList("1", new RequestCallBack() {
                        @Override
                        public void callBack(Object response) {
                            if (response != null) {
                                datas.clear();
                                // Only the children of the first Country in the response become
                                // rows, after the leading "产地筛选" row.
                                List<Country> countries = (ArrayList) response;
                                // "产地筛选"条目加入到条目数据的最首部
                                datas.add(new Province("0", "产地筛选"));
                                // 将子部条目对象加入数据
                                datas.addAll(countries.get(0).getChild());
                                wayAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
            // A tap on the grey overlay hides it and restores the normal look of the headers.
            case R.id.fragment_goodslist_way_ll:
                // 中间的灰色蒙层
                if (vWay.getVisibility() == View.VISIBLE) {
                    vWay.setVisibility(View.GONE);
                }
                btnReset();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 高级筛选按钮，单个按钮点击后，将原来的恢复
     */
    private void btnReset() {
        // Each header stays green while it shows a chosen value and turns grey only when it shows
        // its default label. For example, after a category pick tvAll shows that category's name
        // and keeps the green colour.
        if (TextUtils.equals(tvAll.getText().toString(), "全部分类"))
            tvAll.setTextColor(getResources().getColor(R.color.dark_gray));
        else
            tvAll.setTextColor(getResources().getColor(R.color.text_dark_green));

        if (TextUtils.equals(tvArea.getText().toString(), "产地筛选"))
            tvArea.setTextColor(getResources().getColor(R.color.dark_gray));
        else
            tvArea.setTextColor(getResources().getColor(R.color.text_dark_green));

        if (TextUtils.equals(tvSendWay.getText().toString(), "发货方式"))
            tvSendWay.setTextColor(getResources().getColor(R.color.dark_gray));
        else
            tvSendWay.setTextColor(getResources().getColor(R.color.text_dark_green));

        // All three arrows point down again; the header that is opening sets its own arrow back to
        // up after this call.
        tvAll.setCompoundDrawables(null, null, drawableDown, null);
        tvArea.setCompoundDrawables(null, null, drawableDown, null);
        tvSendWay.setCompoundDrawables(null, null, drawableDown, null);
    }

    /**
     * 搜索栏事件处理
     */
    private void initEvents() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query, and empty input is ignored, so
                // the previous keyword stays in bean.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 将搜索框输入的数据，添加入列表参数bean对象，得到新的符合搜索的待展示数据，赋值于列表显示
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        keyword = editText.getText().toString();
                        bean.setKeyword(keyword);

                        // A new keyword restarts at page 1 so that load replaces the current
                        // results.
                        page = 1;
                        mPresenter.getGoodsList(bean, page, page_size);
                    }
                }
                // Returning true consumes every editor action, whether or not a search was
                // started.
                return true;
            }
        });
    }

    @Override
    public void loadData() {
        // Refresh callback: requests the current page with the current bean.
        mPresenter.getGoodsList(bean, page, page_size);
    }

    @Override
    public void loadMore() {
        // load has already advanced page after the last response, so this asks for the next page
        // with the same filters.
        mPresenter.getGoodsList(bean, page, page_size);
    }

    @Override
    public void loadList(Object response) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public Activity getActivity() {
        // The adapters and the progress view get this activity as their context through this
        // method.
        return this;
    }

    /**
     * 跳转到FindActivity
     *
     * @param context
     * @param bean    请求参数
     */
    public static void startActivity(Context context, GoodsListArgs bean) {
        // The extra key "objext" must match the key initData reads the request arguments from.
        Intent intent = new Intent(context, FindActivity.class);
        intent.putExtra("objext", bean);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, ThreeLevelBean bean) {
        Intent intent = new Intent(context, FindActivity.class);
        // A category passed this way is read back under "data" and preselects that category's
        // filter.
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }
}
