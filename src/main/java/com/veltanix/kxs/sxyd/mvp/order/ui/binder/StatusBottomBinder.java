/*
 * Renders one OrderContralBean as a step in an order-status timeline and picks its look from the
 * status: 0 is waiting, 1 is finished with details, and any other value is in progress. Colours
 * are resolved once in the constructor and reused on every bind. Each branch of onBindViewHolder
 * sets the visibility of every optional view, because a recycled holder may still show what an
 * earlier item with another status made visible. Tapping either image of a finished step posts its
 * full URL on the simple EventBus under the orderStatusPic tag.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.kxs.sxyd.app.SxydApplication;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderContralBean;

import me.drakeet.multitype.ItemViewBinder;

import org.simple.eventbus.EventBus;

public class StatusBottomBinder extends ItemViewBinder<OrderContralBean,StatusBottomBinder.ViewHolder> {
    private Context context;
    /**
     * These colours are resolved from resources once here, so binding does no resource lookups. A
     * configuration change needs a new binder to pick up other colours.
     */
    int colorTextGreen,colorTextGray,colorTextBlack,colorLineGreen,colorLineGray;
    public StatusBottomBinder(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        colorTextGreen = resources.getColor(R.color.text_dark_green);
        colorTextGray = resources.getColor(R.color.dark_gray);
        colorTextBlack = resources.getColor(R.color.text_black);
        colorLineGreen = resources.getColor(R.color.light_green_line);
        colorLineGray = resources.getColor(R.color.picture_gray_bg);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.binder_statusbottom,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderContralBean item) {
        int status = item.getStatus();
        // Waiting: a fixed label in gray, a gray line and a small gray circle, with all detail
        // views hidden.
        if (status == 0) {//等待
            holder.tvTime.setText("等待中");
            holder.tvTime.setTextColor(colorTextGray);
            holder.tvTitle.setTextColor(colorTextGray);
            holder.imageView.setVisibility(View.GONE);
            holder.vLine.setBackgroundColor(colorLineGray);
            holder.ivStatus.setImageResource(R.drawable.ic_gray_circle);
            holder.line.setVisibility(View.GONE);
            holder.tvControlDes.setVisibility(View.GONE);
            holder.imgFinish.setVisibility(View.GONE);
            holder.tvFinishDes.setVisibility(View.GONE);
            holder.tvUserAll.setVisibility(View.GONE);
            holder.tvUserAllT.setVisibility(View.GONE);

        } else if (1 == status) {//完成
            holder.tvTime.setText(item.getFinish_time());
            holder.tvTime.setTextColor(colorTextGray);
            holder.tvTitle.setTextColor(colorTextBlack);

            if (TextUtils.isEmpty(item.getDes_img())) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                // Unlike PictureBinder, this always prepends the host with no http check, so
                // des_img must be a server-relative path such as "/img/a.png".
                GlideArms.with(context).load(SxydApplication.apiHost()+item.getDes_img()).error(android.R.color.transparent).into(holder.imageView);
                // The listener is set only when an image exists. On a rebind with no image, the
                // old listener stays, but the view is gone, so it cannot be tapped.
                holder.imageView.setOnClickListener(view -> EventBus.getDefault().post(SxydApplication.apiHost()+ item.getDes_img(),"orderStatusPic"));
            }
            holder.tvControlDes.setText(item.getDes());
            holder.tvControlDes.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(item.getContral_img())) {
                holder.imgFinish.setVisibility(View.GONE);
            } else {
                holder.imgFinish.setVisibility(View.VISIBLE);
                // Uses the same URL building and event tag as the description image, so one
                // subscriber handles both.
                GlideArms.with(context).load(SxydApplication.apiHost() + item.getContral_img()).error(android.R.color.transparent).into(holder.imgFinish);
                holder.imgFinish.setOnClickListener(view -> EventBus.getDefault().post(SxydApplication.apiHost() + item.getContral_img(), "orderStatusPic"));
            }

            if (TextUtils.isEmpty(item.getFinish_des())) {
                holder.tvFinishDes.setVisibility(View.GONE);
            } else  {
                holder.tvFinishDes.setVisibility(View.VISIBLE);
            }
            // The text is set even when empty, so a hidden view never keeps a previous item's
            // text.
            holder.tvFinishDes.setText(item.getFinish_des());

            // tvUserAll carries the fixed operator label, and tvUserAllT carries the value from
            // getUser_all().
            holder.tvUserAllT.setText(item.getUser_all());
            holder.tvUserAll.setText("操作人：");
            holder.tvUserAll.setVisibility(View.VISIBLE);
            holder.tvUserAllT.setVisibility(View.VISIBLE);
            holder.vLine.setBackgroundColor(colorLineGreen);
            holder.ivStatus.setImageResource(R.drawable.ic_green_circle);

        } else {

            // Any status other than 0 or 1, e.g. 2 or -1, lands here as the in-progress step,
            // drawn with green text, a green line and a big green circle.
            holder.tvTime.setText("正在努力中");
            holder.tvTime.setTextColor(colorTextGreen);
            holder.tvTitle.setTextColor(colorTextBlack);
            holder.imageView.setVisibility(View.GONE);
            holder.vLine.setBackgroundColor(colorLineGreen);
            holder.ivStatus.setImageResource(R.drawable.ic_green_bigcircle);
            holder.tvControlDes.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
            holder.imgFinish.setVisibility(View.GONE);
            holder.tvFinishDes.setVisibility(View.GONE);
            holder.tvUserAll.setVisibility(View.GONE);
            holder.tvUserAllT.setVisibility(View.GONE);
        }

        // The title text is set after the branches because every status shows getMsg(); only its
        // colour varies.
        holder.tvTitle.setText(item.getMsg());
    }

    @Override
    protected void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.binder_status_tv_time)
        TextView tvTime;
        @BindView(R.id.binder_status_v_line)
        View vLine;
        @BindView(R.id.binder_status_tv_title)
        TextView tvTitle;
        @BindView(R.id.binder_status_riv)
        ImageView imageView;
        @BindView(R.id.binder_status_iv_circle)
        ImageView ivStatus;
        @BindView(R.id.tv_control_des)
        TextView tvControlDes;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.img_finish)
        ImageView imgFinish;
        @BindView(R.id.tv_finish_des)
        TextView tvFinishDes;
        @BindView(R.id.tv_userAll)
        TextView tvUserAll;
        @BindView(R.id.tv_userAllTv)
        TextView tvUserAllT;

        Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
