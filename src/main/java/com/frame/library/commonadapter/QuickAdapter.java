/*
 * ListView/GridView adapter that inflates one layout per row and caches a ViewHolder on each row
 * under the R.id.quick_holder tag. On every getView it passes the holder, the item and the
 * position to the subclass's bindData4View.
 */
package com.frame.library.commonadapter;

import com.frame.library.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一布局的 ListView/GridView 适配器，直接使用传入的列表
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final List<T> data;

    public QuickAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
    }

    public abstract void bindData4View(ViewHolder holder, T data, int pos);

    @Override
    public int getCount() {
        // A null list counts as empty.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent for its layout params but not attached, which
            // AdapterView requires.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView, 8);
            convertView.setTag(R.id.quick_holder, holder);
        } else {
            // Recycled rows reuse the holder stored when they were first inflated, so
            // bindData4View must reset every view it sets.
            holder = (ViewHolder) convertView.getTag(R.id.quick_holder);
        }
        bindData4View(holder, getItem(position), position);
        return convertView;
    }
}
