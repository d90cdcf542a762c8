package com.nornenix.flagship.android.application.nativebasket.model.uniqodo;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitor;
import com.nornenix.flagship.android.application.nativebasket.model.taggstar.TaggStarBasketLineItem;

import java.io.Serializable;
import java.util.List;

/**
 * The social-proof conversion that the order confirmation screen sends: who ordered (the visitor
 * and session) and what (the placed order with its lines).
 */
public class OrderTaggstarVisitRequest implements Serializable {
    @SerializedName("visitor")
    private TaggstarVisitor visitor;
    @SerializedName("order")
    private TaggStarOrder order;

    public void setVisitor(TaggstarVisitor visitor) {
        this.visitor = visitor;
    }

    public void setOrder(TaggStarOrder order) {
        this.order = order;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** The placed order: its id, currency, grand total and one line per item. */
    public static class TaggStarOrder implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("currency")
        private String currency;
        @SerializedName("totalPrice")
        private double totalPrice;
        @SerializedName("orderItems")
        private List<TaggStarBasketLineItem> orderItems;

        public void setId(String id) {
            this.id = id;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setOrderItems(List<TaggStarBasketLineItem> orderItems) {
            this.orderItems = orderItems;
        }
    }
}
