/*
 * Immutable record of one store's display data: name, street, city-zip line, phone, number,
 * distance, coordinates, postal code, city, type code, opening times and a pharmacy marker. Every
 * value except the opening times is kept as a string, coordinates and distance included, unlike
 * LocationData, which stores doubles.
 */
package com.calberel.android.application.storelocator.model;

import java.io.Serializable;

public class WagStoreInfo
  implements Serializable
{
  /**
   * Public key names; no member of this class reads them.
   */
  public static final String STORE_NAME = "StoreName";
  public static final String STORE_ADDRESS = "Address";
  public static final String STORE_CITYSTATEZIP = "city-state-zip";
  public static final String STORE_PHONE = "Phone";
  public static final String STORE_NUMBER = "StoreNumber";
  public static final String STORE_DISTANCE = "Distance";
  public static final String STORE_LATITUDE = "latitude";
  public static final String STORE_LONGITUDE = "longitude";
  public static final String STORE_POSTALCODE = "postalcode";
  public static final String STORE_TYPE_CODE = "storeTypeCode";
  private static final long serialVersionUID = 6111124632481201549L;
  public final String mStoreName;
  public final String mStoreStreet;
  public final String mStoreCityZip;
  public final String mStorePhone;
  public final String mStoreNumber;
  public final String mStoreDistance;
  public final String mStoreLatitude;
  public final String mStoreLongitude;
  public final String mStorePostalCode;
  public final String mStoreCity;
  public final String mStoreTypeCode;
  public final StoreAvailableTime storeAvailableTime;
  /**
   * Held as text rather than a boolean, so callers compare string values.
   */
  public final String isPharmacy;

  /**
   * Parameter order differs from field order: the store type code is the fourth argument, between
   * the city-zip line and the phone. Since most arguments are strings, a swapped pair still
   * compiles and silently fills the wrong fields.
   */
  public WagStoreInfo(String mStoreName, String mStoreStreet, String mStoreCityZip, String mStoreTypeCode, String mStorePhone, String mStoreNumber, String mStoreDistance, String mStoreLatitude, String mStoreLongitude, String mStorePostalCode, String mStoreCity, StoreAvailableTime storeAvailableTime, String isPharmacy)
  {
    this.mStoreName = mStoreName;
    this.mStoreStreet = mStoreStreet;
    this.mStoreCityZip = mStoreCityZip;
    this.mStorePhone = mStorePhone;
    this.mStoreNumber = mStoreNumber;
    this.mStoreDistance = mStoreDistance;
    this.mStoreLatitude = mStoreLatitude;
    this.mStoreLongitude = mStoreLongitude;
    this.mStorePostalCode = mStorePostalCode;
    this.mStoreCity = mStoreCity;
    this.mStoreTypeCode = mStoreTypeCode;
    this.storeAvailableTime = storeAvailableTime;
    this.isPharmacy = isPharmacy;
  }
}
