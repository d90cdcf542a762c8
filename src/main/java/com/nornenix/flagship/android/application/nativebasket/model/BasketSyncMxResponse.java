/*
 * Gson target for the sync response, with fields and no accessors, so its values are reachable
 * only through reflection such as Gson's own. Most flags arrive as strings, while
 * isAdcardSSOJwtTokenFlow and IS_CRM_AVAILABLE are booleans that default to false.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketSyncMxResponse implements Serializable {
    @SerializedName("adCardExistsInCEP")
    private String adCardExistsInCEP;
    @SerializedName("adcardDataRemoved")
    private String adcardDataRemoved;
    @SerializedName("cardRemoved")
    private String cardRemoved;
    /**
     * Upper-case keys such as FAULT_CODE must match the JSON exactly, because Gson key matching is
     * case-sensitive.
     */
    @SerializedName("FAULT_CODE")
    private String faultCode;
    @SerializedName("isAdcardSSOJwtTokenFlow")
    private boolean isAdcardSSOJwtTokenFlow;
    @SerializedName("IS_CRM_AVAILABLE")
    private boolean isCrmAvailable;
    @SerializedName("messageName")
    private String messageName;
    @SerializedName("messagingMode")
    private String messagingMode;
    @SerializedName("NO_CARD_DETAILS")
    private String noCardDetails;
    /**
     * The JSON key "processFinished" is stored in a field named sequence; the annotation, not the
     * field name, drives parsing.
     */
    @SerializedName("processFinished")
    private String sequence;
}
