/*
 * Renders ShippingBean entries as rows of time and content text with a top and a bottom connector
 * line. The base class fills only the two texts. The nested Single, Top, Middle and Bottom
 * subclasses call it first and then set the visibility of both lines, so a row can join the row
 * above, the row below, both or neither.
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
import com.veltanix.kxs.sxyd.mvp.order.model.entity.ShippingBean;

import me.drakeet.multitype.ItemViewBinder;

public class ShippingBinder extends ItemViewBinder<ShippingBean,ShippingBinder.ViewHolder> {

    public ShippingBinder(Context context) {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.binder_shipping,parent,false));
    }

    /**
     * Leaves both connector lines untouched, so a holder bound by the base class keeps whatever
     * visibility the layout or an earlier bind set.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShippingBean item) {
        holder.tvTime.setText(item.getUpdate_time());
        holder.tvContent.setText(item.getContent());
    }

    /**
     * Shows neither line, for a row with nothing above or below it.
     */
    public static class Single extends ShippingBinder{

        public Single(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShippingBean item) {
            super.onBindViewHolder(holder, item);
            holder.vTopLine.setVisibility(View.GONE);
            holder.vBottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the top line and shows the bottom one, which opens a sequence downward.
     */
    public static class Top extends ShippingBinder{

        public Top(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShippingBean item) {
            super.onBindViewHolder(holder, item);
            holder.vTopLine.setVisibility(View.GONE);
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows both lines, joining the rows on either side.
     */
    public static class Middle extends ShippingBinder{

        public Middle(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShippingBean item) {
            super.onBindViewHolder(holder, item);
            holder.vTopLine.setVisibility(View.VISIBLE);
            holder.vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the top line and hides the bottom one, which closes the sequence.
     */
    public static class Bottom extends ShippingBinder{

        public Bottom(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ShippingBean item) {
            super.onBindViewHolder(holder, item);
            holder.vTopLine.setVisibility(View.VISIBLE);
            holder.vBottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * ButterKnife.bind fills the fields in the constructor, so they are non-null from creation
     * until unbind is called.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.binder_shipping_tv_time)
        TextView tvTime;
        @BindView(R.id.binder_shipping_tv_content)
        TextView tvContent;
        @BindView(R.id.binder_shipping_v_topline)
        View vTopLine;
        @BindView(R.id.binder_shipping_v_bottomline)
        View vBottomLine;
        Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
