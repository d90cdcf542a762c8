/*
 * Holds fallback flags for native product pages, a product list and a brand list, all read from
 * JSON by Gson.
 */
package com.calberel.android.application.momentummap.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MomentumPdpFallbackServiceResponse {
   /**
    * The PMED and VAT-dropship flags start true and enableNativePDP starts false; those values
    * stay when the JSON omits a key.
    */
   @SerializedName("enableNativePMED")
   public boolean enableNativePMED = true;
   @SerializedName("enableNativePDP")
   public boolean enableNativePDP;
   @SerializedName("enableNativeVATDropship")
   public boolean enableNativeVATDropship = true;
   @SerializedName("productList")
   public ArrayList<ProductListModel> productList;
   @SerializedName("brandList")
   private ArrayList<String> brandList;

   /**
    * Creates the list on the first call if it is missing and appends one fixed brand only when
    * absent, so repeated calls add it once; this changes the stored list.
    */
   public ArrayList<String> getBrandList() {
      if(this.brandList == null) {
         this.brandList = new ArrayList<>();
      }

      if(!this.brandList.contains("Chanel")) {
         this.brandList.add("Chanel");
      }
      return this.brandList;
   }

   public void setBrandList(ArrayList<String> brandList) {
      this.brandList = brandList;
   }
}
