/*
 * Builds the JSON body of a visit call: callers fill the fields through the setters, then toJson
 * turns the object into text with Gson.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/** The body of a social-proof visit of a search or category page: its products and category. */
public class TaggstarVisitRequest implements Serializable {
    private String category;
    private List<String> products;
    private TaggstarVisitor visitor;
    private TaggstarExperience experience;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setProducts(List<String> products) {
        this.products = products;
    }

    public void setVisitor(TaggstarVisitor visitor) {
        this.visitor = visitor;
    }

    public void setExperience(TaggstarExperience experience) {
        this.experience = experience;
    }

    /**
     * Gson names each key after its field and, by default, leaves out any field still null, so an
     * unset part is absent rather than null.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
