/*
 * Drives the home tab. On first setup it reads the installed version, builds the update dialog,
 * adapter and pull-to-refresh layout, shows the first-launch and notification prompts, and asks
 * the server whether a newer build exists. Each getData call (on resume, on becoming visible, on
 * pull-to-refresh) resets paging to page 1 and refreshes the unread-message dot, banners and
 * cached ad image; only after the banner reply does it request the home index. load fills the
 * adapter's sections from a HomeBean and starts the newest-goods paging, which load-more then
 * continues through the shared page and total_page fields. Persistent flags and the login token
 * are read and written through SPUtils.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.refreshloadmore.RefreshLoadMoreLayout;
import com.frame.library.utils.NoticeDialog;
import com.frame.library.utils.SPUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.SearchActivity;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;
import com.veltanix.kxs.sxyd.mvp.main.di.component.DaggerMainComponent;
import com.veltanix.kxs.sxyd.mvp.main.di.module.MainModule;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.AdPageBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.FunctionBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.HomeBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;
import com.veltanix.kxs.sxyd.mvp.main.presenter.MainPresenter;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.MessageListActivity;
import com.veltanix.kxs.sxyd.mvp.main.ui.adapter.HomeAdapter;
import com.veltanix.kxs.sxyd.mvp.main.weidget.MyStaggerGrildLayoutManger;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.LoginActivity;
import com.veltanix.kxs.sxyd.utils.ClickUtils;
import com.veltanix.kxs.sxyd.utils.SignUtil;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/****************************************
 * 功能说明: 首页
 ******************************************/
public class HomeFragment extends BaseFragment<MainPresenter> implements MainContract.View {

