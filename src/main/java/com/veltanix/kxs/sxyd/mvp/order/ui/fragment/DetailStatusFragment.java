/*
 * Shows an order's status history as a vertical list and opens a full-screen preview of its step
 * images. The host sets orderId through setOrderId, and initData then builds the adapter and asks
 * the presenter for that order's status entries. The presenter answers through load, which refills
 * mList, the same list the adapter draws and the class linker measures. showPic is called by the
 * event bus; it rebuilds the image list from mList and opens the previewer at the tapped image.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.order.contract.OrderContract;
import com.veltanix.kxs.sxyd.mvp.order.di.component.DaggerOrderComponent;
import com.veltanix.kxs.sxyd.mvp.order.di.module.OrderModule;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderContralBean;
import com.veltanix.kxs.sxyd.mvp.order.presenter.OrderPresenter;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.StatusBottomBinder;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.StatusMiddleBinder;
import com.veltanix.kxs.sxyd.mvp.order.ui.binder.StatusTopBinder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.Subscriber;

public class DetailStatusFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.fragment_orderdetail_status_rv)
    RecyclerView recyclerView;
    /**
     * Handed to the adapter by reference in load, and read by the class linker for its size, so
     * the last-row test always follows whatever load last put here.
     */
    private List<Object> mList = new ArrayList<>();
    private int orderId;

    private MultiTypeAdapter adapter;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .orderModule(new OrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_orderdetail_status, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initAdapter();
        mPresenter.getOrderContral(orderId);


    }

    private void initAdapter() {
        adapter = new MultiTypeAdapter();
        // All entries are the same class, so this linker, not the item type, decides which of the
        // three binders draws each row.
        adapter.register(OrderContralBean.class).to(
                new StatusTopBinder(getActivity()),
                new StatusMiddleBinder(getActivity()),
                new StatusBottomBinder(getActivity())
        ).withClassLinker((position, orderContralBean) -> {
            // Position 0 is tested first, so a single entry uses the top binder. With three
            // entries, positions 0, 1 and 2 get the top, middle and bottom binders.
            if (position == 0) {
                return StatusTopBinder.class;
            } else if (position >= mList.size() - 1) {
                return StatusBottomBinder.class;
            } else {
                return StatusMiddleBinder.class;
            }
        });

        // root recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);


    }


    @Override
    public void killMyself() {

    }

    @Override
    public void load(Object data) {
        // The presenter's result is cast unchecked; the existing rows are cleared and replaced,
        // not appended.
        List<Object> list = (List<Object>) data;
        mList.clear();
        mList.addAll(list);
        adapter.setItems(mList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadDetail(Object data) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Subscriber(tag = "orderStatusPic")
    public void showPic(String url) {
        List<LocalMedia> picList = new ArrayList<>();//一个点击图片控件的所有路径
        List<String> picUrl = new ArrayList<>();//点击后打开的所在位置

        // Builds two parallel lists in mList order and skips entries without an image, so an index
        // in picUrl is also the index of the same picture in picList. For example, with entries
        // holding images a, none and c, picUrl is [host+a, host+c], and tapping host+c opens the
        // preview at index 1.
        for (Object object : mList) {

            if (object instanceof OrderContralBean) {
                OrderContralBean orderContralBean = (OrderContralBean) object;
                LocalMedia localMedia = new LocalMedia();

                if (!TextUtils.isEmpty(orderContralBean.getDes_img())) {
                    localMedia.setPath(SxydApplication.apiHost() + orderContralBean.getDes_img());
                    picList.add(localMedia);
                    picUrl.add(SxydApplication.apiHost() + orderContralBean.getDes_img());
                }
            }
        }

        // Nothing opens when the tapped url matches none of the host-prefixed paths, for example a
        // url sent without the apiHost prefix.
        if (picUrl.indexOf(url) > -1) {//如果存在待浏览的图片
            PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style)
                    .openExternalPreview(picUrl.indexOf(url), picList);
        }


    }

    /**
     * No request follows here; the id is only used when initData runs, so it must be set before
     * then or initData sends 0.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
