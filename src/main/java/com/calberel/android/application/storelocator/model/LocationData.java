/*
 * Immutable latitude and longitude pair in degrees, set once in the constructor and read through
 * the two getters.
 */
package com.calberel.android.application.storelocator.model;

import java.io.Serializable;

import app.common2.AppHelper;

public class LocationData
  implements Serializable
{
  /**
   * A fixed id keeps serialized instances readable after compatible changes to the class.
   */
  private static final long serialVersionUID = -294514950787626190L;
  private final double mLatitude;
  private final double mLongitude;

  public LocationData(double mLatitude, double mLongitude)
  {
    this.mLatitude = mLatitude;
    this.mLongitude = mLongitude;
    String zipCode = AppHelper.userZipCode;
  }

  public double getmLatitude()
  {
    return this.mLatitude;
  }

  public double getmLongitude()
  {
    return this.mLongitude;
  }
}
