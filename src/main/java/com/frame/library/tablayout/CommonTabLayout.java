/*
 * Builds a horizontal row of equal-width tabs from a list of CustomTabEntity, each tab an icon
 * stacked over a title, and tracks which index is current. setTabData rebuilds every child view
 * and wires its click handler. Each state change (the current index or either text color) goes
 * through updateTabs, which repaints every tab's icon, title color and selected flag from the
 * shared currentTab field. A click on the current tab only reports onTabReselect. A click on
 * another tab moves the selection first and then reports onTabSelect, so the listener already sees
 * the new state.
 */
package com.frame.library.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.frame.library.tablayout.listener.CustomTabEntity;
import com.frame.library.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 底部 tab 栏：每个 tab 为图标加标题，由 setTabData 生成
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * Read by updateTabs to find each tab's icons by index; setTabData replaces the whole list.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Index of the selected tab; setTabData resets it to 0 when a shorter list leaves it out of
     * range.
     */
    private int currentTab;
    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities = tabEntities;
        // Drops the old tab views so child i matches entity i one-to-one, which updateTabs relies
        // on when it pairs them.
        removeAllViews();
        // Pixels per dp, used to turn the 22dp icon and the 2dp title margin into pixels; at
        // density 3 the icon is 66px square.
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams((int) (22 * dp), (int) (22 * dp)));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(tabEntities.get(i).getTabTitle());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (2 * dp);
            tab.addView(title, lp);
            // Final copy of the loop index so each click handler keeps its own position.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselect(position);
                    } else {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally, so four tabs each take a quarter of
            // the width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Falls back to the first tab when the new list is shorter than the old selection;
        // currentTab 3 with a new list of 2 tabs becomes 0.
        if (currentTab >= tabEntities.size()) currentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 只改变显示，不回调 OnTabSelectListener
     */
    public void setCurrentTab(int currentTab) {
        // No range check here; an index outside 0..size-1 leaves every tab drawn as unselected.
        this.currentTab = currentTab;
        updateTabs();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabs();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabs();
    }

    private void updateTabs() {
        // Bounded by both counts so that color setters called before setTabData, or with
        // mismatched sizes, never index past either list.
        for (int i = 0; i < getChildCount() && i < tabEntities.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? textSelectColor : textUnselectColor);
            // Also sets the view's selected state, so state-list backgrounds on the tab follow the
            // selection.
            tab.setSelected(selected);
        }
    }
}
