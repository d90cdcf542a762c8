/*
 * Middle layer of the consent read response; it unwraps the consentAnswers object and returns null
 * if that key is absent.
 */
package com.nornenix.flagship.android.application.nativebasket.model.consent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsentAnswerWrapper implements Serializable {

    @SerializedName("consentAnswers")
    private ConsentAnswers consentAnswers;

    public ConsentAnswers getConsentAnswers() {
        return consentAnswers;
    }
}
