/*
 * Immutable bundle of a store's pharmacy, clinic and store hours as text, service and highlight
 * text, a pharmacist URL string, and three availability flags. All fields are public and final,
 * set only in the constructor.
 */
package com.calberel.android.application.storelocator.model;

import java.io.Serializable;

import app.common2.AppHelper;

public class WagStoreHoursNServices
  implements Serializable
{
  private static final long serialVersionUID = 6111124632481201549L;
  public final String mPharmacyHrs;
  public final String mClinicHrs;
  public final String mStoreHrs;
  public final String mStoreService;
  public final String mStoreHeightLights;
  public final String mPharamcistURL;
  public final boolean mIsPharmacyHrsAvailable;
  public final boolean mIsClinicHrsAvailable;
  public final boolean mIsStoreHrsAvailable;

  /**
   * Each flag is set apart from its hours string; the constructor checks no link between them, so
   * a true flag with null hours is accepted.
   */
  public WagStoreHoursNServices(String mPharmacyHrs, String mClinicHrs, String mStoreHrs, String mStoreService, String mStoreHeightLights, String mPharamcistURL, boolean mIsPharmacyHrsAvailable, boolean mIsClinicHrsAvailable, boolean mIsStoreHrsAvailable)
  {
    this.mPharmacyHrs = mPharmacyHrs;
    this.mClinicHrs = mClinicHrs;
    this.mStoreHrs = mStoreHrs;
    this.mStoreService = mStoreService;
    this.mStoreHeightLights = mStoreHeightLights;
    this.mPharamcistURL = mPharamcistURL;
    this.mIsPharmacyHrsAvailable = mIsPharmacyHrsAvailable;
    this.mIsClinicHrsAvailable = mIsClinicHrsAvailable;
    this.mIsStoreHrsAvailable = mIsStoreHrsAvailable;
    String zipCode = AppHelper.userZipCode;
  }
}
