/*
 * Holds the detail record of one store as read from a JSON reply: each field takes the value of
 * the key named in its @SerializedName, so missing keys leave the strings null and the two
 * booleans false. Most getters hand back a field unchanged. A few derive their result: they choose
 * between two address keys, read the first entry of the holiday list, or turn the dhlCd string
 * into a boolean. Only the two department codes have setters, so every other value stays as it was
 * deserialized.
 */
package com.calberel.android.application.storelocator.platform.network.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreDetailStoreInfo implements Serializable {
	
	/**
	 * Fixed stream version id for Java serialization; changing it makes instances written under
	 * the old value fail to read back with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	@SerializedName("storeNum")
	private String storeNumber;
	
	/**
	 * The first address line can arrive under either street or address1. Both are kept, and
	 * getStreet picks street when it is non-empty and address1 otherwise.
	 */
	@SerializedName("street")
	private String street;
	
	@SerializedName("address1")
	private String address1;
	
	/**
	 * streetAddr2 and address2 form the same pair for the second line. getStreetAddres2 resolves
	 * it, with streetAddr2 taking precedence.
	 */
	@SerializedName("streetAddr2")
	private String streetAddres2;
	
	@SerializedName("address2")
	private String address2;
	
	@SerializedName("city")
	private String city;
	
	@SerializedName("state")
	private String state;
	
	@SerializedName("zip")
	private String zipCode;
	
	@SerializedName("storePhoneNum")
	private String storePhoneNumber;
	
	@SerializedName("phrmAreaCd")
	private String pharmacyAreaCode;
	
	@SerializedName("phrmPhoneNum")
	private String pharmacyPhoneNumber;
	
	@SerializedName("phrmFaxAreaCd")
	private String phrmFaxAreaCode;
	
	@SerializedName("phrmFaxNum")
	private String pharmacyFaxNumber;
	
	@SerializedName("storeType")
	private String storeType;
	
	@SerializedName("healthClinicInd")
	private String healthClinicInd;
	
	@SerializedName("filmProcessorInd")
	private String filmProcessorInd;
	
	@SerializedName("storePhotoStatusCd")
	private String storePhotoStatusCode;
	
	@SerializedName("intersection")
	private String intersection;
	
	@SerializedName("rxDeptCd")
	private String rxDeptCode;
	
	@SerializedName("ssDeptCd")
	private String ssDeptCode;
	
	@SerializedName("liqDeptCd")
	private String liqDepartmentCode;
	
	@SerializedName("beverageFixtureCd")
	private String beverageFixtureCode;
	
	@SerializedName("timeOffsetCode")
	private String timeOffsetCode;
	
	@SerializedName("dppi")
	private String dppi;
	
	@SerializedName("storeAreaCd")
	private String storeAreaCode;
	
	@SerializedName("timezone")
	private String timeZone;
	
	@SerializedName("rx24hr")
	private String rx24Hour;
	
	@SerializedName("isLiquorDate")
	private String isLiquorDate;
	
	@SerializedName("longitude")
	private String longitude;
	
	@SerializedName("latitude")
	private String latitude;
	
	@SerializedName("twentyFourHr")
	private String twentyFourHour;
	
	@SerializedName("compoundingInd")
	private String compundingInd;
	
	@SerializedName("dhlCd")
	private String dhlShippingSpot;
	
	@SerializedName("managerFName")
	private String managerFirstName;
	
	@SerializedName("managerMiddleInit")
	private String managerMiddleInitial;
	
	@SerializedName("managerLName")
	private String managerLName;
	
	@SerializedName("managerTitle")
	private String managerTitle;
	
	@SerializedName("isDevInd")
	private String isDevInd;
	
	@SerializedName("inkjeti")
	private String inkjeti;
	
	@SerializedName("dpii")
	private String dpii;
	
	@SerializedName("nonWagStoreCd")
	private String nonWagStoreCode;
	
	@SerializedName("districtNum")
	private String districtNumber;
	
	@SerializedName("immCd")
	private String immCode;
	
	@SerializedName("unitedPostalService")
	private String unitedPostalService;
	
	@SerializedName("rxManagerFName")
	private String rxManagerFirstName;
	
	@SerializedName("rxManagerMiddleInit")
	private String rxManagerMiddleInitial;
	
	@SerializedName("rxManagerLName")
	private String rxManagerLastName;
	
	@SerializedName("start1Dttm")
	private String start1Dttm;
	
	@SerializedName("end1Dttm")
	private String end1Dttm;
	
	@SerializedName("start2Dttm")
	private String start2Dttm;
	
	@SerializedName("end2Dttm")
	private String end2Dttm;
	
	@SerializedName("start3Dttm")
	private String start3Dttm;
	
	@SerializedName("end3Dttm")
	private String end3Dttm;
	
	@SerializedName("freqCd")
	private String freqCode;
	
	@SerializedName("freqStartDttm")
	private String freqStartDttm;
	
	@SerializedName("freqEndDttm")
	private String freqEndDttm;
	
	@SerializedName("rxManagerTitle")
	private String rxManagerTitle;
	
	@SerializedName("stdTimeOffset")
	private String stdTimeOffset;
	
	@SerializedName("dvdInd")
	private String dvdInd;
	
	@SerializedName("fluInd")
	private String fluInd;
	
	/**
	 * These two are primitive booleans, so a reply that omits the key yields false rather than
	 * null, unlike the String fields, which stay null.
	 */
	@SerializedName("hasConvenienceService")
	private boolean hasConvenienceService;
	
	@SerializedName("hasHealthService")
	private boolean hasHealthService;
	
	/**
	 * May be null or empty when the reply has no holidays, and the holiday getters read only index
	 * 0, ignoring any later events. As a field of a Serializable class, its elements must be
	 * serializable too for Java serialization of this object to succeed.
	 */
	@SerializedName("holidayevents")
	private ArrayList<HolidayEvent> holidayevents;
	
	@SerializedName("dt")
	private String dt;
	
	@SerializedName("adminCd")
	private String adminCode;
	
	@SerializedName("dayltTimeOffset")
	private String daylightTimeOffset;
	
	@SerializedName("emergencyCd")
	private String emergencyCode;
	
	@SerializedName("emergencyMsg")
	private String emergencyMessage;
	
	@SerializedName("formattedIntersection")
	private String formattedIntersection;
	
	@SerializedName("county")
	private String county;
	
	@SerializedName("isPharmacy")
	private String isPharmacy;

	public String getAdminCode() {
		return adminCode;
	}

	public String getBeverageFixtureCode() {
		return beverageFixtureCode;
	}

	public String getCity() {
		return city;
	}

	public String getCompundingInd() {
		return compundingInd;
	}

	public String getCounty() {
		return county;
	}

	public String getDaylightTimeOffset() {
		return daylightTimeOffset;
	}

	public String getDhlShippingSpot() {
		return dhlShippingSpot;
	}

	public String getDistrictNumber() {
		return districtNumber;
	}

	public String getDpii() {
		return dpii;
	}

	public String getDppi() {
		return dppi;
	}

	public String getDt() {
		return dt;
	}

	public String getDvdInd() {
		return dvdInd;
	}

	public String getEmergencyCode() {
		return emergencyCode;
	}

	public String getEmergencyMessage() {
		return emergencyMessage;
	}

	public String getEnd1Dttm() {
		return end1Dttm;
	}

	public String getEnd2Dttm() {
		return end2Dttm;
	}

	public String getEnd3Dttm() {
		return end3Dttm;
	}

	public String getFilmProcessorInd() {
		return filmProcessorInd;
	}

	public String getFluInd() {
		return fluInd;
	}

	public String getFormattedIntersection() {
		return formattedIntersection;
	}

	public String getFreqCode() {
		return freqCode;
	}

	public String getFreqEndDttm() {
		return freqEndDttm;
	}

	public String getFreqStartDttm() {
		return freqStartDttm;
	}

	public String getHealthClinicInd() {
		return healthClinicInd;
	}

	/**
	 * Returns the first holiday event's date, or the empty string when the list is null or empty.
	 * Callers therefore get "" instead of null for a store without holidays, while the first
	 * event's own value is passed through as that event returns it.
	 */
	public String getHolidayDate() {
		String str = "";
		if(holidayevents != null && !holidayevents.isEmpty()){
			str = holidayevents.get(0).getHolidayDate();
		}
		return str;
	}

	/**
	 * Same rule as getHolidayDate but for the event name, so the name and the date both come from
	 * element 0 of the list.
	 */
	public String getHolidayEvent() {
		String str = "";
		if(holidayevents != null && !holidayevents.isEmpty()){
			str = holidayevents.get(0).getHolidayEventName();
		}
		return str;
	}

	public String getImmCode() {
		return immCode;
	}

	public String getInkjeti() {
		return inkjeti;
	}

	public String getIntersection() {
		return intersection;
	}

	public String getIsDevInd() {
		return isDevInd;
	}

	public String getIsLiquorDate() {
		return isLiquorDate;
	}

	public String getIsPharmacy() {
		return isPharmacy;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLiqDepartmentCode() {
		return liqDepartmentCode;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getManagerFirstName() {
		return managerFirstName;
	}

	public String getManagerLName() {
		return managerLName;
	}

	public String getManagerMiddleInitial() {
		return managerMiddleInitial;
	}

	public String getManagerTitle() {
		return managerTitle;
	}

	public String getNonWagStoreCode() {
		return nonWagStoreCode;
	}

	public String getPharmacyAreaCode() {
		return pharmacyAreaCode;
	}

	public String getPharmacyFaxNumber() {
		return pharmacyFaxNumber;
	}

	public String getPharmacyPhoneNumber() {
		return pharmacyPhoneNumber;
	}

	public String getPhrmFaxAreaCode() {
		return phrmFaxAreaCode;
	}

	/**
	 * Delegates to getRxHour, so both getters return the rx24hr value, and changing getRxHour also
	 * changes this result.
	 */
	public String getRx24Hour() {
		return getRxHour();
	}

	public String getRxDeptCode() {
		return rxDeptCode;
	}

	public String getRxHour() {
		return rx24Hour;
	}

	public String getRxManagerFirstName() {
		return rxManagerFirstName;
	}

	public String getRxManagerLastName() {
		return rxManagerLastName;
	}

	public String getRxManagerMiddleInitial() {
		return rxManagerMiddleInitial;
	}

	public String getRxManagerTitle() {
		return rxManagerTitle;
	}

	public String getSsDeptCode() {
		return ssDeptCode;
	}

	public String getStart1Dttm() {
		return start1Dttm;
	}

	public String getStart2Dttm() {
		return start2Dttm;
	}

	public String getStart3Dttm() {
		return start3Dttm;
	}

	public String getState() {
		return state;
	}

	public String getStdTimeOffset() {
		return stdTimeOffset;
	}

	public String getStoreAreaCode() {
		return storeAreaCode;
	}

	/**
	 * Returns the storeNum key's value; the getter name differs from the field name storeNumber.
	 */
	public String getStoreNum() {
		return storeNumber;
	}

	public String getStorePhoneNumber() {
		return storePhoneNumber;
	}

	public String getStorePhotoStatusCode() {
		return storePhotoStatusCode;
	}

	public String getStoreType() {
		return storeType;
	}

	/**
	 * TextUtils.isEmpty is true for null and for "", so street "" with address1 "12 Main St"
	 * yields "12 Main St". A street holding only spaces counts as non-empty and is returned as is.
	 * When street is null or empty, address1 comes back even if it is itself null or "".
	 */
	public String getStreet() {
		return !TextUtils.isEmpty(street)? street : address1;
	}

	/**
	 * Same fallback for the second line: streetAddr2 when non-empty, else address2, which may
	 * itself be null.
	 */
	public String getStreetAddres2() {
		return !TextUtils.isEmpty(streetAddres2) ? streetAddres2 : address2;
	}

	public String getTimeOffsetCode() {
		return timeOffsetCode;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public String getTwentyFourHour() {
		return twentyFourHour;
	}

	public String getUnitedPostalService() {
		return unitedPostalService;
	}

	public String getZipCode() {
		return zipCode;
	}

	/**
	 * True only when the dhlCd value equals "Y" ignoring case: "y" gives true, while "N" or "Yes"
	 * gives false. A null or empty value short-circuits to false before equalsIgnoreCase runs.
	 */
	public boolean isDHLShippingSpot() {
		boolean isDHL = false;
		if(!TextUtils.isEmpty(dhlShippingSpot))
			isDHL = dhlShippingSpot.equalsIgnoreCase("Y");
		return isDHL;
	}

	public boolean isHasConvenienceService() {
		return hasConvenienceService;
	}

	public boolean isHasHealthService() {
		return hasHealthService;
	}

	/**
	 * The two department codes are the only fields with setters, so they can be overwritten after
	 * deserialization while the rest keep the reply's values.
	 */
	public void setRxDeptCode(String rxDeptCode) {
		this.rxDeptCode = rxDeptCode;
	}

	public void setSsDeptCode(String ssDeptCode) {
		this.ssDeptCode = ssDeptCode;
	}
	
}
