/*
 * Plain holder for one stock result: a product id, a store id, and the availability flag kept as
 * raw text.
 */
package com.calberel.android.application.storelocator.model;

import java.io.Serializable;

public class GetStockDetailsResponse
  implements Serializable
{
  private String productId;
  private String stockAvailabilityFlag;
  private String storeId;

  public String getProductId()
  {
    return this.productId;
  }

  public String getStockAvailabilityFlag()
  {
    return this.stockAvailabilityFlag;
  }

  public String getStoreId()
  {
    return this.storeId;
  }

  public void setProductId(String productId)
  {
    this.productId = productId;
  }

  public void setStockAvailabilityFlag(String stockAvailabilityFlag)
  {
    this.stockAvailabilityFlag = stockAvailabilityFlag;
  }

  public void setStoreId(String storeId)
  {
    this.storeId = storeId;
  }
}
