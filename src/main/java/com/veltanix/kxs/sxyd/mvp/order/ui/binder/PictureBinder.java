/*
 * Renders one PictureBean as a thumbnail with a close button in a MultiType list.
 * onCreateViewHolder inflates the row, and Butter Knife binds its two image views.
 * onBindViewHolder loads the image with Glide and wires both clicks to the simple EventBus, so the
 * hosting screen handles showing or deleting a picture.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.PictureBean;

import me.drakeet.multitype.ItemViewBinder;

import org.simple.eventbus.EventBus;

public class PictureBinder extends ItemViewBinder<PictureBean, PictureBinder.ViewHolder> {

    /**
     * Used only to start Glide loads in onBindViewHolder.
     */
    private Context context;
    public PictureBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.binder_picture,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PictureBean item) {

        String url = item.getImage();
        // Any URL that lacks "http" anywhere is treated as a server-relative path, e.g.
        // "/upload/a.jpg" becomes apiHost() + "/upload/a.jpg". getImage() must be non-null.
        if (url.indexOf("http") == -1) { //上传的图片没有前缀则添加上
            url = SxydApplication.apiHost() + url;
        }
        GlideArms.with(context).load(url).error(android.R.color.transparent).into(holder.ivPicture);
        holder.ivClose.setVisibility(View.VISIBLE);
        // The position is read at click time, so it reflects moves since binding. It may be
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.ivPicture.setOnClickListener(view -> EventBus.getDefault().post(holder.getAdapterPosition(),"showPicEvent"));

        // Posts the bound item itself, not its position, under a separate tag.
        holder.ivClose.setOnClickListener(view -> EventBus.getDefault().post(item,"deletePicEvent"));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.binder_picture_riv)
        ImageView ivPicture;
        @BindView(R.id.binder_picture_iv_close)
        ImageView ivClose;
        Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
