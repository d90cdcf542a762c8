/*
 * Puts the update body under the key consentAnswers, the same inner key the read response uses,
 * and converts it to JSON. Unset fields are dropped, so an empty wrapper gives {}.
 */
package com.nornenix.flagship.android.application.nativebasket.model.consent;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ConsentAnswersUpdateRequestWrapper {

    @SerializedName("consentAnswers")
    private ConsentAnswersUpdateRequest consentAnswersUpdateRequest;

    public void setConsentAnswersUpdateRequest(ConsentAnswersUpdateRequest consentAnswersUpdateRequest) {
        this.consentAnswersUpdateRequest = consentAnswersUpdateRequest;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
