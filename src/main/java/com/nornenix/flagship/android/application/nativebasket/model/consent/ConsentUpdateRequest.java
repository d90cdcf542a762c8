/*
 * One changed consent in an update request. Its keys match those of Consent, so values read there
 * can be copied across. Fields left unset are left out of the JSON by the default Gson the wrapper
 * uses.
 */
package com.nornenix.flagship.android.application.nativebasket.model.consent;

import com.google.gson.annotations.SerializedName;

public class ConsentUpdateRequest {

    @SerializedName("consentQuestionID")
    private String consentQuestionID;

    @SerializedName("currentAnswer")
    private String currentAnswer;

    @SerializedName("lastUpdateDate")
    private String lastUpdateDate;

    public void setConsentQuestionID(String consentQuestionID) {
        this.consentQuestionID = consentQuestionID;
    }

    public void setCurrentAnswer(String currentAnswer) {
        this.currentAnswer = currentAnswer;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }
}
