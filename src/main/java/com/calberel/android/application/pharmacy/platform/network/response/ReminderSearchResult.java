/*
 * Describes one drug match in a search result list: name, type, item id, and detail and image
 * links, each read by Gson from the key named in its annotation. Setters let code build or change
 * entries as well. The isManualItem flag has no annotation; it defaults to false and changes only
 * through setManualItem or a matching JSON key.
 */
package com.calberel.android.application.pharmacy.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReminderSearchResult implements Serializable {

  @SerializedName("drugName")
  private String drugName;

  @SerializedName("drugDetailURL")
  private String drugDetailURL;

  @SerializedName("drugType")
  private String drugType;

  @SerializedName("drugItemID")
  private String drugItemID;

  @SerializedName("drugImageURL")
  private String drugImageURL;

  private boolean isManualItem;

  /**
   * The getter is spelled getDrugDeatailURL while the setter is setDrugDetailURL; both read or
   * write the same drugDetailURL field.
   */
  public String getDrugDeatailURL() {
    return drugDetailURL;
  }

  public String getDrugImageURL() {
    return drugImageURL;
  }

  public String getDrugItemID() {
    return drugItemID;
  }

  public String getDrugName() {
    return drugName;
  }

  public String getDrugType() {
    return drugType;
  }

  public boolean isManualItem() {
    return isManualItem;
  }


  public void setDrugDetailURL(String drugDetailURL) {
    this.drugDetailURL = drugDetailURL;
  }

  public void setDrugImageURL(String drugImageURL) {
    this.drugImageURL = drugImageURL;
  }

  public void setDrugItemID(String drugItemID) {
    this.drugItemID = drugItemID;
  }

  public void setDrugName(String drugName) {
    this.drugName = drugName;
  }

  public void setDrugType(String drugType) {
    this.drugType = drugType;
  }

  public void setManualItem(boolean isManualItem) {
    this.isManualItem = isManualItem;
  }
}
