/*
 * Holds one product part number read by Gson from a productList entry.
 */
package com.calberel.android.application.momentummap.platform.network.response;

import com.google.gson.annotations.SerializedName;

public class ProductListModel {
   @SerializedName("productPartNumber")
   public String productPartNumber;
}
