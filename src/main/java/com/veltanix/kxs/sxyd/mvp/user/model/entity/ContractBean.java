/*
 * Read-only contract row for a list: id, contract number, creation time, goods name and amount,
 * and user.
 */
package com.veltanix.kxs.sxyd.mvp.user.model.entity;

import com.frame.library.commonadapter.QuickInterface;

public class ContractBean implements QuickInterface {
    private int id;
    private String contract_sn;
    private String create_time;
    private String goods_name;
    /**
     * The amount is a String, so it is shown as received and never parsed to a number here.
     */
    private String goods_amount;
    private String user_all;

    public int getId() {
        return id;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getUser_all() {
        return user_all;
    }

    /**
     * Returns 0 for every instance, so a list built on QuickInterface treats all contract rows as
     * one item type.
     */
    @Override
    public int getType() {
        return 0;
    }
}
