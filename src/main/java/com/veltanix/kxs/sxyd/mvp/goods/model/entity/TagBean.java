/*
 * Declares an empty class with no fields and no methods.
 */
package com.veltanix.kxs.sxyd.mvp.goods.model.entity;

public class TagBean {
}
