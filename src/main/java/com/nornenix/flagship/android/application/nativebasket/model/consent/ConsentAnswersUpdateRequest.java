/*
 * Body of a consent update: the source system plus the changed consents under the key consents. It
 * has no toJson of its own; ConsentAnswersUpdateRequestWrapper nests it under consentAnswers.
 */
package com.nornenix.flagship.android.application.nativebasket.model.consent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsentAnswersUpdateRequest {

    @SerializedName("sourceSystem")
    private String sourceSystem;


    @SerializedName("consents")
    private List<ConsentUpdateRequest> consentUpdateRequests;


    public void setConsentUpdateRequests(List<ConsentUpdateRequest> consentUpdateRequests) {
        this.consentUpdateRequests = consentUpdateRequests;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }
}
