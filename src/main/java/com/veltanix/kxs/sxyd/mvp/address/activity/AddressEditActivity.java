/*
 * Screen for adding or editing a shipping address, where an id extra of 0 means add. In edit mode
 * the presenter fetches the stored address and load fills the form. The region comes from a picker
 * dialog, whose province list is fetched once and cached, or from pasted free text that the
 * presenter parses. All three paths write the same provinceId, cityId and countyId fields, which
 * the save click checks before calling addressAdd or addressSaveEdit.
 */
package com.veltanix.kxs.sxyd.mvp.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.addresspicker.CityPickerDialog;
import com.frame.library.addresspicker.address.City;
import com.frame.library.addresspicker.address.County;
import com.frame.library.addresspicker.address.Province;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.address.contract.AddressContract;
import com.veltanix.kxs.sxyd.mvp.address.di.component.DaggerAddressComponent;
import com.veltanix.kxs.sxyd.mvp.address.di.module.AddressModule;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressBean;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressResolveBean;
import com.veltanix.kxs.sxyd.mvp.address.presenter.AddressPresenter;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;

import java.util.ArrayList;

/**
 * 新增 / 编辑收货地址（id 为 0 时新增）
 */
public class AddressEditActivity extends BaseActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_address_edit_resolve_et)
    EditText etResolve;
    @BindView(R.id.activity_address_edit_name_et)
    EditText etName;
    @BindView(R.id.activity_address_edit_mobile_et)
    EditText etMobile;
    @BindView(R.id.activity_address_edit_region_tv)
    TextView tvRegion;
    @BindView(R.id.activity_address_edit_detail_et)
    EditText etDetail;

    /**
     * 0 selects add mode; any other value is the address id sent to the presenter for loading and
     * saving.
     */
    private int id;
    //记录省市区id
    private String provinceId, cityId, countyId;
    /**
     * Cached region tree; it stays empty until a region click fetches it successfully.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    /**
     * The last picked entries, passed back to the picker so it reopens on the previous choice;
     * null until the picker is first used.
     */
    private Province province;
    private City city;
    private County county;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private SVProgressHUD svProgressHUD;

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
        return R.layout.activity_address_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        // A missing extra reads as 0, which means add mode.
        id = getIntent().getIntExtra("id", 0);
        tvTitle.setText(id == 0 ? "新增地址" : "编辑地址");
        if (id != 0) {
            mPresenter.addressEdit(id + "");
        }
    }

    @Override
    public void load(Object o) {
        // A null result leaves the form unchanged.
        if (o == null) {
            return;
        }
        AddressBean bean = (AddressBean) o;
        etName.setText(bean.getConsignee());
        etMobile.setText(bean.getMobile());
        etDetail.setText(bean.getAddress());
        // Shows the province, city and district names separated by spaces; the ids stored below
        // are what actually get saved.
        tvRegion.setText(bean.getProvince_name() + " " + bean.getCity_name() + " " + bean.getDistrict_name());
        provinceId = bean.getProvince();
        cityId = bean.getCity();
        countyId = bean.getDistrict();
    }

    @OnClick({R.id.back, R.id.activity_address_edit_resolve_tv, R.id.activity_address_edit_region_tv, R.id.activity_address_edit_save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_address_edit_region_tv:
                // Reuses the cached list, so the region request repeats only while earlier
                // attempts returned null.
                if (provinces.size() > 0) {
                    showAddressDialog();
                } else {
                    mPresenter.getRegionList("3", data -> {
                        if (data != null) {
                            // Takes the children of the first top-level entry as the province
                            // list.
                            provinces = ((ArrayList<Country>) data).get(0).getChild();
                            showAddressDialog();
                        }
                    });
                }
                break;
            case R.id.activity_address_edit_resolve_tv:
                // An empty paste field has nothing to parse.
                if (TextUtils.isEmpty(etResolve.getText())) {
                    ArmsUtils.makeText(getActivity(), "请粘贴地址信息");
                    return;
                }
                mPresenter.addressResolve(etResolve.getText().toString(), data -> {
                    AddressResolveBean bean = (AddressResolveBean) data;
                    // 识别不到的省市区为 "0"，保留原值
                    if (!"0".equals(bean.getProvince())) {
                        provinceId = bean.getProvince();
                    }
                    if (!"0".equals(bean.getCity())) {
                        cityId = bean.getCity();
                    }
                    if (!"0".equals(bean.getDistrict())) {
                        countyId = bean.getDistrict();
                    }
                    // Name and mobile are overwritten only when parsing found them, while the
                    // region text and the detail address are always replaced.
                    if (!TextUtils.isEmpty(bean.getConsignee())) {
                        etName.setText(bean.getConsignee());
                    }
                    if (!TextUtils.isEmpty(bean.getMobile())) {
                        etMobile.setText(bean.getMobile());
                    }
                    tvRegion.setText(bean.getProvince_name() + " " + bean.getCity_name() + " " + bean.getDistrict_name());
                    etDetail.setText(bean.getAddress());
                });
                break;
            case R.id.activity_address_edit_save_tv:
                String name = etName.getText().toString();
                String mobile = etMobile.getText().toString();
                String detail = etDetail.getText().toString();
                // A region id counts as missing when it is empty or "0", the same marker the
                // parser uses for an unrecognised part.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(detail)
                        || TextUtils.isEmpty(provinceId) || "0".equals(provinceId) || TextUtils.isEmpty(cityId)
                        || "0".equals(cityId) || TextUtils.isEmpty(countyId) || "0".equals(countyId)) {
                    ArmsUtils.makeText(getActivity(), "请完善信息的填写");
                    return;
                }
                // Checks length only: 8 to 11 characters pass, so an 8-digit number is accepted
                // and a 12-digit one is rejected.
                if (mobile.length() < 8 || mobile.length() > 11) {
                    ArmsUtils.makeText(getActivity(), "请填写正确的联系方式");
                    return;
                }
                // id decides between creating a new address and updating the existing one.
                if (id == 0) {
                    mPresenter.addressAdd(name, mobile, provinceId, cityId, countyId, detail);
                } else {
                    mPresenter.addressSaveEdit(id + "", name, mobile, provinceId, cityId, countyId, detail);
                }
                break;
        }
    }

    private void showAddressDialog() {
        // The picker opens on the current province, city and county. On pick it replaces both the
        // objects and the ids, so a later save uses the new region.
        new CityPickerDialog(getActivity(), provinces, province, city, county, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province province, City city, County county) {
                AddressEditActivity.this.province = province;
                AddressEditActivity.this.city = city;
                AddressEditActivity.this.county = county;
                provinceId = province.getRegion_id();
                cityId = city.getRegion_id();
                countyId = county.getRegion_id();
                tvRegion.setText(province.getRegion_name() + " " + city.getRegion_name() + " " + county.getRegion_name());
            }
        }).show();
    }

    /**
     * id 为 0 时新增地址，否则编辑该地址
     */
    public static void startActivity(Activity activity, int id) {
        // Passes id under the key that initData reads.
        Intent intent = new Intent(activity, AddressEditActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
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
        // Dismisses only a HUD that exists and is showing, so calling hideLoading before any
        // showLoading does nothing.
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
}
