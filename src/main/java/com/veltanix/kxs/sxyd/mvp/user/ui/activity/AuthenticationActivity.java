/*
 * Runs the identity-verification screen for either an enterprise or a person. When it starts, it
 * asks the presenter for the saved AuthBean and the agent list, and load() fills the matching form
 * from the record. While the user edits the screen, the radio group, the pickers, the licence
 * upload and the results from other screens all write into the shared bean and a few id fields.
 * Both submit buttons then read the visible form together with the bean and pass everything to the
 * presenter. Most handlers do nothing until load() has set bean.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.frame.library.addresspicker.CityPickerDialog;
import com.frame.library.addresspicker.address.City;
import com.frame.library.addresspicker.address.County;
import com.frame.library.addresspicker.address.Province;
import com.frame.library.utils.PermissionUtils;
import com.frame.library.utils.SDCardUtils;
import com.frame.library.utils.SPUtils;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.mvp.common.DialogUtils;
import com.veltanix.kxs.sxyd.mvp.common.ImageUtils;
import com.veltanix.kxs.sxyd.mvp.common.PhotoUtils;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AgentBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AuthBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 实名认证
 */

public class AuthenticationActivity extends BaseActivity<UserPresenter> implements UserContract.View  {

    /**
     * Shows the rejection text for status 4 when a message is present, and for statuses 5 and 6;
     * every other status hides it.
     */
    @BindView(R.id.activity_auth_msg_tv)
    TextView tvMsg;
    /**
     * The bottom bar is visible for status 1, and for status 4 when a message is present. It is
     * hidden for statuses 2, 3, 5 and 6, and any other status leaves it as it was.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Its text also acts as the mode flag: both submit branches compare it with "个人身份认证" to choose
     * which form to read, so that label string and the comparisons must stay identical.
     */
    @BindView(R.id.activity_auth_way_tv)
    TextView tvWay;
    @BindView(R.id.title)
    TextView tvTitle;

    /**
     * The enterprise form, shown when type_person is 2 or the first identity button is checked.
     */
    @BindView(R.id.activity_auth_enterprise_ll)
    View vEnterprise;
    @BindView(R.id.activity_auth_enterprise_person_et)
    EditText etEnterprisePerson;
    @BindView(R.id.activity_auth_enterprise_idcard_et)
    EditText etEnterpriseIdcard;
    @BindView(R.id.activity_auth_enterprise_iphone_et)
    EditText etEnterpriseIphone;
    @BindView(R.id.activity_auth_enterprise_name_et)
    EditText etEnterpriseName;
    @BindView(R.id.activity_auth_enterprise_num_et)
    EditText etEnterpriseNum;
    @BindView(R.id.activity_auth_enterprise_detialaddress_et)
    EditText etEnterpriseDetialAddress;

    /**
     * The personal form, shown when type_person is 1 or the second identity button is checked.
     */
    @BindView(R.id.activity_auth_personal_ll)
    View vPeraonal;
    @BindView(R.id.activity_auth_personal_name_et)
    EditText etPersonalName;
    @BindView(R.id.activity_auth_personal_idcard_et)
    EditText etPersonalIdcard;
    @BindView(R.id.activity_auth_personal_iphone_et)
    EditText etPersonalIphone;

    /**
     * The category and sales-area rows only show "已选择"; the chosen ids are kept in bean and sent
     * from there.
     */
    @BindView(R.id.activity_auth_catogery_tv)
    TextView tvCatogery;
    @BindView(R.id.activity_auth_sale_area_tv)
    TextView tvSaleArea;
    @BindView(R.id.activity_auth_agent_tv)
    TextView tvAgent;

    /**
     * Shows the saved names joined by single spaces, or the names from the picker joined with no
     * separator.
     */
    @BindView(R.id.activity_auth_enterprise_address_tv)
    TextView tvEnterpriseAddress;

    @BindView(R.id.activity_auth_enterprise_license_iv)
    ImageView ivEnterpriseLicense;
    @BindView(R.id.activity_auth_enterprise_license_rl)
    View vEnterpriseLicense;

    /**
     * The first button means enterprise (type_person 2, level 1) and the second means person
     * (type_person 1, level 2).
     */
    @BindView(R.id.rb_identity0)
    RadioButton tvIdentity0;
    @BindView(R.id.rb_identity1)
    RadioButton tvIdentity1;
    @BindView(R.id.rg_identity)
    RadioGroup RgIdentity;
    /**
     * The agent row is shown only for the personal identity.
     */
    @BindView(R.id.ll_agent)
    LinearLayout llAgent;

