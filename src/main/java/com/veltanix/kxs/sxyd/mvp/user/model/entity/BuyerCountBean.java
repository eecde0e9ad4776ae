/*
 * Holds four order counts, read through getUnpay, getShipping, getShipped and getReceived; each is
 * 0 unless it was set.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

public class BuyerCountBean {
    private int unpay;
    private int shipping;
    private int shipped;
    private int received;

    public int getUnpay() {
        return unpay;
    }

    public int getShipping() {
        return shipping;
    }

    public int getShipped() {
        return shipped;
    }

    public int getReceived() {
        return received;
    }
}
