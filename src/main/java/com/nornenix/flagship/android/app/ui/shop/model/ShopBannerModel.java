package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** The shop landing page's banner: its image, the page it opens and that page's title. */
public class ShopBannerModel implements Serializable {
    private String imageUrl;
    private String clickUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getTitle() {
        return title;
    }
}
