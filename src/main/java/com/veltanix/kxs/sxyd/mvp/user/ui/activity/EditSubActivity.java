/*
 * Adds a new sub-account or edits an existing one, depending on the "id" extra, where 0 means add.
 * For a non-zero id the presenter is asked to fetch the account; it then calls load with the
 * account data, which fills the name and manager fields and locks the name. The update button
 * sends the form to the presenter's add or edit call. The eye icon switches both password fields
 * between masked and plain text and keeps each cursor at the end.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.SonUserBean;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

/**
 * 新增or编辑子账号
 */

public class EditSubActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.activity_editsub_name_et)
    EditText etName;

    @BindView(R.id.activity_editsub_manager_et)
    EditText etManager;

    @BindView(R.id.activity_editsub_pwd_tv)
    EditText etPwd;

    @BindView(R.id.activity_editsub_confirmpwd_tv)
    EditText etConfirmPwd;

    @BindView(R.id.img_look)
    ImageView imgLook;

    /**
     * Id of the account being edited. A missing extra gives 0, which selects add mode and skips
     * the fetch.
     */
    private int id;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        //如找不到该类,请编译一下项目
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_editsub;
    }

    /**
     * False while the password fields are masked; flipped after each eye-icon tap.
     */
    private boolean mbDisplayFlg = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("子账号信息");
        StatusBarUtil.init(getActivity());

        id = getIntent().getIntExtra("id",0);
        if (id!=0){
            mPresenter.getEditUserSon(id);
        }


    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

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
    public void load(Object object) {
        // A null result leaves the form as it is; otherwise the object is expected to be a
        // SonUserBean.DataBean.
        if (object!=null){
            SonUserBean.DataBean dataBean = (SonUserBean.DataBean) object;

            etName.setText(dataBean.getUser_all());
            // The name is made read-only because the edit call sends only the id, the manager and
            // the two passwords, so a typed name would not be used.
            etName.setFocusableInTouchMode(false);
            etName.setKeyListener(null);
            etName.setClickable(false);
            etName.setFocusable(false);

            etManager.setText(dataBean.getGroup());

        }
    }

    @OnClick({R.id.back,R.id.activity_editsub_update_tv,R.id.img_look})
    public void OnCLick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;

            case R.id.activity_editsub_update_tv:
                // Add mode passes the name, manager and both passwords exactly as typed; edit mode
                // sends the id in place of the name.
                if (id==0){
                    mPresenter.addSubUser(etName.getText().toString(),etManager.getText().toString(),etPwd.getText().toString(),
                            etConfirmPwd.getText().toString());
                }else {
                    mPresenter.setEditUserSon(id,etManager.getText().toString(),etPwd.getText().toString(),etConfirmPwd.getText().toString());
                }
                break;

                //密码可视操作
            case R.id.img_look:
                // The first tap shows both fields in plain text with the look icon; the next tap
                // masks them again with the unlook icon.
                if (!mbDisplayFlg)
                {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etConfirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgLook.setBackgroundResource(R.drawable.look);
                }
                else
                {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgLook.setBackgroundResource(R.drawable.unlook);

                }

                // 切换后将EditText光标置于末尾
                CharSequence charSequence = etPwd.getText();
                if (charSequence instanceof Spannable)
                {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }

                CharSequence charSequence2 = etConfirmPwd.getText();
                if (charSequence2 instanceof Spannable)
                {
                    Spannable spanText = (Spannable) charSequence2;
                    Selection.setSelection(spanText, charSequence2.length());
                }


                // Flipped last, so the branch above always acts on the state from before this tap.
                mbDisplayFlg = !mbDisplayFlg;

                break;

        }
    }

    /**
     * Uses plain startActivity, so no result comes back. Passing 0 opens the empty add form.
     */
    public static void startActivity(Activity activity,int id){
        Intent intent = new Intent(activity,EditSubActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
