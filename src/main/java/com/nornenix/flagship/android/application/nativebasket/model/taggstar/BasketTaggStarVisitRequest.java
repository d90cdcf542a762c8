/*
 * Callers fill the visitor, basket and experience through the setters, then call toJson. toJson
 * writes the whole object under the keys visitor, basket and experience. Any part left null is
 * omitted from the JSON, because a default Gson skips null fields. The getters let a caller read
 * back or adjust a part before serializing.
 */
package com.nornenix.flagship.android.application.nativebasket.model.taggstar;

import com.nornenix.flagship.android.app.ui.shop.model.TaggstarExperience;
import com.nornenix.flagship.android.app.ui.shop.model.TaggstarVisitor;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The body of a social-proof visit of the basket page: who visits (visitor and session), the
 * basket's lines and the experience it runs under.
 */
public class BasketTaggStarVisitRequest implements Serializable {
    @SerializedName("visitor")
    private TaggstarVisitor visitor;
    @SerializedName("basket")
    private TaggStarBasket basket;
    @SerializedName("experience")
    private TaggstarExperience experience;

    public TaggstarVisitor getVisitor() {
        return visitor;
    }

    public void setVisitor(TaggstarVisitor visitor) {
        this.visitor = visitor;
    }

    public TaggStarBasket getBasket() {
        return basket;
    }

    public void setBasket(TaggStarBasket basket) {
        this.basket = basket;
    }

    public TaggstarExperience getExperience() {
        return experience;
    }

    public void setExperience(TaggstarExperience experience) {
        this.experience = experience;
    }

    /**
     * Builds a new Gson on each call, so nothing is shared between calls and the output reflects
     * the fields as they are at that moment.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
