/*
 * Draws the grade options as tappable cells inside GoodsFormatAdapter's grade grid. Each cell's
 * look comes from two flags on its GoodsFormatBean: selected, which GoodsFormatAdapter sets after
 * a tap, and disabled, which decides whether the cell reacts at all. A tap on an enabled cell
 * reports its position and format_id through the GradeItem callback, which the owner installs
 * before the grid is shown.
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

/**
 * @description: 品质等级
 */
public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.GradeListHolder> {

    private Context context;
    private int isCheckedPos = -1;
    private List<GoodsFormatBean> gradeBeanList;
    private GradeItem gradeItem;

    public GradeAdapter(Context context, List<GoodsFormatBean> gradeBeanList) {
        this.context = context;
        this.gradeBeanList = gradeBeanList;
    }

    public int getIsCheckedPos() {
        return isCheckedPos;
    }

    public void setIsCheckedPos(int isCheckedPos) {
        this.isCheckedPos = isCheckedPos;
    }

    public interface GradeItem {
        void clickGradeItem(int pos,int formatId);
    }

    public void setGradeItem(GradeItem gradeItem) {
        this.gradeItem = gradeItem;
    }


    @NonNull
    @Override
    public GradeListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grade_list_item,viewGroup,false);
        return new GradeListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GradeListHolder gradeListHolder, final int i) {

        gradeListHolder.tvItemGrade.setText(gradeBeanList.get(i).getFormat_name());

        // Selected cells are green with white text; unselected cells are gray with black text, or
        // white text when disabled.
        if (gradeBeanList.get(i).getSelected()==1) {
            gradeListHolder.tvItemGrade.setBackground(context.getResources().getDrawable(R.drawable.conners_5_green));
            gradeListHolder.tvItemGrade.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            gradeListHolder.tvItemGrade.setBackground(context.getResources().getDrawable(R.drawable.conners_5_gray));
            if (gradeBeanList.get(i).isDisabled() == false) {
                gradeListHolder.tvItemGrade.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                gradeListHolder.tvItemGrade.setTextColor(context.getResources().getColor(R.color.white));

            }
        }

        // Only enabled cells get a listener. The position i is captured as final, so the callback
        // reports the position from this bind; gradeItem must be set before the first tap.
        if (gradeBeanList.get(i).isDisabled() == false) {
            gradeListHolder.tvItemGrade.setClickable(true);
            gradeListHolder.tvItemGrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   gradeItem.clickGradeItem(i,gradeBeanList.get(i).getFormat_id());
                }
            });
        } else {
            // Disabled cells are made non-clickable, since a holder recycled from an enabled item
            // keeps its old listener.
            gradeListHolder.tvItemGrade.setClickable(false);
        }

    }

    @Override
    public int getItemCount() {
        // There is one cell per grade bean; GoodsFormatAdapter lays them out three per row, so
        // seven grades take three rows.
        return gradeBeanList.size();
    }

    class GradeListHolder extends RecyclerView.ViewHolder {

        TextView tvItemGrade;

        public GradeListHolder(View view) {
            super(view);

            tvItemGrade = view.findViewById(R.id.tv_item_grade);
        }
    }
}
