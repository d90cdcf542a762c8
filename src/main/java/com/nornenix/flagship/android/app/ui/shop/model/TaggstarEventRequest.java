package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;

import java.io.Serializable;

/** The body of a social-proof event call: who sent it, the experience it belongs to and the event. */
public class TaggstarEventRequest implements Serializable {
    private TaggstarVisitor visitor;
    private TaggstarExperience experience;
    private TaggstarEvent event;

    public void setVisitor(TaggstarVisitor visitor) {
        this.visitor = visitor;
    }

    public void setExperience(TaggstarExperience experience) {
        this.experience = experience;
    }

    public void setEvent(TaggstarEvent event) {
        this.event = event;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
