/*
 * One consent question from the consent read response, parsed by Gson with keys matching the field
 * names. Only the answer and the last update date can change after parsing; the question and type
 * ids keep the values that were read.
 */
package com.nornenix.flagship.android.application.nativebasket.model.consent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Consent implements Serializable {

    @SerializedName("consentQuestionID")
    private String consentQuestionID;

    @SerializedName("currentAnswer")
    private String currentAnswer;

    @SerializedName("lastUpdateDate")
    private String lastUpdateDate;

    @SerializedName("updateSource")
    private String updateSource;

    @SerializedName("consentTypeID")
    private String consentTypeID;

    @SerializedName("consentTypeDesc")
    private String consentTypeDesc;


    public String getConsentQuestionID() {
        return consentQuestionID;
    }

    public String getCurrentAnswer() {
        return currentAnswer;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    /**
     * Uses the same currentAnswer key as ConsentUpdateRequest, so a changed value can be copied
     * across one to one.
     */
    public void setCurrentAnswer(String currentAnswer) {
        this.currentAnswer = currentAnswer;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }
}
