package com.veltanix.kxs.sxyd.mvp.common.entity;

import java.util.List;

/**
 * One page of a paged list: the rows in data, the page number and the last page.
 */
public class ListBean<T> {
    /**
     * Page numbers come from the server. Comparing current_page with last_page tells whether more
     * pages remain.
     */
    private int current_page;
    private int last_page;
    private List<T> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
