/*
 * Binds OrderContralBean items of a multi-type RecyclerView list to a row built from a status
 * circle, a line above and a line below it, a time label, a title, description text, two optional
 * images and an operator label. The constructor resolves five colors once from the Context's
 * resources. onBindViewHolder then picks one of three looks from item.getStatus(): 0 waiting, 1
 * done, and any other value in progress. Tapping a shown image posts its full URL on the default
 * EventBus under the tag "orderStatusPic", so some subscriber handles what happens next.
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

public class StatusMiddleBinder extends ItemViewBinder<OrderContralBean, StatusMiddleBinder.ViewHolder> {

  /**
   * These colors are read in the constructor so that every bind reuses the int values instead of
   * querying resources again.
   */
  int colorTextGreen;
  int colorTextGray;
  int colorTextBlack;
  int colorLineGreen;
  int colorLineGray;
  /**
   * Kept for GlideArms.with when the two images load during bind.
   */
  Context context;

  public StatusMiddleBinder(Context context) {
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
    // Inflates with attachToRoot false because RecyclerView attaches the row itself. The
    // ViewHolder constructor then fills all fields.
    return new ViewHolder(inflater.inflate(R.layout.binder_statusmiddle, parent, false));
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderContralBean item) {
    // Holders are reused across rows, so each branch shows or hides every view that another
    // branch changes.
    if (item.getStatus() == 0) {
      // Status 0 (waiting): gray time text 等待中, gray title, both lines gray, a gray circle, and
      // every detail view hidden.
      holder.tvTime.setText("等待中");
      holder.tvTime.setTextColor(colorTextGray);
      holder.tvTitle.setTextColor(colorTextGray);
      holder.imageView.setVisibility(View.GONE);
      holder.vTopLine.setBackgroundColor(colorLineGray);
      holder.vBottomLine.setBackgroundColor(colorLineGray);
      holder.ivStatus.setImageResource(R.drawable.ic_gray_circle);
      holder.tvControlDes.setVisibility(View.GONE);
      holder.line.setVisibility(View.GONE);
      holder.imgFinish.setVisibility(View.GONE);
      holder.tvFinishDes.setVisibility(View.GONE);
      holder.tvUserAll.setVisibility(View.GONE);
      holder.tvUserAllT.setVisibility(View.GONE);

    } else if (1 == item.getStatus()) {
      // Status 1 (done): the time label shows the finish time, and both lines and the circle turn
      // green further down.
      holder.tvTime.setText(item.getFinish_time());
      holder.tvTime.setTextColor(colorTextGray);
      holder.tvTitle.setTextColor(colorTextBlack);
      // An empty or null des_img hides the image. Otherwise the relative path is appended to
      // apiHost(), so a des_img of "a.png" loads apiHost() + "a.png", and a failed load shows a
      // transparent placeholder.
      if (TextUtils.isEmpty(item.getDes_img())) {
        holder.imageView.setVisibility(View.GONE);
      } else {
        holder.imageView.setVisibility(View.VISIBLE);
        GlideArms.with(context).load(SxydApplication.apiHost() + item.getDes_img())
            .error(android.R.color.transparent)
            .into(holder.imageView);
        // The lambda captures this item, so each rebind replaces the listener with one that posts
        // this row's URL.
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
      // The finish text is assigned even when hidden, but it is shown only when non-empty.
      if (TextUtils.isEmpty(item.getFinish_des())) {
        holder.tvFinishDes.setVisibility(View.GONE);
      } else {
        holder.tvFinishDes.setVisibility(View.VISIBLE);
      }
      holder.tvFinishDes.setText(item.getFinish_des());
      holder.tvUserAllT.setText(item.getUser_all());
      // The operator label and its value become visible only in the done state. The other two
      // branches hide both.
      holder.tvUserAll.setText("操作人：");
      holder.tvUserAll.setVisibility(View.VISIBLE);
      holder.tvUserAllT.setVisibility(View.VISIBLE);
      holder.vTopLine.setBackgroundColor(colorLineGreen);
      holder.vBottomLine.setBackgroundColor(colorLineGreen);
      holder.ivStatus.setImageResource(R.drawable.ic_green_circle);
    } else {
      // Any status other than 0 or 1, such as 2 or -1, lands here. The time text is green, the
      // line above is green, the line below is gray, the circle is the larger green one, and the
      // detail views are hidden as in the waiting case.
      holder.tvTime.setText("正在努力中");
      holder.tvTime.setTextColor(colorTextGreen);
      holder.tvTitle.setTextColor(colorTextBlack);
      holder.imageView.setVisibility(View.GONE);
      holder.vTopLine.setBackgroundColor(colorLineGreen);
      holder.vBottomLine.setBackgroundColor(colorLineGray);
      holder.ivStatus.setImageResource(R.drawable.ic_green_bigcircle);
      holder.tvControlDes.setVisibility(View.GONE);
      holder.line.setVisibility(View.GONE);
      holder.imgFinish.setVisibility(View.GONE);
      holder.tvFinishDes.setVisibility(View.GONE);
      holder.tvUserAll.setVisibility(View.GONE);
      holder.tvUserAllT.setVisibility(View.GONE);
    }
    // The title text comes from getMsg in all three states. Only its color differs by branch.
    holder.tvTitle.setText(item.getMsg());
  }

  @Override
  protected void onViewRecycled(@NonNull ViewHolder holder) {
    // Only the default recycling runs and no row state is cleared here. The next onBindViewHolder
    // must therefore reset every view, which each branch does.
    super.onViewRecycled(holder);

  }

  /**
   * Fields are non-private so the binding class can assign them directly. Every id listed must
   * exist in binder_statusmiddle, or construction fails.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.binder_status_iv_circle)
    ImageView ivStatus;
    @BindView(R.id.binder_status_tv_time)
    TextView tvTime;
    @BindView(R.id.binder_status_v_topline)
    View vTopLine;
    @BindView(R.id.binder_status_v_bottomline)
    View vBottomLine;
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
      // Looks up and assigns all twelve annotated views when the holder is created, and keeps the
      // returned Unbinder in this field.
      unbinder = ButterKnife.bind(this, itemView);
    }
  }
}
