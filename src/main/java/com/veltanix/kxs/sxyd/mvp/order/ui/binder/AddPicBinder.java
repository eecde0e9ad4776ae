/*
 * Shows the fixed "add picture" tile of a multitype list. onCreateViewHolder inflates the shared
 * picture row layout, and ButterKnife binds its views into ViewHolder. onBindViewHolder then hides
 * the row's close control, sets an upload icon and makes a tap post a tagged event on the simple
 * EventBus default instance. The Integer item is never read, so any value yields the same tile.
 */
package com.veltanix.kxs.sxyd.mvp.order.ui.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltanix.kxs.sxyd.R;

import me.drakeet.multitype.ItemViewBinder;

import org.simple.eventbus.EventBus;

public class AddPicBinder extends ItemViewBinder<Integer, AddPicBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AddPicBinder.ViewHolder(inflater.inflate(R.layout.binder_picture, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AddPicBinder.ViewHolder viewHolder, @NonNull Integer bgBean) {
        // Hidden on every bind, so only the picture area takes input on this tile.
        viewHolder.ivClose.setVisibility(View.GONE);
        viewHolder.ivPicture.setImageResource(R.drawable.ic_upload);
        viewHolder.ivPicture.setOnClickListener(v->{
            // The value 0 carries nothing; subscribers are matched by the "addPicEvent" tag, which
            // must equal theirs exactly.
            EventBus.getDefault().post(0,"addPicEvent");
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.binder_picture_riv)
        ImageView ivPicture;
        @BindView(R.id.binder_picture_iv_close)
        ImageView ivClose;

        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }
}
