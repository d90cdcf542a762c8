package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;

import java.io.Serializable;

/** The body of a social-proof visit of a product page: the product's part number. */
public class PdpTaggstarVisitRequest implements Serializable {
    private String product;
    private TaggstarVisitor visitor;
    private TaggstarExperience experience;

    public void setProduct(String product) {
        this.product = product;
    }

    public void setVisitor(TaggstarVisitor visitor) {
        this.visitor = visitor;
    }

    public void setExperience(TaggstarExperience experience) {
        this.experience = experience;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
