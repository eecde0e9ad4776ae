/*
 * Builds a bottom-docked dialog, entirely in code, with three side-by-side lists for province,
 * city and county. Three selection indices are the only state. cities() and counties() re-derive
 * the lower lists from those indices on every call, so each list follows the selection above it.
 * The constructor therefore has to set provinceSel before calling cities(), and citySel before
 * calling counties(). Clicking a higher list resets the lower indices to 0 and refills those
 * lists, while OK re-reads all three levels.
 */
package com.frame.library.addresspicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.frame.library.addresspicker.address.City;
import com.frame.library.addresspicker.address.County;
import com.frame.library.addresspicker.address.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区县三列选择框，从底部弹出；初始选中传入的省市区（按 region_id，找不到时选第一项），
 * 点“确定”回调 onPicked（没有下级时该级为 null）
 */
public class CityPickerDialog extends Dialog {
    /**
     * Never null, because a null argument becomes an empty list, so the size checks below are
     * enough.
     */
    private final List<Province> provinces;
    private final onCityPickedListener listener;
    private final ListView provinceLv, cityLv, countyLv;
    /**
     * Indices into the current province, city and county lists. An index can equal a list's size
     * when that list is empty, so every read is bounds-checked.
     */
    private int provinceSel, citySel, countySel;

    public CityPickerDialog(Context context, List<Province> provinces, Province province, City city, County county,
                            onCityPickedListener listener) {
        super(context);
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", Color.GRAY, dp);
        TextView title = button(context, "选择地区", Color.BLACK, dp);
        TextView ok = button(context, "确定", 0xFF2BB673, dp);
        bar.addView(cancel);
        // Width 0 with weight 1 lets the title take all the space between the two wrap-sized
        // buttons; -2 is WRAP_CONTENT for the height.
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(ok);
        root.addView(bar);
        LinearLayout lists = new LinearLayout(context);
        provinceLv = list(context, lists);
        cityLv = list(context, lists);
        countyLv = list(context, lists);
        // -1 is MATCH_PARENT for the width; the three lists share a fixed height of 250 dp, e.g.
        // 750 px at density 3.
        root.addView(lists, new LinearLayout.LayoutParams(-1, (int) (250 * dp)));
        setContentView(root);

        // A null or unmatched region id gives index 0, so the first province is preselected.
        provinceSel = indexOf(this.provinces, province == null ? null : province.getRegion_id());
        ArrayList<City> cities = cities();
        // Computed after provinceSel because cities() reads it; counties() likewise needs citySel
        // set first.
        citySel = indexOf(cities, city == null ? null : city.getRegion_id());
        ArrayList<County> counties = counties();
        countySel = indexOf(counties, county == null ? null : county.getRegion_id());
        fill(provinceLv, this.provinces, provinceSel);
        fill(cityLv, cities, citySel);
        fill(countyLv, counties, countySel);

        provinceLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceSel = position;
                citySel = 0;
                countySel = 0;
                // Lower levels restart at their first entry; counties() here already sees the new
                // province and citySel 0.
                fill(cityLv, cities(), 0);
                fill(countyLv, counties(), 0);
            }
        });
        cityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                citySel = position;
                countySel = 0;
                fill(countyLv, counties(), 0);
            }
        });
        countyLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                countySel = position;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each level is bounds-checked. For example, a province whose child list is null
                // or empty yields an empty city list, so city and county both become null.
                Province p = provinceSel < CityPickerDialog.this.provinces.size() ? CityPickerDialog.this.provinces.get(provinceSel) : null;
                ArrayList<City> cs = cities();
                City c = citySel < cs.size() ? cs.get(citySel) : null;
                ArrayList<County> cos = counties();
                County co = countySel < cos.size() ? cos.get(countySel) : null;
                // The dialog closes before the listener runs.
                dismiss();
                if (CityPickerDialog.this.listener != null) {
                    CityPickerDialog.this.listener.onPicked(p, c, co);
                }
            }
        });
    }

    @Override
    public void show() {
        // Docking at the bottom and full-width sizing are applied to the window once it is shown;
        // getWindow may return null, hence the guard.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns the child list of the selected province, or a fresh empty list when the index is out
     * of range or the child list is null.
     */
    private ArrayList<City> cities() {
        ArrayList<City> list = provinceSel < provinces.size() ? provinces.get(provinceSel).getChild() : null;
        return list == null ? new ArrayList<City>() : list;
    }

    /**
     * Goes through cities(), so the result follows both provinceSel and citySel.
     */
    private ArrayList<County> counties() {
        ArrayList<City> cities = cities();
        ArrayList<County> list = citySel < cities.size() ? cities.get(citySel).getChild() : null;
        return list == null ? new ArrayList<County>() : list;
    }

    /**
     * Matches by region id through name(). It returns 0 when the id is null, the list is empty or
     * nothing matches, so callers must still bounds-check.
     */
    private static int indexOf(List<?> list, String regionId) {
        for (int i = 0; regionId != null && i < list.size(); i++) {
            if (regionId.equals(name(list.get(i), true))) return i;
        }
        return 0;
    }

    /**
     * Any object that is not a Province or City is cast to County, so any other type throws
     * ClassCastException.
     */
    private static String name(Object o, boolean id) {
        if (o instanceof Province) return id ? ((Province) o).getRegion_id() : ((Province) o).getRegion_name();
        if (o instanceof City) return id ? ((City) o).getRegion_id() : ((City) o).getRegion_name();
        return id ? ((County) o).getRegion_id() : ((County) o).getRegion_name();
    }

    private static void fill(ListView lv, List<?> items, int selected) {
        List<String> names = new ArrayList<>();
        for (Object o : items) names.add(name(o, false));
        // The activated row layout highlights the checked row under single choice mode.
        lv.setAdapter(new ArrayAdapter<>(lv.getContext(), android.R.layout.simple_list_item_activated_1, names));
        // Skipped for an empty list, where index 0 is out of range.
        if (selected < names.size()) {
            lv.setItemChecked(selected, true);
            lv.setSelection(selected);
        }
    }

    /**
     * Width 0 with weight 1 splits the row into equal columns.
     */
    private static ListView list(Context context, LinearLayout parent) {
        ListView lv = new ListView(context);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        parent.addView(lv, new LinearLayout.LayoutParams(0, -1, 1));
        return lv;
    }

    private static TextView button(Context context, String text, int color, float dp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return tv;
    }

    public interface onCityPickedListener {
        void onPicked(Province province, City city, County county);
    }
}
