/*
 * Shows the user's delivery addresses as a single-choice list. On confirm it either creates a
 * contract for the cart and opens its document page, or hands the chosen address back to the
 * caller. The injected presenter fetches the list on every resume and delivers it through load,
 * which refills the shared addressBeans list that the adapter renders. The selected row is tracked
 * only by the position index, and row taps, deletes and the confirm button all read the list and
 * that index together. initData decides once, from the addresstype extra, which confirm path runs.
 */
package com.veltanix.kxs.sxyd.mvp.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;
import com.veltanix.kxs.sxyd.mvp.address.di.component.DaggerAddressComponent;
import com.veltanix.kxs.sxyd.mvp.address.di.module.AddressModule;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressBean;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.ContractCreateBean;
import com.veltanix.kxs.sxyd.mvp.address.presenter.AddressPresenter;
import com.veltanix.kxs.sxyd.mvp.common.PurchaserUtils;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as the view side of the address contract: the presenter pushes data in through load and
 * toggles the loading overlay through showLoading and hideLoading.
 */
public class ManyAddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.activity_manyaddress_lv)
    ListView listView;
    @BindView(R.id.activity_manyaddress_sign_tv)
    TextView tvSign;

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView tvRight;

    /**
     * Index into addressBeans of the selected row. It starts at 0, so the first address is
     * preselected. load does not reset it, so after a delete it can point past the end, which the
     * confirm handler checks.
     */
    private int position = 0;
    private QuickTypeAdapter<AddressBean> adapter;
    private List<AddressBean> addressBeans;
    private SVProgressHUD svProgressHUD;
    /**
     * Cart id from the "id" extra, defaulting to 0; it is sent to contractCreate and copied into
     * the resulting bean.
     */
    private int cart_id;
    /**
     * Empty means contract mode; any non-empty value from the intent switches the confirm button
     * to returning the address via setResult.
     */
    private String addresstype="";
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the address component with this activity as the view and injects it, which fills
        // mPresenter before initData and onResume use it.
        DaggerAddressComponent
                .builder()
                .appComponent(appComponent)
                .addressModule(new AddressModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_manyaddress;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null or empty extra leaves addresstype as "" and keeps contract mode with its longer
        // button label.
        if(getIntent().getStringExtra("addresstype")!=null&&!"".equals(getIntent().getStringExtra("addresstype"))){
            addresstype=getIntent().getStringExtra("addresstype");
            tvSign.setText("确认");
        }else{
            tvSign.setText("确认并签订合同");
        }
        StatusBarUtil.init(getActivity());
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新添地址");
        tvTitle.setText("收货地址管理");
        addressBeans = new ArrayList<>();
        cart_id = getIntent().getIntExtra("id", 0);
        // The adapter holds the same list object that load clears and refills, so
        // notifyDataSetChanged is enough to redraw after new data.
        adapter = new QuickTypeAdapter<AddressBean>(getActivity(), addressBeans, R.layout.item_manyaddress) {
            @Override
            public void bindData4View(ViewHolder holder, final AddressBean data, final int type, final int pos) {
                holder.setText(R.id.item_manyaddress_consignee_tv, data.getConsignee());
                holder.setText(R.id.item_manyaddress_iphone_tv, data.getMobile());
                holder.setText(R.id.item_manyaddress_address_tv, data.getProvince_name() +
                        " " + data.getCity_name()
                        + " " + data.getDistrict_name()
                        + " " + data.getAddress());
                // Only the row whose index equals position is checked; e.g. with position 2 the
                // third row is checked and every other row is drawn unchecked.
                holder.setChecked(R.id.item_manyaddress_cb, position == pos);

                holder.setLis(R.id.rl_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing the index and redrawing the whole list is what unchecks the
                        // previously selected row.
                        position = pos;
                        adapter.notifyDataSetChanged();
                    }
                });

                holder.setLis(R.id.item_manyaddress_edit_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address id is passed to the edit screen; the list is fetched again
                        // in onResume when the user returns.
                        AddressEditActivity.startActivity(getActivity(), data.getId());
                    }
                });

                holder.setLis(R.id.item_manyaddress_del_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the delete call completes, the whole list is requested again
                        // rather than the row being removed locally.
                        mPresenter.addressDel("" + addressBeans.get(pos).getId(), new RequestCallBack() {
                            @Override
                            public void callBack(Object obj) {
                                mPresenter.addressList();
                            }
                        });
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume picks up addresses added or edited in AddressEditActivity.
        mPresenter.addressList();
    }

    @Override
    public void load(Object obj) {
        // The list is cleared even when obj is null, so a null result shows an empty list. A
        // non-null obj is cast without checks and must be a collection of AddressBean.
        addressBeans.clear();
        if (obj != null) {
            addressBeans.addAll((Collection<AddressBean>) obj);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The overlay is created on first use and reused for later loading calls.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        if (svProgressHUD != null && svProgressHUD.isShowing())
            svProgressHUD.dismiss();
    }

    @OnClick({R.id.back, R.id.right, R.id.activity_manyaddress_sign_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right:
                // Id 0 opens the edit screen for a new address.
                AddressEditActivity.startActivity(getActivity(), 0);
                break;
            case R.id.activity_manyaddress_sign_tv:
                // 没有可选地址时不处理
                if (position >= addressBeans.size()) {
                    return;
                }
                if("".equals(addresstype)){
                    //签订合同 跳转合同界面
                    mPresenter.contractCreate(cart_id, new RequestCallBack() {
                        @Override
                        public void callBack(Object obj) {
                            // A null result is ignored, so nothing opens if contract creation
                            // yields no bean.
                            if (obj != null) {
                                ContractCreateBean bean = (ContractCreateBean) obj;
                                // The bean carries the cart id and chosen address id into the web
                                // page along with its document URL.
                                bean.setCart_id(cart_id);
                                bean.setAddress_id(addressBeans.get(position).getId());
                                WebViewAcivity.startActivity(getActivity(), bean.getDocUrl(), bean);
                                PurchaserUtils.addActivitie(getActivity());
                            }
                        }
                    });
                }else{//点击回充
                    // The chosen address fields go back to the caller under fixed extra keys with
                    // result code 1, and then the screen closes.
                    Intent intent=new Intent();
                    String consignee=addressBeans.get(position).getConsignee();
                    String mobile=addressBeans.get(position).getMobile();
                    String province_name=addressBeans.get(position).getProvince_name();
                    String city_name=addressBeans.get(position).getCity_name();
                    String district_name=addressBeans.get(position).getDistrict_name();
                    String address=addressBeans.get(position).getAddress();
                    intent.putExtra("name",consignee);
                    intent.putExtra("mobile",mobile);
                    // Province, city and district names are joined with no separator here, unlike
                    // the spaced form shown in the list rows.
                    intent.putExtra("address_name",province_name+city_name+district_name);
                    intent.putExtra("address",address);
                    intent.putExtra("province",addressBeans.get(position).getProvince());
                    intent.putExtra("city",addressBeans.get(position).getCity());
                    intent.putExtra("district",addressBeans.get(position).getDistrict());
                    setResult(1,intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Builds the intent with the cart id but starts the screen only for a non-zero id, so a call
     * with 0 does nothing. addresstype is not set this way, so the screen runs in contract mode.
     */
    public static void startActivity(Activity activity, int cart_id) {
        Intent intent = new Intent(activity, ManyAddressActivity.class);
        intent.putExtra("id", cart_id);
        if (cart_id != 0) {
            activity.startActivity(intent);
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

    /**
     * Returns this activity, which serves as the context for the adapter, overlay, status bar and
     * launched screens.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
