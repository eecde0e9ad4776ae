/*
 * Holds a goods id and a sample description; a new instance reports 0 and null until set.
 */
package com.veltanix.kxs.sxyd.mvp.goods.model.entity;

public class SampleInfo {

	private int goods_id;
	private String sample_des;

	public String getSample_des() {
		return sample_des;
	}

	public void setSample_des(String sample_des) {
		this.sample_des = sample_des;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

}
