/*
 * Binds OrderContralBean items to the binder_statustop row. This row has one connecting line,
 * vLine, where the middle-step row has a line above and a line below. Colors are resolved once in
 * the constructor. onBindViewHolder chooses among three looks from item.getStatus(): 0 waiting, 1
 * done, and any other value in progress. The waiting look hides vLine entirely, done colors it
 * green, and in progress colors it gray. Tapping a shown image posts its full URL on the default
 * EventBus under the tag "orderStatusPic".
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

public class StatusTopBinder extends ItemViewBinder<OrderContralBean, StatusTopBinder.ViewHolder> {

  /**
   * Resolved once so binds only pass stored ints to setTextColor and setBackgroundColor.
   */
  int colorTextGreen;
  int colorTextGray;
  int colorTextBlack;
  int colorLineGreen;
  int colorLineGray;
  /**
   * Needed by GlideArms.with to start the image loads in the done branch.
   */
  Context context;

  public StatusTopBinder(Context context) {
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
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    return new ViewHolder(inflater.inflate(R.layout.binder_statustop, parent, false));
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderContralBean item) {
    if (item.getStatus() == 0) {
      // Waiting: gray time text 等待中 and gray title, vLine removed from layout with GONE, a gray
      // circle, and all detail views hidden.
      holder.tvTime.setText("等待中");
      holder.tvTime.setTextColor(colorTextGray);
      holder.tvTitle.setTextColor(colorTextGray);
      holder.imageView.setVisibility(View.GONE);
      holder.vLine.setVisibility(View.GONE);
      holder.ivStatus.setImageResource(R.drawable.ic_gray_circle);
      holder.tvControlDes.setVisibility(View.GONE);
      holder.line.setVisibility(View.GONE);
      holder.imgFinish.setVisibility(View.GONE);
      holder.tvFinishDes.setVisibility(View.GONE);
      holder.tvUserAll.setVisibility(View.GONE);
      holder.tvUserAllT.setVisibility(View.GONE);

    } else if (1 == item.getStatus()) {
      // Done: the finish time replaces the placeholder text, and each optional part below is shown
      // only when its source field is non-empty.
      holder.tvTime.setText(item.getFinish_time());
      holder.tvTime.setTextColor(colorTextGray);
      holder.tvTitle.setTextColor(colorTextBlack);
      // A null or empty des_img hides the image. Otherwise the URL is apiHost() followed by the
      // relative path, and a failed load shows transparent.
      if (TextUtils.isEmpty(item.getDes_img())) {
        holder.imageView.setVisibility(View.GONE);
      } else {
        holder.imageView.setVisibility(View.VISIBLE);
        GlideArms.with(context).load(SxydApplication.apiHost() + item.getDes_img())
            .error(android.R.color.transparent)
            .into(holder.imageView);
        // The listener posts the URL of the item bound at that moment, because a new lambda
        // replaces the old one on every bind.
        holder.imageView.setOnClickListener(v -> {
          EventBus.getDefault().post(SxydApplication.apiHost() + item.getDes_img(), "orderStatusPic");
        });
      }
      holder.tvControlDes.setText(item.getDes());
      holder.tvControlDes.setVisibility(View.VISIBLE);
      holder.line.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(item.getContral_img())) {
        holder.imgFinish.setVisibility(View.GONE);
      } else {
        holder.imgFinish.setVisibility(View.VISIBLE);
        GlideArms.with(context).load(SxydApplication.apiHost() + item.getContral_img())
            .error(android.R.color.transparent)
            .into(holder.imgFinish);
        holder.imgFinish.setOnClickListener(v -> {
          EventBus.getDefault().post(SxydApplication.apiHost() + item.getContral_img(), "orderStatusPic");
        });
      }
      // Visibility follows emptiness, but the text is set in either case, so a hidden view still
      // holds the latest value.
      if (TextUtils.isEmpty(item.getFinish_des())) {
        holder.tvFinishDes.setVisibility(View.GONE);
      } else {
        holder.tvFinishDes.setVisibility(View.VISIBLE);
      }
      holder.tvFinishDes.setText(item.getFinish_des());
      holder.tvUserAllT.setText(item.getUser_all());
      holder.tvUserAll.setText("操作人：");
      holder.tvUserAll.setVisibility(View.VISIBLE);
      holder.tvUserAllT.setVisibility(View.VISIBLE);
      // vLine has to be set VISIBLE again because a reused holder may have come from the waiting
      // branch, which hid it.
      holder.vLine.setVisibility(View.VISIBLE);
      holder.vLine.setBackgroundColor(colorLineGreen);
      holder.ivStatus.setImageResource(R.drawable.ic_green_circle);
    } else {
      // The in-progress branch hides the detail views; the done branch sets them VISIBLE again
      // for a reused holder.
      holder.tvTime.setText("正在努力中");
      holder.tvTime.setTextColor(colorTextGreen);
      holder.tvTitle.setTextColor(colorTextBlack);
      holder.imageView.setVisibility(View.GONE);
      // In progress keeps vLine visible but gray, while done colors it green.
      holder.vLine.setVisibility(View.VISIBLE);
      holder.vLine.setBackgroundColor(colorLineGray);
      holder.ivStatus.setImageResource(R.drawable.ic_green_bigcircle);
      holder.tvControlDes.setVisibility(View.GONE);
      holder.line.setVisibility(View.GONE);
      holder.imgFinish.setVisibility(View.GONE);
      holder.tvFinishDes.setVisibility(View.GONE);
      holder.tvUserAll.setVisibility(View.GONE);
      holder.tvUserAllT.setVisibility(View.GONE);
    }
    // Title text from getMsg applies to every state. Only its color is chosen per branch.
    holder.tvTitle.setText(item.getMsg());
  }

  @Override
  protected void onViewRecycled(@NonNull ViewHolder holder) {
    // Nothing is cleared on recycle, so correctness depends on every branch resetting the views
    // that the other branches change.
    super.onViewRecycled(holder);

  }

  /**
   * Fields are package-visible so the binding class can assign them. Every annotated id must exist
   * in binder_statustop.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.binder_status_iv_circle)
    ImageView ivStatus;
    @BindView(R.id.binder_status_tv_time)
    TextView tvTime;
    @BindView(R.id.binder_status_v_line)
    View vLine;
    @BindView(R.id.binder_status_tv_title)
    TextView tvTitle;
    @BindView(R.id.binder_status_riv)
    ImageView imageView;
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
      // Assigns all eleven annotated views at creation and stores the returned Unbinder.
      unbinder = ButterKnife.bind(this, itemView);
    }
  }
}
