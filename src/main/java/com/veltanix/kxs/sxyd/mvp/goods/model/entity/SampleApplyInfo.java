/*
 * Declares an empty class: no fields, methods or state.
 */
package com.veltanix.kxs.sxyd.mvp.goods.model.entity;

public class SampleApplyInfo {

}
