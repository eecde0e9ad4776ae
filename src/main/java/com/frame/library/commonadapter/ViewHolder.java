/*
 * Wraps one list item view and finds its child views by id, caching each one found in a
 * SparseArray so later lookups skip findViewById. The setters fetch a view through getView, cast
 * it to the expected widget, apply a value and return this so calls can be chained. A string-id
 * overload resolves the id by reflection on R.id, then uses the same cache. Tags are stored under
 * the quick_key resource key, so they leave the view's plain tag alone.
 */
package com.frame.library.commonadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.ColorRes;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.frame.library.R;
import com.frame.library.commonadapter.quick.Quick;

import java.lang.reflect.Field;

/**
 * des:Adapter 的 ViewHolder
 */
public class ViewHolder {

    private View itemView;
    /**
     * Child views keyed by resource id; viewCount is only the initial capacity, and only non-null
     * lookups are stored.
     */
    private SparseArray<View> cacheViews;

    public ViewHolder(View itemView, int viewCount) {
        this.itemView = itemView;
        cacheViews = new SparseArray<>(viewCount);
    }

    //获取itemView
    public View getParentView() {
        return itemView;
    }

    //泛型的使用，通过Id控件ID错误集智能提示
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = cacheViews.get(viewId);
        // On a miss the view is searched for in the item view. An id that is not found is never
        // cached, so it is searched for again on each call and null is returned.
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                cacheViews.put(viewId, view);
            }
        }
        // Unchecked cast: if T does not match the view's class, ClassCastException appears at the
        // caller's assignment.
        return (T) view;
    }

    //通过反射，智能提示不起作用
    public <T extends View> T getView(String viewId) {

        if (viewId != null) {
            try {
                // Reads the static int field of that name from R.id; for example, "title" yields
                // the value of R.id.title. The object passed to getInt is ignored for a static
                // field.
                Field idField = R.id.class.getDeclaredField(viewId);
                idField.setAccessible(true);
                int id = idField.getInt(R.id.class);
                return getView(id);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // A null id, an unknown field name or an access failure all end here with null.
        return null;
    }


    /**
     * 设置是否可见
     */
    public ViewHolder setVisibility(int viewId, int visibility) {
        // getView returns null for an id absent from this item, so this setter and those below
        // then throw NullPointerException.
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean isChecked) {
        CheckBox cb = getView(viewId);
        cb.setChecked(isChecked);
        return this;
    }

    public ViewHolder setBg(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setText(int viewId, SpannableString text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setText(String viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColorResource(int viewId, @ColorRes int colorId) {
        TextView tv = getView(viewId);
        // Resolves the colour resource through the item's context into an ARGB int before applying
        // it.
        int color = getParentView().getContext().getResources().getColor(colorId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setImg(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setImg(int viewId, Bitmap bitmap) {
        ImageView iv = getView(viewId);
        iv.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setImg(Context context, int viewId, String imgUrl) {
        // Null or empty URLs are skipped and the ImageView is left untouched; otherwise loading
        // goes to Quick.get().
        if (!"".equals(imgUrl) && null != imgUrl) {
            Quick.get().load(context, imgUrl, getView(viewId));
        }
        return this;
    }

    public ViewHolder setLis(int viewId, View.OnClickListener listener, Object tag) {
        // The tag is stored under quick_key, so the listener can read it back from the clicked
        // view with getTag(R.string.quick_key).
        getView(viewId).setTag(R.string.quick_key, tag);
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setLis(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(R.string.quick_key, tag);
        return this;
    }

    public <T> T getTag(int viewId) {
        // Unchecked cast to the caller's type; returns null when no tag was set under quick_key.
        return (T) getView(viewId).getTag(R.string.quick_key);
    }

}
