/*
 * Shows the user's messages as a paged list with swipe-to-delete rows, and opens the screen each
 * message points to. initData builds the row adapter over messageBeans and asks the presenter for
 * the current page. The presenter's result arrives in load, which clears the list on page 1,
 * appends the new rows, shows or hides the empty view and advances page. Deleting a row sends a
 * request, and when that answers it sets page back to 1 and reloads, so load replaces the list
 * instead of appending to it. The page counter, total_page, the HUD and the refresh layout are
 * inherited from ListBaseActivity.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.base.ListBaseActivity;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;
import com.veltanix.kxs.sxyd.mvp.main.di.component.DaggerMainComponent;
import com.veltanix.kxs.sxyd.mvp.main.di.module.MainModule;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;
import com.veltanix.kxs.sxyd.mvp.main.presenter.MainPresenter;
import com.veltanix.kxs.sxyd.mvp.order.ui.activity.OrderDetailActivity;
import com.veltanix.kxs.sxyd.mvp.user.ui.activity.ContractActivity;
import com.veltanix.kxs.sxyd.web.WebViewAcivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends ListBaseActivity<MainPresenter> implements MainContract.View {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }


    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.noCollectLl)
    LinearLayout noMessageLl;
    @BindView(R.id.noTv)
    TextView noTv;
    @BindView(R.id.noMessageIv)
    ImageView noMessageIv;
    /**
     * Backing list shared with the adapter, which load changes in place before notifying the
     * adapter, so it must stay the same instance after initData creates it.
     */
    private List<MessageBean> messageBeans;
    private QuickTypeAdapter<MessageBean> adapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.init(getActivity());
        messageBeans = new ArrayList<>();
        tvTitle.setText("消息列表");
        noTv.setText("暂无消息");
        noMessageIv.setImageResource(R.mipmap.no_message_iv);
        // Each row picks its icon, title and content from msg_type, and only the values 1 to 5 set
        // those three; the time text and the delete and tap listeners are set on every row.
        adapter = new QuickTypeAdapter<MessageBean>(getActivity(), messageBeans, R.layout.item_msg) {
            @Override
            public void bindData4View(ViewHolder holder, MessageBean data, int type, int pos) {
                if (data.getMsg_type() == 1) {
                    holder.setBg(R.id.item_msg_iv, R.drawable.ic_time);
                    holder.setText(R.id.item_msg_title_tv, "新订单提醒");
                    holder.setText(R.id.item_msg_content_tv, data.getContent());
                } else if (data.getMsg_type() == 2) {
                    holder.setBg(R.id.item_msg_iv, R.drawable.ic_contracts);
                    holder.setText(R.id.item_msg_title_tv, "合同签约");
                    holder.setText(R.id.item_msg_content_tv, data.getContent());
                } else if (data.getMsg_type() == 3) {
                    holder.setText(R.id.item_msg_title_tv, "新商品发售");
                    holder.setText(R.id.item_msg_content_tv, data.getContent());
                    holder.setBg(R.id.item_msg_iv, R.drawable.ic_time);
                } else if (data.getMsg_type() == 4) {
                    // Type 4 rows show the item's own title and intro, while the other types use a
                    // fixed title and the content field.
                    holder.setText(R.id.item_msg_title_tv, data.getTitle());
                    holder.setText(R.id.item_msg_content_tv, data.getIntro());
                    holder.setBg(R.id.item_msg_iv, R.drawable.ic_email);
                } else if (data.getMsg_type() == 5) {
                    holder.setText(R.id.item_msg_title_tv, "商品推送");
                    holder.setText(R.id.item_msg_content_tv, data.getContent());
                    holder.setBg(R.id.item_msg_iv, R.drawable.ic_email);
                }
                SwipeMenuLayout sp = holder.getView(R.id.sp);
                // The swipe menu closes as soon as the delete request is sent, not when it
                // answers; the row only goes away when the reload started in the callback comes
                // back through load.
                holder.setLis(R.id.ll_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteMsg(data.getId() + "", new RequestCallBack() {
                            @Override
                            public void callBack(Object obj) {
//重新获取数据，避免第一页之后数据的影响
                                page = 1;
                                mPresenter.msgList(page);
                            }
                        });
                        sp.quickClose();
                    }
                });
                holder.setText(R.id.item_msg_time_tv, data.getCreate_time());

                // Tapping a row routes by msg_type: 1 opens the order detail, and 3 and 5 open the
                // goods screen, each with link_id; 2 opens contracts without an id; 4 first
                // fetches the article.
                holder.setLis(R.id.msg_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getMsg_type() == 1) {
                            OrderDetailActivity.startActivity(getActivity(), data.getLink_id());
                        } else if (data.getMsg_type() == 2) {

                            ContractActivity.startActivity(getActivity());

                        } else if (data.getMsg_type() == 3) {

                            GoodsActivity.startActivity(getActivity(), data.getLink_id());

                        } else if (data.getMsg_type() == 4) {
                            mPresenter.articleInfo(data.getLink_id(), new RequestCallBack() {
                                @Override
                                public void callBack(Object obj) {
                                    // The web view opens only when the article lookup returned an
                                    // object, which is then treated as a MessageBean.
                                    if (obj != null) {
                                        MessageBean messageBean = (MessageBean) obj;
                                        WebViewAcivity.startActivityForArticle(getActivity(), messageBean);
                                    }
                                }
                            });

                        } else if (data.getMsg_type() == 5) {

                            GoodsActivity.startActivity(getActivity(), data.getLink_id());
                        }
                    }
                });
            }
        };

        listView.setAdapter(adapter);
        // The first request uses whatever page value the base class holds at this point.
        mPresenter.msgList(page);
    }

    @Override
    public void load(Object obj) {
        if (obj != null) {
            ListBean<MessageBean> listBean = (ListBean<MessageBean>) obj;
            if (page == 1) {
                messageBeans.clear();
            }
            messageBeans.addAll(listBean.getData());
            // The empty view shows only when the merged list is empty, for example when page 1
            // came back with no data.
            noMessageLl.setVisibility(messageBeans.size() == 0 ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            page++;
            total_page = listBean.getLast_page();
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the shared list layout, and every id bound above is looked up inside it.
        return R.layout.common_listview;
    }


    @OnClick(R.id.back)
    public void OnCLick(View v) {

        finish();
    }

    /**
     * Starts the screen with no extras, since it fetches everything itself.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageListActivity.class));
    }

    @Override
    public void loadData() {
        mPresenter.msgList(page);
    }


    @Override
    public void loadMore() {
        mPresenter.msgList(page);
    }

    @Override
    public Activity getActivity() {
        return this;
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
        if (svProgressHUD != null && svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
        refreshLoadMoreLayout.stopRefresh();
        refreshLoadMoreLayout.stopLoadMore();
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
