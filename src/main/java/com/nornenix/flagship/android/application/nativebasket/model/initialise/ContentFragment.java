package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The marketing content of the checkout initialise response: the pages that the order confirmation screen turns into cards.
 */
public class ContentFragment implements Serializable {
    @SerializedName("fragmentPage")
    private List<FragmentPage> fragmentPage;

    public List<FragmentPage> getFragmentPage() {
        return fragmentPage;
    }
}
