/*
 * Shows a review's photos as thumbnails and opens a full-screen preview when one is tapped. Each
 * entry in imgs is a relative path that is appended to SxydApplication.apiHost(), both for the
 * Glide thumbnail and for the preview list, so the thumbnail and the preview use the same URL.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;

import java.util.ArrayList;
import java.util.List;

public class BuyPjImgAdapter extends RecyclerView.Adapter<BuyPjImgAdapter.ViewHolder> {

    private Context context;
    private List<String> imgs;

    public BuyPjImgAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @NonNull
    @Override
    public BuyPjImgAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_buy_pj_img,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BuyPjImgAdapter.ViewHolder viewHolder, int i) {
        // 请求图片
        Glide.with(context)
                .load(SxydApplication.apiHost() + imgs.get(i))
                .into(viewHolder.ivImg);

        // Every tap rebuilds the preview list from all of imgs and passes the tapped position as
        // the start index; with three paths and a tap on the second, openExternalPreview gets
        // index 1 and a list of three.
        viewHolder.ivImg.setOnClickListener(v -> {
            // 预览全部图片，从点击的那张开始
            List<LocalMedia> list = new ArrayList<>();
            for (String s1 : imgs) {
                LocalMedia localMediaImg = new LocalMedia();
                localMediaImg.setPath(SxydApplication.apiHost() + s1);
                list.add(localMediaImg);
            }

            // The cast requires the adapter to be built with an Activity context, not an
            // application context.
            PictureSelector.create((Activity) context)
                    .themeStyle(R.style.picture_default_style)
                    .openExternalPreview(i,list);
        });
    }

    @Override
    public int getItemCount() {
        return imgs.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;

        public ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_content_img);
        }
    }
}
