/*
 * Gson model for a home-page promotion reply; only its "elements" object is mapped, into an empty
 * nested class.
 */
package com.nornenix.flagship.android.app.ui.home.model.appcontentmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomePagePromotionResponse implements Serializable {


    @SerializedName("elements")
    public PromotionElements elements;


    public static class PromotionElements{

    }


}
