/*
 * Multi-layout variant of QuickAdapter, in which each item's getType() chooses both the recycling
 * view type and the layout to inflate. Every row is passed to bindData4View along with its type
 * and position. Rows keep their ViewHolder under the R.id.quick_holder tag.
 */
package com.frame.library.commonadapter;

import com.frame.library.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 按条目类型选布局的 ListView/GridView 适配器，直接使用传入的列表。
 * 条目的 getType() 小于所给布局数时用 layoutIds[getType()]，否则 getType() 本身就是布局 id。
 */
public abstract class QuickTypeAdapter<T extends QuickInterface> extends BaseAdapter {
    protected Context context;
    private final List<T> data;
    private final int[] layoutIds;

    public QuickTypeAdapter(Context context, List<T> data, int... layoutIds) {
        this.context = context;
        this.data = data;
        this.layoutIds = layoutIds;
    }

    public QuickTypeAdapter(Context context, T[] data, int... layoutIds) {
        // Arrays.asList wraps the array as a fixed-size list backed by it.
        this(context, Arrays.asList(data), layoutIds);
    }

    /**
     * @param type 条目的 getType()
     * @param pos  条目位置
     */
    public abstract void bindData4View(ViewHolder holder, T data, int type, int pos);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter needs at least one view type, even when no layouts are given.
        return Math.max(1, layoutIds.length);
    }

    @Override
    public int getItemViewType(int position) {
        int type = getItem(position).getType();
        // Out-of-range types become IGNORE_ITEM_VIEW_TYPE, so the ListView does not recycle those
        // rows. For example, with two layouts type 1 stays view type 1 while type 5 is ignored.
        return type >= 0 && type < layoutIds.length ? type : IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        int type = item.getType();
        ViewHolder holder;
        // Rows of an ignored type are inflated fresh every time, since a recycled view could carry
        // a different layout.
        if (convertView == null || getItemViewType(position) == IGNORE_ITEM_VIEW_TYPE) {
            // e.g. with layoutIds {A, B}, type 0 gives A, and a type equal to a layout resource id
            // is inflated directly.
            int layoutId = type >= 0 && type < layoutIds.length ? layoutIds[type] : type;
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView, 8);
            convertView.setTag(R.id.quick_holder, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.quick_holder);
        }
        bindData4View(holder, item, type, position);
        return convertView;
    }
}
