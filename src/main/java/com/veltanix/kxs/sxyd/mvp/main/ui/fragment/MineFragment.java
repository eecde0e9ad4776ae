/*
 * Shows the signed-in user's profile screen: avatar, display name, phone number, verification
 * badge, buyer type and four order counts, with entry points to orders and other account pages.
 * Loading starts from setUserVisibleHint, but only once initView has set isPrepared and only when
 * a non-empty token is stored. It then calls getAuthentication on the presenter and requests order
 * counts through buyerCount, whose inline callback fills the count labels. load takes an AuthBean,
 * fills the header and keeps it in bean, which onClick reads to choose the verification page mode.
 * Tapping the avatar picks a photo through PhotoUtils, compresses it with Luban, uploads it and
 * then requests the profile again.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.utils.SPUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.mvp.address.activity.ManyAddressMultipleActivity;
import com.veltanix.kxs.sxyd.mvp.common.PhotoUtils;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.VipListActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MainActivity;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AuthBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.BuyerCountBean;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.AuthenticationActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.ContractActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.MyCollectActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SampleListActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.SetActivity;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements UserContract.View so the user presenter can drive this screen; among the view
 * callbacks, only load does any work.
 */
public class MineFragment extends BaseFragment<UserPresenter> implements
        UserContract.View {

    @BindView(R.id.fragment_mine_payNum_tv)
    TextView tvPayNum;
    @BindView(R.id.fragment_mine_sendnum_tv)
    TextView tvSendnum;
    @BindView(R.id.fragment_mine_hold_receive_tv)
    TextView tvHoldReceive;
    @BindView(R.id.fragment_mine_received_tv)
    TextView tvReceived;
    @BindView(R.id.fragment_mine_head_iv)
    RoundedImageView ivHead;
    @BindView(R.id.fragment_mine_name_tv)
    TextView tvName;
    @BindView(R.id.fragment_mine_auth_tv)
    TextView tvAuth;
    @BindView(R.id.fragment_mine_type_tv)
    TextView tvType;
    @BindView(R.id.fragment_mine_products_tv)//VIP权益
    TextView tvVip;
    @BindView(R.id.phoneNumberTv)
    TextView phoneNumberTv;
    @BindView(R.id.fragment_mine_products_rl)
    RelativeLayout rlVip;
    private SVProgressHUD svProgressHUD;
    // 标志位，标志已经初始化完成
    private boolean isPrepared = false;
    /**
     * Last profile passed to load. It stays null until then, so a tap on the verification row does
     * nothing before the first profile arrives.
     */
    private AuthBean bean;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the user component with this fragment as the view for UserModule and injects it.
        // setUserVisibleHint and the click handlers call mPresenter directly, so injection has to
        // happen before either of them runs.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before inflating so that a visible hint arriving later triggers loading; a hint
        // delivered before this point finds the flag false and loads nothing.
        isPrepared = true;
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    public MineFragment() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forces the loading path once the activity exists, because a hint that came before
        // initView would have done nothing.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isPrepared && isVisibleToUser) {
            // SPUtils.get falls back to "" when no token is stored, so a signed-out user sends no
            // requests and the labels keep their layout text.
            if (!TextUtils.isEmpty(SPUtils.get(getActivity(), "token", "").toString())) {
                mPresenter.getAuthentication();
                mPresenter.buyerCount(new RequestCallBack() {
                    @Override
                    public void callBack(Object data) {
                        // The callback casts its data to BuyerCountBean, and each count goes
                        // through "" + value so setText receives a String.
                        BuyerCountBean countBean = (BuyerCountBean) data;
                        tvPayNum.setText("" + countBean.getUnpay());
                        tvSendnum.setText("" + countBean.getShipping());
                        tvHoldReceive.setText("" + countBean.getShipped());
                        tvReceived.setText("" + countBean.getReceived());
                    }
                });
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {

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

    @Override
    public void load(Object data) {
        // Null data leaves every label as it was. Otherwise the status is also saved as a string
        // under status_register, e.g. status 2 is stored as "2".
        if (data != null) {
            bean = (AuthBean) data;
            SPUtils.put(getActivity(), "status_register", "" + bean.getStatus_register());
            // The image path from the bean is appended to the API host; a missing image shows the
            // default header drawable.
            GlideArms.with(getActivity())
                    .load(SxydApplication.apiHost() + bean.getImg())
                    .error(R.drawable.ic_default_header)
                    .into(ivHead);
            //名称处理
            if (bean.getType_person() == 1) {//类型(1-个人 2-企业)
                // Names longer than six characters are cut to their first five plus "...". A
                // seven-character name shows five characters and the ellipsis, while a
                // six-character name shows whole. Non-personal types apply the same rule to the
                // company name.
                if (bean.getName().length() > 6) {
                    tvName.setText(bean.getName().substring(0, 5) + "...");
                } else {
                    tvName.setText(bean.getName());
                }
            } else {
                if (bean.getCompany().length() > 6) {
                    tvName.setText(bean.getCompany().substring(0, 5) + "...");
                } else {
                    tvName.setText(bean.getCompany());
                }
            }
            phoneNumberTv.setText(bean.getUser_name());
            LogUtils.debugInfo("====1====", bean.getStatus_register() + "");
            // Statuses 1 to 6 each set a label and a colored background: 1 red, 2 orange, 3 green,
            // 4 to 6 gray. Any other value leaves the badge as the layout or an earlier load left
            // it.
            if (bean.getStatus_register() == 1) {//未认证
                tvAuth.setText("未认证");
                tvAuth.setBackgroundResource(R.drawable.conners_8_red);
            } else if (bean.getStatus_register() == 2) {//认证中
                tvAuth.setText("认证中");
                tvAuth.setBackgroundResource(R.drawable.conners_8_orange);
            } else if (bean.getStatus_register() == 3) {//认证通过
                tvAuth.setText("认证通过");
                tvAuth.setBackgroundResource(R.drawable.conners_8_green);
            } else if (bean.getStatus_register() == 4) {//未通过
                tvAuth.setText("未通过");
                tvAuth.setBackgroundResource(R.drawable.conners_8_gray);
            } else if (bean.getStatus_register() == 5) {//未通过
                tvAuth.setText("实名认证未通过");
                tvAuth.setBackgroundResource(R.drawable.conners_8_gray);
            } else if (bean.getStatus_register() == 6) {//未通过
                tvAuth.setText("征信认证未通过");
                tvAuth.setBackgroundResource(R.drawable.conners_8_gray);
            }
            // Only level 2 gets the first label; every other level, including 0, shows the second.
            if (bean.getLevel() == 2) {//等级 2-个人采购商
                tvType.setText("个人采购商");
            } else {
                tvType.setText("企业采购商");
            }
        }
    }

    /**
     * File name handed to PhotoUtils when the avatar picker opens.
     */
    private final String IMAGE_NAME_ICON = "icon.jpg";

    @OnClick({R.id.fragment_mine_address_tv, R.id.fragment_mine_auth_rl,
            R.id.fragment_mine_head_iv, R.id.fragment_mine_set_tv,
            R.id.fragment_mine_record_tv, R.id.fragment_mine_products_tv,
            R.id.fragment_mine_collect_tv, R.id.fragment_mine_contract_tv,
            R.id.fragment_mine_allorder_tv, R.id.fragment_mine_payNum_ll,
            R.id.fragment_mine_sendnum_ll, R.id.fragment_mine_hold_received_ll,
            R.id.fragment_mine_received_ll})
    public void onClick(View view) {
        // Every order entry calls startActivityForOrder with 3 and a status string: all orders
        // "0", awaiting payment "1", awaiting shipment "2", awaiting receipt "3", received "4".
        switch (view.getId()) {
            case R.id.fragment_mine_hold_received_ll://待收货
                MainActivity.startActivityForOrder(getActivity(), 3, "3");
                break;
            case R.id.fragment_mine_received_ll://已收货
                MainActivity.startActivityForOrder(getActivity(), 3, "4");
                break;
            case R.id.fragment_mine_sendnum_ll://待发货
                MainActivity.startActivityForOrder(getActivity(), 3, "2");
                break;
            case R.id.fragment_mine_payNum_ll://待支付
                MainActivity.startActivityForOrder(getActivity(), 3, "1");
                break;
            case R.id.fragment_mine_allorder_tv:
                MainActivity.startActivityForOrder(getActivity(), 3, "0");
                break;
            case R.id.fragment_mine_contract_tv://电子合同
                ContractActivity.startActivity(getActivity());
                break;
            case R.id.fragment_mine_collect_tv://我的收藏
                MyCollectActivity.startActivity(getActivity());
                break;
            case R.id.fragment_mine_auth_rl://点击认证
                // Statuses 2, 3, 5 and 6 open the page in mode 3, all others in mode 1. Nothing opens
                // while no profile has loaded yet.
                if (bean == null) {
                    return;
                }
                if (bean.getStatus_register() == 2 || bean.getStatus_register() == 3 || bean.getStatus_register() == 5 || bean.getStatus_register() == 6) {//2-认证中,3-认证通过
                    AuthenticationActivity.startActivity(getActivity(), 3);
                } else {
                    AuthenticationActivity.startActivity(getActivity(), 1);
                }
                break;
            case R.id.fragment_mine_address_tv://地址
                // Marks the launch with a fromMine extra whose value is the same string.
                Intent intent = new Intent(getActivity(), ManyAddressMultipleActivity.class);
                intent.putExtra("fromMine", "fromMine");
                startActivity(intent);
                break;
            case R.id.fragment_mine_head_iv://头像
                // The chosen image path arrives in onSuccessListener; a failure reaches
                // onFailListener, which does nothing.
                PhotoUtils.getInstance().photoDialogShow(getActivity(), IMAGE_NAME_ICON, new PhotoUtils.PhotoCallBack() {
                    @Override
                    public void onSuccessListener(String resultPath) {
                        // Luban leaves files under 100 KB uncompressed, since ignoreBy takes
                        // kilobytes. The filter turns compression off for empty paths and for
                        // GIFs, and because the match is case-insensitive, "A.GIF" is excluded
                        // too.
                        Luban.with(getActivity())
                                .load(resultPath)                                   //传入要压缩的图片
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
                                        // 压缩成功后上传压缩后的图片，再刷新资料
                                        String path = file.getAbsolutePath();
                                        File compressFile = new File(path);
                                        mPresenter.uploadImg(compressFile, new RequestCallBack() {
                                            @Override
                                            public void callBack(Object data) {
                                                // Requesting the profile again after the upload lets
                                                // load redraw the avatar and the other header
                                                // fields.
                                                mPresenter.getAuthentication();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                }).launch();    //启动压缩
                    }

                    @Override
                    public void onFailListener() {

                    }
                });
                break;
            case R.id.fragment_mine_set_tv://设置
                Intent intentSet = new Intent(getActivity(), SetActivity.class);
                startActivity(intentSet);
                break;
            case R.id.fragment_mine_record_tv://免费样本记录
                SampleListActivity.startActivity(getActivity());
                break;
            case R.id.fragment_mine_products_tv://VIP权益
                VipListActivity.startActivity(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded to PhotoUtils, so a cancelled pick stops here.
        if (resultCode == Activity.RESULT_OK) {
            PhotoUtils.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }
}
