/*
 * Top level of the consent read response. The answers sit at
 * getConsentWrapperAnswers().getConsentAnswers().getConsents(), and each step returns null when
 * its key is missing from the JSON.
 */
package com.nornenix.flagship.android.application.nativebasket.model.consent;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsentAnswerResponse implements Serializable {

    @SerializedName("getConsentAnswerResponse")
    private ConsentAnswerWrapper consentAnswers;

    public ConsentAnswerWrapper getConsentWrapperAnswers() {
        return consentAnswers;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
