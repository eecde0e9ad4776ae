/*
 * Renders the product's process steps as a numbered vertical list. Each row has a title, an
 * optional description, an optional image and two connector lines; one connector is hidden on the
 * first row and the other on the last, so the line does not extend past the ends of the list.
 * Views are bound through ButterKnife in the holder's constructor.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;

import java.util.List;

/**
 * @description: 商品详情页面 工艺流程
 */
public class GoodsProcessAdapter extends RecyclerView.Adapter<GoodsProcessAdapter.ViewHolder> {

    private Context context;
    private List<ProductInfo.ContralBean> contralBeanList;

    public GoodsProcessAdapter(Context context, List<ProductInfo.ContralBean> contralBeanList) {
        this.context = context;
        this.contralBeanList = contralBeanList;
    }

    @NonNull
    @Override
    public GoodsProcessAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_process,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsProcessAdapter.ViewHolder viewHolder, int i) {

        // viewLine1 is hidden only at position 0; both branches set the visibility because a
        // recycled holder may carry the other state.
        if (i == 0) {
            viewHolder.viewLine1.setVisibility(View.GONE);
        } else {
            viewHolder.viewLine1.setVisibility(View.VISIBLE);
        }

        if (contralBeanList.size() > 0) {

            // viewLine is hidden only at the last position, so a list with a single step hides
            // both lines.
            if (i == contralBeanList.size() - 1) {
                viewHolder.viewLine.setVisibility(View.GONE);
            } else {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }

            // Steps are numbered from 1, so index 0 shows as "1." followed by its msg.
            viewHolder.tvTitle.setText((i+1)+"."+contralBeanList.get(i).getMsg());

            // Both an empty and a null description collapse the text view, so the row shrinks to
            // the title and image.
            if ("".equals(contralBeanList.get(i).getDes()) || contralBeanList.get(i).getDes() == null) {
                viewHolder.tvContent.setVisibility(View.GONE);
            } else {
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setText(contralBeanList.get(i).getDes());
            }

            if ("".equals(contralBeanList.get(i).getDes_img()) || contralBeanList.get(i).getDes_img() == null) {
                viewHolder.ivImg.setVisibility(View.GONE);
            } else {
                viewHolder.ivImg.setVisibility(View.VISIBLE);
            }

            // The image request runs for every row. The path is loaded as given, without the host
            // prefix that the review adapters add, and all cached data is kept on disk.
            Glide.with(context)
                    .load(contralBeanList.get(i).getDes_img())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(viewHolder.ivImg);
        }
    }

    @Override
    public int getItemCount() {
        return contralBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.view_line)
        View viewLine;

        @BindView(R.id.view_line1)
        View viewLine1;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.iv_img)
        RoundedImageView ivImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
