package com.veltanix.kxs.sxyd.mvp.common.entity;

/**
 * Single-method callback; used raw, its result arrives as an untyped Object, so each receiver must
 * cast it to the type its caller actually passes.
 */
public interface RequestCallBack<T> {
    void callBack(T o);
}
