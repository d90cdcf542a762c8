/*
 * Declares the accessors UI code uses to read a store's location, contact, type and timing fields;
 * only the available-time value can also be set. Every getter returns a String except
 * getIIsmStoreType, which returns an int.
 */
package com.calberel.android.application.storelocator.ui;

import androidx.annotation.Keep;

import com.calberel.android.application.storelocator.model.StoreAvailableTime;

@Keep
public interface IStore {
   StoreAvailableTime getIStoreAvailableTime();
   
   void setIStoreAvailableTime(StoreAvailableTime storeAvailableTime);
   
   String getIStoreNumber();
   
   String getIStoreLatitude();
   
   String getIStoreLongitude();
   
   String getIStoreCity();
   
   int getIIsmStoreType();
   
   String getIStorePhone();
   
   String getIType();
   
   String getIPharmacyStatus();
   
   String getIStoreZip();
   
   String getIStoreTypeCode();
   
   String getIStreet();
   
   String getIStoreDistance();
   
   String getIStoreState();
   
   String getIPromiseTime();
   
   String getIPhoneNumber();
   
   String getICity();
}
