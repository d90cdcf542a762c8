/*
 * Adds a store number and a drug id to the base request; both start null and are written only
 * through the two setters.
 */
package com.calberel.android.application.pharmacy.platform.network.request;

import com.calberel.android.application.baseservice.platform.network.request.DotComBaseRequest;

public class ReminderDrugInfoRequest extends DotComBaseRequest {

  private String rxStoreNum;
  private String drugId;

  public void setRxStoreNum(String rxStoreNum) {
    this.rxStoreNum = rxStoreNum;
  }

  public void setDrugId(String drugId) {
    this.drugId = drugId;
  }
}
