/*
 * Holds one gamification opportunity payload that Gson fills by the JSON key named in each
 * @SerializedName. A key missing from the JSON leaves the field's default, so strings stay null,
 * deltaOpportunities stays zero and the opportunities list stays null rather than empty.
 */
package com.calberel.android.application.offers.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Represents the result of a get gamification opportunity call
 */
data class GamificationOpportunityResponse(

    @Expose
    @SerializedName("customerEligibilityId")
    var customerEligibilityId: String? = null,

    @Expose
    @SerializedName("obfuscatedCustomerId")
    var obfuscatedCustomerId: String? = null,

    @Expose
    @SerializedName("gameId")
    var gameId: String? = null,

    @Expose
    @SerializedName("deltaOpportunities")
    var deltaOpportunities: Int = 0,

    @Expose
    @SerializedName("opportunities")
    var opportunities: List<Opportunity>? = null

) : Serializable {

    /**
     * Each entry of the opportunities list must also be Serializable, or Java serialization of the
     * outer response fails.
     */
    data class Opportunity(

        @Expose
        @SerializedName("opportunityId")
        var opportunityId: Int = 0,

        @Expose
        @SerializedName("field3")
        var field3: String? = null

    ) : Serializable

}
