/*
 * Gson model holding the home page's banner list; banners stays null when the key is absent.
 */
package com.selbedex.ddwmerchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's "banner" object: {"banners":[...]}.
 */
public class BannerEntity implements Serializable {

    private List<SimpleBannerEntity> banners;

    public List<SimpleBannerEntity> getBanners() {
        return banners;
    }
}
