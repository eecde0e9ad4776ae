/*
 * Renders one after-sale record in a multitype list: its time, its text, a grid of images and,
 * when present, a reply. onBindViewHolder fills the row, builds a fresh image adapter on each
 * bind, and opens a full-screen preview of all the record's images when one is tapped. The nested
 * Top, Middle, Single and Bottom variants rerun that binding and then set the two divider lines,
 * so a caller can register one per list position. The stored Context is used both for image
 * loading and, cast to Activity, for the preview.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.frame.library.commonadapter.QuickAdapter;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.AfterSaleBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class AfterSaleBinder extends ItemViewBinder<AfterSaleBean, AfterSaleBinder.ViewHolder> {

    /**
     * Must be an Activity, because the image tap casts it to one before opening the preview.
     */
    private Context context;

    public AfterSaleBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.binder_aftersale, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AfterSaleBinder.ViewHolder viewHolder, @NonNull AfterSaleBean bean) {
        viewHolder.tvTime.setText(bean.getAdd_time());
        viewHolder.tvContent.setText(bean.getContent());
        // A new adapter on each bind replaces whatever the recycled holder's grid showed before.
        // bean.getImages() feeds both the grid cells and the preview list.
        viewHolder.gridView.setAdapter(new QuickAdapter<String>(context, R.layout.item_picture,bean.getImages()) {
            @Override
            public void bindData4View(com.frame.library.commonadapter.ViewHolder holder, String o, int position) {
                // Image paths are relative, so each is prefixed with SxydApplication.apiHost(). A
                // failed load shows transparent instead of a broken image.
                GlideArms.with(context).load(SxydApplication.apiHost()+o).error(android.R.color.transparent).into((ImageView) holder.getView(R.id.item_picture_riv));
                holder.getParentView().setOnClickListener(v->{
                    // The list is rebuilt from all the images on each tap, in the same order the
                    // grid uses, so position lines up: tapping the third cell opens the preview at
                    // index 2.
                    List<LocalMedia> list = new ArrayList<>();
                    for (String path:bean.getImages()) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(SxydApplication.apiHost()+path);
                        list.add(localMedia);
                    }
                    PictureSelector.create((Activity) context)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position,list);
                });
            }
        });

        // A null or empty reply hides both the tag and the reply text. Otherwise both are made
        // visible again, which a recycled row needs after it was hidden.
        if (TextUtils.isEmpty(bean.getReply())){
            viewHolder.tvTag.setVisibility(View.GONE);
            viewHolder.tvResponse.setVisibility(View.GONE);
        }else{
            viewHolder.tvTag.setVisibility(View.VISIBLE);
            viewHolder.tvResponse.setVisibility(View.VISIBLE);
            viewHolder.tvResponse.setText(bean.getReply());
        }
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
        @BindView(R.id.binder_aftersale_tv_time)
        TextView tvTime;
        @BindView(R.id.binder_aftersale_tv_content)
        TextView tvContent;
        @BindView(R.id.binder_aftersale_gv)
        GridView gridView;
        @BindView(R.id.binder_aftersale_tv_tag)
        TextView tvTag;
        @BindView(R.id.binder_aftersale_tv_response)
        TextView tvResponse;
        @BindView(R.id.binder_aftersale_v_topline)
        View vTopLine;
        @BindView(R.id.binder_aftersale_v_bottomline)
        View vBottomLine;

        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * Runs the shared binding, then hides the top line and shows the bottom one.
     */
    public static class Top extends AfterSaleBinder {

        public Top(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull AfterSaleBinder.ViewHolder viewHolder, @NonNull AfterSaleBean bean) {
            super.onBindViewHolder(viewHolder, bean);
            viewHolder.vTopLine.setVisibility(View.GONE);
            viewHolder.vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the shared binding, then shows both lines.
     */
    public static class Middle extends AfterSaleBinder {

        public Middle(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull AfterSaleBinder.ViewHolder viewHolder, @NonNull AfterSaleBean bean) {
            super.onBindViewHolder(viewHolder, bean);
            viewHolder.vTopLine.setVisibility(View.VISIBLE);
            viewHolder.vBottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the shared binding, then hides both lines.
     */
    public static class Single extends AfterSaleBinder {

        public Single(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull AfterSaleBinder.ViewHolder viewHolder, @NonNull AfterSaleBean bean) {
            super.onBindViewHolder(viewHolder, bean);
            viewHolder.vTopLine.setVisibility(View.GONE);
            viewHolder.vBottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the shared binding, then shows the top line and hides the bottom one.
     */
    public static class Bottom extends AfterSaleBinder {

        public Bottom(Context context) {
            super(context);
        }

        @Override
        protected void onBindViewHolder(@NonNull AfterSaleBinder.ViewHolder viewHolder, @NonNull AfterSaleBean bean) {
            super.onBindViewHolder(viewHolder, bean);
            viewHolder.vTopLine.setVisibility(View.VISIBLE);
            viewHolder.vBottomLine.setVisibility(View.GONE);
        }
    }
}
