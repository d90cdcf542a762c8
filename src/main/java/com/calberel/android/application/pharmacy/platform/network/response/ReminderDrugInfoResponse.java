/*
 * Adds one DrugDetails to the base response, read by Gson from the drugDetails key; the getter
 * returns null when that key is absent.
 */
package com.calberel.android.application.pharmacy.platform.network.response;

import com.google.gson.annotations.SerializedName;
import com.calberel.android.application.baseservice.platform.network.response.DotComBaseResponse;

public class ReminderDrugInfoResponse extends DotComBaseResponse {

  @SerializedName("drugDetails")
  private DrugDetails drugDetails;

  public DrugDetails getDrugDetails() {
    return drugDetails;
  }
}
