/*
 * Gson model for a home-page favourite content reply; only its "elements" object is mapped, into
 * an empty nested class.
 */
package com.nornenix.flagship.android.app.ui.home.model.appcontentmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomePageFavouriteAEMModel implements Serializable {

    @SerializedName("elements")
    public FavouriteElements elements;



    public static class FavouriteElements{

    }
}
