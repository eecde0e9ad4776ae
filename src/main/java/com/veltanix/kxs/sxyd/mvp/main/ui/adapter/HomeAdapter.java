/*
 * Builds a RecyclerView home screen from up to six full-width modules, each one row backed by its
 * own list. Each setter stores its list and adds or removes that module's marker in typeBeans, so
 * the row count and order follow which lists are non-empty and the order the setters added them.
 * getItemViewType turns a row's marker into its index in moduleTypes, onCreateViewHolder maps that
 * index back to a layout and holder, and onBindViewHolder gives the holder a new inner adapter
 * over the stored list. Banner, function and ad taps go through activityEnter, which picks a
 * screen by link type.
 */
package com.veltanix.kxs.sxyd.mvp.main.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.frame.library.banner3d.BannerLayout;
import com.frame.library.commonadapter.QuickTypeAdapter;
import com.frame.library.commonadapter.ViewHolder;
import com.frame.library.utils.L;
import com.frame.library.widget.HorizontalListView;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.veltanix.kxs.sxyd.R;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsListArgs;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.CategoryListActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.GoodsActivity;
import com.veltanix.kxs.sxyd.mvp.goods.ui.activity.OneSendListActivity;
import com.veltanix.kxs.sxyd.mvp.main.contract.MainContract;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.AdBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.BannerBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.CategoryBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.FunctionBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.HomeBean;
import com.veltanix.kxs.sxyd.mvp.main.ui.activity.FindActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * Also cast to Activity when a tap opens GoodsActivity, CategoryListActivity or
     * OneSendListActivity, so those taps need the adapter built with an Activity; FindActivity
     * takes it as a plain Context.
     */
    private Context context;
    private LayoutInflater inflater;

    /**
     * Ordered list of the modules currently shown. Its index is the adapter position, so it never
     * holds the same module twice.
     */
    private List<HomeBean.MoudleTypeBean> typeBeans = new ArrayList<>();
    /**
     * The six module markers; a module's index here is its view type, whatever its position.
     */
    private List<HomeBean.MoudleTypeBean> moduleTypes;
    /**
     * Per-module data, created empty in the constructor and then only cleared and refilled in
     * place, except adBeans, which setAdBeans replaces with the caller's own list.
     */
    private List<BannerBean> bannerBeans;
    private List<FunctionBean> functionBeans;
    private List<AdBean> adBeans;
    private List<GoodsBean> oneGoodsList;
    private List<CategoryBean> categoryBeans;
    private List<GoodsBean> newestGoodsLists;
    /**
     * One marker per module; the same instances sit in moduleTypes and are added to typeBeans,
     * which is how contains, remove and indexOf find them.
     */
    private HomeBean.MoudleTypeBean bannerTypeBean;
    private HomeBean.MoudleTypeBean functionTypeBean;
    private HomeBean.MoudleTypeBean adTypeBean;
    private HomeBean.MoudleTypeBean oneTypeBean;
    private HomeBean.MoudleTypeBean categoryTypeBean;
    private HomeBean.MoudleTypeBean newestTypeBean;
    private Drawable drawableSale;

    /**
     * typeBeans starts empty, so the adapter shows no rows until a setter receives a non-empty
     * list.
     */
    public HomeAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
        bannerBeans = new ArrayList<>();
        functionBeans = new ArrayList<>();
        adBeans = new ArrayList<>();
        oneGoodsList = new ArrayList<>();
        categoryBeans = new ArrayList<>();
        newestGoodsLists = new ArrayList<>();
        bannerTypeBean = new HomeBean.MoudleTypeBean(MainContract.View.TYPE_HOME_BANNER);
        functionTypeBean = new HomeBean.MoudleTypeBean(MainContract.View.TYPE_HOME_FUNCTION);
        adTypeBean = new HomeBean.MoudleTypeBean(MainContract.View.TYPE_HOME_AD);
        oneTypeBean = new HomeBean.MoudleTypeBean(MainContract.View.TYPE_HOME_ONE);
        categoryTypeBean = new HomeBean.MoudleTypeBean(MainContract.View.TYPE_HOME_CATEGORY);
        newestTypeBean = new HomeBean.MoudleTypeBean(MainContract.View.TYPE_HOME_NEW);
        // The order here fixes the view type numbers, 0 for the banner through 5 for the newest
        // list; reordering changes those numbers but not which holder each module gets.
        moduleTypes = Arrays.asList(bannerTypeBean, functionTypeBean, adTypeBean, oneTypeBean, categoryTypeBean, newestTypeBean);
        drawableSale = context.getResources().getDrawable(R.drawable.ic_sales);
        drawableSale.setBounds(0, 0, 21, 12);
    }

    /**
     * Empties the module list and every data list, leaving zero rows. Neither this nor any setter
     * notifies the RecyclerView, so the caller has to notify after a change; setters called
     * afterwards rebuild the rows in their call order.
     */
    public void cleanTypeBean(){
        typeBeans.clear();
        bannerBeans.clear();
        functionBeans.clear();
        adBeans.clear();
        oneGoodsList.clear();
        categoryBeans.clear();
        newestGoodsLists.clear();
    }

    /**
     * Non-empty input copies the items and appends the banner marker if it is not already shown;
     * null or empty input removes the module. A module that is removed and set again moves to the
     * end: after banner, function and ad are set, then function is set empty and set again, the
     * rows read banner, ad, function.
     */
    public void setBannerBeans(List<BannerBean> bannerBeans) {
        // Cleared first, so a null or empty call also leaves no old items behind.
        this.bannerBeans.clear();
        if(bannerBeans != null && bannerBeans.size() > 0){
            // Skipping the add when the marker is already present keeps the module at its current
            // position on a refresh instead of moving it to the end.
            if(!typeBeans.contains(bannerTypeBean))
                typeBeans.add(bannerTypeBean);
            this.bannerBeans.addAll(bannerBeans);
        }else{
            if (typeBeans.contains(bannerTypeBean))
                typeBeans.remove(bannerTypeBean);
        }
    }

    /**
     * Same add-or-remove rule as setBannerBeans; the last item of this list later gets a fixed tap
     * target in onBindViewHolder.
     */
    public void setFunctionBeans(List<FunctionBean> functionBeans) {
        this.functionBeans.clear();
        if(functionBeans != null && functionBeans.size() > 0){
            if(!typeBeans.contains(functionTypeBean))
                typeBeans.add(functionTypeBean);
            this.functionBeans.addAll(functionBeans);
        }else{
            if (typeBeans.contains(functionTypeBean))
                typeBeans.remove(functionTypeBean);
        }
    }

    public void setAdBeans(List<AdBean> adBeans) {
        this.adBeans.clear();
        if(adBeans != null && adBeans.size() > 0){
            if(!typeBeans.contains(adTypeBean))
                typeBeans.add(adTypeBean);
            // Keeps the caller's list itself rather than a copy, so the adapter and caller share
            // it, and the clear calls in a later setAdBeans or in cleanTypeBean empty that list
            // too.
            this.adBeans = adBeans;
        }else{
            if (typeBeans.contains(adTypeBean))
                typeBeans.remove(adTypeBean);
        }
    }

    /**
     * Backs the horizontal goods strip; an empty call removes the strip and its view-all text
     * together, since both live in one row.
     */
    public void setOneGoodsList(List<GoodsBean> oneGoodsList) {
        this.oneGoodsList.clear();
        if(oneGoodsList != null && oneGoodsList.size() > 0){
            if(!typeBeans.contains(oneTypeBean))
                typeBeans.add(oneTypeBean);
            this.oneGoodsList.addAll(oneGoodsList);
        }else{
            if (typeBeans.contains(oneTypeBean))
                typeBeans.remove(oneTypeBean);
        }
    }

    /**
     * Each CategoryBean becomes one row of the category list, carrying its own goods for a nested
     * grid.
     */
    public void setCategoryBeans(List<CategoryBean> categoryBeans) {
        this.categoryBeans.clear();
        if(categoryBeans != null && categoryBeans.size() > 0){
            if(!typeBeans.contains(categoryTypeBean))
                typeBeans.add(categoryTypeBean);
            this.categoryBeans.addAll(categoryBeans);
        }else{
            if (typeBeans.contains(categoryTypeBean))
                typeBeans.remove(categoryTypeBean);
        }
    }

    /**
     * Each setter appends its marker on first non-empty input, so calling all six from empty in
     * this file's order gives rows in the moduleTypes order.
     */
    public void setNewestGoodsLists(List<GoodsBean> newestGoodsLists) {
        this.newestGoodsLists.clear();
        if(newestGoodsLists != null && newestGoodsLists.size() > 0){
            if(!typeBeans.contains(newestTypeBean))
                typeBeans.add(newestTypeBean);
            this.newestGoodsLists.addAll(newestGoodsLists);
        }else{
            if (typeBeans.contains(newestTypeBean))
                typeBeans.remove(newestTypeBean);
        }
    }

    /**
     * The view type is a position in moduleTypes, so the holder class is chosen from that module's
     * name. For example, view type 5 inflates home_newest.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType gives -1 when typeBeans is empty, and then getItemCount is 0, so
        // RecyclerView does not reach this with -1 in normal use.
        if(viewType <= -1) return null;
        String viewTypeName = moduleTypes.get(viewType).getTypeName();
        L.d("home_viewType : " + viewType);
        View view;
        if(viewTypeName.equals(MainContract.View.TYPE_HOME_BANNER)){
            view = inflater.inflate(R.layout.home_banner, parent, false);
            // Inflating with the parent but without attaching lets the RecyclerView's layout
            // manager create these params, so the cast holds only under a
            // StaggeredGridLayoutManager; any other manager throws ClassCastException here.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full span stretches the module across every column, so each module fills its own row
            // instead of one cell.
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new BannerHolder(view);
        }else if(viewTypeName.equals(MainContract.View.TYPE_HOME_FUNCTION)){
            view = inflater.inflate(R.layout.home_function, parent, false);
            // Every module repeats the same full-span setup, so no module shares a row with
            // another.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new FunctionHolder(view);
        }else if(viewTypeName.equals(MainContract.View.TYPE_HOME_AD)){
            view = inflater.inflate(R.layout.home_ad, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new AdHolder(view);
        }else if (viewTypeName.equals(MainContract.View.TYPE_HOME_ONE)) {
            view = inflater.inflate(R.layout.home_one, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new OneGoodsListHolder(view);
        } else if (viewTypeName.equals(MainContract.View.TYPE_HOME_CATEGORY)) {
            view = inflater.inflate(R.layout.home_category, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new CategoryListHolder(view);
        } else if (viewTypeName.equals(MainContract.View.TYPE_HOME_NEW)) {
            view = inflater.inflate(R.layout.home_newest, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            return new NewestGoodsListHolder(view);
        }else
            return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, one per module, and the adapter position is not
        // read. Each bind builds a new inner adapter over the stored list, so rebinding after a
        // setter shows the new items; an empty list skips the branch and leaves the holder showing
        // what it had.
        if(holder instanceof BannerHolder){
            if(bannerBeans != null && bannerBeans.size() > 0){
                WebBannerAdapter webBannerAdapter = new WebBannerAdapter(context, bannerBeans);
                webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // This position is the banner item index passed by the listener, shadowing
                        // the adapter position, so it selects the tapped BannerBean.
                        activityEnter(bannerBeans.get(position));
                    }
                });
                ((BannerHolder)holder).banner.setShowIndicator(false);
                ((BannerHolder)holder).banner.setAdapter(webBannerAdapter);
            }
        }else if(holder instanceof FunctionHolder){
            if(functionBeans != null && functionBeans.size() > 0){
                ((FunctionHolder)holder).gridView.setAdapter(new QuickTypeAdapter<FunctionBean>(context, functionBeans, R.layout.item_function) {
                    @Override
                    public void bindData4View(ViewHolder holder, final FunctionBean data, final int type, final int pos) {
                        GlideArms.with(context).load(data.getImg_url()).error(R.drawable.ic_funcation_8).into((ImageView) holder.getView(R.id.item_funcation_iv));
                        holder.setText(R.id.item_funcation_tv, data.getTitle());
                        holder.getParentView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The last function item always opens the category list instead of
                                // its own link: with eight items, pos 7 opens CategoryListActivity
                                // and pos 0 to 6 go through activityEnter.
                                if(pos == functionBeans.size() - 1){
                                    CategoryListActivity.startActivity((Activity) context);
                                }else {
                                    activityEnter(data);
                                }
                            }
                        });
                    }
                });
            }
        }else if(holder instanceof AdHolder){
            if(adBeans != null && adBeans.size() > 0){
                ((AdHolder)holder).gridView.setAdapter(new QuickTypeAdapter<AdBean>(context, adBeans, R.layout.imageview) {
                    @Override
                    public void bindData4View(ViewHolder holder, final AdBean data, int type, int pos) {
                        GlideArms.with(context).load(data.getImg_url()).error(R.drawable.ic_banner).into((ImageView) holder.getView(R.id.imageview));
                        holder.getParentView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ad taps route by the bean's link type, like banner and function
                                // taps.
                                activityEnter(data);
                            }
                        });
                    }
                });
            }
        }else if (holder instanceof OneGoodsListHolder) {
            if(oneGoodsList != null && oneGoodsList.size() > 0){
                ((OneGoodsListHolder)holder).textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The header text opens OneSendListActivity whichever goods the strip
                        // shows.
                        OneSendListActivity.startActivity((Activity) context);
                    }
                });
                ((OneGoodsListHolder)holder).listView.setAdapter(new QuickTypeAdapter<GoodsBean>(context, oneGoodsList, R.layout.item_homeone) {
                    @Override
                    public void bindData4View(ViewHolder holder, final GoodsBean data, int type, int pos) {
                        GlideArms.with(context).load(data.getGoods_img())
                                .error(android.R.color.transparent)
                                .into((ImageView) holder.getView(R.id.item_homeone_thumb_iv));
                        holder.setText(R.id.item_homeone_name_tv, data.getGoods_name());
                        holder.setText(R.id.item_homeone_money_tv, "¥" + data.getPrice_jy());
                        holder.setText(R.id.item_homeone_unit_tv, data.getUnit_jy());
                        // item_homeone_one_tv and item_homeone_send_tv are hidden for every item
                        // in this strip. Presale uses INVISIBLE, so its space stays reserved when
                        // off, while the new tag uses GONE and collapses.
                        holder.setVisibility(R.id.item_homeone_one_tv, View.GONE);
                        holder.setVisibility(R.id.item_homeone_send_tv, View.GONE);
                        holder.setVisibility(R.id.item_homeone_presale_tv, data.getIs_adavnce() == 1 ? View.VISIBLE : View.INVISIBLE);
                        holder.setVisibility(R.id.item_homeone_new_tv, data.getIs_new() == 1 ? View.VISIBLE : View.GONE);
                        holder.getParentView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsActivity.startActivity((Activity) context, data.getGoods_id());
                            }
                        });
                    }
                });
            }
        }else if (holder instanceof CategoryListHolder) {
            if(categoryBeans != null && categoryBeans.size() > 0){
                ((CategoryListHolder)holder).listView.setAdapter(new QuickTypeAdapter<CategoryBean>(context, categoryBeans, R.layout.item_home_category) {
                    @Override
                    public void bindData4View(ViewHolder holder, final CategoryBean data, int type, int pos) {
                        holder.setText(R.id.item_home_category_label, data.getType_name());
                        // Colors the divider line in a five-color cycle by row index: row 7 gives
                        // 7 % 5 = 2, green, and row 10 starts over at red.
                        switch (pos % 5){
                            case 0:
                                holder.setBg(R.id.item_home_category_line, R.drawable.line_red);
                                break;
                            case 1:
                                holder.setBg(R.id.item_home_category_line, R.drawable.line_blue);
                                break;
                            case 2:
                                holder.setBg(R.id.item_home_category_line, R.drawable.line_green);
                                break;
                            case 3:
                                holder.setBg(R.id.item_home_category_line, R.drawable.line_purple);
                                break;
                            case 4:
                                holder.setBg(R.id.item_home_category_line, R.drawable.line_yellow);
                                break;
                        }
                        holder.setLis(R.id.item_home_category_all_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The category's type id, made a string, fills the first argument
                                // and the other five stay empty, the same shape activityEnter
                                // builds for link type 1.
                                GoodsListArgs listArgs = new GoodsListArgs(data.getType_id() + "", "", "", "", "", "");
                                FindActivity.startActivity(context, listArgs);
                            }
                        });
                        GridView gridView = holder.getView(R.id.item_home_category_gv);
                        // A null or empty goods list hides both item_home_category_v and the grid;
                        // each branch sets both visibilities, so the result never depends on what
                        // the row showed before.
                        if(data.getGoods_list() != null && data.getGoods_list().size() > 0){
                            holder.setVisibility(R.id.item_home_category_v, View.VISIBLE);
                            holder.setVisibility(R.id.item_home_category_gv, View.VISIBLE);
                            // Each category row gets its own grid adapter over that category's
                            // goods, rebuilt every time the row is bound.
                            gridView.setAdapter(new QuickTypeAdapter<GoodsBean>(context, data.getGoods_list(), R.layout.item_home_goodsgv) {
                                @Override
                                public void bindData4View(ViewHolder holder, final GoodsBean bean, int type, int pos) {
                                    GlideArms.with(context).load(bean.getGoods_img()).error(android.R.color.transparent).into((ImageView) holder.getView(R.id.item_home_goodsgv_thumb_iv));
                                    holder.setText(R.id.item_home_goodsgv_name_tv, bean.getGoods_name());
                                    holder.setText(R.id.item_home_goodsgv_money_tv, "¥" + bean.getPrice_jy());
                                    holder.setText(R.id.item_home_goodsgv_unit_tv, bean.getUnit_jy());
                                    // Unlike the strip above, this grid shows the one tag when
                                    // send_type is 1, and it hides presale with GONE rather than
                                    // INVISIBLE.
                                    holder.setVisibility(R.id.item_home_goodsgv_one_tv, bean.getSend_type() == 1 ? View.VISIBLE : View.GONE);
                                    holder.setVisibility(R.id.item_home_goodsgv_presale_tv, bean.getIs_adavnce() == 1 ? View.VISIBLE : View.GONE);
                                    holder.setVisibility(R.id.item_home_goodsgv_send_tv, View.GONE);
                                    holder.setVisibility(R.id.item_home_goodsgv_new_tv, bean.getIs_new() == 1? View.VISIBLE : View.GONE);
                                    holder.getParentView().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            GoodsActivity.startActivity((Activity) context, bean.getGoods_id());
                                        }
                                    });
                                }
                            });
                        }else{
                            holder.setVisibility(R.id.item_home_category_v, View.GONE);
                            holder.setVisibility(R.id.item_home_category_gv, View.GONE);
                        }

                    }
                });
            }
        } else if(holder instanceof NewestGoodsListHolder) {
            if(newestGoodsLists != null && newestGoodsLists.size() > 0){
                ((NewestGoodsListHolder)holder).listView.setAdapter(new QuickTypeAdapter<GoodsBean>(context, newestGoodsLists, R.layout.item_substitute) {
                    @Override
                    public void bindData4View(ViewHolder holder, final GoodsBean data, int type, int pos) {
                        GlideArms.with(context).load(data.getGoods_img())
                                .error(android.R.color.transparent)
                                .into((ImageView) holder.getView(R.id.item_substitute_thumb_iv));
                        holder.setText(R.id.item_substitute_name_tv, data.getGoods_name());
                        holder.setText(R.id.item_substitute_money_tv, "¥" + data.getPrice_jy());
                        holder.setText(R.id.item_substitute_unit_tv, data.getUnit_jy());
                        holder.setText(R.id.item_substitute_location_tv, data.getPlace());
                        holder.setText(R.id.item_substitute_sales_tv, "累计销量：" + data.getSales_num());
                        TextView substitute_sales_tv = holder.getView(R.id.item_substitute_sales_tv);
                        holder.getParentView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GoodsActivity.startActivity((Activity) context, data.getGoods_id());
                            }
                        });
                    }
                });
                ((NewestGoodsListHolder)holder).textView.setOnClickListener(v -> {
                    // The view-all text opens FindActivity with only the sixth argument set to
                    // "1", unlike link type 5 in activityEnter, which sets the fourth.
                    GoodsListArgs listArgs = new GoodsListArgs("", "", "", "", "", "1");
                    FindActivity.startActivity(context, listArgs);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per visible module rather than per item; every item of a module lives inside
        // that module's single row.
        return typeBeans.size();
    }

    /**
     * Each module is its own view type, so holders are never shared between modules, and a row
     * keeps its holder class when a refresh moves it to another position.
     */
    @Override
    public int getItemViewType(int position) {
        // Guard for an empty module list; since getItemCount is 0 then, RecyclerView itself does
        // not call this.
        if(typeBeans.size() <= 0) return -1;
        // For example, with only banner then newest set, position 1 holds newestTypeBean, which
        // sits at index 5 in moduleTypes, so that row's view type is 5.
        return moduleTypes.indexOf(typeBeans.get(position));
    }

    /**
     * Reads link_type and link_id from a banner, function or ad bean and starts the screen for
     * that type. Any other object leaves both at 0, and a link type outside 1 to 5 matches no
     * branch, so nothing starts. For example, a BannerBean with link type 2 and link id 37 opens
     * GoodsActivity for goods 37.
     */
    public void activityEnter(Object o){
        int linkType = 0, linkId = 0;
        if(o instanceof BannerBean){
            linkType = ((BannerBean) o).getLink_type();
            linkId = ((BannerBean) o).getLink_id();
        }else if(o instanceof FunctionBean){
            linkType = ((FunctionBean) o).getLink_type();
            linkId = ((FunctionBean) o).getLink_id();
        }else if(o instanceof AdBean){
            linkType = ((AdBean) o).getLink_type();
            linkId = ((AdBean) o).getLink_id();
        }
        if(linkType == 1){
            //一级分类
            GoodsListArgs listArgs = new GoodsListArgs(linkId + "", "", "", "", "", "");
            FindActivity.startActivity(context, listArgs);
        }else if(linkType == 2){
            //商品
            GoodsActivity.startActivity((Activity) context, linkId);
        }else if(linkType == 3){
            // Type 3 ignores linkId and opens OneSendListActivity, as the one-goods header text
            // does.
            OneSendListActivity.startActivity((Activity) context);
        }else if(linkType ==4){
            // Type 4 opens FindActivity with all six arguments empty; type 5 differs only by "1"
            // in the fourth.
            GoodsListArgs listArgs = new GoodsListArgs("", "", "", "", "", "");
            FindActivity.startActivity(context, listArgs);
        }else if(linkType == 5){
            GoodsListArgs listArgs = new GoodsListArgs("", "", "", "1", "", "");
            FindActivity.startActivity(context, listArgs);
        }
    }

    public class BannerHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.home_banner)
        BannerLayout banner;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds home_function_gv, the grid that onBindViewHolder fills with function items.
     */
    public class FunctionHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.home_function_gv)
        GridView gridView;

        public FunctionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds home_ad_gv, a grid of ad images; its binding class uses the same required-view check.
     */
    public class AdHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.home_ad_gv)
        GridView gridView;

        public AdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds the horizontal strip and its view-all text; home_one must contain both ids or the
     * constructor throws.
     */
    public class OneGoodsListHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.home_one_hlv)
        HorizontalListView listView;

        @BindView(R.id.home_one_all_tv)
        TextView textView;

        public OneGoodsListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds home_category_lv, the list whose rows each hold a category's label, divider and goods
     * grid.
     */
    public class CategoryListHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.home_category_lv)
        ListView listView;

        public CategoryListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds the newest-goods list and the text that opens FindActivity; both ids must exist in
     * home_newest.
     */
    public class NewestGoodsListHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.home_newest_lv)
        ListView listView;

        @BindView(R.id.home_newest_all_tv)
        TextView textView;

        public NewestGoodsListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
