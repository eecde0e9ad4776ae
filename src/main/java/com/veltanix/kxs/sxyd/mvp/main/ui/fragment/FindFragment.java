/*
 * Shows a paged grid of goods filtered by a GoodsListArgs object that every control edits in
 * place. A search box sets the keyword, three tabs open a shared drop-down list of category,
 * origin or shipping options, and an incoming ThreeLevelBean can set the category. Each change
 * writes to args and calls onRefresh. loadData and loadMore both ask GoodsPresenter for the
 * current page, which load advances after each non-null reply. The drop-down reuses one adapter
 * over datas, which showWay rebuilds with an all entry first.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.addresspicker.address.Province;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseFragment;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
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
import java.util.Collections;
import java.util.List;

/**
 * 找货：按参数筛选的商品列表，分类、产地、发货方式筛选与搜索
 */
public class FindFragment extends ListBaseFragment<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.title_search_et)
    EditText editText;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.fragment_goodslist_all_tv)
    TextView tvAll;
    @BindView(R.id.fragment_goodslist_producing_area_tv)
    TextView tvArea;
    @BindView(R.id.fragment_goodslist_sendway_tv)
    TextView tvSendWay;
    @BindView(R.id.fragment_goodslist_way_ll)
    View vWay;
    @BindView(R.id.fragment_goodslist_way_lv)
    ListView lvWay;
    @BindView(R.id.noGoodLl)
    LinearLayout noGoodLl;
    /**
     * Created in initData and changed by every filter; it is null before initData runs.
     */
    private GoodsListArgs args;
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private QuickTypeAdapter<GoodsBean> adapter;
    /**
     * Backing list for the drop-down. showWay clears and refills it, so it holds only the latest
     * tab's options.
     */
    private List<Object> datas = new ArrayList<>();
    private ListWayAdapter wayAdapter;

    public static FindFragment newInstance(GoodsListArgs args) {
        FindFragment fragment = new FindFragment();
        Bundle bundle = new Bundle();
        // The key "objext" must match the one initData reads; otherwise the arguments come back
        // null and the defaults are used.
        bundle.putSerializable("objext", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsComponent
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goodslist, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        back.setVisibility(View.GONE);
        args = (GoodsListArgs) getArguments().getSerializable("objext");
        if (args == null) {
            // Missing arguments fall back to six empty strings, so the later setter calls and
            // getKeyword never touch a null args.
            args = new GoodsListArgs("", "", "", "", "", "");
        }
        editText.setText(args.getKeyword());
        adapter = new QuickTypeAdapter<GoodsBean>(getActivity(), goodsBeanList, R.layout.item_goodslist) {
            @Override
            public void bindData4View(ViewHolder holder, GoodsBean data, int type, int pos) {
                GlideArms.with(context).load(data.getGoods_img()).error(android.R.color.transparent).into((ImageView) holder.getView(R.id.item_goodslist_thumb_iv));
                holder.setText(R.id.item_goodslist_name_tv, data.getGoods_name());
                holder.setText(R.id.item_goodslist_money_tv, "¥" + data.getPrice_jy());
                holder.setText(R.id.item_goodslist_unit_tv, data.getUnit_jy());
                // Badges appear only when their flag equals 1, and the send badge is hidden for
                // every item.
                holder.setVisibility(R.id.item_goodslist_one_tv, data.getSend_type() == 1 ? View.VISIBLE : View.GONE);
                holder.setVisibility(R.id.item_goodslist_send_tv, View.GONE);
                holder.setVisibility(R.id.item_goodslist_presale_tv, data.getIs_adavnce() == 1 ? View.VISIBLE : View.GONE);
                holder.setVisibility(R.id.item_goodslist_new_tv, data.getIs_new() == 1 ? View.VISIBLE : View.GONE);
                // The listener is replaced on each bind, so a recycled view opens the goods id of
                // the item it now shows.
                holder.getParentView().setOnClickListener(v -> GoodsActivity.startActivity(getActivity(), data.getGoods_id()));
            }
        };
        gridView.setAdapter(adapter);
        wayAdapter = new ListWayAdapter(getActivity(), datas, R.layout.textview);
        // 选中筛选条件后从第一页重新加载
        wayAdapter.setOnSelectItem((pos, value) -> {
            // The option's class tells which filter it belongs to. Choosing the leading all entry
            // sends "0", so SendTypeBean("0", "发货方式") sets send_type "0" and restores the tab
            // label.
            if (value instanceof OneLevelBean) {
                args.setType_id(((OneLevelBean) value).getType_id() + "");
                tvAll.setText(((OneLevelBean) value).getType_name());
            } else if (value instanceof Province) {
                args.setCity_id(((Province) value).getRegion_id());
                tvArea.setText(((Province) value).getRegion_name());
            } else if (value instanceof SendTypeBean) {
                args.setSend_type(((SendTypeBean) value).getId());
                tvSendWay.setText(((SendTypeBean) value).getContent());
            }
            vWay.setVisibility(View.GONE);
            onRefresh();
        });
        lvWay.setAdapter(wayAdapter);
        // Only the search action updates the keyword and reloads. Returning true consumes every
        // editor action, including other actions such as done.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                args.setKeyword(editText.getText().toString());
                onRefresh();
            }
            return true;
        });
        loadData();
    }

    @OnClick({R.id.fragment_goodslist_all_tv, R.id.fragment_goodslist_producing_area_tv,
            R.id.fragment_goodslist_sendway_tv, R.id.fragment_goodslist_way_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_goodslist_all_tv:
                // Raw List cast: the categories are shown as returned, after an all entry with
                // type_id 0.
                mPresenter.getGoodsCategory(data -> showWay(new OneLevelBean(0, "全部分类"), (List) data));
                break;
            case R.id.fragment_goodslist_producing_area_tv:
                // Asks for the regions under "1" and lists the children of the first returned
                // Country only. An empty reply list makes get(0) throw IndexOutOfBoundsException.
                mPresenter.getRegionList("1", data -> showWay(new Province("0", "产地筛选"), ((List<Country>) data).get(0).getChild()));
                break;
            case R.id.fragment_goodslist_sendway_tv:
                // Shipping has one fixed local option, so no request is made.
                showWay(new SendTypeBean("0", "发货方式"), Collections.singletonList(new SendTypeBean("1", "产地直发")));
                break;
            default:
                // Reached by tapping the drop-down container itself, which closes it without
                // changing any filter.
                vWay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 弹出筛选列表：首项为“全部”
     */
    private void showWay(Object all, List<?> items) {
        // The shipping tab, for example, yields two rows: the "0" all entry, then "产地直发" with id
        // "1". A null items list leaves just the all entry.
        datas.clear();
        datas.add(all);
        if (items != null) {
            datas.addAll(items);
        }
        wayAdapter.notifyDataSetChanged();
        vWay.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
        mPresenter.getGoodsList(args, page, page_size);
    }

    @Override
    public void loadMore() {
        // Identical to loadData; which page is fetched depends only on the page field.
        mPresenter.getGoodsList(args, page, page_size);
    }

    @Override
    public void load(Object response) {
        // Page 1 means a fresh query, so the old rows are dropped before the new ones are
        // appended.
        if (page == 1) {
            goodsBeanList.clear();
        }
        if (response != null) {
            ListBean<GoodsBean> bean = (ListBean<GoodsBean>) response;
            // After page 1 of a 3-page result, for example, total_page is 3 and page becomes 2 for
            // the next loadMore. A null reply leaves page unchanged.
            total_page = bean.getLast_page();
            page++;
            goodsBeanList.addAll(bean.getData());
        }
        // The empty view follows the list size, so it also shows when a refresh returns nothing.
        noGoodLl.setVisibility(goodsBeanList.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 按分类找货（goodsListSearchByType）：按该分类重新加载；其他数据不处理
     */
    @Override
    public void setData(@Nullable Object data) {
        // The adapter check ensures initData has already created args and the views, so an early
        // call is ignored rather than hitting null.
        if (data instanceof ThreeLevelBean && adapter != null) {
            args.setType_id(((ThreeLevelBean) data).getType_id() + "");
            tvAll.setText(((ThreeLevelBean) data).getType_name());
            onRefresh();
        }
    }

    @Override
    public void loadList(Object ob) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // 视图销毁后（请求随生命周期结束）不再处理
        if (refreshLoadMoreLayout == null) {
            return;
        }
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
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
