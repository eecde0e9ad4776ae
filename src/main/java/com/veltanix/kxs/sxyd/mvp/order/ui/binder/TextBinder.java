/*
 * Shows each String item of a multi-type list as the text of a single row inflated from
 * binder_paytext, with no other views or state.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltanix.kxs.sxyd.R;

import me.drakeet.multitype.ItemViewBinder;

public class TextBinder extends ItemViewBinder<String, TextBinder.ViewHolder> {

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    return new ViewHolder(inflater.inflate(R.layout.binder_paytext, parent, false));
  }

  /**
   * The cast requires the root of binder_paytext to be a TextView. Any other root type throws
   * ClassCastException on bind.
   */
  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
    ((TextView) holder.itemView).setText(item);
  }

  /**
   * Holds no fields, because the root itemView is the only view it binds.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }
}