    /**
     * Static, so it holds the type from the most recent startActivity call for every instance.
     */
    private static int typeWay;
    /**
     * The server record; null until load() runs. The radio listener, the licence upload and the
     * category and area results all change it, and both submit paths read it.
     */
    private AuthBean bean;
    /**
     * The region tree for the address picker. It stays empty until getAddress() replaces it with
     * the server list.
     */
    private ArrayList<Province> provinces;
    /**
     * The last picker selection, which is also handed back to the picker as its starting point.
     */
    private Province province;
    private City city;
    private County county;

    /**
     * Filled from whichever form is active at submit time, and reset to "" when that field fails
     * validation.
     */
    String name ="";
    String idCard="";
    String iphone="";
    /**
     * Preloaded from the saved record in load(); replaced by the picker's region ids at submit
     * only when addressTag is set.
     */
    String provinceId = "";
    String cityId = "";
    String countyId = "";
    private SVProgressHUD svProgressHUD;

    private String catogery;
    private String area;
    /**
     * The file name passed to the photo dialog for the licence picture.
     */
    private final String IMAGE_NAME_ICON = "icon.jpg";
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a UserModule bound to this view and injects mPresenter, which
        // initData and the handlers call.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        // Returns the layout resource the base class uses for this screen.
        return R.layout.activity_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        tvTitle.setText("认证");
        // Created only when null; a later getAddress() result replaces the list entirely.
        if(provinces==null){
            provinces = new ArrayList<>();
        }
        // Requests the saved record, which arrives through load() and sets bean.
        mPresenter.getAuthentication();
        // The list is created before the request so the callback has something to fill; clearing
        // it first keeps a repeated callback from doubling the entries.
        agentList = new ArrayList<>();
        mPresenter.getAgent(new RequestCallBack() {
            @Override
            public void callBack(Object object) {
                // The callback object is cast directly to a list of AgentBean.
                List<AgentBean> beanList = (List<AgentBean>)object;

                agentList.clear();
                agentList.addAll(beanList);
            }
        });
        RgIdentity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // This switches on the checked button, not the id argument. bean is changed here
                // only once load() has set it; load() ticks the button again when it arrives.
                switch (radioGroup.getCheckedRadioButtonId()){
                    case R.id.rb_identity0:

                        // Choosing enterprise drops any agent choice, so submit sends an empty
                        // agent_id unless a later step sets it again.
                        llAgent.setVisibility(View.GONE);
                        agent_name = "";
                        agent_id = "";
                        tvAgent.setText(agent_name);

                        tvWay.setText("企业身份认证");
                        vEnterprise.setVisibility(View.VISIBLE);
                        vPeraonal.setVisibility(View.GONE);

                        // Clears the hidden personal form so that switching back does not show
                        // stale input.
                        etPersonalIdcard.setText("");
                        etPersonalIphone.setText("");
                        etPersonalName.setText("");

                        if(bean==null) break;
                        bean.setType_person(2);
                        bean.setLevel(1);
                        break;
                    case R.id.rb_identity1:
                        llAgent.setVisibility(View.VISIBLE);

                        tvWay.setText("个人身份认证");
                        vEnterprise.setVisibility(View.GONE);
                        vPeraonal.setVisibility(View.VISIBLE);

                        // Clears the hidden enterprise fields on screen; the stored region ids and
                        // the picker selection are not touched here.
                        tvEnterpriseAddress.setText("");
                        etEnterpriseDetialAddress.setText("");
                        etEnterpriseIdcard.setText("");
                        etEnterpriseIphone.setText("");
                        etEnterpriseName.setText("");
                        etEnterpriseNum.setText("");
                        etEnterprisePerson.setText("");

                        if(bean==null) break;
                        bean.setType_person(1);
                        bean.setLevel(2);
                        break;
                }
            }
        });
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void load(Object dataObj) {
        // A null result is ignored, and the screen keeps its previous state.
        if(dataObj!=null){
            bean = (AuthBean)dataObj;
            // The status is stored as a string preference, for example status 3 is stored as "3".
            SPUtils.put(getActivity(),"status_register",""+bean.getStatus_register());

            // The licence path is relative and is loaded only when it is non-empty, appended to
            // apiHost and drawn with a 20-pixel corner radius.
            if(!"".equals(bean.getCompany_file()) && bean.getCompany_file()!=null){
                GlideArms.with(getActivity())
                        .load(SxydApplication.apiHost()+bean.getCompany_file())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .into(ivEnterpriseLicense);
            }

            // The status decides what the message line and the bottom bar show; the cases are
            // checked in the order 1, 2, 4, 3, 5, 6.
            if(bean.getStatus_register()==1){
                tvMsg.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            }else if(bean.getStatus_register()==2){
                tvMsg.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }else if(bean.getStatus_register()==4 && !TextUtils.isEmpty(bean.getMsg())){//驳回
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(bean.getMsg());
                llBottom.setVisibility(View.VISIBLE);
            }else if(bean.getStatus_register()==3){
                tvMsg.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }else if(bean.getStatus_register()==5){//实名认证驳回
                tvMsg.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                tvMsg.setText("实名认证未通过，请拨打电话400-123-4567联系客服人员");
            }else if(bean.getStatus_register()==6){//征信认证驳回
                tvMsg.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                tvMsg.setText("征信认证未通过，请拨打电话400-123-4567联系客服人员");
            }else{
                tvMsg.setVisibility(View.GONE);
            }

            // Checking a button fires the group listener when the checked button changes. The
            // listener clears the other form and rewrites type_person and level in bean to match
            // that button, so the fields are filled only after this block.
            if(bean.getLevel() == 2){
                tvIdentity1.setChecked(true);
                tvIdentity0.setChecked(false);
                llAgent.setVisibility(View.VISIBLE);
            }else{
                tvIdentity1.setChecked(false);
                tvIdentity0.setChecked(true);
                llAgent.setVisibility(View.GONE);
                agent_name="";
                agent_id ="";
            }
            // type_person chooses which form receives the saved values; any value other than 1 or
            // 2 fills neither form.
            if(bean.getType_person()==2){//企业
                tvWay.setText("企业身份认证");
                vEnterprise.setVisibility(View.VISIBLE);
                vPeraonal.setVisibility(View.GONE);

                etEnterprisePerson.setText(bean.getName());
                etEnterpriseIdcard.setText(bean.getIdcard());
                etEnterpriseIphone.setText(bean.getMobile());
                etEnterpriseName.setText(bean.getCompany());
                etEnterpriseNum.setText(bean.getCompany_code());
                etEnterpriseDetialAddress.setText(bean.getCompany_address());
                // The saved region ids are used only when a province name is present; each id is
                // turned into a string, so 12 becomes "12".
                if(!TextUtils.isEmpty(bean.getCompany_province_name())){
                    provinceId =""+bean.getCompany_province();
                    cityId = ""+bean.getCompany_city();
                    countyId = ""+bean.getCompany_area();
                    tvEnterpriseAddress.setText(bean.getCompany_province_name()+" "+bean.getCompany_city_name()+" "+bean.getCompany_area_name());
                }

            }else if(bean.getType_person()==1){//个人
                tvWay.setText("个人身份认证");
                vEnterprise.setVisibility(View.GONE);
                vPeraonal.setVisibility(View.VISIBLE);

                etPersonalName.setText(bean.getName());
                etPersonalIdcard.setText(bean.getIdcard());
                etPersonalIphone.setText(bean.getMobile());
            }


            // Only a marker is shown here; bean keeps the id lists that are sent on submit.
            if(!TextUtils.isEmpty(bean.getCategory3())){
                tvCatogery.setText("已选择");
            }
            if(!TextUtils.isEmpty(bean.getAreas2())){
                tvSaleArea.setText("已选择");
            }

            // The agent is restored last, after the radio listener above may have cleared it.
            agent_id =""+bean.getAgent_id();
            agent_name = bean.getAgent_name();
            tvAgent.setText(agent_name);

        }
    }

    /**
     * Creates the HUD if needed and shows it.
     */
    @Override
    public void showLoading() {
        // The HUD is created once, on first use, and reused after that.
        if(svProgressHUD==null){
            svProgressHUD = new SVProgressHUD(getActivity());
        }
        svProgressHUD.showGifLoading();
    }

    @Override
    public void hideLoading() {
        // Dismisses only when the HUD exists and is showing, so calling this before showLoading
        // does nothing.
        if(svProgressHUD!=null && svProgressHUD.isShowing()){
            svProgressHUD.dismiss();
        }
    }

    @OnClick({R.id.activity_auth_commit_tv,R.id.activity_auth_enterprise_license_iv,
            R.id.activity_auth_enterprise_address_ll,R.id.activity_auth_catogery_ll,
            R.id.activity_auth_area_ll,R.id.activity_auth_after_tv,R.id.back,R.id.activity_auth_agent_ll,
            2131296320,2131296328})
    public void OnClick(View view) {
        // Handles the submit, save-for-later, licence, address, category, area, back and agent
        // clicks.
        switch (view.getId()) {
            case R.id.activity_auth_commit_tv:
                // Nothing is sent until load() has set bean.
                if(bean==null) return;
                // The mode comes from the label text, not from the radio group.
                if(tvWay.getText().toString().equals("个人身份认证")){
                    name = etPersonalName.getText().toString();
                    idCard = etPersonalIdcard.getText().toString();
                    iphone = etPersonalIphone.getText().toString();
                    // An empty ID number passes this check; a non-empty one must be exactly 18
                    // characters, so a 17-character entry shows a toast and stops the submit. Only
                    // the length is checked.
                    if(!TextUtils.isEmpty(idCard) && idCard.length()!=18){
                        ArmsUtils.makeText(getActivity(),"身份证号填写有误");
                        idCard ="";
                        return;
                    }
                    // The same rule applies to the phone number, which must be exactly 11
                    // characters when it is filled in.
                    if(!TextUtils.isEmpty(iphone) && iphone.length()!=11){
                        ArmsUtils.makeText(getActivity(),"手机号填写有误");
                        iphone ="";
                        return;
                    }
                }
                else {
                    name = etEnterprisePerson.getText().toString();
                    idCard = etEnterpriseIdcard.getText().toString();
                    iphone = etEnterpriseIphone.getText().toString();
                    if(!TextUtils.isEmpty(idCard) && idCard.length()!=18){
                        ArmsUtils.makeText(getActivity(),"身份证号填写有误");
                        idCard ="";
                        return;
                    }
                    if(!TextUtils.isEmpty(iphone) && iphone.length()!=11){
                        ArmsUtils.makeText(getActivity(),"手机号填写有误");
                        iphone ="";
                        return;
                    }
                    // Picker ids override the values from load() only after the picker has been
                    // used; a part that was left null keeps its earlier id.
                    if(addressTag){
                        if(province!=null){
                            provinceId = province.getRegion_id();
                        }
                        if(city!=null){
                            cityId = city.getRegion_id();
                        }
                        if(county!=null){
                            countyId = county.getRegion_id();
                        }
                    }
                }
                // Debug log of the three region ids that are about to be sent.
                LogUtils.debugInfo("======",provinceId+"--"+cityId+"---"+countyId);
                // Level and type_person are sent as decimal strings, e.g. level 2 becomes "2".
                mPresenter.setAuthentication("" + bean.getLevel(), "" + bean.getType_person(), bean.getCategory3(),
                        name,idCard, iphone,
                        etEnterpriseName.getText().toString(), etEnterpriseNum.getText().toString(),
                        bean.getCompany_file(),provinceId,cityId,countyId, etEnterpriseDetialAddress.getText().toString(),bean.getAreas2(),agent_id);
                break;
            // Collects and validates the same fields as submit, but shows the HUD and calls
            // waitAuthentication instead.
            case R.id.activity_auth_after_tv:
                if(bean==null) return;
                if(tvWay.getText().toString().equals("个人身份认证")){
                    name = etPersonalName.getText().toString();
                    idCard = etPersonalIdcard.getText().toString();
                    iphone = etPersonalIphone.getText().toString();
                    if(!TextUtils.isEmpty(idCard) && idCard.length()!=18){
                        ArmsUtils.makeText(getActivity(),"身份证号填写有误");
                        idCard ="";
                        return;
                    }
                    if(!TextUtils.isEmpty(iphone) && iphone.length()!=11){
                        ArmsUtils.makeText(getActivity(),"手机号填写有误");
                        iphone ="";
                        return;
                    }
                }
                else {
                    name = etEnterprisePerson.getText().toString();
                    idCard = etEnterpriseIdcard.getText().toString();
                    iphone = etEnterpriseIphone.getText().toString();
                    if(!TextUtils.isEmpty(idCard) && idCard.length()!=18){
                        ArmsUtils.makeText(getActivity(),"身份证号填写有误");
                        idCard ="";
                        return;
                    }
                    if(!TextUtils.isEmpty(iphone) && iphone.length()!=11){
                        ArmsUtils.makeText(getActivity(),"手机号填写有误");
                        iphone ="";
                        return;
                    }
                    if(addressTag){
                        if(province!=null){
                            provinceId = province.getRegion_id();
                        }
                        if(city!=null){
                            cityId = city.getRegion_id();
                        }
                        if(county!=null){
                            countyId = county.getRegion_id();
                        }
                    }
                }
                // The HUD is shown before the request; this handler never hides it.
                showLoading();
                mPresenter.waitAuthentication("" + bean.getLevel(), "" + bean.getType_person(), bean.getCategory3(),
                        name,idCard, iphone,
                        etEnterpriseName.getText().toString(), etEnterpriseNum.getText().toString(),
                        bean.getCompany_file(),provinceId,cityId,countyId,  etEnterpriseDetialAddress.getText().toString(),bean.getAreas2(),agent_id);
                break;
            case R.id.activity_auth_enterprise_license_iv:
                // Opens the photo dialog, which reports the chosen file path back through
                // onSuccessListener.
                PhotoUtils.getInstance().photoDialogShow(AuthenticationActivity.this,
                        IMAGE_NAME_ICON, new PhotoUtils.PhotoCallBack() {
                            @Override
                            public void onSuccessListener(String fileName) {
                                // Luban leaves files under 100 KB as they are. The filter returns
                                // false for empty paths and for GIFs, so those are not compressed.
                                Luban.with(getActivity())
                                        .load(fileName)
                                        .ignoreBy(100)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .setCompressListener(new OnCompressListener() {
                                            @Override
                                            public void onStart() {

                                            }
                                            @Override
                                            public void onSuccess(File file) {
                                                // The compressed file is wrapped in a new File from
                                                // its absolute path before the upload.
                                                String realFilePaht = file.getAbsolutePath();
                                                File file1 = new File(realFilePaht);

                                                // Uploads to the "images" target; the callback is
                                                // expected to return a list of server paths.
                                                mPresenter.upload(file1, "", "images", new RequestCallBack() {
                                                    @Override
                                                    public void callBack(Object object) {
                                                        // A null result, or a bean that is not yet loaded,
                                                        // drops the upload result.
                                                        if(object!=null && bean!=null){
                                                            ArrayList<String> imgList = (ArrayList<String>)object;
                                                            // Only the first path is kept; it becomes
                                                            // company_file, which is shown through apiHost and
                                                            // sent on submit.
                                                            bean.setCompany_file(imgList.get(0));
                                                            GlideArms.with(getActivity())
                                                                    .load(SxydApplication.apiHost()+bean.getCompany_file())
                                                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                                                    .into(ivEnterpriseLicense);
                                                        }
                                                    }
                                                });
                                            }
                                            // A compression error ends the flow silently, and
                                            // nothing is uploaded.
                                            @Override
                                            public void onError(Throwable e) {
                                            }
                                        }).launch();
                            }

                            @Override
                            public void onFailListener() {

                            }
                        });
                break;
            case R.id.activity_auth_enterprise_address_ll:
                // The picker opens at once if regions are cached; otherwise the list is fetched
                // and the picker opens from the callback.
                if(provinces.size()>0){
                    showAddressDialog();
                }else{
                    getAddress(true);
                }
                break;
            case R.id.activity_auth_catogery_ll:
                // The category screen receives the current ids; its answer comes back in
                // onActivityResult under the "getCategoryIds" extra.
                if(bean==null) break;
                DialogCategoryActivity.startActivityForResult(getActivity(),bean.getCategory3());
                break;
            case R.id.activity_auth_area_ll:
                // The sales-area screen receives the current area ids; its answer comes back under
                // the "objext" extra.
                if(bean==null) break;
                SaleAreaActivity.startActivityForResult(getActivity(),bean.getAreas2());
                break;
            case R.id.back:
                finish();
                break;
            case R.id.activity_auth_agent_ll:

                // The dialog lists whatever agentList holds, so it is empty if getAgent has not
                // answered yet.
                DialogUtils.agentListSelectDialog(getActivity(), agentList, new DialogUtils.ListSelectListener() {
                    @Override
                    public void select(int position) {
                        // The position indexes into agentList, and the id is stored as a string.
                        agent_name = agentList.get(position).getAgent_name();
                        agent_id = ""+agentList.get(position).getAgent_id();
                        tvAgent.setText(agent_name);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is ignored, 5 carries category ids, 6 carries sales areas, and every
        // other code goes to the photo helpers.
        if(requestCode == 4){//不处理
        }else if(requestCode == 5){//经营品类
            if(data!=null){
                String categoryIds = data.getStringExtra("getCategoryIds");
                // The ids are stored even when empty; an empty result only switches the row back
                // to its hint.
                bean.setCategory3(categoryIds);
                if(!TextUtils.isEmpty(categoryIds)){
                    tvCatogery.setText("已选择");
                }else{
                    tvCatogery.setHint("选择经营品类");
                }
            }
        }else if(requestCode == 6){//销售区域
            if(data!=null){
                String categoryIds = data.getStringExtra("objext");
                bean.setAreas2(categoryIds);
                if(!TextUtils.isEmpty(categoryIds)){
                    tvSaleArea.setText("已选择");
                }else{
                    tvSaleArea.setHint("选择销售区域");
                }
            }
        }else{
            // A successful result goes to PhotoUtils; any other result code goes to ImageUtils
            // with a callback.
            if (resultCode == RESULT_OK) {
                PhotoUtils.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data);
            } else {
                ImageUtils.onActivityResult(getActivity(), requestCode, resultCode, data,
                        new ImageUtils.ImageSetCallBack() {
                            @Override
                            public void callBack(Uri uri) {
                                // When the URI cannot be turned into a path, the fallback is the
                                // head-image folder plus "image.jpg".
                                String realFilePaht = ImageUtils.getRealFilePath(getActivity(), uri);
                                if (realFilePaht == null) {
                                    realFilePaht = SDCardUtils.getHeadPath(getActivity()) + "image.jpg";
                                }
                                File file1 = new File(realFilePaht);

                                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file1);
                                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file1.getName(), requestBody);

                            }
                        });
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For PERMISSION_CODE_6 the system camera is opened.
        if (requestCode == PermissionUtils.PERMISSION_CODE_6) {
            ImageUtils.openSystemCamare(getActivity(),null);
        }
    }

    private void showAddressDialog() {
        // The picker starts from the previous selection and receives the cached region tree.
        new CityPickerDialog(getActivity(), provinces, province, city, county, new CityPickerDialog.onCityPickedListener() {
            @Override
            public void onPicked(@Nullable Province mProvince, @Nullable City mCity, @Nullable County mCounty) {
                // Names are joined with no separator and null parts are skipped, so picking only a
                // province shows just its name.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(mProvince != null ? mProvince.getRegion_name() : "");
                stringBuilder.append(mCity != null ? mCity.getRegion_name() : "");
                if(mCounty != null){
                    String text =  mCounty.getRegion_name();
                    if(text != null)
                        stringBuilder.append(text);
                }

                // Setting addressTag makes both submit paths take their region ids from these
                // three fields.
                addressTag = true;
                province = mProvince;
                city = mCity;
                county = mCounty;
                tvEnterpriseAddress.setText(stringBuilder.toString());
            }
        }).show();
    }


    /**
     * Stays false until the picker has returned a selection at least once.
     */
    boolean addressTag = false;
    private void getAddress(final boolean isShow){
        // Region list request; in the callback the first Country's children become the province
        // list.
        mPresenter.getRegionList("3",new RequestCallBack(){
            @Override
            public void callBack(Object object) {

                // A null result leaves provinces unchanged and does not open the dialog.
                if(null != object){
                    ArrayList<Country> countries = (ArrayList<Country>) object;
                    provinces = countries.get(0).getChild();
                    if(isShow)
                        showAddressDialog();
                }
            }
        });
    }
    /**
     * Restored by load(), cleared when enterprise is chosen, set by the agent dialog, and sent as
     * the last argument on submit.
     */
    private String agent_name="";
    private String agent_id="";
    private List<AgentBean> agentList;
    /**
     * Stores the type both in the static field and as the "type" intent extra before starting this
     * screen.
     */
    public static void startActivity(Activity activity, int type) {
        typeWay = type;
        Intent intent = new Intent(activity, AuthenticationActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        // Returns this activity to the helpers that need an Activity or a Context.
        return this;
    }

}
