/*
 * Read-only holder for a single-cart detail: a CartBean with receiver and order fields, plus two
 * lists of GoodsFormatBean kept as grade and format. There are getters only, so callers read these
 * values but cannot change them through this class.
 */
package com.veltanix.kxs.sxyd.mvp.cart.model.entity;

import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsFormatBean;

import java.util.List;

public class SingleDetialBean {
    private CartBean cart;
    private List<GoodsFormatBean> grade;
    private List<GoodsFormatBean> format;

    public CartBean getCart() {
        return cart;
    }

    public List<GoodsFormatBean> getGrade() {
        return grade;
    }

    public List<GoodsFormatBean> getFormat() {
        return format;
    }

    /**
     * Each region appears twice, as an int id and as a name string; goods_number is an int while
     * goods_amount stays a string, so any arithmetic on the amount needs parsing first.
     */
    public static class CartBean {
        private String consignee;
        private String mobile;
        private int goods_number;
        private String goods_amount;
        private int province;
        private int city;
        private int district;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getDistrict() {
            return district;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public String getAddress() {
            return address;
        }
    }
}
