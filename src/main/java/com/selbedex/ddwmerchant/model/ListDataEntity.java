/*
 * Generic page of results: the decoded items plus the last page number. Gson needs the full
 * parameterized type, for example through a TypeToken, or the items decode as maps instead of T.
 */
package com.selbedex.ddwmerchant.model;

import java.util.List;

public class ListDataEntity<T> {

    private List<T> list;

    /**
     * Starts at 1 and keeps that value when the JSON omits maxPage, because Gson builds the object
     * through the no-argument constructor, which runs this initializer.
     */
    private int maxPage = 1;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> lists) {
        this.list = lists;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }
}
