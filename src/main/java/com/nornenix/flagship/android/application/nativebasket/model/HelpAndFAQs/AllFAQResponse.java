/*
 * Gson target that reads a response's "items" array into a list of AllFAQ entries. The list stays
 * null when the key is absent.
 */
package com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AllFAQResponse implements Serializable {
    @SerializedName("items")
    private List<AllFAQ> faqList;

    public List<AllFAQ> getFaqList() {
        return this.faqList;
    }

    public void setFaqList(List<AllFAQ> faqList) {
        this.faqList = faqList;
    }
}
