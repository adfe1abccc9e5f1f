/*
 * Gson-mapped home page data whose only parsed part is the banner, returned as is.
 */
package com.selbedex.ddwmerchant.model;

import java.io.Serializable;

/**
 * 首页数据.
 */
public class HomeEntity implements Serializable {

    private BannerEntity banner;

    public BannerEntity getBanner() {
        return banner;
    }
}
