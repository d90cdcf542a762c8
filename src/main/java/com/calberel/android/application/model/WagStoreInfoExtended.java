/*
 * Adds three mutable values to the store record: location name, clinic type and a photo flag. An
 * instance can be built with every value given, or copied from a plain WagStoreInfo, in which case
 * those three get placeholder values. toString writes the whole object as JSON with Gson, and
 * toObject passes a JSON string to ComposerCacheHelper.fromJson for this class.
 */
package com.calberel.android.application.model;

import common.ComposerCacheHelper;
import com.calberel.android.application.storelocator.model.StoreAvailableTime;

import com.google.gson.Gson;

public class WagStoreInfoExtended extends WagStoreInfo {
	private String clinicTypeInd;
	private boolean photoTypeInd;
	private String locationName;

	public WagStoreInfoExtended(String storeName, String storeStreet, String storeCityZip, String storeTypeCode,
			String storePhone, String storeNumber, String storeDistance, String storeLatitude, String storeLongitude,
			String storePostalCode, String storeCity, StoreAvailableTime storeAvailableTime,
			String locationName, String clinicTypeInd, boolean photoTypeInd, String storeType) {
		super(storeName, storeStreet, storeCityZip, storeTypeCode, storePhone, storeNumber, storeDistance,
				storeLatitude, storeLongitude, storePostalCode, storeCity, storeAvailableTime, storeType);
		this.locationName = locationName;
		this.clinicTypeInd = clinicTypeInd;
		this.photoTypeInd = photoTypeInd;
	}

	/**
	 * Copies each base field by reference. The added values become the marker "NOT_ASSIGNED" and
	 * false, so callers can tell that they were never supplied.
	 */
	public WagStoreInfoExtended(WagStoreInfo info) {
		super(info.mStoreName, info.mStoreStreet, info.mStoreCityZip,
				info.mStoreTypeCode, info.mStorePhone, info.mStoreNumber,
				info.mStoreDistance, info.mStoreLatitude, info.mStoreLongitude,
				info.mStorePostalCode, info.mStoreCity,
				info.storeAvailableTime, info.mStoreType);
		this.locationName = "NOT_ASSIGNED";
		this.clinicTypeInd = "NOT_ASSIGNED";
		this.photoTypeInd = false;
	}

	/**
	 * The cast assumes the helper returns an instance of the class it was given.
	 */
	public static WagStoreInfoExtended toObject(String json) {
		return (WagStoreInfoExtended) ComposerCacheHelper.fromJson(WagStoreInfoExtended.class, json);
	}

	public String getClinicTypeInd() {
		return this.clinicTypeInd;
	}

	public String getLocationName() {
		return this.locationName;
	}

	public boolean getPhotoTypeInd() {
		return this.photoTypeInd;
	}

	/**
	 * The base class has no getters, so this wraps its public mStoreNumber field.
	 */
	public String getStoreNumber() {
		return this.mStoreNumber;
	}

	public void setClinicTypeInd(String clinicTypeInd) {
		this.clinicTypeInd = clinicTypeInd;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public void setPhotoTypeInd(boolean photoTypeInd) {
		this.photoTypeInd = photoTypeInd;
	}

	@Override
	public String toString() {
		// Gson also writes the inherited fields, so toString returns a full JSON document rather
		// than a short label.
		return new Gson().toJson(this).toString();
	}
}
