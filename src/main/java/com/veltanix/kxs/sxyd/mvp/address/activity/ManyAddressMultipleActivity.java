/*
 * Shows the user's delivery addresses with multi-select checkboxes and submits the checked ones to
 * the presenter's addrAdd as a comma-separated id string, together with goods, quantity, grade and
 * format values. If grade or format is missing, confirming first opens ExtraTypeSelActivity. That
 * choice comes back as an extraTypeSel event, whose handler fills those values and submits. A
 * successful submit closes the screen and posts singleListRefresh, which closes any instance
 * subscribed to that tag. Opened with the fromMine extra, the screen only lists, edits and deletes
 * addresses.
 */
package com.veltanix.kxs.sxyd.mvp.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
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
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.NormalEvent;
import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;
import com.veltanix.kxs.sxyd.mvp.address.di.component.DaggerAddressComponent;
import com.veltanix.kxs.sxyd.mvp.address.di.module.AddressModule;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressBean;
import com.veltanix.kxs.sxyd.mvp.address.presenter.AddressPresenter;
import com.veltanix.kxs.sxyd.mvp.cart.ui.activity.ExtraTypeSelActivity;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ManyAddressMultipleActivity extends BaseActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.activity_manyaddress_lv)
    ListView listView;
    @BindView(R.id.activity_manyaddress_sign_tv)
    TextView tvSign;
    @BindView(R.id.noAddressLl)
    LinearLayout noAddressLl;

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView tvRight;

    private int position = 0;
    private QuickTypeAdapter<AddressBean> adapter;
    private List<AddressBean> addressBeans;
    private SVProgressHUD svProgressHUD;
    private int cart_id;
    private String addresstype="";
    /**
     * Set from the fromMine extra; it hides the confirm button and the row checkboxes.
     */
    private boolean isFromMine;
    /**
     * grade_id and format_id default to "" so the emptiness test in onClick works when their
     * extras are absent; goods_id and number may stay null.
     */
    private String goods_id,number,grade_id="",format_id="";
    /**
     * Comma-separated ids of the checked addresses, rebuilt on each confirm tap and cleared once a
     * submit is sent.
     */
    private String address_ids="";
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressComponent
                .builder()
                .appComponent(appComponent)
                .addressModule(new AddressModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_many_address_multiple;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addresstype = getIntent().getStringExtra("addresstype");
        goods_id = getIntent().getStringExtra("goods_id");
        number = getIntent().getStringExtra("number");
        // Only non-null extras overwrite the "" defaults.
        if(getIntent().getStringExtra("grade_id")!=null){
            grade_id = getIntent().getStringExtra("grade_id");
        }
        if(getIntent().getStringExtra("format_id")!=null){
            format_id = getIntent().getStringExtra("format_id");
        }
        tvSign.setText("确认并选择");
        StatusBarUtil.init(getActivity());
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新添地址");
        tvTitle.setText("收货地址管理");

        // fromMine must equal the literal "fromMine"; any other value leaves select mode on.
        if(getIntent().getStringExtra("fromMine")!=null&&"fromMine".equals(getIntent().getStringExtra("fromMine"))){
            isFromMine=true;
            tvSign.setVisibility(View.GONE);
        }

        addressBeans = new ArrayList<>();
        cart_id = getIntent().getIntExtra("id", 0);
        adapter = new QuickTypeAdapter<AddressBean>(getActivity(), addressBeans, R.layout.item_manyaddress) {
            @Override
            public void bindData4View(ViewHolder holder, final AddressBean data, final int type, final int pos) {
                holder.setText(R.id.item_manyaddress_consignee_tv, data.getConsignee());
                holder.setText(R.id.item_manyaddress_iphone_tv, data.getMobile());
                holder.setText(R.id.item_manyaddress_address_tv, data.getProvince_name() +
                        " " + data.getCity_name()
                        + " " + data.getDistrict_name()
                        + " " + data.getAddress());
                // The checked state comes from each bean rather than a shared index, so any number
                // of rows can be checked at once.
                holder.setChecked(R.id.item_manyaddress_cb, addressBeans.get(pos).isChecked());
                // In fromMine mode the checkbox is hidden, since no confirm button is shown to act
                // on a selection.
                if(isFromMine){
                    holder.getView(R.id.rl_check).setClickable(false);
                    holder.getView(R.id.item_manyaddress_cb).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.rl_check).setClickable(true);
                    holder.getView(R.id.item_manyaddress_cb).setVisibility(View.VISIBLE);
                }
                holder.setLis(R.id.rl_check, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Flips only this row's flag and redraws; e.g. tapping a checked row
                       // unchecks it and leaves the others as they are.
                       if(addressBeans.get(pos).isChecked()){
                           addressBeans.get(pos).setChecked(false);
                       }else{
                           addressBeans.get(pos).setChecked(true);
                       }
                       adapter.notifyDataSetChanged();
                    }
                });

                holder.setLis(R.id.item_manyaddress_edit_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddressEditActivity.startActivity(getActivity(), data.getId());
                    }
                });

                holder.setLis(R.id.item_manyaddress_del_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After the delete call completes, the list is requested again, and load
                        // then checks the first row once more.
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
        // Replacing the list drops any checks the user made. The first address is then checked by
        // default, so confirm works without a tap.
        addressBeans.clear();
        if (obj != null) {
            addressBeans.addAll((Collection<AddressBean>) obj);
            if(addressBeans.size()!=0){
                addressBeans.get(0).setChecked(true);
            }
            // The empty-state layout is updated only when obj is non-null, so a null result leaves
            // it unchanged.
            noAddressLl.setVisibility(addressBeans.size() == 0 ? View.VISIBLE : View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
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
                AddressEditActivity.startActivity(getActivity(), 0);
                break;
            case R.id.activity_manyaddress_sign_tv:
                // Reset before the loop so that ids from an earlier tap are not repeated.
                address_ids="";
                for(int i=0;i<addressBeans.size();i++){
                    if(addressBeans.get(i).isChecked()){
                        // Each checked id is followed by a comma; e.g. ids 5 and 9 give "5,9,".
                        address_ids+=addressBeans.get(i).getId()+",";
                    }
                }
                // With nothing checked, the tap is ignored.
                if("".equals(address_ids)){
                    return;
                }
                // Drops the trailing comma, turning "5,9," into "5,9".
                address_ids = address_ids.substring(0,address_ids.length()-1);
                LogUtils.debugInfo("---address_ids---"+address_ids);
                // A direct submit needs both grade_id and format_id to be non-empty.
                if("".equals(grade_id)||"".equals(format_id)){
                    Intent intent = new Intent(this, ExtraTypeSelActivity.class);
                    // 先选择规格，选择结果通过 extraTypeSel 事件传回后再添加分单
                    intent.putExtra("goods_id", goods_id);
                    startActivity(intent);
                }else{
                    onAddrAdd();
                }
                break;

        }
    }

    /**
     * Sends the current goods, number, grade, format and address_ids to the presenter. The strings
     * are passed at call time, so clearing address_ids afterwards does not change the request.
     */
    private void onAddrAdd(){
        mPresenter.addrAdd(goods_id, number, grade_id, format_id,address_ids, new RequestCallBack() {
            @Override
            public void callBack(Object obj) {
                // 成功后关闭页面并通知刷新
                finish();
                // The event carries true under the singleListRefresh tag, the same tag this
                // screen's refresh subscriber listens on.
                EventBus.getDefault().post(true, "singleListRefresh");

            }
        });
        // Cleared once the request is issued; the next confirm tap rebuilds it from the checked
        // rows.
        address_ids="";
    }
    /**
     * Sets only the id extra, so goods_id, number and fromMine are absent. The screen then runs in
     * select mode with empty grade and format.
     */
    public static void startActivity(Activity activity, int cart_id) {
        // Opens this screen only when cart_id is non-zero.
        Intent intent = new Intent(activity, ManyAddressMultipleActivity.class);
        intent.putExtra("id", cart_id);
        if (cart_id != 0) {
            activity.startActivity(intent);
        }
    }

    /**
     * 收到刷新通知时关闭页面
     */
    @Subscriber(tag = "singleListRefresh")
    public void refresh(boolean refresh) {
        // Any singleListRefresh post closes the screen, including its own post after a submit; the
        // boolean value is ignored.
        finish();
    }

    /**
     * Takes the chosen quantity, grade and format from the type selection screen, overwriting the
     * intent values. It then submits with the address_ids built by the last confirm tap.
     */
    @Subscriber(tag = "extraTypeSel")
    public void typeSel(NormalEvent event) {
        number=event.getNumber();
        grade_id = event.getGrade_id();
        format_id = event.getFormat_id();
        onAddrAdd();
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
        // Returns this activity, which serves as the context for the adapter, overlay, status bar
        // and launched screens.
        return this;
    }
}
