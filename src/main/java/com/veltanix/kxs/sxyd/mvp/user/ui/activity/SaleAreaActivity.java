/*
 * Shows provinces as rows, each with an expandable list of cities and checkboxes, and returns the
 * chosen cities to the caller. initData reads previously chosen ids from the "objext" extra and
 * builds a two-level adapter over the shared provinces list. It then asks the presenter for the
 * region list with "2". The callback takes the first country's provinces, marks preselected cities
 * through getData and appends them to provinces. Click handlers keep province and city flags in
 * step and redraw through the outer adapter. Confirm returns result code 6 with comma-separated
 * city ids under "objext" and names under "data".
 */
package com.veltanix.kxs.sxyd.mvp.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.addresspicker.address.City;
import com.frame.library.addresspicker.address.Province;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.common.entity.RequestCallBack;
import com.veltanix.kxs.sxyd.mvp.user.contract.UserContract;
import com.veltanix.kxs.sxyd.mvp.user.di.component.DaggerUserComponent;
import com.veltanix.kxs.sxyd.mvp.user.di.module.UserModule;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

public class SaleAreaActivity extends BaseActivity<UserPresenter> implements UserContract.View {

    @BindView(R.id.dialog_salearea_lv)
    ListView listView;

    /**
     * Outer adapter over provinces. Every click handler calls notifyDataSetChanged on it, which
     * rebinds each province row and so rebuilds that row's inner city adapter.
     */
    private QuickTypeAdapter<Province> adapter;
    /**
     * Filled only by the region-list callback and then mutated in place by the handlers; the
     * adapter, getArea2 and getAreaName all read this same list.
     */
    private ArrayList<Province> provinces = new ArrayList<>();
    /**
     * Stays null when the extra is missing or empty; getData then leaves every city unselected.
     */
    private String[] saleareaIdsArray;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_salearea;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        String obj = getIntent().getStringExtra("objext");
        if (!TextUtils.isEmpty(obj)) {
            // An extra such as "12,15" yields ["12","15"]; each entry is later compared to city
            // region ids by exact string equality.
            saleareaIdsArray = obj.split(",");
        }

