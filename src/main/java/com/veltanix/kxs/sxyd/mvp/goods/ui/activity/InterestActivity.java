/*
 * Lets the user register interest in a member goods item. The default delivery places load into a
 * multiple-choice list, and submitting sends the chosen region ids, the typed text and a buy type
 * through GoodsPresenter.applyVipGoods. A successful submission posts "vipRefresh" on EventBus and
 * closes the screen. The goods id arrives in the "id" extra set by startActivity.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.addresspicker.address.County;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.goods.contract.GoodsContract;
import com.veltanix.kxs.sxyd.mvp.goods.di.component.DaggerGoodsComponent;
import com.veltanix.kxs.sxyd.mvp.goods.di.module.GoodsModule;
import com.veltanix.kxs.sxyd.mvp.goods.presenter.GoodsPresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 我有意向：会员商品试吃申请（交货地取默认交货地，可多选）
 */
public class InterestActivity extends BaseActivity<GoodsPresenter> implements GoodsContract.View {
    @BindView(R.id.et_interest_content)
    EditText etContent;
    @BindView(R.id.rg_by_type)
    RadioGroup rgByType;
    @BindView(R.id.lv_interest_place)
    ListView lvPlace;
    private int goodsId;
    /**
     * Holds the loaded places in list order, so a row position in lvPlace is also an index into
     * this list.
     */
    private List<County> places = new ArrayList<>();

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
        return R.layout.activity_interest;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        // A missing extra gives 0, which is then sent as the goods id.
        goodsId = getIntent().getIntExtra("id", 0);
        mPresenter.getDefaultPlace(data -> {
            // A null payload leaves the list empty, and the adapter is still set, with no rows.
            if (data != null) {
                places.addAll((List<County>) data);
            }
            // Names are added in the same order as places, which the submit loop depends on.
            List<String> names = new ArrayList<>();
            for (County county : places) {
                names.add(county.getRegion_name());
            }
            lvPlace.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        });
    }

    @OnClick({R.id.back, R.id.tv_interest_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_interest_submit:
                // 选中的交货地 id 以逗号连接
                StringBuilder ids = new StringBuilder();
                SparseBooleanArray checked = lvPlace.getCheckedItemPositions();
                // The null check covers a ListView that reports no checked positions. For example,
                // with rows 0 and 2 checked and region ids 11 and 35, ids becomes "11,35", because
                // a comma goes only before the second and later ids.
                for (int i = 0; checked != null && i < places.size(); i++) {
                    if (checked.get(i)) {
                        ids.append(ids.length() > 0 ? "," : "").append(places.get(i).getRegion_id());
                    }
                }
                // With nothing checked, no request is sent and a hint is shown instead.
                if (ids.length() == 0) {
                    ArmsUtils.makeText(this, "请选择交货地");
                    return;
                }
                // Only the second radio button yields "2"; the first button, or no checked button
                // at all (id -1), yields "1".
                String byType = rgByType.getCheckedRadioButtonId() == R.id.rb_by_type_2 ? "2" : "1";
                // The content may be empty; only the place selection is validated.
                mPresenter.applyVipGoods(goodsId, etContent.getText().toString().trim(), ids.toString(), byType, data -> {
                    ArmsUtils.makeText(this, "提交成功");
                    // Posted with the "vipRefresh" tag just before finish, so subscribers can
                    // reload as this screen closes.
                    EventBus.getDefault().post(true, "vipRefresh");
                    finish();
                });
                break;
        }
    }

    public static void startActivity(Activity activity, int goodsId) {
        Intent intent = new Intent(activity, InterestActivity.class);
        intent.putExtra("id", goodsId);
        activity.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The View callbacks below do nothing; this screen reads results only through the lambdas
     * passed to the presenter.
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
