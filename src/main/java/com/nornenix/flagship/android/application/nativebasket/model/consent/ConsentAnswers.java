/*
 * One customer's consent record, holding ids, source details, the consent list and the per-type
 * messages as parsed by Gson. Only the consents and the source system can be read from outside
 * this class.
 */
package com.nornenix.flagship.android.application.nativebasket.model.consent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConsentAnswers implements Serializable {

    /**
     * The JSON key spells ID in capitals, while the field name uses Id.
     */
    @SerializedName("customerID")
    private String customerId;

    @SerializedName("memberId")
    private String memberId;

    @SerializedName("sourceSystem")
    private String sourceSystem;

    @SerializedName("location")
    private String location;

    @SerializedName("device")
    private String device;

    @SerializedName("requestingCustomer")
    private String requestingCustomer;

    @SerializedName("consents")
    private List<Consent> consents;

    @SerializedName("messages")
    private List<ConsentMessage> messages;

    public List<Consent> getConsents() {
        return consents;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }
}
