package com.selbedex.ddwmerchant.model;

/**
 * A province of assets/province_data.json, which is an array of
 * {"name":"省", "city":[{"name":"市", "area":["区", ...]}, ...]}. Only the name is kept here;
 * the callers read the cities and districts into their own lists.
 */
public class ProvinceEntity {

    private String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }
}
