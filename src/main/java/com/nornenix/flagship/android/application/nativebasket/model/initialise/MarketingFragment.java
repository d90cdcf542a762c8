package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A marketing fragment of a page: the inside fragments that hold the card's theme, image, text and buttons.
 */
public class MarketingFragment implements Serializable {
    @SerializedName("marketingInsideFragment")
    private List<MarketingInsideFragment> marketingInsideFragment;

    public List<MarketingInsideFragment> getMarketingInsideFragment() {
        return marketingInsideFragment;
    }
}
