/*
 * Builds the product spec picker as four fixed rows: a grade header, a grid of grade options, a
 * packaging header and a grid of packaging options. The grids are nested RecyclerViews whose
 * GradeAdapter and SpeAdapter are created once per holder from the grade and format lists of the
 * first FormatsBean; onBindViewHolder then installs their tap callbacks. A tap is forwarded to the
 * ClickGradeOrSpe listener, then that list's selected flags are rewritten so exactly one item is
 * 1, and then the whole adapter is refreshed so the nested grids redraw their highlight.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.FormatsBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsFormatBean;

import java.util.List;

/**
 * @description: 商品规格
 */
public class GoodsFormatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The row types double as positions: getItemViewType maps positions 0 to 3 straight onto these
     * four values.
     */
    public static final int TYPE_GRADE = 0;// 品级
    public static final int TYPE_GRADE_LIST = 1;
    public static final int TYPE_SPE = 2;// 规格
    public static final int TYPE_SPE_LIST = 3;
    private List<FormatsBean> formatsBeanList;
    /**
     * Receives every grade or packaging tap; it must be set before the user can tap an option,
     * because the nested callbacks call it unconditionally.
     */
    private ClickGradeOrSpe clickGradeOrSpe;

    public void setClickGradeOrSpe(ClickGradeOrSpe clickGradeOrSpe) {
        this.clickGradeOrSpe = clickGradeOrSpe;
    }

    public interface ClickGradeOrSpe {
        void onClickGrade(int pos,int formatId);
        void onClickSpe(int pos,int formatId);
    }

    public GoodsFormatAdapter(Context context, List<FormatsBean> formatsBeanList) {
        this.context = context;
        this.formatsBeanList = formatsBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The nested adapter is created here rather than on bind, so each grid holder gets its
        // adapter once; onBindViewHolder fetches it back with getAdapter and a cast.
        // formatsBeanList must hold at least one element by the time rows 1 and 3 are created.
        switch (i) {
            case TYPE_GRADE:
                View view = LayoutInflater.from(context).inflate(R.layout.item_grade,viewGroup,false);
                return new GradeHolder(view);

            case TYPE_GRADE_LIST:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_grade_list,viewGroup,false);
                GradeListHolder gradeListHolder = new GradeListHolder(view1);
                GradeAdapter gradeAdapter = new GradeAdapter(context,formatsBeanList.get(0).getGrade());
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context,3,
                        RecyclerView.VERTICAL,false);
                gradeListHolder.rvGradeList.setLayoutManager(gridLayoutManager2);
                gradeListHolder.rvGradeList.setAdapter(gradeAdapter);
                return gradeListHolder;

            case TYPE_SPE:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_spe,viewGroup,false);
                return new SpeHolder(view2);

            case TYPE_SPE_LIST:
                View view3 = LayoutInflater.from(context).inflate(R.layout.item_spe_list,viewGroup,false);
                SpeListHolder speListHolder = new SpeListHolder(view3);
                SpeAdapter speAdapter = new SpeAdapter(context,formatsBeanList.get(0).getFormat());
                GridLayoutManager gridLayoutManager3 = new GridLayoutManager(context,3,
                        RecyclerView.VERTICAL,false);
                speListHolder.rvSpeList.setLayoutManager(gridLayoutManager3);
                speListHolder.rvSpeList.setAdapter(speAdapter);
                return speListHolder;

        }
        // Not reached while getItemCount is 4, since only the four handled types are produced.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case TYPE_GRADE:
                GradeHolder gradeHolder = (GradeHolder) viewHolder;
                gradeHolder.tvGrade.setText("等级规格");
                break;
            case TYPE_GRADE_LIST:
                GradeListHolder gradeListHolder = (GradeListHolder) viewHolder;
                GradeAdapter gradeAdapter = (GradeAdapter) gradeListHolder.rvGradeList.getAdapter();
                // A new callback replaces the old one on each bind. The listener is called first
                // and the selection is rewritten after it, so the listener runs before the flags
                // change.
                gradeAdapter.setGradeItem(new GradeAdapter.GradeItem() {
                    @Override
                    public void clickGradeItem(int pos,int formatId) {
                        clickGradeOrSpe.onClickGrade(pos,formatId);

                        // Clearing every flag before setting one keeps a single selection; with
                        // four grades and a tap on position 2, the flags become 0, 0, 1, 0.
                        for (GoodsFormatBean gradeBean : formatsBeanList.get(0).getGrade()) {
                            gradeBean.setSelected(0);
                        }
                        formatsBeanList.get(0).getGrade().get(pos).setSelected(1);
                        // Refreshing the outer adapter rebinds rows 1 and 3, and each rebind calls
                        // notifyDataSetChanged on its nested adapter, which is how the new
                        // highlight reaches the option cells.
                        notifyDataSetChanged();
                    }
                });
                gradeAdapter.notifyDataSetChanged();
                break;

            case TYPE_SPE:
                SpeHolder speHolder = (SpeHolder) viewHolder;
                speHolder.tvSpe.setText("包装规格");
                break;

            case TYPE_SPE_LIST:
                SpeListHolder speListHolder = (SpeListHolder) viewHolder;
                SpeAdapter speAdapter = (SpeAdapter) speListHolder.rvSpeList.getAdapter();
                speAdapter.setSpeItem(new SpeAdapter.SpeItem() {
                    @Override
                    public void clickSpeItem(int pos,int formatId) {
                        // Same flow as the grade grid, but against the format list and onClickSpe;
                        // the grade selection is left untouched.
                        clickGradeOrSpe.onClickSpe(pos,formatId);

                        for (GoodsFormatBean formatBean : formatsBeanList.get(0).getFormat()) {
                            formatBean.setSelected(0);
                        }
                        formatsBeanList.get(0).getFormat().get(pos).setSelected(1);
                        notifyDataSetChanged();
                    }
                });
                speAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position==0) {
            return TYPE_GRADE;
        } else if (position==1) {
            return TYPE_GRADE_LIST;
        } else if (position==2) {
            return TYPE_SPE;
        } else if (position==3) {
            return TYPE_SPE_LIST;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four no matter how many grade or packaging options exist; the
        // option counts only affect the nested grids.
        return 4;
    }

    class GradeHolder extends RecyclerView.ViewHolder {

        TextView tvGrade;

        public GradeHolder(View view) {
            super(view);
            tvGrade = view.findViewById(R.id.tv_grade);
        }
    }

    class GradeListHolder extends RecyclerView.ViewHolder {

        RecyclerView rvGradeList;

        public GradeListHolder(View view) {
            super(view);
            rvGradeList = view.findViewById(R.id.rv_grade);
        }
    }

    class SpeHolder extends RecyclerView.ViewHolder {

        TextView tvSpe;

        public SpeHolder(View view) {
            super(view);
            tvSpe = view.findViewById(R.id.tv_spe);
        }
    }

    class SpeListHolder extends RecyclerView.ViewHolder {

        RecyclerView rvSpeList;
        int selectedPosition;

        public SpeListHolder(View view) {
            super(view);
            rvSpeList = view.findViewById(R.id.rv_spe);

        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

    }
}
