package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One marketing page of the checkout content; the order confirmation screen shows the first fragment of its first marketing fragment.
 */
public class FragmentPage implements Serializable {
    @SerializedName("marketingFragment")
    private List<MarketingFragment> marketingFragment;

    public List<MarketingFragment> getMarketingFragment() {
        return marketingFragment;
    }
}
