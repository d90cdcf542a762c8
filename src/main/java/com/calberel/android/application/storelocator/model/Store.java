/*
 * Holds one store id, serialized under the "StoreID" key for use in stock lookups.
 */
package com.calberel.android.application.storelocator.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Store
  implements Serializable
{

  @SerializedName("StoreID")
  private String storeID;

  public String getStoreID()
  {
    return this.storeID;
  }

  public void setStoreID(String storeID)
  {
    this.storeID = storeID;
  }
}
