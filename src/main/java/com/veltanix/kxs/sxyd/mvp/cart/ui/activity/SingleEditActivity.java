/*
 * Lets the user edit an existing single cart entry, or create a new one, for one goods item:
 * grade, format, quantity, consignee, phone and a province/city/district address, submitted
 * through the presenter. initData reads the launch extras. A non-zero "id" requests the stored
 * entry via singleEdit, whose result arrives in load; load fills the fields and records
 * preselected positions, then fetches the format lists. Otherwise the format lists are fetched at
 * once. Quantity changes, adapter clicks and dialog picks all funnel into changePrice, which only
 * queries the presenter once both gradeBean and formatBean are set. The submit handler reads those
 * two beans and the three region id strings, which several handlers share and overwrite.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.addresspicker.CityPickerDialog;
import com.frame.library.addresspicker.address.City;
import com.frame.library.addresspicker.address.County;
import com.frame.library.addresspicker.address.Province;
import com.frame.library.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressMultipleActivity;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressResolveBean;
import com.veltanix.kxs.sxyd.mvp.cart.contract.CartContract;
import com.veltanix.kxs.sxyd.mvp.cart.di.component.DaggerCartComponent;
import com.veltanix.kxs.sxyd.mvp.cart.di.module.CartModule;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartSingleBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.FormatsBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.GoodsPriceBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleDetialBean;
import com.veltanix.kxs.sxyd.mvp.cart.presenter.CartPresenter;
import com.veltanix.kxs.sxyd.mvp.common.DialogUtils;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsFormatBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;
import com.veltanix.kxs.sxyd.mvp.goods.ui.adapter.GoodsFormatAdapter;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the CartContract.View for CartPresenter, so the presenter delivers the edit-flow result
 * through load and drives showLoading, hideLoading and showMessage.
 */
public class SingleEditActivity extends BaseActivity<CartPresenter> implements CartContract.View {


    @BindView(R.id.activity_single_edit_iphone_et)
    EditText etIphone;

    @BindView(R.id.activity_single_edit_name_et)
    EditText etName;

    @BindView(R.id.activity_single_edit_num_et)
    EditText etNum;

