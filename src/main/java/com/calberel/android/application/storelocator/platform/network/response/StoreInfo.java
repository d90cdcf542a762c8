/*
 * Groups one store's full reply: the detail record under "store", three separate StoreTiming
 * schedules from the storeHr, clinicHr and rxHr keys, the services list, a photo status code and
 * the knowUrPharmacist string. Getters return the deserialized objects themselves, so any part
 * whose key is missing comes back null.
 */
package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoreInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;

	@SerializedName("storeHr")
	private StoreTiming storeHourTimingInfo;
	
	@SerializedName("store")
	private StoreDetailStoreInfo storeDetailStoreInfo;
	
	@SerializedName("services")
	private ArrayList<Services> services;
	
	@SerializedName("clinicHr")
	private StoreTiming clinicHrTimingInfo;
	
	@SerializedName("rxHr")
	private StoreTiming rxHourTimingInfo;
	
	@SerializedName("photoStatusCd")
	private String photoStatusCd;
	
	@SerializedName("knowUrPharmacist")
	private String pharmacistUrl;

	public StoreTiming getClinicHrTimingInfo() {
		return clinicHrTimingInfo;
	}

	public String getPharmacistUrl() {
		return pharmacistUrl;
	}

	public String getPhotoStatusCd() {
		return photoStatusCd;
	}

	public StoreTiming getRxHourTimingInfo() {
		return rxHourTimingInfo;
	}

	/**
	 * Exposes the ArrayList field through the List type without copying, so callers see, and can
	 * change, the same list.
	 */
	public List<Services> getServices() {
		return services;
	}

	public StoreDetailStoreInfo getStoreDetailStoreInfo() {
		return storeDetailStoreInfo;
	}

	public StoreTiming getStoreHourTimingInfo() {
		return storeHourTimingInfo;
	}
}
