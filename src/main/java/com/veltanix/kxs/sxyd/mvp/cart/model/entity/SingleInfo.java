/*
 * Pairs one cart entry with a list of order format entries. Both start null, and the getters
 * return the stored objects rather than copies.
 */
package com.veltanix.kxs.sxyd.mvp.cart.model.entity;

import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderFormatBean;

import java.util.List;

public class SingleInfo {


    private CartSingleBean cart;
    private List<OrderFormatBean> list;

    public CartSingleBean getCart() {
        return cart;
    }

    public void setCart(CartSingleBean cart) {
        this.cart = cart;
    }

    public List<OrderFormatBean> getList() {
        return list;
    }

    public void setList(List<OrderFormatBean> list) {
        this.list = list;
    }
}
