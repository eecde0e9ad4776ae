/*
 * Shows an order's payment methods as a radio-style list inside one multitype row and records
 * which one the user picks. A single adapter and its backing list are created with the binder and
 * shared by every holder it binds, so the choice survives rebinding. Tapping a row stores that
 * method's id in selectedId and refreshes the adapter, whose redraw then checks only the matching
 * radio button. getPayType reads that id back for the caller and returns -1 until a row has been
 * tapped.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.frame.library.commonadapter.QuickTypeAdapter;
import com.jess.arms.utils.LogUtils;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderPayBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class PayTypeBinder extends ItemViewBinder<OrderPayBean, PayTypeBinder.ViewHolder> {

    /**
     * These codes are compared with PayType.getCode() to pick each row's icon. TYPE_OFFLINE is
     * never compared; any code other than the two online ones gets the offline icon.
     */
    public static final String TYPE_WX = "wxpay";
    public static final String TYPE_ZFB = "alipay";
    public static final String TYPE_OFFLINE = "offline";

    private Context context;
    /**
     * Backing list of the shared adapter. It is filled once from the first bean bound, so later
     * beans' pay_list values are not read while it is non-empty.
     */
    private List<OrderPayBean.PayType> mList = new ArrayList<>();
    QuickTypeAdapter<OrderPayBean.PayType> adapter;

    /**
     * -1 means nothing has been tapped yet. Rows are then drawn with position 0 checked, but
     * getPayType still returns -1.
     */
    int selectedId = -1;

    public PayTypeBinder(Context context) {
        this.context = context;
        adapter = new QuickTypeAdapter<OrderPayBean.PayType>(context, mList, R.layout.item_paytype) {
            @Override
            public void bindData4View(com.frame.library.commonadapter.ViewHolder holder, OrderPayBean.PayType payType, int itemType, int position) {
                // The toggle below is only immediate feedback. notifyDataSetChanged redraws every
                // row from selectedId, so a tapped row always ends up checked, even if it was
                // checked already.
                holder.setLis(R.id.ll_check, v -> {
                    LogUtils.debugInfo("------setLis----");
                    if (((RadioButton) holder.getView(R.id.item_paytype_rb)).isChecked()) {
                        ((RadioButton) holder.getView(R.id.item_paytype_rb)).setChecked(false);
                    } else {
                        ((RadioButton) holder.getView(R.id.item_paytype_rb)).setChecked(true);
                    }
                    selectedId = payType.getId();
                    adapter.notifyDataSetChanged();
                });
                holder.setText(R.id.item_paytype_tv, payType.getName());
                // alipay and wxpay each have their own icon. Any other code, null included, falls
                // back to the offline icon.
                if (TextUtils.equals(TYPE_ZFB, payType.getCode())) {
                    holder.setImg(R.id.item_paytype_iv, R.drawable.ic_alipay);
                } else if (TextUtils.equals(TYPE_WX, payType.getCode())) {
                    holder.setImg(R.id.item_paytype_iv, R.drawable.ic_wechat);
                } else {
                    holder.setImg(R.id.item_paytype_iv, R.drawable.ic_unline);
                }
                // Before any tap, only row 0 is checked. After a tap, a row is checked when its id
                // equals selectedId, so if two methods share an id, both are checked.
                if (selectedId == -1 && position == 0) {
                    ((RadioButton) holder.getView(R.id.item_paytype_rb)).setChecked(true);
                } else if (selectedId == payType.getId()) {
                    ((RadioButton) holder.getView(R.id.item_paytype_rb)).setChecked(true);
                } else {
                    ((RadioButton) holder.getView(R.id.item_paytype_rb)).setChecked(false);
                }
            }
        };
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PayTypeBinder.ViewHolder(inflater.inflate(R.layout.binder_paytype, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderPayBean orderPayBean) {
        // Only the first bind copies pay_list. Later binds attach the adapter to their holder's
        // list too, as it may be a new holder, and refresh.
        if (mList.size() == 0) {
            // If pay_list is empty, mList stays empty and the next bind copies again.
            mList.addAll(orderPayBean.getPay_list());
            holder.listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            holder.listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the tapped method's id, not its position or code; returns -1 when no row has been
     * tapped.
     */
    public int getPayType() {
        return selectedId;
    }

    /**
     * Adds nothing to the parent's recycling.
     */
    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.binder_paytype_lv)
        ListView listView;

        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }
}
