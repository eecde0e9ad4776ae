/*
 * Holds one product's full detail as a mutable object tree that Java serialization can write out.
 * The top-level record carries scalar fields plus a shipping object, a list of ContralBean
 * entries, image strings, format groups and per-combination format rows, each in a static nested
 * class that is itself Serializable. Every setter stores the value as given and every getter
 * returns the stored reference, so lists are shared with whoever set them rather than copied.
 * Nothing here validates, converts or cross-checks fields: ints start at 0, and Strings, lists and
 * the shipping object start at null until set.
 */
package com.veltanix.kxs.sxyd.mvp.goods.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class ProductInfo implements Serializable{

	/**
	 * Each FormatInfoListBean also carries its own goods_id, and nothing here checks that those
	 * values match this one.
	 */
	private int goods_id;
	private int uid;
	private int tid;
	private String user_all;
	/**
	 * The numeric province_id, city_id and area_id sit next to the free-text place String; none of
	 * them is derived from the others.
	 */
	private int province_id;
	private int city_id;
	private int area_id;
	private String place;
	/**
	 * Flags like this are ints rather than booleans, so callers compare numbers, and a source that
	 * never sets the flag leaves it at 0.
	 */
	private int is_on_sale;
	private String sale_time;
	private String goods_name;
	private String goods_info;
	private int type_id;
	/**
	 * type_id_list is a single String, not a List like goods_img_list below, and this class never
	 * splits it into ids.
	 */
	private String type_id_list;
	/**
	 * goods_img and goods_thumb hold one image string each, kept apart from the goods_img_list
	 * collection; setting one does not touch the others.
	 */
	private String goods_img;
	private String goods_thumb;
	private String goods_des;
	private int weigh;
	private String goods_breed;
	private int send_type;
	/**
	 * Prices are kept as Strings, so this class does no rounding or arithmetic, and code that
	 * totals them must parse them first.
	 */
	private String price;
	/**
	 * Each field ending in _jy pairs with the same name without it (price and price_jy, unit and
	 * unit_jy, start_num and start_num_jy, and so on). The two are independent values, and no
	 * setter copies one into the other.
	 */
	private String price_jy;
	private String unit;
	private String unit_jy;
	private int goods_supply;
	private int goods_supply_jy;
	private int start_num;
	private int start_num_jy;
	private String valid_time;
	private String valid_time_jy;
	private String retail_price;
	private String retail_price_jy;
	/**
	 * start_time and end_time are plain Strings that are never parsed here, so nothing enforces
	 * that start comes before end.
	 */
	private String start_time;
	private String end_time;
	private int sale_type;
	private String goods_brand;
	private String contral_des;
	private int goods_damage;
	private String mache_des;
	private String storage_des;
	private String logistics_des;
	private int payment_end;
	/**
	 * sample_num and sample_des sit beside the is_sample flag, but setting is_sample to 0 does not
	 * clear them.
	 */
	private int is_sample;
	private int sample_num;
	private String sample_des;
	/**
	 * adavnce_time and adavnce_price are ints, unlike the String prices above, so adavnce_price
	 * holds whole numbers only.
	 */
	private int is_adavnce;
	private int adavnce_time;
	private int adavnce_price;
	private int is_vip;
	private int is_index;
	private int sales_num;
	private String NO_1;
	private int is_collect;
	private String selling;
	/**
	 * is_end_time and the four end_time_* counters are separate ints, set independently of the
	 * end_time String. Nothing here derives the counters from end_time or keeps them in range; for
	 * example, end_time_minute accepts 75 and end_time_second accepts -1.
	 */
	private int is_end_time;
	private int end_time_day;
	private int end_time_time;
	private int end_time_minute;
	private int end_time_second;
	/**
	 * Null until set, and getShiptpl returns it unchecked, so a reader of not_areas or add_areas
	 * must handle null both for this object and for each list inside it.
	 */
	private ShiptplBean shiptpl;/*配送费*/
	private List<ContralBean> contral;
	private List<String> goods_img_list;
	/**
	 * format_list and format_info_list are independent lists. This class does not link a
	 * FormatInfoListBean row to any FormatListBean entry, so matching them is left to the caller.
	 */
	private List<FormatListBeanX> format_list;
	private List<FormatInfoListBean> format_info_list;

	public String getSelling() {
		return selling;
	}

	public void setSelling(String selling) {
		this.selling = selling;
	}

	public int getIs_end_time() {
		return is_end_time;
	}

	public void setIs_end_time(int is_end_time) {
		this.is_end_time = is_end_time;
	}

	public int getEnd_time_day() {
		return end_time_day;
	}

	public void setEnd_time_day(int end_time_day) {
		this.end_time_day = end_time_day;
	}

	public int getEnd_time_time() {
		return end_time_time;
	}

	public void setEnd_time_time(int end_time_time) {
		this.end_time_time = end_time_time;
	}

	public int getEnd_time_minute() {
		return end_time_minute;
	}

	public void setEnd_time_minute(int end_time_minute) {
		this.end_time_minute = end_time_minute;
	}

	public int getEnd_time_second() {
		return end_time_second;
	}

	public void setEnd_time_second(int end_time_second) {
		this.end_time_second = end_time_second;
	}

	public ShiptplBean getShiptpl() {
		return shiptpl;
	}

	public void setShiptpl(ShiptplBean shiptpl) {
		this.shiptpl = shiptpl;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public String getUser_all() {
		return user_all;
	}

	public void setUser_all(String user_all) {
		this.user_all = user_all;
	}

	public int getProvince_id() {
		return province_id;
	}

	public void setProvince_id(int province_id) {
		this.province_id = province_id;
	}

	public int getCity_id() {
		return city_id;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public int getArea_id() {
		return area_id;
	}

	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public int getIs_on_sale() {
		return is_on_sale;
	}

	public void setIs_on_sale(int is_on_sale) {
		this.is_on_sale = is_on_sale;
	}

	public String getSale_time() {
		return sale_time;
	}

	public void setSale_time(String sale_time) {
		this.sale_time = sale_time;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getGoods_info() {
		return goods_info;
	}

	public void setGoods_info(String goods_info) {
		this.goods_info = goods_info;
	}

	public int getType_id() {
		return type_id;
	}

	public void setType_id(int type_id) {
		this.type_id = type_id;
	}

	public String getType_id_list() {
		return type_id_list;
	}

	public void setType_id_list(String type_id_list) {
		this.type_id_list = type_id_list;
	}

	public String getGoods_img() {
		return goods_img;
	}

	public void setGoods_img(String goods_img) {
		this.goods_img = goods_img;
	}

	public String getGoods_thumb() {
		return goods_thumb;
	}

	public void setGoods_thumb(String goods_thumb) {
		this.goods_thumb = goods_thumb;
	}

	public String getGoods_des() {
		return goods_des;
	}

	public void setGoods_des(String goods_des) {
		this.goods_des = goods_des;
	}

	public int getWeigh() {
		return weigh;
	}

	public void setWeigh(int weigh) {
		this.weigh = weigh;
	}

	public String getGoods_breed() {
		return goods_breed;
	}

	public void setGoods_breed(String goods_breed) {
		this.goods_breed = goods_breed;
	}

	public int getSend_type() {
		return send_type;
	}

	public void setSend_type(int send_type) {
		this.send_type = send_type;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice_jy() {
		return price_jy;
	}

	public void setPrice_jy(String price_jy) {
		this.price_jy = price_jy;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUnit_jy() {
		return unit_jy;
	}

	public void setUnit_jy(String unit_jy) {
		this.unit_jy = unit_jy;
	}

	public int getGoods_supply() {
		return goods_supply;
	}

	public void setGoods_supply(int goods_supply) {
		this.goods_supply = goods_supply;
	}

	public int getGoods_supply_jy() {
		return goods_supply_jy;
	}

	public void setGoods_supply_jy(int goods_supply_jy) {
		this.goods_supply_jy = goods_supply_jy;
	}

	public int getStart_num() {
		return start_num;
	}

	public void setStart_num(int start_num) {
		this.start_num = start_num;
	}

	public int getStart_num_jy() {
		return start_num_jy;
	}

	public void setStart_num_jy(int start_num_jy) {
		this.start_num_jy = start_num_jy;
	}

	public String getValid_time() {
		return valid_time;
	}

	public void setValid_time(String valid_time) {
		this.valid_time = valid_time;
	}

	public String getValid_time_jy() {
		return valid_time_jy;
	}

	public void setValid_time_jy(String valid_time_jy) {
		this.valid_time_jy = valid_time_jy;
	}

	public String getRetail_price() {
		return retail_price;
	}

	public void setRetail_price(String retail_price) {
		this.retail_price = retail_price;
	}

	public String getRetail_price_jy() {
		return retail_price_jy;
	}

	public void setRetail_price_jy(String retail_price_jy) {
		this.retail_price_jy = retail_price_jy;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public int getSale_type() {
		return sale_type;
	}

	public void setSale_type(int sale_type) {
		this.sale_type = sale_type;
	}

	public String getGoods_brand() {
		return goods_brand;
	}

	public void setGoods_brand(String goods_brand) {
		this.goods_brand = goods_brand;
	}

	public String getContral_des() {
		return contral_des;
	}

	public void setContral_des(String contral_des) {
		this.contral_des = contral_des;
	}

	public int getGoods_damage() {
		return goods_damage;
	}

	public void setGoods_damage(int goods_damage) {
		this.goods_damage = goods_damage;
	}

	public String getMache_des() {
		return mache_des;
	}

	public void setMache_des(String mache_des) {
		this.mache_des = mache_des;
	}

	public String getStorage_des() {
		return storage_des;
	}

	public void setStorage_des(String storage_des) {
		this.storage_des = storage_des;
	}

	public String getLogistics_des() {
		return logistics_des;
	}

	public void setLogistics_des(String logistics_des) {
		this.logistics_des = logistics_des;
	}

	public int getPayment_end() {
		return payment_end;
	}

	public void setPayment_end(int payment_end) {
		this.payment_end = payment_end;
	}

	public int getIs_sample() {
		return is_sample;
	}

	public void setIs_sample(int is_sample) {
		this.is_sample = is_sample;
	}

	public int getSample_num() {
		return sample_num;
	}

	public void setSample_num(int sample_num) {
		this.sample_num = sample_num;
	}

	public String getSample_des() {
		return sample_des;
	}

	public void setSample_des(String sample_des) {
		this.sample_des = sample_des;
	}

	public int getIs_adavnce() {
		return is_adavnce;
	}

	public void setIs_adavnce(int is_adavnce) {
		this.is_adavnce = is_adavnce;
	}

	public int getAdavnce_time() {
		return adavnce_time;
	}

	public void setAdavnce_time(int adavnce_time) {
		this.adavnce_time = adavnce_time;
	}

	public int getAdavnce_price() {
		return adavnce_price;
	}

	public void setAdavnce_price(int adavnce_price) {
		this.adavnce_price = adavnce_price;
	}

	public int getIs_vip() {
		return is_vip;
	}

	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}

	public int getIs_index() {
		return is_index;
	}

	public void setIs_index(int is_index) {
		this.is_index = is_index;
	}

	public int getSales_num() {
		return sales_num;
	}

	public void setSales_num(int sales_num) {
		this.sales_num = sales_num;
	}

	public String getNO_1() {
		return NO_1;
	}

	public void setNO_1(String NO_1) {
		this.NO_1 = NO_1;
	}

	public int getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(int is_collect) {
		this.is_collect = is_collect;
	}

	/**
	 * Returns the stored list itself, possibly null, so adding to or removing from the result
	 * changes this object's contents directly.
	 */
	public List<ContralBean> getContral() {
		return contral;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show up here. For this
	 * object to serialize, the list's runtime class must also be Serializable.
	 */
	public void setContral(List<ContralBean> contral) {
		this.contral = contral;
	}

	public List<String> getGoods_img_list() {
		return goods_img_list;
	}

	/**
	 * Stores the reference as given; an empty list and null are both accepted and stay distinct.
	 */
	public void setGoods_img_list(List<String> goods_img_list) {
		this.goods_img_list = goods_img_list;
	}

	public List<FormatListBeanX> getFormat_list() {
		return format_list;
	}

	public void setFormat_list(List<FormatListBeanX> format_list) {
		this.format_list = format_list;
	}

	public List<FormatInfoListBean> getFormat_info_list() {
		return format_info_list;
	}

	public void setFormat_info_list(List<FormatInfoListBean> format_info_list) {
		this.format_info_list = format_info_list;
	}

	/**
	 * Keeps two lists side by side: not_areas as plain strings and add_areas as name-and-price
	 * pairs. Nothing here stops a region name from appearing in both.
	 */
	public static class ShiptplBean implements Serializable {

		private List<String> not_areas;
		private List<AddAreasBean> add_areas;

		public List<String> getNot_areas() {
			return not_areas;
		}

		public void setNot_areas(List<String> not_areas) {
			this.not_areas = not_areas;
		}

		public List<AddAreasBean> getAdd_areas() {
			return add_areas;
		}

		public void setAdd_areas(List<AddAreasBean> add_areas) {
			this.add_areas = add_areas;
		}

		/**
		 * price here is an int, whereas the product-level prices are Strings, so this one holds
		 * whole numbers only.
		 */
		public static class AddAreasBean implements Serializable {

			private String region_name;
			private int price;

			public String getRegion_name() {
				return region_name;
			}

			public void setRegion_name(String region_name) {
				this.region_name = region_name;
			}

			public int getPrice() {
				return price;
			}

			public void setPrice(int price) {
				this.price = price;
			}
		}
	}

	/**
	 * All four fields are Strings, including is_img, so any check on is_img compares text rather
	 * than a number or a boolean.
	 */
	public static class ContralBean implements Serializable {

		private String msg;
		private String is_img;
		private String des;
		private String des_img;

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getIs_img() {
			return is_img;
		}

		public void setIs_img(String is_img) {
			this.is_img = is_img;
		}

		public String getDes() {
			return des;
		}

		public void setDes(String des) {
			this.des = des;
		}

		public String getDes_img() {
			return des_img;
		}

		public void setDes_img(String des_img) {
			this.des_img = des_img;
		}
	}

	/**
	 * Groups the selectable formats under a single format_type_id.
	 */
	public static class FormatListBeanX implements Serializable {

		private int format_type_id;
		/**
		 * This field shares its name with ProductInfo.format_list but sits one level deeper. The
		 * outer list holds FormatListBeanX groups, and each group's list holds FormatListBean
		 * entries, so two groups of three entries give six entries in total.
		 */
		private List<FormatListBean> format_list;

		public int getFormat_type_id() {
			return format_type_id;
		}

		public void setFormat_type_id(int format_type_id) {
			this.format_type_id = format_type_id;
		}

		public List<FormatListBean> getFormat_list() {
			return format_list;
		}

		public void setFormat_list(List<FormatListBean> format_list) {
			this.format_list = format_list;
		}

		/**
		 * Pairs a format_id with a name; uniqueness of format_id within a group is not enforced
		 * here.
		 */
		public static class FormatListBean implements Serializable {

			private int format_id;
			private String format_name;

			public int getFormat_id() {
				return format_id;
			}

			public void setFormat_id(int format_id) {
				this.format_id = format_id;
			}

			public String getFormat_name() {
				return format_name;
			}

			public void setFormat_name(String format_name) {
				this.format_name = format_name;
			}
		}
	}

	/**
	 * One row with its own id, a goods_id, three String prices (format_price, format_price_gh and
	 * format_price_ls) and a show_img string. format_type_list and format_id_list are single
	 * Strings, not Lists, and this class never parses them.
	 */
	public static class FormatInfoListBean implements Serializable {

		private int id;
		private int goods_id;
		private String format_price;
		private String format_price_gh;
		private String format_price_ls;
		private String format_type_list;
		private String format_id_list;
		private String show_img;

		/**
		 * id is this row's own key, separate from goods_id; the two are set by different setters
		 * and never compared.
		 */
		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getGoods_id() {
			return goods_id;
		}

		public void setGoods_id(int goods_id) {
			this.goods_id = goods_id;
		}

		public String getFormat_price() {
			return format_price;
		}

		public void setFormat_price(String format_price) {
			this.format_price = format_price;
		}

		public String getFormat_price_gh() {
			return format_price_gh;
		}

		public void setFormat_price_gh(String format_price_gh) {
			this.format_price_gh = format_price_gh;
		}

		public String getFormat_price_ls() {
			return format_price_ls;
		}

		public void setFormat_price_ls(String format_price_ls) {
			this.format_price_ls = format_price_ls;
		}

		public String getFormat_type_list() {
			return format_type_list;
		}

		public void setFormat_type_list(String format_type_list) {
			this.format_type_list = format_type_list;
		}

		public String getFormat_id_list() {
			return format_id_list;
		}

		public void setFormat_id_list(String format_id_list) {
			this.format_id_list = format_id_list;
		}

		public String getShow_img() {
			return show_img;
		}

		public void setShow_img(String show_img) {
			this.show_img = show_img;
		}
	}
}