    /**
     * Views in this group are assigned by HomeFragment_ViewBinding after inflation and set back to
     * null by its unbind.
     */
    @BindView(R.id.refreshLayout)
    RefreshLoadMoreLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_home_dot_iv)
    ImageView ivDot;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Created in initData; getData dereferences it, so getData must not run before initData.
     */
    private HomeAdapter adapter;
    /**
     * Page size sent with every newest-goods request.
     */
    protected int page_size = 10;
    /**
     * Next newest-goods page to fetch; getData resets it to 1 and getNewestGoodslist advances it
     * to current_page + 1 while more pages remain.
     */
    protected int page = 1;
    /**
     * last_page from the latest newest-goods reply; 0 until the first reply arrives.
     */
    protected int total_page = 0;

    private List<HomeBean.MoudleTypeBean> typeBeans = new ArrayList<>();
    /**
     * Newest goods accumulated across pages; cleared when a page-1 reply arrives.
     */
    private List<GoodsBean> newestBeans = new ArrayList<>();
    private Dialog versionDialog;
    /**
     * Set by getNewVersionAddress just before versionDialog is shown; the dialog's confirm button
     * opens it.
     */
    private String downloadUrl = "";
    private Dialog mDialog;
    private TextView tvCancel;
    private TextView tvShure;
    /**
     * Set once the view is inflated, so visibility changes before that point do not trigger
     * getData.
     */
    private boolean isPrepared;
    /**
     * Stays null if the package lookup fails; checkUpdate reads versionName from it.
     */
    private PackageInfo packageInfo;
    private boolean isUpdate;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter through HomeFragment_MembersInjector; every presenter call
        // below depends on it.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isPrepared = true;
        return inflater.inflate(R.layout.fragment_home, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取版本号相关信息
        try {
            // Flag 0 requests no extra package details; only versionName is used, by checkUpdate.
            packageInfo = getContext().getPackageManager().getPackageInfo(
                    getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Built up front but shown only after a successful download-address lookup.
        initVersionUpdateDailog();
        adapter = new HomeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Two-column, vertical staggered grid.
        MyStaggerGrildLayoutManger layoutManger = new MyStaggerGrildLayoutManger(getActivity(), 2, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManger);
        // Pull-down reloads everything through getData; load-more fetches the next newest-goods
        // page using the current page field.
        RefreshLoadMoreLayout.Config config = new RefreshLoadMoreLayout.Config(new RefreshLoadMoreLayout.CallBack() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                getNewestGoodslist();
            }
        });
        refreshLayout.init(config);

        /**
         * 清空SP 里面存储的广告连接
         */
        SPUtils.add(getActivity(), "ad_img", "");
        // Both ad keys start empty on each setup and are refilled only when getAdImage returns a
        // bean in getData.
        SPUtils.add(getActivity(), "ad_link", "");

        // firstinstall defaults to "0" and becomes "1" only through the confirm button of the
        // first-install dialog, so the dialog comes back on every setup until the user agrees.
        if (SPUtils.get(getActivity(), "firstinstall", "0") == null || "0".equals(SPUtils.get(getActivity(), "firstinstall", "0"))) {
            firstInstall();
        }
        // Captured once and made final so the dialog listeners can read it; a settings change
        // after this point is not seen by them.
        final boolean isOpened = checkNotifySetting();
        // notice is "0" only before the first prompt, because the else branch writes "1".
        String str = (String) SPUtils.get(getContext(), "notice", "0");
        final NoticeDialog noticeDialog = new NoticeDialog(getContext());
        // Later launches prompt again only while notifications are off, and Allow goes to the
        // settings screen.
        if (str != null && !"0".equals(str)) {
            if (!isOpened) {
                noticeDialog.setTitle("\"新鲜易达采购端\"想给您发送通知").
                        setMessage("\"通知\"可能包含提醒、声音和图标标记。这些可在设置中配置。").
                        setPositive("允许").
                        setNegtive("不允许").
                        setOnClickBottomListener(new NoticeDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                noticeDialog.dismiss();
                                openSettings();
                            }

                            @Override
                            public void onNegtiveClick() {
                                noticeDialog.dismiss();
                            }
                        }).show();
            }
        } else {
            // First launch always prompts, and opens settings only when the choice differs from
            // the current system state: Allow while off, or Deny while on.
            SPUtils.put(getContext(), "notice", "1");
            noticeDialog.setTitle("\"新鲜易达采购端\"想给您发送通知").
                    setMessage("\"通知\"可能包含提醒、声音和图标标记。这些可在设置中配置。").
                    setPositive("允许").
                    setNegtive("不允许").
                    setOnClickBottomListener(new NoticeDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            noticeDialog.dismiss();
                            if (!isOpened) {
                                openSettings();
                            }

                        }

                        @Override
                        public void onNegtiveClick() {
                            noticeDialog.dismiss();
                            if (isOpened) {
                                openSettings();
                            }
                        }
                    }).show();

        }
        // Runs on every initData; the dialog appears only if the server reports an update and then
        // returns a download path.
        checkUpdate(null);


    }

    private void initVersionUpdateDailog() {
        // Neither back nor an outside touch cancels it, and the confirm handler never dismisses
        // it, so once shown it stays up while the link is opened.
        versionDialog = new Dialog(getContext(), R.style.MyDialogStyle);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.version_update_dialog_layout, null);
        versionDialog.setContentView(view);
        versionDialog.setCancelable(false);
        versionDialog.setCanceledOnTouchOutside(false);

        TextView tv = view.findViewById(R.id.confirmTv);
        TextView txtTitle = view.findViewById(R.id.tv);
        txtTitle.setText("新版本提示");

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads downloadUrl at click time, so it picks up the address stored just before
                // the dialog was shown.
                Uri uri = Uri.parse(downloadUrl);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);

            }
        });
    }

    /**
     * Tries the per-app notification settings screen, passing the package under both the platform
     * extra and the older app_package/app_uid keys; if starting it throws, it falls back to the
     * app's details page.
     */
    private void openSettings() {
        try {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS"); //直接跳转到应用通知设置的代码：
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getContext().getPackageName());
            localIntent.putExtra("android.intent.extra.CHANNEL_ID", getContext().getApplicationInfo().uid);
            localIntent.putExtra("app_package", getContext().getPackageName());
            localIntent.putExtra("app_uid", getContext().getApplicationInfo().uid);
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");//跳转到系统的应用信息页面，开发者可以在那里手动打开通知
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * android 通知 机制检测
     */
    private boolean checkNotifySetting() {
        // Reports the app-wide notification switch only, not individual channels.
        NotificationManagerCompat notification = NotificationManagerCompat.from(getContext());
        return notification.areNotificationsEnabled();
    }

    private void firstInstall() {
        // Blocking dialog: back and outside touches do nothing, so the user must either agree or
        // cancel.
        View views = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_firstinstall, null);
        mDialog = new Dialog(getActivity(), R.style.dialog);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(views);
        tvCancel = views.findViewById(R.id.tv_cancel);
        tvShure = views.findViewById(R.id.tv_shure);
        views.findViewById(R.id.tv_fuwu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement links open only when ClickUtils.isFastClick returns true, which
                // throttles repeated taps.
                if (ClickUtils.isFastClick()) {
                    getArtical(1);
                }
            }
        });
        views.findViewById(R.id.tv_yinsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    getArtical(2);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel ends the process immediately.
                System.exit(0);
                SPUtils.put(getActivity(), "firstinstall", "0");
            }
        });
        tvShure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Writing "1" keeps the dialog from showing on later setups.
                SPUtils.put(getActivity(), "firstinstall", "1");
            }
        });
        mDialog.show();
    }

    /**
     * 获取协议
     *
     * @param type 1服务协议2隐私协议
     */
    private void getArtical(int type) {
        // Null replies are ignored; otherwise the MessageBean is shown in the web view activity.
        mPresenter.articleInfo(type, new RequestCallBack() {
            @Override
            public void callBack(Object data) {
                if (data != null) {
                    MessageBean messageBean = (MessageBean) data;
                    WebViewAcivity.startActivityForArticle(getActivity(), messageBean);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips calls that arrive before initView has inflated the layout.
        if (isPrepared && isVisibleToUser) {
            getData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the whole page, starting from page 1.
        getData();
    }


    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more spinner, whichever one is active.
        refreshLayout.stopRefresh();
        refreshLayout.stopLoadMore();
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
    public void showLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void load(@Nullable Object data) {
        // A null reply skips the sections but still starts the newest-goods fetch below.
        if (data != null) {
            HomeBean bean = (HomeBean) data;
            if (bean != null) {
                // A section is added only when its list is non-empty, in the order function, ad,
                // single goods, category.
                if (bean.getNav_list() != null && bean.getNav_list().size() > 0) {
                    typeBeans.add(new HomeBean.MoudleTypeBean(TYPE_HOME_FUNCTION));
                    List<FunctionBean> functionBeans = bean.getNav_list();
                    // Appends one extra entry after the server's items and changes the bean's own
                    // list; for example, 7 nav items become 8 in the adapter.
                    functionBeans.add(new FunctionBean("全部"));
                    adapter.setFunctionBeans(functionBeans);
                }


                if (bean.getAd_list() != null && bean.getAd_list().size() > 0) {
                    typeBeans.add(new HomeBean.MoudleTypeBean(TYPE_HOME_AD));
                    adapter.setAdBeans(bean.getAd_list());
                }


                if (bean.getOne_goods_list() != null && bean.getOne_goods_list().size() > 0) {
                    typeBeans.add(new HomeBean.MoudleTypeBean(TYPE_HOME_ONE));
                    adapter.setOneGoodsList(bean.getOne_goods_list());
                }


                if (bean.getGoods_type_list() != null && bean.getGoods_type_list().size() > 0) {
                    typeBeans.add(new HomeBean.MoudleTypeBean(TYPE_HOME_CATEGORY));
                    adapter.setCategoryBeans(bean.getGoods_type_list());
                }

                adapter.notifyDataSetChanged();
            }
        }
        // Runs with the page value that getData reset, so a page-1 reply first clears the old
        // newest goods.
        getNewestGoodslist();

    }

    @OnClick({R.id.fragment_home_dot_iv, R.id.fragment_home_search_iv, R.id.fragment_home_msg_iv})
    public void OnClick(View v) {
        switch (v.getId()) {
            // The dot opens the message list directly, without the token check that the message
            // icon uses.
            case R.id.fragment_home_dot_iv:
                MessageListActivity.startActivity(getActivity());
                break;
            case R.id.fragment_home_search_iv:
                SearchActivity.startActivity(getActivity());
                break;
            case R.id.fragment_home_msg_iv:
                // A missing token reads as empty, which sends the user to login.
                String token = SPUtils.get(getActivity(), "token", "").toString();
                if (TextUtils.isEmpty(token)) {
                    //跳转到登陆页
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    // Tells the login screen where to go next; gotoMessage below subscribes to the
                    // same tag.
                    intent.putExtra("code", "gotoMessage");
                    startActivity(intent);
                } else {
                    MessageListActivity.startActivity(getActivity());
                }
                break;
            default:
                break;

        }

    }


    private void getData() {
        // Reset before any request, so the newest-goods fetch triggered from load starts over.
        page = 1;
        // Clears the adapter's section types before the new data arrives.
        adapter.cleanTypeBean();
        String token = SPUtils.get(getActivity(), "token", "").toString();
        // Without a token the unread count is skipped, so the dot keeps its previous state.
        if (!TextUtils.isEmpty(token)) {
            mPresenter.msgCount(new RequestCallBack() {
                @Override
                public void callBack(Object data) {
                    if (data != null) {
                        try {
                            JSONObject object = new JSONObject(data.toString());
                            // A count of 3 shows the dot and 0 hides it; a malformed reply leaves
                            // it unchanged.
                            if (object.getInt("count") > 0) {
                                ivDot.setVisibility(View.VISIBLE);
                            } else {
                                ivDot.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }

        mPresenter.getBannerList(new RequestCallBack() {
            @SuppressLint("CheckResult")
            @Override
            public void callBack(Object data) {
                if (data != null) {
                    adapter.setBannerBeans((List) data);
                    adapter.notifyDataSetChanged();
                }
                // The home index is requested only after the banner reply, even when that reply
                // was null.
                mPresenter.homeIndex();
            }
        });

        /**
         * 获取广告页面并保存到sp
         */
        mPresenter.getAdImage(data -> {
            // A null bean leaves both ad keys at the empty values written in initData.
            AdPageBean bean = (AdPageBean) data;
            if (bean != null) {
                SPUtils.add(getActivity(), "ad_img", bean.getImg_url());
                SPUtils.add(getActivity(), "ad_link", bean.getLink_url());
            }

        });

    }

    private void checkUpdate(String version) {
        // Signed request: key, timestr and sign go along with the app type, category and installed
        // versionName; a failed request shows nothing.
        OkHttpUtils
                .post()
                .addParam("key", "YOUR_API_KEY")
                .addParam("timestr", SignUtil.getTimestr())
                .addParam("sign", SignUtil.getSign())
                .addParam("type", "1")
                .addParam("category", "2")
                .addParam("version", packageInfo.versionName)
                .url(SxydApplication.apiRoot() + "common/getVersion")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("versionUpdate", "----------" + response);
                        try {
                            JSONObject dataObject = new JSONObject(response).optJSONObject("data");
                            // An is_update of 1 or more marks an update; 0, missing data or bad
                            // JSON leaves isUpdate false and shows nothing.
                            if (dataObject != null && dataObject.optInt("is_update") > 0) {
                                isUpdate = true;
                                getNewVersionAddress();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getNewVersionAddress() {
        OkHttpUtils
                .post()
                .addParam("key", "YOUR_API_KEY")
                .addParam("timestr", SignUtil.getTimestr())
                .addParam("sign", SignUtil.getSign())
                .url(SxydApplication.apiRoot() + "common/getDownload")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("newVersionAddress", "------" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject obj = object.optJSONObject("data");
                            if (obj == null) {
                                return;
                            }
                            // Plain string concatenation, so any separator between host and path
                            // must come from one of the two values.
                            downloadUrl = SxydApplication.apiHost() + obj.optString("android");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Reached only when the reply parsed and held a data object; a missing
                        // object or a JSON error returns early.
                        versionDialog.show();
                    }
                });

    }

    private void getNewestGoodslist() {
        // Sends the current page and page_size; the reply decides the next page.
        mPresenter.newestGoodsList(page, page_size, new RequestCallBack() {

            @Override
            public void callBack(Object data) {
                if (data != null) {
                    // A page-1 reply replaces the list; later pages append to it.
                    if (page == 1) {
                        newestBeans.clear();
                    }
                    ListBean listBean = (ListBean) data;
                    total_page = listBean.getLast_page();
                    // Compares the page just requested with last_page. With last_page 3, page 1
                    // moves to 2 and page 2 moves to 3, and at page 3 load-more is stopped.
                    if (page < total_page) {
                        page = listBean.getCurrent_page() + 1;
                        refreshLayout.setCanLoadMore(true);
                    } else {
                        refreshLayout.stopLoadMore(false);
                    }
                    newestBeans.addAll(listBean.getData());
                    adapter.setNewestGoodsLists(newestBeans);
                    // Only the last adapter position is notified, not the whole list.
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);


                }

            }
        });
    }

    /**
     * Event-bus handler for the gotoMessage tag; it ignores the flag and always opens the message
     * list.
     */
    @Subscriber(tag = "gotoMessage")
    public void gotoMessage(boolean flag) {
        MessageListActivity.startActivity(getActivity());
    }

}