        adapter = new QuickTypeAdapter<Province>(getActivity(), provinces,R.layout.item_dialog_salearea){
            @Override
            public void bindData4View(final ViewHolder holder, final Province data,int viewType,final int pos) {
                holder.setText(R.id.item_dialog_salearea_tv, data.getRegion_name());//省名
                ListView listView1 = holder.getView(R.id.item_dialog_salearea_lv);//区域名
                // isOpen decides whether the city sublist is shown; it is set by getData and
                // toggled by a tap on the row.
                listView1.setVisibility(data.isOpen() ? View.VISIBLE : View.GONE);
                holder.setChecked(R.id.item_dialog_salearea_cb, data.isSelect());
                final CheckBox checkBox = holder.getView(R.id.item_dialog_salearea_cb);

                LinearLayout linearLayout =holder.getView(R.id.ll_province);
                // Expanded province rows get a grey background and collapsed ones a white
                // background.
                if (provinces.get(pos).isOpen()){
                    linearLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
                }else {
                    linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                }


                // childs is a new list, so the inner adapter holds its own list object, but it
                // contains the same City objects as data's child list, so flag changes on a city
                // are visible through both.
                ArrayList<City> childs = new ArrayList<>();
                childs.addAll(data.getChild());
                final ArrayList<City> citys = data.getChild();

                // For a selected province, every city in data's child list is marked selected
                // before drawing, so the sublist always agrees with a checked province.
                if (data.isSelect()) {
                    childs.clear();
                    childs.addAll(selectAllOrUnSelectAll(true, citys));
                }

                listView1.setAdapter(new QuickTypeAdapter<City>(getActivity(), childs, R.layout.item_dialog_salearea) {
                    @Override
                    public void bindData4View(final ViewHolder holder1, final City citya, int viewType,final int position) {
                        // City rows reuse the province item layout, so the nested list view in
                        // that layout is hidden here.
                        holder1.setVisibility(R.id.item_dialog_salearea_lv, View.GONE);
                        holder1.setText(R.id.item_dialog_salearea_tv, citya.getRegion_name());//市
                        holder1.setChecked(R.id.item_dialog_salearea_cb, citya.isSelect());
                        final CheckBox checkBox1 = holder1.getView(R.id.item_dialog_salearea_cb);
                        checkBox1.setChecked(citya.isSelect());
                        TextView textView =holder1.getView(R.id.item_dialog_salearea_tv);
                        if (citya.isSelect()){
                            textView.setTextColor(Color.parseColor("#1F8B7E"));
                        }else {
                            textView.setTextColor(Color.parseColor("#303030"));
                        }
                        citya.setSelect(citya.isSelect());

                        // Runs on every bind as well as on click, so redrawing also reconciles the
                        // province flag with the city being shown.
                        setItmeSelect(citya, holder1);
                        holder1.setLis(R.id.item_dialog_salearea_cb, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A city tap flips the checkbox and the flag, then writes childs
                                // back as the province's child list so the confirm step reads the
                                // new state. It then reconciles the province flag and redraws the
                                // whole outer list.
                                checkBox1.setChecked(!citya.isSelect());
                                citya.setSelect(!citya.isSelect());
                                childs.set(position, citya);
                                data.setChild(childs);
                                setItmeSelect(citya, holder1);
                                adapter.notifyDataSetChanged();

                            }
                        });

                    }

                    private void setItmeSelect(City citya, ViewHolder holder1) {
                        // A cleared city always clears its province. A newly checked city sets the
                        // province only when every city in childs is selected. For example, with
                        // three cities of which two are checked, checking the third makes
                        // isAllSelect true and the province becomes checked.
                        if (!citya.isSelect() && data.isSelect()) {
                            data.setSelect(false);
                        } else if (citya.isSelect() && !data.isSelect()) {
                            boolean isAllSelect = true;
                            for (int j = 0; j < childs.size(); j++) {
                                City b = childs.get(j);
                                if (!b.isSelect()) {
                                    isAllSelect = false;
                                }
                            }
                            data.setSelect(isAllSelect);
                        }
                        provinces.set(pos, data);
                    }
                });
                holder.setLis(R.id.item_dialog_salearea_cb, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The new state is computed from !data.isSelect() before setSelect flips
                        // the province flag, so cities and province end up agreeing. For example,
                        // an unchecked province selects all its cities and then becomes checked.
                        checkBox.setChecked(!data.isSelect());
                        ArrayList<City> citys = data.getChild();
                        ArrayList<City> newCitys = selectAllOrUnSelectAll(!data.isSelect(), citys);
                        data.setChild(newCitys);
                        data.setSelect(!data.isSelect());
                        provinces.set(pos, data);
                        adapter.notifyDataSetChanged();

                    }
                });

                holder.getParentView().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Only the province whose region id matches the tapped row has its open
                        // state flipped; the others keep theirs, so several provinces can be
                        // expanded at once.
                        for (int j = 0; j < provinces.size(); j++) {

                            Province provinces1 = provinces.get(j);

                            if (provinces1.getRegion_id().equals(data.getRegion_id()) && !provinces1.isOpen()) {
                                provinces1.setOpen(true);

                            } else if (provinces1.getRegion_id().equals(data.getRegion_id()) && provinces1.isOpen()) {
                                provinces1.setOpen(false);

                            }

                            provinces.set(j, provinces1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        };
        listView.setAdapter(adapter);
        mPresenter.getRegionList("2", new RequestCallBack() {
            @Override
            public void callBack(Object object) {
                // The result is cast to List<Country> and only the first country's provinces are
                // used; a null or empty list leaves the screen empty.
                List<Country> countryList = (List<Country>) object;
                if (countryList!=null&&countryList.size()>0){
                    ArrayList<Province> provinceList = countryList.get(0).getChild();
                    provinces.addAll(getData(provinceList));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Mutates the given provinces and cities in place and returns the same list. A city is
     * selected when its id appears in saleareaIdsArray. A province is opened when any of its
     * cities matched, and selected when the match count equals its city count.
     */
    private ArrayList<Province> getData(ArrayList<Province> provinceList) {
        if (provinceList != null && provinceList.size() > 0) {
            for (int i = 0; i < provinceList.size(); i++) {
                Province province = provinceList.get(i);
                ArrayList<City> citys = province.getChild();
                boolean isSelectAll = false;
                int cityCount = 0;
                for (int j = 0; j < citys.size(); j++) {
                    City city = citys.get(j);
                    boolean isselect = false;

                    if (saleareaIdsArray != null && saleareaIdsArray.length > 0) {
                        for (String objext_id : saleareaIdsArray) {
                            if (objext_id.equals(city.getRegion_id())) {
                                cityCount = cityCount + 1;
                                isSelectAll = true;
                                isselect = true;
                            }
                        }
                    }

                    city.setSelect(isselect);
                    citys.set(j, city);
                }

                province.setOpen(isSelectAll);

                // For example, a province with four cities whose ids all appear in the array gets
                // cityCount 4, which equals the size 4, so it is selected. A province with no
                // cities gets 0 == 0, so it is selected but not opened.
                if (cityCount == citys.size()) {
                    province.setSelect(true);
                    provinceList.set(i, province);
                }


                province.setChild(citys);
                provinceList.set(i, province);

            }
        }

        return provinceList;
    }

    /**
     * Sets every city's flag on the given list itself and returns that same list, so callers and
     * the province share the change.
     */
    private ArrayList<City> selectAllOrUnSelectAll(boolean isSelect, ArrayList<City> citys) {
        for (int j = 0; j < citys.size(); j++) {
            City city = citys.get(j);
            city.setSelect(isSelect);
            citys.set(j, city);
        }
        return citys;
    }

    @OnClick({R.id.dialog_salearea_cancel_iv, R.id.dialog_salearea_confirm_tv, R.id.dialog_salearea_v})
    public void OnClick(View v) {
        switch (v.getId()) {
            // The background view and the cancel icon both close the screen without setting a
            // result.
            case R.id.dialog_salearea_v:
                finish();
                break;
            case R.id.dialog_salearea_confirm_tv:
                Intent intent = new Intent();
                intent.putExtra("objext", getArea2());
                intent.putExtra("data", getAreaName());
                // The caller must check for result code 6, not RESULT_OK, to read the selection.
                setResult(6, intent);
                finish();
                break;
            case R.id.dialog_salearea_cancel_iv:
                finish();
                break;
        }
    }


    /**
     * Only city flags are read; province flags are ignored. Each id is followed by a comma, so two
     * chosen cities give "12,15,", and no selection gives an empty string.
     */
    private String getArea2() {
        StringBuffer stringBuffer = new StringBuffer();
        for (Province province : provinces) {
            if (province.getChild() != null) {
                for (City city : province.getChild()) {
                    if (city.isSelect()) {
                        stringBuffer.append(city.getRegion_id() + ",");
                    }
                }
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Built the same way as the ids, with "; " after each name, including the last one.
     */
    private String getAreaName() {
        StringBuffer stringBuffer = new StringBuffer();
        for (Province province : provinces) {
            if (province.getChild() != null) {
                for (City city : province.getChild()) {
                    if (city.isSelect()) {
                        stringBuffer.append(city.getRegion_name() + "; ");
                    }
                }
            }
        }
        return stringBuffer.toString();
    }



    /**
     * Left empty because the region data arrives through the RequestCallBack in initData rather
     * than through load.
     */
    @Override
    public void load(Object entity) {

    }

    public static void startActivityForResult(Activity context, String objext) {
        Intent intent = new Intent(context, SaleAreaActivity.class);
        intent.putExtra("objext", objext);
        // Request code 6, with objext being a previously returned id string so those cities come
        // up preselected.
        context.startActivityForResult(intent, 6);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
