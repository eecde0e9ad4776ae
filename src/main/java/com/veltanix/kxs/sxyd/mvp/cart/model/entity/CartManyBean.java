/*
 * Holds one cart row: goods ids, name, image, place, sale and advance flags as ints, three amounts
 * and start_num_jy as strings, and a list of format entries. The row and each entry both implement
 * QuickInterface and return type 0, so an adapter keyed on getType sees a single view type at each
 * level.
 */
package com.veltanix.kxs.sxyd.mvp.cart.model.entity;

import com.frame.library.commonadapter.QuickInterface;

import java.util.List;

public class CartManyBean implements QuickInterface {
    private int cart_id;
    private int goods_id;
    private String goods_name;
    private String goods_img;
    private String goods_place;
    private int is_on_sale;
    private int is_advance;
    private String goods_amount;
    private String first_amount;
    private String last_amount;
    private String start_num_jy;
    /**
     * format_list and an entry's number are the only values with setters, so they are what code
     * can replace after the object is filled.
     */
    private List<FormatListBean> format_list;

    public int getCart_id() {
        return cart_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_place() {
        return goods_place;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public int getIs_advance() {
        return is_advance;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getFirst_amount() {
        return first_amount;
    }

    public String getLast_amount() {
        return last_amount;
    }

    public String getStart_num_jy() {
        return start_num_jy;
    }

    public List<FormatListBean> getFormat_list() {
        return format_list;
    }

    public void setFormat_list(List<FormatListBean> format_list) {
        this.format_list = format_list;
    }

    public static class FormatListBean implements QuickInterface {
        private int info_id;
        private String format_info;
        private int number;

        public int getInfo_id() {
            return info_id;
        }

        public String getFormat_info() {
            return format_info;
        }

        public int getNumber() {
            return number;
        }

        /**
         * Quantity for this one format; changing it does not alter any amount string on the row.
         */
        public void setNumber(int number) {
            this.number = number;
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    @Override
    public int getType() {
        return 0;
    }
}
