/*
 * Shows a list of choices that may be category entries, regions or delivery types, and colors the
 * entry whose id matches the one given to setId. bindData4View reads each item from datas, which
 * only the two list constructors set, and gets its display name and id according to its runtime
 * type. A tap reports the position and the raw item to OnSelectItem.
 */
package com.veltanix.kxs.sxyd.mvp.goods.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.frame.library.addresspicker.address.Province;
import com.frame.library.commonadapter.QuickInterface;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.SendTypeBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.OneLevelBean;

import java.util.List;

public class ListWayAdapter extends QuickTypeAdapter {
	private List<Object> datas;
	/**
	 * Starts empty, so no entry is highlighted until setId is called; the comparisons use equals
	 * against this string, so the id must be passed in the same form as the item's id.
	 */
	private String id = "";
	private OnSelectItem onSelectItem;
	private Context context;

	public ListWayAdapter(Context context, List datas) {
		super(context, datas);
		this.datas = datas;
		this.context = context;
	}

	public ListWayAdapter(Context context, List datas, int maxSelect) {
		super(context, datas, maxSelect);
		this.datas = datas;
		this.context = context;
	}

	public ListWayAdapter(Context context, QuickInterface[] qis) {
		super(context, qis);
		this.context = context;
	}

	public ListWayAdapter(Context context, QuickInterface[] qis, int maxSelect) {
		super(context, qis, maxSelect);
		this.context = context;
	}

	public void setOnSelectItem(OnSelectItem onSelectItem) {
		this.onSelectItem = onSelectItem;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void bindData4View(final ViewHolder holder, QuickInterface data, int viewtype, final int pos) {

		String name = "";
		TextView t = holder.getView(R.id.textview);
		if (datas.get(pos) instanceof OneLevelBean) {
			name = ((OneLevelBean) datas.get(pos)).getType_name();
			// type_id is turned into a string by concatenation before it is compared, while region
			// and delivery ids are compared as their getters return them.
			if (id.equals(((OneLevelBean) datas.get(pos)).getType_id() + "")) {
				t.setTextColor(context.getResources().getColor(R.color.text_dark_green));
			} else {
				t.setTextColor(context.getResources().getColor(R.color.text_black));
			}
		} else if (datas.get(pos) instanceof Province) {
			name = ((Province) datas.get(pos)).getRegion_name();
			if (id.equals(((Province) datas.get(pos)).getRegion_id())) {
				t.setTextColor(context.getResources().getColor(R.color.text_dark_green));
			} else {
				t.setTextColor(context.getResources().getColor(R.color.text_black));
			}
		} else if (datas.get(pos) instanceof SendTypeBean) {
			name = ((SendTypeBean) datas.get(pos)).getContent();
			if (id.equals(((SendTypeBean) datas.get(pos)).getId())) {
				t.setTextColor(context.getResources().getColor(R.color.text_dark_green));
			} else {
				t.setTextColor(context.getResources().getColor(R.color.text_black));
			}
		}
		// Items of any other type leave name empty and keep whatever text color the recycled view
		// already had.
		holder.setText(R.id.textview, name);
		t.setGravity(Gravity.LEFT);
		holder.getParentView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener set, a tap does nothing rather than fail.
				if (onSelectItem != null) {
					onSelectItem.onSelect(pos, datas.get(pos));
				}
			}
		});

	}

	/**
	 * 点击条目的回调
	 */
	public interface OnSelectItem {

		void onSelect(int pos, Object data);
	}

}
