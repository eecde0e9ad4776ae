/*
 * Serializable pairing of a cart id and an address id, both settable and defaulting to 0 until
 * set, with a docUrl that has only a getter.
 */
package com.veltanix.kxs.sxyd.mvp.address.model.entity;

import java.io.Serializable;

public class ContractCreateBean implements Serializable {
    private int cart_id;
    private int address_id;
    private String docUrl;

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getCart_id() {
        return cart_id;
    }

    public int getAddress_id() {
        return address_id;
    }

    public String getDocUrl() {
        return docUrl;
    }
}
