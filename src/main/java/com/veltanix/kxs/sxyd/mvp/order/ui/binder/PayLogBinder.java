/*
 * Renders one payment record of an order in a multitype list: the pay time, a confirmed or pending
 * label, the amount with a yuan sign, the account and the pay type. The base onBindViewHolder
 * fills these and hides both divider lines. Single, Top, Middle and Bottom call it first and then
 * set the lines again, so their settings win. Registering a variant per position lets consecutive
 * records be joined by lines.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderPayBean;

import me.drakeet.multitype.ItemViewBinder;

public class PayLogBinder extends ItemViewBinder<OrderPayBean.PayLog,PayLogBinder.ViewHolder> {

    /**
     * The Context argument is ignored; nothing in this binder reads it.
     */
    public PayLogBinder(Context context) {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PayLogBinder.ViewHolder(inflater.inflate(R.layout.binder_paylog, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull PayLogBinder.ViewHolder viewHolder, @NonNull OrderPayBean.PayLog bean) {
        viewHolder.tvTime.setText(bean.getPay_time());
        // Only is_paid == 1 gives the confirmed label; 0 or any other value shows pending.
        viewHolder.tvStatus.setText(bean.getIs_paid()==1?"已确认":"待确认");
        // The amount is appended as it is returned, with no number formatting here.
        viewHolder.tvMoney.setText("¥"+bean.getPay_amount());
        viewHolder.tvAccount.setText(bean.getUser_all());
        viewHolder.tvPayType.setText(bean.getPay_type());
        // Default for the base binder is both lines hidden. The variants run this first and then
        // overwrite it.
        viewHolder.vTopLine.setVisibility(View.GONE);
        viewHolder.vBottomLine.setVisibility(View.GONE);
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
        @BindView(R.id.binder_paylog_tv_time)
        TextView tvTime;
        @BindView(R.id.binder_paylog_tv_status)
        TextView tvStatus;
        @BindView(R.id.binder_paylog_tv_money)
        TextView tvMoney;
        @BindView(R.id.binder_paylog_tv_account)
        TextView tvAccount;
        @BindView(R.id.binder_paylog_tv_paytype)
        TextView tvPayType;
        @BindView(R.id.binder_paylog_v_topline)
        View vTopLine;
        @BindView(R.id.binder_paylog_v_bottomline)
        View vBottomLine;

        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the base result: both lines hidden.
     */
    public static class Single extends PayLogBinder{

        public Single(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull OrderPayBean.PayLog bean) {
            super.onBindViewHolder(viewHolder, bean);
            viewHolder.vTopLine.setVisibility(View.GONE);
            viewHolder.vBottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the top line and shows the bottom one.
     */
    public static class Top extends PayLogBinder{

        public Top(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull OrderPayBean.PayLog bean) {
            super.onBindViewHolder(viewHolder, bean);
            viewHolder.vTopLine.setVisibility(View.GONE);
            viewHolder.vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows both lines.
     */
    public static class Middle extends PayLogBinder{

        public Middle(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull OrderPayBean.PayLog bean) {
            super.onBindViewHolder(viewHolder, bean);
            viewHolder.vTopLine.setVisibility(View.VISIBLE);
            viewHolder.vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the top line and hides the bottom one.
     */
    public static class Bottom extends PayLogBinder{

        public Bottom(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull OrderPayBean.PayLog bean) {
            super.onBindViewHolder(viewHolder, bean);
            viewHolder.vTopLine.setVisibility(View.VISIBLE);
            viewHolder.vBottomLine.setVisibility(View.GONE);
        }
    }
}
