/*
 * Collects a sample request for one goods item. On start it fetches the sample description and
 * shows it as HTML in a WebView. The user then fills in channel, quantity, contact and address and
 * submits through applySample. Region ids come either from the city picker or from an address
 * chosen on ManyAddressActivity, and both paths write the same three id fields. Success shows a
 * toast and closes the screen.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.addresspicker.CityPickerDialog;
import com.frame.library.addresspicker.address.Province;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressActivity;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.SampleInfo;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;

import java.util.List;

/**
 * 样品申请：样品说明（lookSample），填写渠道、数量、联系人与收货地址后提交（applySample）
 */
public class SupplySampleActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.fl_des_content)
    FrameLayout flDesContent;
    @BindView(R.id.et_sale_channel)
    EditText etSaleChannel;
    @BindView(R.id.et_sale_num)
    EditText etSaleNum;
    @BindView(R.id.et_contact_user)
    EditText etContactUser;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.et_des_logs)
    EditText etDesLogs;
    @BindView(R.id.tv_submit_sample)
    TextView tvSubmitSample;
    @BindView(R.id.title)
    TextView title;
    private int goodsId;
    /**
     * The ids start empty, so submitting before an address is chosen fails the province check.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsComponent
                .builder()
                .appComponent(appComponent)
                .goodsModule(new GoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_supply_sample;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        title.setText("样品申请");
        // A missing extra yields 0.
        goodsId = getIntent().getIntExtra("id", 0);
        mPresenter.lookSample(goodsId, data -> {
            SampleInfo info = (SampleInfo) data;
            // Nothing is added when the description is missing or empty, which leaves the frame
            // blank.
            if (info != null && !TextUtils.isEmpty(info.getSample_des())) {
                WebView webView = new WebView(this);
                // With a null base URL the HTML loads as inline data, and relative links in it
                // have no base to resolve against.
                webView.loadDataWithBaseURL(null, info.getSample_des(), "text/html", "UTF-8", null);
                flDesContent.addView(webView);
            }
        });
    }

    @OnClick({R.id.tv_submit_sample, R.id.ll_address, R.id.back, R.id.ll_selAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_selAddress: //从收货地址中选择，结果在 onActivityResult
                // Request code 1 must match the check in onActivityResult.
                Intent intent = new Intent(this, ManyAddressActivity.class);
                intent.putExtra("addresstype", "sample");
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_address: //选择省市区
                // Region type "3" is requested, and the children of the first returned Country
                // become the picker's provinces.
                mPresenter.getRegionList("3", data -> showAddressDialog(((List<Country>) data).get(0).getChild()));
                break;
            case R.id.tv_submit_sample:
                String channel = etSaleChannel.getText().toString().trim();
                String num = etSaleNum.getText().toString().trim();
                String contact = etContactUser.getText().toString().trim();
                String mobile = etContactPhone.getText().toString().trim();
                String address = etAddressDetail.getText().toString().trim();
                // Channel, quantity, contact, phone, province and detail address are required;
                // city, district and the note may be empty.
                if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(num) || TextUtils.isEmpty(contact)
                        || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(address)) {
                    ArmsUtils.makeText(this, "请填写完整申请信息");
                    return;
                }
                // The argument order matters: provinceId, cityId and districtId fill the
                // presenter's province, city and district positions.
                mPresenter.applySample(goodsId, channel, num, contact, mobile, provinceId, cityId, districtId, address,
                        etDesLogs.getText().toString().trim(), data -> {
                            ArmsUtils.makeText(this, "申请成功");
                            finish();
                        });
                break;
        }
    }

    private void showAddressDialog(List<Province> provinces) {
        new CityPickerDialog(this, provinces, null, null, null, (province, city, county) -> {
            // Each missing level becomes an empty id. For example, a province and city with no
            // county set districtId to "" and join the two names into the label with no separator.
            provinceId = province != null ? province.getRegion_id() : "";
            cityId = city != null ? city.getRegion_id() : "";
            districtId = county != null ? county.getRegion_id() : "";
            tvAddress.setText((province != null ? province.getRegion_name() : "") + (city != null ? city.getRegion_name() : "")
                    + (county != null ? county.getRegion_name() : ""));
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen has to return resultCode 1. The platform's RESULT_OK is -1, so an
        // ordinary OK result is ignored here.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            etContactUser.setText(data.getStringExtra("name"));
            etContactPhone.setText(data.getStringExtra("mobile"));
            tvAddress.setText(data.getStringExtra("address_name"));
            etAddressDetail.setText(data.getStringExtra("address"));
            // getStringExtra returns null for a missing extra, and TextUtils.isEmpty treats null
            // as empty, so a result without "province" blocks submission.
            provinceId = data.getStringExtra("province");
            cityId = data.getStringExtra("city");
            districtId = data.getStringExtra("district");
        }
    }

    public static void startActivity(Activity activity, int goodsId, String goodsImg) {
        Intent intent = new Intent(activity, SupplySampleActivity.class);
        // Stores the goods id under "id", the key that initData reads.
        intent.putExtra("id", goodsId);
        activity.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * These View callbacks do nothing; results come back through the lambdas passed to the
     * presenter.
     */
    @Override
    public void load(Object o) {
    }

    @Override
    public void loadList(Object ob) {
    }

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
}
