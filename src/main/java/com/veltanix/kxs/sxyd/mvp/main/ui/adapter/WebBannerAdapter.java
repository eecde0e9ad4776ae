/*
 * Feeds a banner carousel with one full-size, center-cropped ImageView per BannerBean. Each image
 * is loaded by its URL with a fallback drawable on failure, and an optional item-click listener
 * reports the tapped position.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.frame.library.banner3d.BannerLayout;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.BannerBean;

import java.util.List;

/**
 * 首页轮播图 adapter：每项一张图片，宽度铺满
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.ImageHolder> {

    private Context context;
    /**
     * Kept by reference, so changes the owner makes to this list show once it notifies the
     * adapter.
     */
    private List<BannerBean> bannerBeans;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<BannerBean> bannerBeans) {
        this.context = context;
        this.bannerBeans = bannerBeans;
    }

    /**
     * May be set or replaced after items are bound, because the click handler reads the field at
     * tap time.
     */
    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        GlideArms.with(context).load(bannerBeans.get(position).getImg_url()).error(R.drawable.ic_banner).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            if (onBannerItemClickListener != null) {
                // The position is read at tap time, not captured at bind, because the holder may
                // have moved since then. RecyclerView reports NO_POSITION (-1) if the item is
                // gone.
                onBannerItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to index it.
        return bannerBeans == null ? 0 : bannerBeans.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
