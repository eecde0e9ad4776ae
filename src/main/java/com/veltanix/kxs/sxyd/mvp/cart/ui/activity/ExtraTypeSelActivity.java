/*
 * Lets the user pick a grade and a format for one goods item plus a quantity, shows the live price
 * for that choice, and on commit posts the choice on EventBus under the tag "extraTypeSel" before
 * closing. initData installs a 1..65535 quantity filter, loads cached price combinations from
 * SharedPreferences and asks the presenter for the item's formats. The formats callback wraps the
 * result in a one-element list and builds the adapter, whose grade and format taps set gradeBean
 * and formatBean, request a new price and mark zero-priced combinations disabled. load() can seed
 * the selection indices and beans from a SingleDetialBean, and setAdapterInfo applies those
 * indices.
 */
package com.veltanix.kxs.sxyd.mvp.cart.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.NormalEvent;
import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.cart.di.component.DaggerCartComponent;
import com.veltanix.kxs.sxyd.mvp.cart.di.module.CartModule;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.FormatsBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.GoodsPriceBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleDetialBean;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsFormatBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;
import com.veltanix.kxs.sxyd.mvp.goods.ui.adapter.GoodsFormatAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ExtraTypeSelActivity extends BaseActivity<CartPresenter> implements CartContract.View {

    @BindView(R.id.title)
    TextView tvTitle;//主标题
    @BindView(R.id.rv_add_many)
    RecyclerView rvAddMany;
    @BindView(R.id.single_et_num)
    EditText singleEtNum;
    @BindView(R.id.single_tv_money)
    TextView singleTvMoney;
    private SVProgressHUD svProgressHUD;
    private SingleDetialBean bean;
    private String goods_id;
    private FormatsBean formatsBean;
    private GoodsFormatAdapter adapter;
    /**
     * Index of the preselected grade and format found by load(); -1 means none, and setAdapterInfo
     * only applies an index that is not -1.
     */
    private int gradeSel = -1;
    private int formatSel = -1;
    /**
     * Current picks; changePrice does nothing and commit is refused until both are non-null.
     */
    private GoodsFormatBean gradeBean;
    private GoodsFormatBean formatBean;
    /**
     * Cached price combinations, each keyed by a "gradeId,formatId" string; stays empty when
     * nothing is stored, so no item gets disabled.
     */
    private List<ProductInfo.FormatInfoListBean> formatInfoList = new ArrayList<>();
    /**
     * Always holds exactly one FormatsBean, set in the formats callback; every lookup below reads
     * index 0.
     */
    private ArrayList<FormatsBean> formatsBeanList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, which getFormats and changePrice call through.
        DaggerCartComponent
                .builder()
                .appComponent(appComponent)
                .cartModule(new CartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_extra_type_sel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Edits that would leave a value outside 1..65535 are undone, so typing "0" into the empty
        // field has no effect.
        singleEtNum.setFilters(new InputFilter[]{new InputFilterMinMax("1", "65535")});
        tvTitle.setText("选择商品规格");
        StatusBarUtil.init(getActivity());
        // Runs before getFormats so the disabling checks in setAdapterInfo see the cached
        // combinations.
        getListFromSP();
        goods_id = getIntent().getStringExtra("goods_id");
        getFormats();
        singleEtNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty field reads as 0 and is reset to "1" before the price is requested;
                // returning false lets the editor action's default handling run.
                int num = 0;
                if (singleEtNum.getText().toString().length() > 0) {
                    num = Integer.valueOf(singleEtNum.getText().toString());
                }
                if (num < 1) {
                    singleEtNum.setText("1");
                }
                changePrice();
                return false;
            }
        });

        singleEtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus triggers this; onTouchEvent clears the field's focus, so
                // tapping elsewhere also normalises the value and refreshes the price.
                if (!hasFocus) {
                    int num = 0;
                    if (singleEtNum.getText().toString().length() > 0) {
                        num = Integer.valueOf(singleEtNum.getText().toString());
                    }
                    if (num < 1) {
                        singleEtNum.setText("1");
                    }
                    changePrice();
                }
            }
        });
    }

    private void getListFromSP() {
        // With no "demoBeanJson" entry the list keeps its empty initial value.
        SharedPreferences sp = this.getSharedPreferences("DemoBeansList", Context.MODE_PRIVATE);
        String demoBeanJson = sp.getString("demoBeanJson", null);
        if (demoBeanJson != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ProductInfo.FormatInfoListBean>>() {
            }.getType();
            formatInfoList = gson.fromJson(demoBeanJson, type);
        }
    }

    private void getFormats() {
        mPresenter.getFormats(goods_id, new RequestCallBack() {
            @Override
            public void callBack(Object data) {
                // A null result closes the screen.
                if (data != null) {
                    formatsBean = (FormatsBean) data;
                } else {
                    finish();
                    return;
                }
                // The adapter takes a list, so the single result is wrapped; a null result has
                // already closed the screen.
                formatsBeanList = new ArrayList<>();
                formatsBeanList.add(formatsBean);
                setAdapterInfo();
            }
        });
    }

    /**
     * 当前选择的规格的实时价格
     */
    private void changePrice() {
        if (gradeBean == null || formatBean == null) {
            return;
        }
        // Ids are turned into strings by concatenation, and the quantity is sent as the field's
        // raw text.
        mPresenter.changePrice("" + goods_id, "" + gradeBean.getFormat_id(), "" + formatBean.getFormat_id(), singleEtNum.getText().toString(), new RequestCallBack() {
            @Override
            public void callBack(Object data) {
                GoodsPriceBean priceBean = (GoodsPriceBean) data;
                singleTvMoney.setText("¥" + priceBean.getGoods_amount());
            }
        });
    }

    private void setAdapterInfo() {
        // Re-applies the preselection from load(); a preselected grade also runs the
        // format-disabling check, but a preselected format does not run the grade check.
        if (gradeSel != -1) {
            formatsBeanList.get(0).getGrade().get(gradeSel).setSelected(1);
            checkDisableByGrade(formatsBeanList.get(0).getGrade().get(gradeSel).getFormat_id());
        }
        if (formatSel != -1) {
            formatsBeanList.get(0).getFormat().get(formatSel).setSelected(1);
        }
        // A new adapter and layout manager are created on each call, and the click listener is
        // attached only to that new adapter.
        adapter = new GoodsFormatAdapter(getActivity(), formatsBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddMany.setLayoutManager(manager);
        rvAddMany.setAdapter(adapter);
        adapter.setClickGradeOrSpe(new GoodsFormatAdapter.ClickGradeOrSpe() {
            @Override
            public void onClickGrade(int position, int gradeId) {
                // The position indexes the grade list of the single FormatsBean; the new bean is
                // stored before changePrice reads it.
                gradeBean = formatsBeanList.get(0).getGrade().get(position);
                changePrice();
                checkDisableByGrade(gradeId);
            }

            @Override
            public void onClickSpe(int position, int formatId) {
                formatBean = formatsBeanList.get(0).getFormat().get(position);
                changePrice();
                checkDisableByFormat(formatId);
            }
        });
    }

    /**
     * For each format, finds the cached entry whose key is "gradeId,formatId" (grade 3 with format
     * 7 matches "3,7") and disables the format when that entry's price parses to 0. Formats with
     * no matching entry keep their previous flag, and a price that is not a number makes
     * Float.valueOf throw NumberFormatException.
     */
    private void checkDisableByGrade(int gradeId) {
        List<GoodsFormatBean> formatList = formatsBeanList.get(0).getFormat();
        for (GoodsFormatBean format : formatList) {
            int formatId = format.getFormat_id();
            for (ProductInfo.FormatInfoListBean formatInfoListBean : formatInfoList) {
                if (TextUtils.equals(formatInfoListBean.getFormat_id_list(), gradeId + "," + formatId)) {
                    format.setDisabled(Float.valueOf(formatInfoListBean.getFormat_price()) == 0);
                }
            }
        }
    }

    /**
     * Mirror of checkDisableByGrade over the grades; the key still puts the grade id first, so
     * format 7 with grade 3 again matches "3,7".
     */
    private void checkDisableByFormat(int formatId) {
        List<GoodsFormatBean> gradeList = formatsBeanList.get(0).getGrade();
        for (GoodsFormatBean grade : gradeList) {
            int gradeId = grade.getFormat_id();
            for (ProductInfo.FormatInfoListBean formatInfoListBean : formatInfoList) {
                if (TextUtils.equals(formatInfoListBean.getFormat_id_list(), gradeId + "," + formatId)) {
                    grade.setDisabled(Float.valueOf(formatInfoListBean.getFormat_price()) == 0);
                }
            }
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
     * A null result closes the screen, and an empty grade list triggers a new formats request
     * instead. Otherwise the first grade and format are the defaults and are then replaced by the
     * last entry flagged selected, since the loops never break: flags [0,1,1] give gradeSel 2.
     */
    @Override
    public void load(Object data) {
        if (data != null) {
            bean = (SingleDetialBean) data;
            SingleDetialBean.CartBean cart = bean.getCart();
            if (bean.getGrade() == null || bean.getGrade().size() == 0) {
                //无规格时重新获取规格
                getFormats();
                return;
            }
            gradeBean = bean.getGrade().get(0);
            int gradePosition = -1;
            for (GoodsFormatBean grade : bean.getGrade()) {
                // The counter starts at -1 and is raised before the check, so it equals the
                // current index.
                gradePosition++;
                if (grade.getSelected() == 1) {
                    //该规格已选中
                    this.gradeBean = grade;
                    gradeSel = gradePosition;
                }
            }
            formatBean = bean.getFormat().get(0);
            int formatPosition = -1;
            for (GoodsFormatBean format : bean.getFormat()) {
                formatPosition++;
                if (format.getSelected() == 1) {
                    //该规格已选中
                    formatBean = format;
                    formatSel = formatPosition;
                }
            }
            singleTvMoney.setText("¥" + cart.getGoods_amount());
        } else {
            finish();
        }

    }

    @Override
    public void showLoading() {
        // The HUD is created on first use and reused afterwards.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    @OnClick({R.id.back, R.id.single_iv_subtract, R.id.single_iv_add, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.single_iv_subtract:
                // "1" is the lowest value; an empty field counts as at the limit too.
                if (singleEtNum.getText().length() == 0 || singleEtNum.getText().toString().equals("1")) {
                    ArmsUtils.makeText(getActivity(), "已达下限");
                } else {
                    int num = Integer.valueOf(singleEtNum.getText().toString());
                    num--;
                    singleEtNum.setText(num + "");
                    changePrice();
                }
                break;
            case R.id.single_iv_add:
                // An empty field counts as 0; 65535, the filter's maximum, is not passed, since
                // setText would run the filter and empty the field.
                int numAdd = singleEtNum.getText().length() == 0 ? 0 : Integer.valueOf(singleEtNum.getText().toString());
                if (numAdd < 65535) numAdd++;
                singleEtNum.setText(numAdd + "");
                changePrice();
                break;
            case R.id.tv_commit:
                // Both a grade and a format must be chosen before the choice can be posted.
                if (gradeBean == null || formatBean == null || "".equals("" + gradeBean.getFormat_id()) || "".equals("" + formatBean.getFormat_id())) {
                    ArmsUtils.makeText(getActivity(), "请选择规格");
                    return;
                }
                // The event carries the quantity text and both ids as strings; subscribers
                // registered for the "extraTypeSel" tag receive it, and the screen then closes.
                NormalEvent normalEvent = new NormalEvent(singleEtNum.getText().toString(), gradeBean.getFormat_id() + "", formatBean.getFormat_id() + "");
                EventBus.getDefault().post(normalEvent, "extraTypeSel");
                finish();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a press that reaches the activity, hides the keyboard and clears the field's focus,
        // which fires the focus listener's normalisation and price refresh.
        InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                singleEtNum.clearFocus();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Inner class that limits a field's numeric value to an inclusive range.
     */
    public class InputFilterMinMax implements InputFilter {
        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        /**
         * Checks the text as the edit would leave it. An edit leaving a number out of range is
         * undone; an inserted text that cannot be parsed is dropped, while the field may be emptied.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // Builds the text as the edit would leave it: text before dstart, the inserted
                // chars, then text after dend. With dest "655" and "36" typed at the end the
                // result is 65536, above the maximum, so the replaced span (here empty) is
                // returned and nothing changes; deleting every char gives an empty string, which
                // fails to parse and returns "", allowing the deletion.
                int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                if (isInRange(min, max, input)) {
                    return null;
                }
                return dest.subSequence(dstart, dend);
            } catch (Exception nfe) {
            }
            return "";
        }

        /**
         * Inclusive range test that accepts the bounds in either order: (1, 65535, 65535) and
         * (65535, 1, 1) are both true.
         */
        private boolean isInRange(int a, int b, int c) {
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }
}
