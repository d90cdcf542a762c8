/*
 * Gson target that reads the "results" array of a search response into a list of SearchFAQ. The
 * list is null when the key is missing.
 */
package com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FAQSearchResponse implements Serializable {
    @SerializedName("results")
    private List<SearchFAQ> faqList;

    public List<SearchFAQ> getFaqList() {
        return this.faqList;
    }

    public void setFaqList(List<SearchFAQ> faqList) {
        this.faqList = faqList;
    }
}
