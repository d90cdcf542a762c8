package com.calberel.provider.reminder.external.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrovia.sdk.ubform.sdk.field.model.common.a_2;

import java.io.Serializable;

/**
 * Parcelable transfer object for a prescription dosage.
 *
 */
public class DosageDTO extends BaseDTO implements Parcelable, Serializable {
	private int rtId;
	/**
	 * Defaults for a new object are count 1.0, dosage id 1 and unit id -1. The parcel constructor
	 * overwrites all six fields.
	 */
	private double dosageCount = 1.0;
	private int dosageId = 1;
	private int unitId = -1;
	private String dosageType = "";
	private String unitName = "";

	public static final Parcelable.Creator<DosageDTO> CREATOR = new a_2(6);
	
	/**
	 * The int argument is not used; this delegates to the private parcel constructor.
	 */
	public DosageDTO(int ignored, Parcel inParcel){
		this(inParcel);
	}
	public DosageDTO(){
		super();
	}
	/**
	 * Reads must follow writeToParcel exactly: int, double, int, int, string, string. Changing one
	 * side alone shifts every later field.
	 */
	private DosageDTO(Parcel inParcel){
		super();
	    setRT_ID(inParcel.readInt());
		setDOSAGE_COUNT(inParcel.readDouble());
		setDOSAGE_ID(inParcel.readInt());
		setUNIT_ID(inParcel.readInt());
		setDOSAGE_TYPE(inParcel.readString());
		setUNIT_NAME(inParcel.readString());
	}
	/**
	 * @return the dosageCount
	 */
	public double getDOSAGE_COUNT() {
		return dosageCount;
	}
	/**
	 * @return the dosageId
	 */
	public int getDOSAGE_ID() {
		return dosageId;
	}
	/**
	 * @return the dosageType
	 */
	public String getDOSAGE_TYPE() {
		return dosageType;
	}
	/**
	 * @return the rtId
	 */
	public int getRT_ID() {
		return rtId;
	}
	/**
	 * @return the unitId
	 */
	public int getUNIT_ID() {
		return unitId;
	}
	/**
	 * @return the unitName
	 */
	public String getUNIT_NAME() {
		return unitName;
	}
	/**
	 * @param dosageCount the dosageCount to set
	 */
	public void setDOSAGE_COUNT(double dosageCount) {
		this.dosageCount = dosageCount;
	}
	/**
	 * @param dosageId the dosageId to set
	 */
	public void setDOSAGE_ID(int dosageId) {
		this.dosageId = dosageId;
	}
	/**
	 * @param dosageType the dosageType to set
	 */
	public void setDOSAGE_TYPE(String dosageType) {
		this.dosageType = dosageType;
	}
	/**
	 * @param rtId the rtId to set
	 */
	public void setRT_ID(int rtId) {
		this.rtId = rtId;
	}
	/**
	 * @param unitId the unitId to set
	 */
	public void setUNIT_ID(int unitId) {
		this.unitId = unitId;
	}
	/**
	 * @param unitName the unitName to set
	 */
	public void setUNIT_NAME(String unitName) {
		this.unitName = unitName;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flag) {
		// Key and title from BaseDTO are not written, so after a round trip they are back to -1
		// and "".
		dest.writeInt(getRT_ID());
		dest.writeDouble(getDOSAGE_COUNT());
		dest.writeInt(getDOSAGE_ID());
		dest.writeInt(getUNIT_ID());
		dest.writeString(getDOSAGE_TYPE());
		dest.writeString(getUNIT_NAME());
		
	}
}
