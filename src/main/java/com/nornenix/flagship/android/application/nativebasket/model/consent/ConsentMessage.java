/*
 * Message texts for one consent type, filled by Gson through reflection from the JSON keys named
 * on each field; several of those keys differ from the field names.
 */
package com.nornenix.flagship.android.application.nativebasket.model.consent;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsentMessage implements Serializable {


    @SerializedName("timelagMsg")
    private String timeLagMsg;

    @SerializedName("declinegMsg")
    private String declinedMsg;

    @SerializedName("infoMsg")
    private String infoMsg;

    @SerializedName("helpMsg")
    private String helpMsg;

    @SerializedName("consentTypeID")
    private String consentTypeID;

}
