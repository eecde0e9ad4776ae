/*
 * Lists product reviews, each row showing a circle-cropped avatar, the user name, the time, the
 * text and a nested three-column grid of the review's photos. For each row, onBindViewHolder hands
 * the review's image paths to a new BuyPjImgAdapter, which loads the thumbnails and opens the
 * preview on tap. Avatar paths, like photo paths, are relative and are prefixed with
 * SxydApplication.apiHost().
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.BuyPjInfo;

import java.util.List;

/**
 * @description: 商品评价 评论列表
 */
public class GoodsEvaluateAdapter extends RecyclerView.Adapter<GoodsEvaluateAdapter.ViewHolder> {

    private Context context;
    private List<BuyPjInfo> buyPjInfoList;

    public GoodsEvaluateAdapter(Context context, List<BuyPjInfo> buyPjInfoList) {
        this.context = context;
        this.buyPjInfoList = buyPjInfoList;
    }

    @NonNull
    @Override
    public GoodsEvaluateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_evaluate,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsEvaluateAdapter.ViewHolder viewHolder, int i) {
        // The avatar path gets the same host prefix as the photos, and CircleCrop is applied as a
        // bitmap transform so the image is drawn round.
        Glide.with(context)
                .load(SxydApplication.apiHost()+buyPjInfoList.get(i).getHead_img())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.iv_icon);

        viewHolder.tvName.setText(buyPjInfoList.get(i).getUser_name());
        viewHolder.tvTime.setText(buyPjInfoList.get(i).getAdd_time());
        viewHolder.tvContent.setText(buyPjInfoList.get(i).getContent());

        // When images are null the nested grid's adapter is dropped, so a recycled holder shows no
        // earlier comment's photos.
        if (buyPjInfoList.get(i).getImages() != null) {
            // A fresh adapter and layout manager are built on every bind, so a recycled holder
            // never keeps the previous review's grid; the grid shows three photos per row, so five
            // photos fill two rows.
            BuyPjImgAdapter buyPjImgAdapter = new BuyPjImgAdapter(context,buyPjInfoList.get(i).getImages());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
            viewHolder.rvImgs.setLayoutManager(gridLayoutManager);
            viewHolder.rvImgs.setAdapter(buyPjImgAdapter);
        } else {
            viewHolder.rvImgs.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows buyPjInfoList directly, so the caller must notify this adapter
        // after changing that list.
        return buyPjInfoList.size();
    }

    /**
     * Holds view references that are looked up once per inflated row, so binding does not search
     * the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_icon;
        TextView tvName,tvTime,tvContent;
        RecyclerView rvImgs;

        public ViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            rvImgs = view.findViewById(R.id.rv_buy_pj_img);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
