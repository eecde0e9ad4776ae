/*
 * Settings screen that shows the installed version and checks the server for a newer one, which it
 * can download. It also fetches and dials a customer-service phone number and links to account
 * screens and articles. initData starts two independent requests: getPhone posts directly with
 * OkHttpUtils, and mPresenter.getVersion answers through load, which sets needUpdate and
 * updateUrl. A tap on ll_update acts only when needUpdate is set, and on Android M and later
 * storage permission is checked first. onlyDownload then picks a target folder and hands the
 * download to UpdateAppManager, with progress shown in a dialog.
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.frame.library.utils.FrameUtils;
import com.frame.library.utils.PermissionUtils;
import com.frame.library.utils.SPUtils;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.mvp.autoupdate.HProgressDialogUtils;
import com.veltanix.kxs.sxyd.mvp.autoupdate.UpdateAppHttpUtil;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.VersionBean;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;
import com.veltanix.kxs.sxyd.utils.SignUtil;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SetActivity extends BaseActivity<UserPresenter> implements UserContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.activity_set_version_tv)
    TextView tvVersion;
    @BindView(R.id.activity_set_updapte_tv)
    TextView tvUpdate;
    /**
     * versionName, versionCode and updateUrl are filled by load from the server's VersionBean and
     * are null until then.
     */
    private String versionName;
    private String versionCode;
    private String updateUrl;
    /**
     * Stays false until load sees a differing version name, so ll_update taps do nothing before
     * that.
     */
    private boolean needUpdate;//是否需要更新
    @BindView(R.id.activity_set_logout_tv)
    TextView tvLogout;
    @BindView(R.id.activity_set_subaccount_tv)
    TextView tvSubaccount;

    @BindView(R.id.customerServiceTv)
    TextView customerServiceTv;
    /**
     * Starts empty and is replaced only by a parsed response to getPhone, so a tap before that
     * opens the dialer with no number.
     */
    private String customerServicePhoneNumber="";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which initData and the click handlers call.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        tvTitle.setText("系统设置");
        // Shows the local long version name with a "v" prefix; load compares the server's name
        // against this same value.
        tvVersion.setText("v"+FrameUtils.longVersionName(this));
        getPhone();
        mPresenter.getVersion();
    }

    private void getPhone() {
        // Besides the key, the form carries the token saved under "token" in SPUtils (an empty
        // string when none is saved) and a timestamp and signature from SignUtil.
        OkHttpUtils.post()
                .url(SxydApplication.apiRoot() + "bidding/buyPhone")
                .addParam("key", "YOUR_API_KEY")
                .addParam("token", SPUtils.get(this,"token","").toString())
                .addParam("timestr", SignUtil.getTimestr())
                .addParam("sign", SignUtil.getSign())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e,int id) {
                    }

                    @Override
                    public void onResponse(String response,int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing "data" object yields an empty phone, and optString gives
                            // "" when "phone" is absent, so both the field and the label are set
                            // to "".
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            String phone = jsonObject1 != null ? jsonObject1.optString("phone") : "";
                            customerServicePhoneNumber = phone;
                            customerServiceTv.setText(phone);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Storage write and read permissions, requested together with code 153 before downloading.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true and is ANDed with each result, so one denial makes it false: [GRANTED,
        // DENIED] ends false. With an empty grantResults array it stays true, and the download
        // starts.
        boolean allGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            allGranted = (grantResults[i] == PackageManager.PERMISSION_GRANTED) && allGranted;
        }
        if (allGranted) {
            onlyDownload();
        } else {
            ArmsUtils.makeText(getActivity(), "权限被拒绝");
        }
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
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.back, R.id.ll_update, R.id.activity_set_modifypwd_tv, R.id.activity_set_changenum,R.id.activity_set_logout_tv,R.id.activity_set_subaccount_tv,R.id.activity_set_yonghufuwu_tv,R.id.activity_set_yinsi_tv,R.id.customerServiceTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Both account entries open RegisterActivity and differ only in the string passed.
            case R.id.activity_set_changenum:
                RegisterActivity.startActivity(getActivity(),"修改账号");
                break;
            case R.id.activity_set_modifypwd_tv:
                RegisterActivity.startActivity(getActivity(),"修改密码");
                break;
            case R.id.activity_set_logout_tv:
                mPresenter.logout();
                break;
            case R.id.activity_set_subaccount_tv:
                mPresenter.getSubUserList(1,10,0);
                break;
            case R.id.ll_update:
                // Without needUpdate the tap is ignored.
                if (needUpdate) {
                    // Before M, permissions are granted at install, so the download starts
                    // directly. From M on, onHasPermission starts it when the permissions are
                    // already held. A user's answer to a request reaches
                    // onRequestPermissionsResult, which starts it when all are granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtils.checkAndRequestMorePermissions(this,
                                permissions,
                                153,
                                new PermissionUtils.PermissionRequestSuccessCallBack() {

                                    @Override
                                    public void onHasPermission() {
                                        //具备了权限
                                        onlyDownload();
                                    }
                                });
                    } else {
                        onlyDownload();
                    }
                }
                break;
            case R.id.activity_set_yonghufuwu_tv:
                // Articles are fetched by category id: "1" for the activity_set_yonghufuwu_tv
                // entry, "2" for activity_set_yinsi_tv.
                getArtical("1");
                break;
            case R.id.activity_set_yinsi_tv:
                getArtical("2");
                break;
            case R.id.customerServiceTv:
                callPhone(customerServicePhoneNumber);
                break;
            default:
                break;
        }
    }

    public void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    private void getArtical(String cat_id) {
        mPresenter.articleInfo(cat_id, new RequestCallBack() {
            @Override
            public void callBack(Object object) {
                // A null result opens nothing; otherwise the MessageBean is shown in
                // WebViewAcivity.
                if(object!=null){
                    MessageBean messageBean = (MessageBean) object;
                    WebViewAcivity.startActivityForArticle(getActivity(),messageBean);
                }
            }
        });
    }

    //版本信息：版本名不同即需要更新
    @Override
    public void load(Object object) {
        // A null object leaves the previous state and label untouched.
        if (object != null) {
            VersionBean bean = (VersionBean) object;
            versionName = bean.getVersionName();
            versionCode = bean.getVersionCode();
            updateUrl = bean.getAndroid();
            // Any difference in the name counts, not only a higher one. Example: server "2.1.0"
            // with local "2.0.5" sets needUpdate and shows the new-version text with v2.1.0. An
            // empty or null server name keeps needUpdate false.
            needUpdate = !TextUtils.isEmpty(versionName) && !versionName.equals(FrameUtils.longVersionName(this));
            tvUpdate.setText(needUpdate ? "发现新版本v" + versionName : "已是最新版本");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler on this activity's views.
        ButterKnife.bind(this);
    }

    public void onlyDownload() {
        // The download address is apiHost followed by the path taken from the version response.
        String appDownloadUrl = SxydApplication.apiHost() + updateUrl;
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(appDownloadUrl);
        String targetPath = "";
        // External storage is used when it is mounted or is not removable; otherwise the internal
        // cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            //外部存储可用
            try {
                // getExternalCacheDir can return null; the exception from getAbsolutePath is then
                // caught and targetPath stays empty, so the public Downloads folder is used below.
                targetPath = getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(targetPath)) {
                targetPath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            //外部存储不可用
            targetPath = getCacheDir().getAbsolutePath();
        }
        LogUtils.debugInfo("-----" + targetPath);
        updateAppBean.setTargetPath(targetPath);
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        UpdateAppManager.download(this, updateAppBean, new DownloadService.DownloadCallback() {

            @Override
            public void onStart() {
                // The progress dialog opens here, is updated in onProgress and is closed in
                // onFinish and onError.
                HProgressDialogUtils.showHorizontalProgressDialog(SetActivity.this, "下载进度", false);
                Log.d(TAG, "onStart() called");
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // progress is scaled to a whole percent, so 0.456 becomes 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
                Log.d(TAG, "onProgress() called with: progress = [" + progress + "], totalSize = [" + totalSize + "]");
            }

            @Override
            public void setMax(long totalSize) {
                Log.d(TAG, "setMax() called with: totalSize = [" + totalSize + "]");
            }


            @Override
            public boolean onFinish(File file) {
                HProgressDialogUtils.cancel();
                Log.d(TAG, "onFinish() called with: file = [" + file.getAbsolutePath() + "]");
                return true;
            }

            @Override
            public void onError(String msg) {
                HProgressDialogUtils.cancel();
                Log.e(TAG, "onError() called with: msg = [" + msg + "]");
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                Log.d(TAG, "onInstallAppAndAppOnForeground() called with: file = [" + file + "]");
                return false;
            }
        });
    }

}
