/*
 * Shows a goods item's format options as text chips in a RecyclerView and passes taps on enabled
 * ones to a listener. Each row is styled from its bean: a selected value of 1 gives a green
 * background with white text; any other value gives gray with black text when enabled, or white
 * text when disabled. Only enabled rows get a click handler. The handler calls the SpeItem given
 * to setSpeItem with the row position and the format id.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsFormatBean;

import java.util.List;

public class SpeAdapter extends RecyclerView.Adapter<SpeAdapter.SpeListHolder> {

    //选中的规格
    private int checkedPos = -1;

    private Context context;
    private List<GoodsFormatBean> goodsFormatBeanList;

    public int getCheckedPos() {
        return checkedPos;
    }

    public void setCheckedPos(int checkedPos) {
        this.checkedPos = checkedPos;
    }

    public SpeAdapter(Context context, List<GoodsFormatBean> goodsFormatBeanList) {
        this.context = context;
        this.goodsFormatBeanList = goodsFormatBeanList;
    }

    public interface SpeItem {

        /**
         * Gets the adapter position and the tapped bean's format id.
         */
        void clickSpeItem(int position, int goodsFormatId);

    }

    private SpeItem speItem;

    public void setSpeItem(SpeItem speItem) {
        this.speItem = speItem;
    }

    @NonNull
    @Override
    public SpeAdapter.SpeListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_spe_list_item, parent, false);
        return new SpeAdapter.SpeListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpeAdapter.SpeListHolder holder, final int position) {

        holder.tvItemSpe.setText(goodsFormatBeanList.get(position).getFormat_name());
        // Only exactly 1 counts as selected; any other value falls through to the gray styles
        // below.
        if (goodsFormatBeanList.get(position).getSelected() == 1){
            holder.tvItemSpe.setBackground(context.getResources().getDrawable(R.drawable.conners_5_green));
            holder.tvItemSpe.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.tvItemSpe.setBackground(context.getResources().getDrawable(R.drawable.conners_5_gray));

            if (!goodsFormatBeanList.get(position).isDisabled()){
                holder.tvItemSpe.setTextColor(context.getResources().getColor(R.color.black));
            }else {
                holder.tvItemSpe.setTextColor(context.getResources().getColor(R.color.white));
            }
        }

        if (!goodsFormatBeanList.get(position).isDisabled()) {
            holder.tvItemSpe.setClickable(true);
            holder.tvItemSpe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setSpeItem must be called before a tap reaches here, because speItem is used
                    // without a null check.
                    speItem.clickSpeItem(position,goodsFormatBeanList.get(position).getFormat_id());
                }
            });
        }else {
            holder.tvItemSpe.setClickable(false);
        }

    }

    @Override
    public int getItemCount() {
        return goodsFormatBeanList.size();
    }

    class SpeListHolder extends RecyclerView.ViewHolder {

        TextView tvItemSpe;

        public SpeListHolder(View itemView) {
            super(itemView);
            tvItemSpe = itemView.findViewById(R.id.tv_item_spe);
        }
    }
}
