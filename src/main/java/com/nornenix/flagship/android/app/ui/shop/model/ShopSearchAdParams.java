package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The advertisement part of a product search request: which page asks, the kind of event, the
 * platform, and the signed-in customer and the promoted category when there are any. Written to
 * JSON by Gson.
 */
public class ShopSearchAdParams implements Serializable {
    @SerializedName("pageId")
    private String pageId;

    @SerializedName("eventType")
    private String eventType;

    @SerializedName("environment")
    private String environment;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("category")
    private String category;

    public ShopSearchAdParams(String pageId, String eventType, String environment) {
        this.pageId = pageId;
        this.eventType = eventType;
        this.environment = environment;
    }

    public ShopSearchAdParams(String pageId, String eventType, String environment, String customerId) {
        this(pageId, eventType, environment);
        this.customerId = customerId;
    }

    public ShopSearchAdParams(String pageId, String eventType, String environment, String customerId, String category) {
        this(pageId, eventType, environment, customerId);
        this.category = category;
    }

    /** A promoted category for a shopper who is not signed in: no customer id is sent. */
    public ShopSearchAdParams(String pageId, String eventType, String environment, String category, boolean guest) {
        this(pageId, eventType, environment);
        this.category = category;
    }
}
