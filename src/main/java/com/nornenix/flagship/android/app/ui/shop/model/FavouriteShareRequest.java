package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;

import java.io.Serializable;

/** The body of the share-favourites e-mail: the sender's name and the e-mail address to send to. */
public class FavouriteShareRequest implements Serializable {
    private String name;
    private String email;

    public void setItems(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
