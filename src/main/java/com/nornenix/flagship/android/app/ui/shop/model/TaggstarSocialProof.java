package com.nornenix.flagship.android.app.ui.shop.model;

import com.nornenix.flagship.android.app.modernization.data.model.TaggstarMessages;

import java.io.Serializable;
import java.util.List;

/** The social-proof messages for one product of a visit, such as "bought 20 times today". */
public class TaggstarSocialProof implements Serializable {
    private Product product;
    private List<TaggstarMessages> eventGroupId;

    public Product getProduct() {
        return product;
    }

    public List<TaggstarMessages> getEventGroupId() {
        return eventGroupId;
    }

    public static class Product implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
