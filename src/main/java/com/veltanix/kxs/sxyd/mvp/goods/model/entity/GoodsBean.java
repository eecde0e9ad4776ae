/*
 * Holds one goods entry as a flat, mutable record and hooks it into the
 * com.frame.library.commonadapter QuickInterface contract through getType. Each field is set on
 * its own by a setter that does no checking. Ints start at 0 and Strings at null, so a fresh
 * instance reports goods_id 0 and goods_name null until something sets them. Prices such as
 * price_jy and goods_price are Strings, so no parsing or arithmetic happens here.
 */
package com.veltanix.kxs.sxyd.mvp.goods.model.entity;

import com.frame.library.commonadapter.QuickInterface;

/**
 * Unlike ProductInfo, this class does not implement Serializable, so an instance cannot pass
 * through Java object serialization as it stands.
 */
public class GoodsBean implements QuickInterface {

	private int goods_id;
	private String goods_name;
	private String price_jy;
	private String unit_jy;
	private String goods_img;
	private int send_type;
	private int is_adavnce;
	private int is_on_sale;
	private int is_new;
	/**
	 * place and goods_place are two separate Strings; no setter copies one into the other.
	 */
	private String place;
	private int sales_num;
	private int taste_id;
	private String goods_price;
	private String goods_place;
	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getPrice_jy() {
		return price_jy;
	}

	public void setPrice_jy(String price_jy) {
		this.price_jy = price_jy;
	}

	public String getUnit_jy() {
		return unit_jy;
	}

	public void setUnit_jy(String unit_jy) {
		this.unit_jy = unit_jy;
	}

	public String getGoods_img() {
		return goods_img;
	}

	public void setGoods_img(String goods_img) {
		this.goods_img = goods_img;
	}

	public int getSend_type() {
		return send_type;
	}

	public void setSend_type(int send_type) {
		this.send_type = send_type;
	}

	public int getIs_adavnce() {
		return is_adavnce;
	}

	public void setIs_adavnce(int is_adavnce) {
		this.is_adavnce = is_adavnce;
	}

	public int getIs_on_sale() {
		return is_on_sale;
	}

	public void setIs_on_sale(int is_on_sale) {
		this.is_on_sale = is_on_sale;
	}

	public int getIs_new() {
		return is_new;
	}

	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public int getSales_num() {
		return sales_num;
	}

	public void setSales_num(int sales_num) {
		this.sales_num = sales_num;
	}

	public int getTaste_id() {
		return taste_id;
	}

	public void setTaste_id(int taste_id) {
		this.taste_id = taste_id;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getGoods_place() {
		return goods_place;
	}

	public void setGoods_place(String goods_place) {
		this.goods_place = goods_place;
	}

	/**
	 * Returns the constant 0 for every instance, whatever its fields hold, so every GoodsBean
	 * reports the same type value to QuickInterface users.
	 */
	@Override
	public int getType() {
		return 0;
	}
}