    //所有格式 用于布局
    private FormatsBean formatsBean;
    /**
     * Rebuilt from scratch in setAdapterInfo each time a formats response arrives.
     */
    private GoodsFormatAdapter adapter;
    /**
     * Always holds exactly one FormatsBean, which is why every access below uses index 0.
     */
    private ArrayList<FormatsBean> formatsBeanList;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.activity_single_edit_format_tv)
    TextView tvFormat;

    @BindView(R.id.activity_single_edit_level_tv)
    TextView tvLevel;

    @BindView(R.id.activity_single_edit_money_tv)
    TextView tvMoney;

    @BindView(R.id.activity_single_edit_commit_tv)
    TextView tvSubmit;

    @BindView(R.id.activity_single_edit_address_tv)
    TextView tvAddress;

    @BindView(R.id.activity_single_edit_detailaddress_et)
    EditText etDetailAddress;

    @BindView(R.id.rv_add_many)
    RecyclerView rvAddMany;

    @BindView(R.id.tv_chooseAddress)
    TextView tvChooseAddress;

    @BindView(R.id.et_address_copy)
    EditText etAddressCopy;

    //各规格组合的价格列表
    private List<ProductInfo.FormatInfoListBean> formatInfoList = new ArrayList<>();

    /**
     * Set only by load in the edit flow. When it is non-null, the grade and format dialogs take
     * their lists from it instead of from formatsBean.
     */
    private SingleDetialBean bean;

    /**
     * Not read on this screen beyond being handed to SingleListActivity in refresh.
     */
    private CartSingleBean singleBean;

    /**
     * Created lazily by showLoading and reused for every later call.
     */
    private SVProgressHUD svProgressHUD;

    //记录省市区id
    private String provinceId, cityId, countyId;

    //选中的规格
    private GoodsFormatBean gradeBean, formatBean;

    /**
     * cart_id comes from the "id" extra, info_id from "data" and goods_id from "objext". A cart_id
     * of 0 selects the add flow.
     */
    private int cart_id, goods_id, info_id;

    //获取省的列表
    private ArrayList<Province> provinces;
    /**
     * Together with city and county, holds the last region picked in the dialog, which is passed
     * back to the picker as its starting selection.
     */
    private Province province;
    private City city;
    private County county;

    /**
     * When true, both back paths post "singleListFinish" before the screen closes.
     */
    private boolean isFromNull;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Supplies mPresenter, which initData and every click handler call.
        DaggerCartComponent.builder()
                .appComponent(appComponent)
                .cartModule(new CartModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates this layout id.
        return R.layout.activity_single_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());

        // Loads the combination price list that checkDisableByGrade and checkDisableByFormat
        // search. If nothing is stored, those loops find no match and leave every disabled flag as
        // it was.
        getListFromSP();

        tvTitle.setText("购物信息填写");


        //省市数据
        if (provinces == null) {
            // Starts as an empty list so the address click can test provinces.size() before
            // getAddress has ever returned.
            provinces = new ArrayList<>();
        }

        //获取提交参数
        cart_id = getIntent().getIntExtra("id", 0);
        // Any missing extra defaults to 0, and a missing "id" therefore falls into the add flow
        // below.
        info_id = getIntent().getIntExtra("data", 0);
        goods_id = getIntent().getIntExtra("objext", 0);
        singleBean = (CartSingleBean) getIntent().getSerializableExtra("singleBean");

        isFromNull = getIntent().getBooleanExtra("isFromNull", false);

        // In the edit flow the format lists are fetched only after load succeeds, and they are
        // fetched with goods_id. In the add flow getFormats is called here with info_id.
        if (cart_id != 0) {
            mPresenter.singleEdit(cart_id, info_id);
            tvSubmit.setText("保存收货信息");
            tvChooseAddress.setVisibility(View.GONE);
        } else {
            getFormats(info_id);
            tvSubmit.setText("确认");
            tvChooseAddress.setVisibility(View.VISIBLE);
        }



        // Treats an empty field as 0 and resets anything below 1 to "1" before repricing. For
        // example, "0" becomes "1". Text that does not fit an int makes Integer.valueOf throw.
        // Returning false leaves the default editor action to run.
        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int num = 0;

                if (etNum.getText().toString().length() > 0) {
                    num = Integer.valueOf(etNum.getText().toString());
                }

                if (num < 1) {
                    etNum.setText("1");
                }

                changePrice();

                return false;
            }
        });

        //焦点监听
        etNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus is lost, for example after onTouchEvent clears focus, and
                // applies the same clamp to at least 1 as the editor listener.
                if (!hasFocus) {

                    int num = 0;

                    if (etNum.getText().toString().length() > 0) {
                        num = Integer.valueOf(etNum.getText().toString());
                    }

                    if (num < 1) {
                        etNum.setText("1");
                    }

                    changePrice();
                }
            }
        });


        // If any character of the inserted text matches the pattern's ranges, the whole insertion
        // is dropped by returning "" and a toast is shown. Returning null accepts the text
        // unchanged.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()){
                    Toast.makeText(SingleEditActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the field, so this becomes its only input
        // filter.
        etAddressCopy.setFilters(new InputFilter[]{emojiFilter});

        // On first run gradeBean and formatBean are still null, so this call returns without a
        // request.
        changePrice();
    }


    /**
     * Reads a JSON array from the private "DemoBeansList" preferences under "demoBeanJson" and
     * parses it with Gson into combination price entries. If the key is absent, formatInfoList
     * keeps its empty initial list.
     */
    private void getListFromSP() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("DemoBeansList", Context.MODE_PRIVATE);
        String demoBeanJson = sharedPreferences.getString("demoBeanJson", null);
        if (demoBeanJson != null){
            Gson gson = new Gson();
            formatInfoList = gson.fromJson(demoBeanJson, new TypeToken<List<ProductInfo.FormatInfoListBean>>(){}.getType());
        }
    }

    /**
     * Positions of the grade and format that load found marked as selected. A value of -1 means no
     * preselection, and setAdapterInfo applies any other value.
     */
    private int gradeSel = -1, formatSel = -1;

    /**
     * Sends the id as a string. A non-null result is wrapped as the single FormatsBean, and the
     * adapter is rebuilt around it.
     */
    private void getFormats(int goodsId) {
        mPresenter.getFormats(goodsId + "", new RequestCallBack() {
            @Override
            public void callBack(Object o) {
                // On a null result the screen finishes.
                if (o != null) {
                    formatsBean = (FormatsBean) o;
                } else {
                    finish();
                    return;
                }

                // A new list each time, so the rebuilt adapter never sees entries from an earlier
                // response.
                formatsBeanList = new ArrayList<>();
                formatsBeanList.add(formatsBean);
                setAdapterInfo();
            }
        });
    }

    /**
     * Preselections must be written into the data before the adapter is created. The positions
     * come from bean's lists but index the freshly fetched lists, so both lists need the same
     * order and at least that many entries.
     */
    private void setAdapterInfo() {
        // 设置默认选中项
        if (gradeSel != -1){
            formatsBeanList.get(0).getGrade().get(gradeSel).setSelected(1);
            int gradeId = formatsBeanList.get(0).getGrade().get(gradeSel).getFormat_id();
            // Marks the formats that have no non-zero price with the preselected grade as
            // disabled.
            checkDisableByGrade(gradeId);
        }
        if (formatSel != -1){
            formatsBeanList.get(0).getFormat().get(formatSel).setSelected(1);
        }
        adapter = new GoodsFormatAdapter(getActivity(), formatsBeanList);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddMany.setLayoutManager(llm);
        rvAddMany.setAdapter(adapter);
        // Each click stores the tapped bean as the current choice, reprices, and then recomputes
        // the disabled flags on the other axis.
        adapter.setClickGradeOrSpe(new GoodsFormatAdapter.ClickGradeOrSpe() {
            @Override
            public void onClickGrade(int position, int gradeId) {
                gradeBean = formatsBeanList.get(0).getGrade().get(position);
                //刷新金额
                changePrice();
                // 选中一个规格 禁用另一个对应的规格
                checkDisableByGrade(gradeId);
            }

            @Override
            public void onClickSpe(int position, int formatId) {
                formatBean = formatsBeanList.get(0).getFormat().get(position);
                //刷新金额
                changePrice();
                // 选中一个规格 禁用另一个对应的规格
                checkDisableByFormat(formatId);
            }
        });
    }

    /**
     * For each grade, looks for the price entry whose id list is exactly "gradeId,formatId", grade
     * first. For example, grade 3 with format 7 matches "3,7". A parsed price of 0 disables that
     * grade and any other price enables it. A grade with no matching entry keeps its previous
     * flag, and a non-numeric price makes Float.valueOf throw.
     */
    private void checkDisableByFormat(int formatId){
        List<GoodsFormatBean> gradeList = formatsBeanList.get(0).getGrade();
        // 循环设置Grade列表要禁用的状态
        for (GoodsFormatBean grade : gradeList){
            int gradeId = grade.getFormat_id();

            for(ProductInfo.FormatInfoListBean formatInfoListBean : formatInfoList){
                if(TextUtils.equals(formatInfoListBean.getFormat_id_list(), gradeId + "," + formatId)){
                    // 当formatPrice为0 状态要禁用
                    float formatPrice = Float.valueOf(formatInfoListBean.getFormat_price());
                    grade.setDisabled(formatPrice == 0);
                }
            }

        }
    }

    /**
     * Mirror of checkDisableByFormat: the grade is fixed and each format is tested, still using
     * the key order "gradeId,formatId".
     */
    private void checkDisableByGrade(int gradeId){
        // 禁用另一个对应的规格
        List<GoodsFormatBean> formatList = formatsBeanList.get(0).getFormat();
        // 循环设置Format列表要禁用的状态
        for (GoodsFormatBean format : formatList){
            int formatId = format.getFormat_id();

            for(ProductInfo.FormatInfoListBean formatInfoListBean : formatInfoList){
                if(TextUtils.equals(formatInfoListBean.getFormat_id_list(), gradeId + "," + formatId)){
                    // 当formatPrice为0 状态要禁用
                    float formatPrice = Float.valueOf(formatInfoListBean.getFormat_price());
                    format.setDisabled(formatPrice == 0);
                }
            }

        }
    }


    /**
     * Receives the singleEdit result. Null data closes the screen. A response with no grades skips
     * filling the form and only fetches formats for info_id.
     */
    @Override
    public void load(Object data) {
        if (data != null) {
            bean = (SingleDetialBean) data;
            SingleDetialBean.CartBean cartBean = bean.getCart();
            if (bean.getGrade() == null || bean.getGrade().size() == 0) {
                getFormats(info_id);
                return;
            }


            // Defaults to the first grade. The loop then takes the last grade marked selected, and
            // its index is counted from 0 because the counter starts at -1 and increments first.
            // For example, a mark on the third grade gives gradeSel 2.
            gradeBean = bean.getGrade().get(0);
            int gradePosition = -1;
            for (GoodsFormatBean grade : bean.getGrade()) {
                gradePosition++;
                if (grade.getSelected() == 1) {
                    gradeBean = grade;
                    gradeSel = gradePosition;
                }
            }
            tvLevel.setText(gradeBean.getFormat_name());

            // Requires a non-empty format list, since only the grade list is checked above.
            formatBean = bean.getFormat().get(0);

            //重置选中的状态
            int formatPosition= -1;
            for (GoodsFormatBean format : bean.getFormat()) {
                formatPosition++;
                if (format.getSelected() == 1) {
                    formatBean = format;
                    formatSel = formatPosition;
                }
            }
            tvFormat.setText(formatBean.getFormat_name());

            // Prefills the form from the stored cart entry.
            etName.setText(cartBean.getConsignee());
            etIphone.setText(cartBean.getMobile());
            etNum.setText(cartBean.getGoods_number() + "");
            // Joins the three region names with single spaces.
            tvAddress.setText(cartBean.getProvince_name() + " " + cartBean.getCity_name() + " " + cartBean.getDistrict_name());
            etDetailAddress.setText(cartBean.getAddress());
            // Shows the stored amount until a changePrice response replaces it.
            tvMoney.setText("¥" + cartBean.getGoods_amount());

            // The ids are kept as strings. A stored 0 becomes "0", which the submit check treats
            // as not filled.
            provinceId = cartBean.getProvince() + "";
            cityId = cartBean.getCity() + "";
            countyId = cartBean.getDistrict() + "";

            //获取规格列表
            getFormats(goods_id);
        } else {
            finish();
        }


    }



    @Override
    public void showLoading() {
        // One HUD instance is created on first use and reused afterwards.
        if (svProgressHUD == null) {
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses only a HUD that exists and is currently showing.
        if (svProgressHUD != null) {
            if (svProgressHUD.isShowing()) {
                svProgressHUD.dismiss();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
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

    //布局点击事件
    @OnClick({R.id.activity_single_edit_add_iv, R.id.activity_single_edit_subtract_tv, R.id.activity_single_edit_format_tv
            , R.id.activity_single_edit_level_tv, R.id.activity_single_edit_commit_tv,
            R.id.back, R.id.activity_single_edit_address_tv, R.id.tv_chooseAddress, R.id.tv_addressSure})
    public void OnClick(View view) {
        // A single handler for every bound click, dispatched on the view id.
        switch (view.getId()) {
            //减行
            case R.id.activity_single_edit_subtract_tv:
                // An empty field or a value of 1 or less is blocked.
                if (etNum.getText().length() == 0 || Integer.valueOf(etNum.getText().toString()) <= 1) {
                    ArmsUtils.makeText(getActivity(), "已达下限");
                    return;
                }
                // Reached only when the value is above 1. For example, "5" becomes "4".
                int numJian = Integer.valueOf(etNum.getText().toString()) - 1;
                etNum.setText(numJian + "");
                //刷新金额
                changePrice();
                break;
            //加行
            case R.id.activity_single_edit_add_iv:
                // An empty field counts as 0, as in the focus and editor listeners.
                int numAdd = (etNum.getText().length() == 0 ? 0 : Integer.valueOf(etNum.getText().toString())) + 1;
                // There is no upper limit. For example, "7" becomes "8" and an empty field becomes
                // "1".
                etNum.setText(numAdd + "");
                //刷新金额
                changePrice();
                break;
            //返回
            case R.id.back:
                // Posts the same event as onBackPressed so the list screen can close when this
                // screen was opened with isFromNull.
                if (isFromNull) {
                    EventBus.getDefault().post(true, "singleListFinish");
                }
                finish();
                break;
            //不同规格
            case R.id.activity_single_edit_format_tv:
                // The list chosen here is shown directly only when no grade is chosen yet.
                // Otherwise the dialog shows the formats the presenter returns for the current
                // grade.
                List<String> nameList = new ArrayList<>();
                List<GoodsFormatBean> list;
                if (bean != null) {
                    list = bean.getFormat();
                } else {
                    // In the add flow this uses formatsBean, which is null until the formats
                    // request returns; until then nothing opens.
                    if (formatsBean == null) return;
                    list = formatsBean.getFormat();
                }

                if (gradeBean == null) {
                    initFormatDialog(nameList, list);
                    return;
                }

                // The dialog opens only when the presenter's callback runs, and it fills nameList
                // with the returned names.
                mPresenter.getOtherFormats(goods_id, gradeBean.getFormat_id(), data -> {
                    List<GoodsFormatBean> formatList = (List<GoodsFormatBean>) data;

                    initFormatDialog(nameList, formatList);
                });
                break;
            //不同等级
            case R.id.activity_single_edit_level_tv:
                // Mirror of the format case: once a format is chosen, the presenter is asked with
                // that format's id and the returned list is offered as grades.
                List<String> levelList = new ArrayList<>();

                List<GoodsFormatBean> gradeList;
                if (bean != null) {
                    gradeList = bean.getGrade();
                } else {
                    if (formatsBean == null) return;
                    gradeList = formatsBean.getGrade();
                }

                if (formatBean == null) {
                    initGradeDialog(levelList, gradeList);
                    return;
                }

                mPresenter.getOtherFormats(goods_id, formatBean.getFormat_id(), data -> {
                    List<GoodsFormatBean> formatList = (List<GoodsFormatBean>) data;
                    initGradeDialog(levelList, formatList);
                });

                break;
            //提交
            case R.id.activity_single_edit_commit_tv:
                // Validation runs in order: grade, then format, then the required text fields and
                // region ids (empty or "0" fail), then phone length. The first failure shows its
                // toast and stops.
                if (gradeBean == null) {
                    ArmsUtils.makeText(getActivity(), "请选择等级");
                    return;
                }

                if (formatBean == null) {
                    ArmsUtils.makeText(getActivity(), "请选择规格");
                    return;
                }

                if (TextUtils.isEmpty(etName.getText().toString()) || TextUtils.isEmpty(etIphone.getText().toString())
                        || TextUtils.isEmpty(etDetailAddress.getText().toString()) || TextUtils.isEmpty(provinceId) || TextUtils.equals(provinceId, "0")
                        || TextUtils.isEmpty(cityId) || TextUtils.equals(cityId, "0") || TextUtils.isEmpty(countyId) || TextUtils.equals(countyId, "0")
                ) {
                    ArmsUtils.makeText(getActivity(), "请完善信息的填写");
                    return;
                }

                // The phone length must be 8 to 11 characters inclusive. For example, 7 digits is
                // rejected and 11 is accepted.
                if (etIphone.getText().toString().length() < 8 || etIphone.getText().toString().length() > 11) {
                    ArmsUtils.makeText(getActivity(), "请填写正确的联系方式");
                    return;
                }


                // The edit flow sends the cart and info ids. The add flow reads the goods id from
                // formatsBean. In both, the quantity is sent as the raw field text, which the
                // listeners only clamp on editor action or focus loss.
                if (cart_id != 0) {
                    mPresenter.saveEdit(cart_id + "", info_id + "", gradeBean.getFormat_id() + "", formatBean.getFormat_id() + "",
                            etNum.getText().toString(), etName.getText().toString(),
                            etIphone.getText().toString() + "", provinceId, cityId, countyId, etDetailAddress.getText().toString());
                } else {
                    mPresenter.singleAdd(formatsBean.getGoods().getGoods_id() + "", etNum.getText().toString(),
                            gradeBean.getFormat_id() + "", formatBean.getFormat_id() + "", etName.getText().toString(),
                            etIphone.getText().toString(), provinceId, cityId, countyId, etDetailAddress.getText().toString());
                }

                break;
            // The region tree is fetched on the first tap and the dialog opens when it arrives.
            // Later taps reuse the loaded provinces.
            case R.id.activity_single_edit_address_tv:
                if (provinces.size() > 0) {
                    showAddressDialog();
                } else {
                    getAddress(true);
                }

                break;
            case R.id.tv_chooseAddress:
                // Needs the formats response for the goods id, so the tap does nothing until it
                // has arrived.
                if (formatsBean == null) return;
                Intent intent = new Intent(this,ManyAddressMultipleActivity.class);
                intent.putExtra("jump", "SingleEditActivity");
                intent.putExtra("goods_id", formatsBean.getGoods().getGoods_id() + "");
                intent.putExtra("number", etNum.getText().toString());
                // The grade_id and format_id extras are added only when a grade or format has been
                // chosen.
                if (gradeBean != null && !"".equals(gradeBean.getFormat_id()+"")){
                    intent.putExtra("grade_id", gradeBean.getFormat_id() + "");
                }
                if (formatBean != null && !"".equals(formatBean.getFormat_id()+"")){
                    intent.putExtra("format_id", formatBean.getFormat_id() + "");
                }
                startActivity(intent);
                break;
            case R.id.tv_addressSure:
                // Does nothing but prompt when the paste field is empty.
                if (TextUtils.isEmpty(etAddressCopy.getText())){
                    showMessage("请粘贴地址信息");
                    return;
                }
                mPresenter.addressResolve(etAddressCopy.getText().toString(), new RequestCallBack() {
                    @Override
                    public void callBack(Object data) {
                        LogUtils.debugInfo("-------dizhi----");
                        AddressResolveBean addressResolveBean = (AddressResolveBean) data;
                        // Only ids other than "0" overwrite the current region ids, so a partly
                        // resolved address keeps the earlier ones.
                        if (!"0".equals(addressResolveBean.getProvince())){
                            provinceId = addressResolveBean.getProvince();
                        }
                        if (!"0".equals(addressResolveBean.getCity())){
                            cityId = addressResolveBean.getCity();
                        }
                        if (!"0".equals(addressResolveBean.getDistrict())){
                            countyId = addressResolveBean.getDistrict();
                        }
                        if (!"".equals(addressResolveBean.getConsignee())){
                            etName.setText(addressResolveBean.getConsignee());
                        }
                        if (!"".equals(addressResolveBean.getMobile())){
                            etIphone.setText(addressResolveBean.getMobile());
                        }
                        // Each non-empty name is prefixed with a space. For example, names A, B
                        // and C give " A B C", with a leading space. The detail address is always
                        // overwritten.
                        String str_address = "";
                        if (!"".equals(addressResolveBean.getProvince_name())){
                            str_address += " " + addressResolveBean.getProvince_name();
                        }
                        if (!"".equals(addressResolveBean.getCity_name())){
                            str_address += " " +addressResolveBean.getCity_name();
                        }

                        if (!"".equals(addressResolveBean.getDistrict_name())){
                            str_address += " " +addressResolveBean.getDistrict_name();
                        }

                        tvAddress.setText(str_address);
                        etDetailAddress.setText(addressResolveBean.getAddress());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 等级弹窗
     *
     * @param nameList
     * @param list
     */
    private void initGradeDialog(List<String> nameList, List<GoodsFormatBean> list) {
        // Names are added in list order, so the position the dialog reports indexes the same entry
        // in list. Each call gets a fresh nameList, so names are not duplicated.
        for (GoodsFormatBean item : list) {
            nameList.add(item.getFormat_name());
        }
        DialogUtils.listSelectDialog(getActivity(), nameList, new DialogUtils.ListSelectListener() {
            @Override
            public void select(int position) {
                gradeBean = list.get(position);
                tvLevel.setText(list.get(position).getFormat_name());
                //更新金额
                changePrice();
            }
        });
    }


    /**
     * 规格弹窗
     *
     * @param nameList
     * @param list
     */
    private void initFormatDialog(List<String> nameList, List<GoodsFormatBean> list) {
        for (GoodsFormatBean item : list) {
            nameList.add(item.getFormat_name());
        }
        // Picking an entry replaces formatBean and the label, then reprices with the new pair.
        DialogUtils.listSelectDialog(getActivity(), nameList, new DialogUtils.ListSelectListener() {
            @Override
            public void select(int position) {
                formatBean = list.get(position);
                tvFormat.setText(list.get(position).getFormat_name());
                //更新金额
                changePrice();
            }
        });
    }

    private void showAddressDialog() {
        // Opens the picker at the previously picked province, city and county, which are all null
        // before the first pick.
        CityPickerDialog cityPickerDialog = new CityPickerDialog(getActivity(), provinces,
                province, city, county, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(Province province, City city, County county) {
                StringBuilder address = new StringBuilder();
                // The label skips any null level. For example, a province and city with no county
                // give "P C " with a trailing space.
                address.append(province != null ? (province.getRegion_name() + " ") : "");
                address.append(city != null ? (city.getRegion_name() + " ") : "");
                String countyName;
                if (county != null && (countyName = county.getRegion_name()) != null) {
                    address.append(countyName);
                }

                SingleEditActivity.this.province = province;
                SingleEditActivity.this.city = city;
                SingleEditActivity.this.county = county;

                // Unlike the label code above, these reads need all three picked levels to be
                // non-null.
                provinceId = SingleEditActivity.this.province.getRegion_id();
                cityId = SingleEditActivity.this.city.getRegion_id();
                countyId = SingleEditActivity.this.county.getRegion_id();

                tvAddress.setText(address.toString());
            }
        });
        cityPickerDialog.show();
    }

    /**
     * 获取省列表
     *
     * @param isShow
     */
    private void getAddress(boolean isShow) {
        // Takes the children of the first returned Country as the province list. Null data leaves
        // provinces as it was and opens no dialog.
        mPresenter.getRegionList("3", new RequestCallBack() {
            @Override
            public void callBack(Object data) {
                if (data != null) {
                    ArrayList<Country> countries = (ArrayList<Country>) data;

                    provinces = countries.get(0).getChild();

                    if (isShow) {
                        showAddressDialog();
                    }
                }
            }
        });
    }

    /**
     * 统一触发金额
     */
    private void changePrice() {
        // No request is sent until both a grade and a format are chosen.
        if (gradeBean == null || formatBean == null) return;


         // Sends the quantity field text as it stands. The response replaces the money label with
         // its goods_amount.
         mPresenter.changePrice(goods_id + "", gradeBean.getFormat_id() + "", formatBean.getFormat_id() + "",
                 etNum.getText().toString(), data -> {
                     GoodsPriceBean priceBean = (GoodsPriceBean) data;
                     tvMoney.setText("¥" + priceBean.getGoods_amount());
                 });
    }

    /**
     * 跳转此页面
     */
    public static void startActivity(Activity activity,boolean isFromNull, int id, int data, int goods_id, CartSingleBean singleBean) {
        // The extra keys must match the ones initData reads; goods_id travels under "objext".
        Intent intent = new Intent(activity, SingleEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", data);
        intent.putExtra("objext", goods_id);
        intent.putExtra("singleBean", singleBean);
        intent.putExtra("isFromNull", isFromNull);
        activity.startActivity(intent);
    }

    @Subscriber(tag = "singleListRefresh")
    public void refresh(boolean isRerfresh) {
        // On "singleListRefresh" this screen closes and opens SingleListActivity with the same
        // singleBean and goods_id. The boolean payload is not read.
        finish();
        SingleListActivity.startActivity( getActivity(), singleBean, true,goods_id);
    };

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the event is posted afterwards.
        super.onBackPressed();
        if (isFromNull) {
            EventBus.getDefault().post(true, "singleListFinish");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives touches that no child view consumed. On ACTION_DOWN with a focused window it
        // hides the keyboard and clears etNum's focus, which fires the focus listener's clamp and
        // reprice.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // 点击EditText外部隐藏键盘
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                etNum.clearFocus();
            }
        }

        return super.onTouchEvent(event);
    }
}
