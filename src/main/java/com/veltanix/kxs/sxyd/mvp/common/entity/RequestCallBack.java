package com.veltanix.kxs.sxyd.mvp.common.entity;

/**
 * Single-method callback whose result arrives as an untyped Object, so each receiver must cast it
 * to the type its caller actually passes.
 */
public interface RequestCallBack {
    void callBack(Object o);
}
