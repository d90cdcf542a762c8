package com.calberel.provider.reminder.external.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorrovia.sdk.ubform.sdk.field.model.common.a_2;

import parsing.BoolParser;

import java.io.Serializable;
import java.util.Date;

/**
 * Parcelable transfer object for a prescription.
 */
public class PrescriptionDTO extends BaseDTO implements Parcelable, Serializable {
	/**
	 * No field is validated. Null strings are allowed and come back null after a parcel round
	 * trip, while null dates are written as 0.
	 */
	private int routeId;
	private int unitId;
	private int formId;
	private int familyMemberId;
	private int pharmacyId;
	private int drId;
	private int historyTimeOffset;
	private double prescriptionUnitCount;
	private double strength;
	private double keepTrackOfCountAlertThreshhold;
	private double allotedDosage;
	private boolean keepTrackOfCount;
	private boolean hasImage;
	private boolean isArchived;
	private boolean hasSeenReorderAlert;
	private boolean historyHasBeenTaken;
	private boolean historyWasSkipped;
	private String prescriptionName;
	private String prescriptionNumber;
	private String unitName;
	private String formName;
	private String note;
	private String routeName;
	private String signatura;
	private String manualPharmacyName;
	private String manualDrName;
	private String fdaGuid;
	private String familyMemberName;
	private String customStrength;
	private String allotedCustom;
	private String pharmacyLocationId;
	private String historyNote;
	private String imageUrl;
	private String detailUrl;
	private String drugId;
	private Date reorderAlertDate;
	private Date historyTimeTaken;
	private Date historyTimeScheduled;
	/**
	 * This stays -1 until set; the parcel constructor always overwrites it.
	 */
	private int prescriptionImageID=-1;
	private int prescriptionType;

	public static final Parcelable.Creator<PrescriptionDTO> CREATOR = new a_2(7);

	/**
	 * The int argument is not used; this delegates to the private parcel constructor.
	 */
	public PrescriptionDTO(int ignored, Parcel inParcel) {
		this(inParcel);
	}

	public PrescriptionDTO() {
		super();
	}

	/**
	 * Reads must mirror writeToParcel field for field: key, title, seven ints, four doubles, six
	 * booleans, eighteen strings, three dates, then two ints. Adding a field means changing both
	 * methods at the same position.
	 */
	private PrescriptionDTO(Parcel inParcel) {
		super();
		setKey(inParcel.readInt());
		setTitle(inParcel.readString());
		setRouteId(inParcel.readInt());
		setUnitId(inParcel.readInt());
		setFormId(inParcel.readInt());
		setFamilyMemberId(inParcel.readInt());
		setPharmacyId(inParcel.readInt());
		setDrId(inParcel.readInt());
		setHistoryTimeOffset(inParcel.readInt());
		setPrescriptionUnitCount(inParcel.readDouble());
		setStrength(inParcel.readDouble());
		setKeepTrackOfCountAlertThreshhold(inParcel.readDouble());
		setAllotedDosage(inParcel.readDouble());

		// Parcel.readBooleanArray throws when the stored length differs from this array's length.
		// This must stay 6 and match the array built in writeToParcel.
		boolean values[] = new boolean[6];
		inParcel.readBooleanArray(values);
		// Index order is keepTrackOfCount, hasImage, isArchived, hasSeenReorderAlert,
		// historyHasBeenTaken, historyWasSkipped.
		setKeepTrackOfCount(values[0]);
		setHasImage(values[1]);
		setArchived(values[2]);
		setHasSeenReorderAlert(values[3]);
		setHistoryHasBeenTaken(values[4]);
		setHistoryWasSkipped(values[5]);
		setPrescriptionName(inParcel.readString());
		setPrescriptionNumber(inParcel.readString());
		setUnitName(inParcel.readString());
		setFormName(inParcel.readString());
		setNote(inParcel.readString());
		setRouteName(inParcel.readString());
		setSignatura(inParcel.readString());
		setManualPharmacyName(inParcel.readString());
		setManualDrName(inParcel.readString());
		setFdaGuid(inParcel.readString());
		setFamilyMemberName(inParcel.readString());
		setCustomStrength(inParcel.readString());
		setAllotedCustom(inParcel.readString());
		setPharmacyLocationId(inParcel.readString());
		setHistoryNote(inParcel.readString());
		setImageUrl(inParcel.readString());
		setDetailUrl(inParcel.readString());
		setDrugId(inParcel.readString());
		// The three dates come from the three longs written near the end of writeToParcel, in the
		// same order.
		setReorderAlertDate(BoolParser.readDate(inParcel));
		setHistoryTimeTaken(BoolParser.readDate(inParcel));
		setHistoryTimeScheduled(BoolParser.readDate(inParcel));
		setPrescriptionImageID(inParcel.readInt());
		setPrescriptionType(inParcel.readInt());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		// BaseDTO does not override equals, so this is identity, and two separate objects with the
		// same fields are never equal. The same instance gives the same toString, so hashCode
		// stays consistent with it.
		return super.equals(o);
	}

	/**
	 * @return the allotedCustom
	 */
	public String getAllotedCustom() {
		return allotedCustom;
	}

	/**
	 * @return the allotedDosage
	 */
	public double getAllotedDosage() {
		return allotedDosage;
	}

	/**
	 * @return the customStrength
	 */
	public String getCustomStrength() {
		return customStrength;
	}

	/**
	 * @return the detailUrl
	 */
	public String getDetailUrl() {
		return detailUrl;
	}

	/**
	 * @return the drId
	 */
	public int getDrId() {
		return drId;
	}

	/**
	 * @return the drugId
	 */
	public String getDrugId() {
		return drugId;
	}

	/**
	 * @return the familyMemberId
	 */
	public int getFamilyMemberId() {
		return familyMemberId;
	}

	/**
	 * @return the familyMemberName
	 */
	public String getFamilyMemberName() {
		return familyMemberName;
	}

	/**
	 * @return the fdaGuid
	 */
	public String getFdaGuid() {
		return fdaGuid;
	}

	/**
	 * @return the formId
	 */
	public int getFormId() {
		return formId;
	}

	/**
	 * @return the formName
	 */
	public String getFormName() {
		return formName;
	}

	/**
	 * @return the historyNote
	 */
	public String getHistoryNote() {
		return historyNote;
	}

	/**
	 * @return the historyTimeOffset
	 */
	public int getHistoryTimeOffset() {
		return historyTimeOffset;
	}

	/**
	 * @return the historyTimeScheduled
	 */
	public Date getHistoryTimeScheduled() {
		return historyTimeScheduled;
	}

	/**
	 * @return the historyTimeTaken
	 */
	public Date getHistoryTimeTaken() {
		return historyTimeTaken;
	}

	/**
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * @return the isArchived
	 */
	public boolean isArchived() {
		return isArchived;
	}

	/**
	 * @return the keepTrackOfCount
	 */
	public boolean isKeepTrackOfCount() {
		return keepTrackOfCount;
	}

	/**
	 * @return the historyHasBeenTaken
	 */
	public boolean isHistoryHasBeenTaken() {
		return historyHasBeenTaken;
	}

	/**
	 * @return the keepTrackOfCountAlertThreshhold
	 */
	public double getKeepTrackOfCountAlertThreshhold() {
		return keepTrackOfCountAlertThreshhold;
	}

	/**
	 * @return the manualDrName
	 */
	public String getManualDrName() {
		return manualDrName;
	}

	/**
	 * @return the manualPharmacyName
	 */
	public String getManualPharmacyName() {
		return manualPharmacyName;
	}

	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}

	/**
	 * @return the pharmacyId
	 */
	public int getPharmacyId() {
		return pharmacyId;
	}

	/**
	 * @return the pharmacyLocationId
	 */
	public String getPharmacyLocationId() {
		return pharmacyLocationId;
	}

	/**
	 * @return the hasImage
	 */
	public boolean isHasImage() {
		return hasImage;
	}

	/**
	 * @return the hasSeenReorderAlert
	 */
	public boolean isHasSeenReorderAlert() {
		return hasSeenReorderAlert;
	}

	/**
	 * @return the prescriptionDosage
	 */
	public String getPrescriptionDosage() {
		// Non-empty custom text wins. Otherwise the number is formatted, so allotedDosage 2 gives
		// "2.0" and 0.5 gives "0.5". A null or empty custom value falls through to the number.
		if (getAllotedCustom() != null && getAllotedCustom().length() > 0) {
			return getAllotedCustom();
		} else {
			return Double.toString(getAllotedDosage());
		}
	}

	/**
	 * @return always null
	 */
	public byte[] getPrescriptionImage() {
		return null;
	}

	/**
	 * @return the prescriptionImageID
	 */
	public int getPrescriptionImageID() {
		return prescriptionImageID;
	}

	/**
	 * @return the prescriptionName
	 */
	public String getPrescriptionName() {
		return prescriptionName;
	}

	/**
	 * @return the prescriptionNumber
	 */
	public String getPrescriptionNumber() {
		return prescriptionNumber;
	}

	/**
	 * @return the prescriptionStrength
	 */
	public String getPrescriptionStrength() {
		// Precedence is a non-empty customStrength, then strength with unit, then either one
		// alone, else "". With strength 2.5 and unit id 3 named "mg" this gives "2.5 mg". Unit id
		// 0 gives "2.5", and strength 0 with unit id 3 gives "mg".
		String returnString = "";
		if (customStrength != null && customStrength.length() > 0) {
			returnString = this.customStrength;
		} else if (this.unitId > 0 || this.strength > 0) {
			// Both tests are strictly greater than zero, so a negative strength or unit id counts
			// as absent.
			if (this.unitId > 0 && this.strength > 0) {
				StringBuilder sBuilder = new StringBuilder();
				sBuilder.append(Double.toString(this.strength));
				sBuilder.append(" ");
				// A null unitName is appended here as "null", and the unit-only branch returns it
				// as null.
				sBuilder.append(this.unitName);
				returnString = sBuilder.toString();
			} else if (this.unitId > 0) {
				returnString = unitName;
			} else {
				returnString = Double.toString(this.strength);
			}
		}
		return returnString;
	}

	/**
	 * @return the prescriptionType
	 */
	public int getPrescriptionType() {
		return prescriptionType;
	}

	/**
	 * @return the prescriptionUnitCount
	 */
	public double getPrescriptionUnitCount() {
		return prescriptionUnitCount;
	}

	/**
	 * @return the reorderAlertDate
	 */
	public Date getReorderAlertDate() {
		return reorderAlertDate;
	}

	/**
	 * @return the routeId
	 */
	public int getRouteId() {
		return routeId;
	}

	/**
	 * @return the routeName
	 */
	public String getRouteName() {
		return routeName;
	}

	/**
	 * @return the signatura
	 */
	public String getSignatura() {
		return signatura;
	}

	/**
	 * @return the strength
	 */
	public double getStrength() {
		return strength;
	}

	/**
	 * @return the unitId
	 */
	public int getUnitId() {
		return unitId;
	}

	/**
	 * @return the unitName
	 */
	public String getUnitName() {
		return unitName;
	}

	@Override
	public int hashCode() {
		// The hash follows toString, so it changes whenever key, title, strength, unit name or
		// form name changes. Change those fields only while the object is outside hash-based
		// collections.
		return toString().hashCode();
	}

	/**
	 * @return the historyWasSkipped
	 */
	public boolean isHistoryWasSkipped() {
		return historyWasSkipped;
	}

	/**
	 * @param allotedCustom the allotedCustom to set
	 */
	public void setAllotedCustom(String allotedCustom) {
		this.allotedCustom = allotedCustom;
	}

	/**
	 * @param allotedDosage the allotedDosage to set
	 */
	public void setAllotedDosage(double allotedDosage) {
		this.allotedDosage = allotedDosage;
	}

	/**
	 * @param isArchived the isArchived to set
	 */
	public void setArchived(boolean isArchived) {
		this.isArchived = isArchived;
	}

	/**
	 * @param customStrength the customStrength to set
	 */
	public void setCustomStrength(String customStrength) {
		this.customStrength = customStrength;
	}

	/**
	 * @param detailUrl the detailUrl to set
	 */
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	/**
	 * @param drId the drId to set
	 */
	public void setDrId(int drId) {
		this.drId = drId;
	}
	
	/**
	 * @param drugId the drugId to set
	 */
	public void setDrugId(String drugId) {
		this.drugId = drugId;
	}

	/**
	 * @param familyMemberId the familyMemberId to set
	 */
	public void setFamilyMemberId(int familyMemberId) {
		this.familyMemberId = familyMemberId;
	}

	/**
	 * @param familyMemberName the familyMemberName to set
	 */
	public void setFamilyMemberName(String familyMemberName) {
		this.familyMemberName = familyMemberName;
	}
	
	/**
	 * @param fdaGuid the fdaGuid to set
	 */
	public void setFdaGuid(String fdaGuid) {
		this.fdaGuid = fdaGuid;
	}
	
	/**
	 * @param formId the formId to set
	 */
	public void setFormId(int formId) {
		this.formId = formId;
	}

	/**
	 * @param formName the formName to set
	 */
	public void setFormName(String formName) {
		this.formName = formName;
	}

	/**
	 * @param hasImage the hasImage to set
	 */
	public void setHasImage(boolean hasImage) {
		this.hasImage = hasImage;
	}

	/**
	 * @param hasSeenReorderAlert the hasSeenReorderAlert to set
	 */
	public void setHasSeenReorderAlert(boolean hasSeenReorderAlert) {
		this.hasSeenReorderAlert = hasSeenReorderAlert;
	}

	/**
	 * @param historyHasBeenTaken the historyHasBeenTaken to set
	 */
	public void setHistoryHasBeenTaken(boolean historyHasBeenTaken) {
		this.historyHasBeenTaken = historyHasBeenTaken;
	}

	/**
	 * @param historyNote the historyNote to set
	 */
	public void setHistoryNote(String historyNote) {
		this.historyNote = historyNote;
	}

	/**
	 * @param historyTimeOffset the historyTimeOffset to set
	 */
	public void setHistoryTimeOffset(int historyTimeOffset) {
		this.historyTimeOffset = historyTimeOffset;
	}

	/**
	 * @param historyTimeScheduled the historyTimeScheduled to set
	 */
	public void setHistoryTimeScheduled(Date historyTimeScheduled) {
		this.historyTimeScheduled = historyTimeScheduled;
	}

	/**
	 * @param historyTimeTaken the historyTimeTaken to set
	 */
	public void setHistoryTimeTaken(Date historyTimeTaken) {
		this.historyTimeTaken = historyTimeTaken;
	}

	/**
	 * @param historyWasSkipped the historyWasSkipped to set
	 */
	public void setHistoryWasSkipped(boolean historyWasSkipped) {
		this.historyWasSkipped = historyWasSkipped;
	}

	/**
	 * @param imageUrl the imageUrl to set
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * @param keepTrackOfCount the keepTrackOfCount to set
	 */
	public void setKeepTrackOfCount(boolean keepTrackOfCount) {
		this.keepTrackOfCount = keepTrackOfCount;
	}

	/**
	 * @param keepTrackOfCountAlertThreshhold the
	 *            keepTrackOfCountAlertThreshhold to set
	 */
	public void setKeepTrackOfCountAlertThreshhold(double keepTrackOfCountAlertThreshhold) {
		this.keepTrackOfCountAlertThreshhold = keepTrackOfCountAlertThreshhold;
	}

	/**
	 * @param manualDrName the manualDrName to set
	 */
	public void setManualDrName(String manualDrName) {
		this.manualDrName = manualDrName;
	}


	/**
	 * @param manualPharmacyName the manualPharmacyName to set
	 */
	public void setManualPharmacyName(String manualPharmacyName) {
		this.manualPharmacyName = manualPharmacyName;
	}
	/**
	 * @param note the note to set
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * @param pharmacyId the pharmacyId to set
	 */
	public void setPharmacyId(int pharmacyId) {
		this.pharmacyId = pharmacyId;
	}

	/**
	 * @param pharmacyLocationId the pharmacyLocationId to set
	 */
	public void setPharmacyLocationId(String pharmacyLocationId) {
		this.pharmacyLocationId = pharmacyLocationId;
	}

	/**
	 * @param prescriptionImageID the prescriptionImageID to set
	 */
	public void setPrescriptionImageID(int prescriptionImageID) {
		this.prescriptionImageID = prescriptionImageID;
	}

	/**
	 * @param prescriptionName the prescriptionName to set
	 */
	public void setPrescriptionName(String prescriptionName) {
		this.prescriptionName = prescriptionName;
	}

	/**
	 * @param prescriptionNumber the prescriptionNumber to set
	 */
	public void setPrescriptionNumber(String prescriptionNumber) {
		this.prescriptionNumber = prescriptionNumber;
	}
	
	/**
	 * @param prescriptionType the prescriptionType to set
	 */
	public void setPrescriptionType(int prescriptionType) {
		this.prescriptionType = prescriptionType;
	}

	/**
	 * @param prescriptionUnitCount the prescriptionUnitCount to set
	 */
	public void setPrescriptionUnitCount(double prescriptionUnitCount) {
		this.prescriptionUnitCount = prescriptionUnitCount;
	}

	/**
	 * @param reorderAlertDate the reorderAlertDate to set
	 */
	public void setReorderAlertDate(Date reorderAlertDate) {
		this.reorderAlertDate = reorderAlertDate;
	}

	/**
	 * @param routeId the routeId to set
	 */
	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}

	/**
	 * @param routeName the routeName to set
	 */
	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	/**
	 * @param signatura the signatura to set
	 */
	public void setSignatura(String signatura) {
		this.signatura = signatura;
	}

	/**
	 * @param strength the strength to set
	 */
	public void setStrength(double strength) {
		this.strength = strength;
	}

	/**
	 * @param unitId the unitId to set
	 */
	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

	/**
	 * @param unitName the unitName to set
	 */
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	@Override
	public String toString() {
		String title = getTitle();
		// Each part that is present gets a ":" prefix, but the title follows the key with no
		// separator.
		String form = TextUtils.isEmpty(getFormName()) ? "" : ":" + getFormName();
		String units = "";
		String strength = "";
		// A strength of exactly 0.0 hides both strength and unit, even when a unit name is set.
		if (getStrength() != 0.0d) {
			strength = ":" + getStrength();
			if (!TextUtils.isEmpty(getUnitName())) {
				units = ":" + getUnitName();
			}
		}
		
		// Key 12, title "Aspirin", strength 81.0, unit "mg" and form "Tablet" give
		// "12Aspirin:81.0:mg:Tablet". A null title appears as "null".
		return getKey() + title + strength + units + form;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		// Unlike DosageDTO, this form carries BaseDTO's key and title first. isNew is not written.
		dest.writeInt(getKey());
		dest.writeString(getTitle());
		dest.writeInt(getRouteId());
		dest.writeInt(getUnitId());
		dest.writeInt(getFormId());
		dest.writeInt(getFamilyMemberId());
		dest.writeInt(getPharmacyId());
		dest.writeInt(getDrId());
		dest.writeInt(getHistoryTimeOffset());
		dest.writeDouble(getPrescriptionUnitCount());
		dest.writeDouble(getStrength());
		dest.writeDouble(getKeepTrackOfCountAlertThreshhold());
		dest.writeDouble(getAllotedDosage());
		// This order is the index order read back in the parcel constructor.
		boolean[] bArray = {  keepTrackOfCount, hasImage, isArchived,
				hasSeenReorderAlert, historyHasBeenTaken, historyWasSkipped };
		dest.writeBooleanArray(bArray);
		dest.writeString(getPrescriptionName());
		dest.writeString(getPrescriptionNumber());
		dest.writeString(getUnitName());
		dest.writeString(getFormName());
		dest.writeString(getNote());
		dest.writeString(getRouteName());
		dest.writeString(getSignatura());
		dest.writeString(getManualPharmacyName());
		dest.writeString(getManualDrName());
		dest.writeString(getFdaGuid());
		dest.writeString(getFamilyMemberName());
		dest.writeString(getCustomStrength());
		dest.writeString(getAllotedCustom());
		dest.writeString(getPharmacyLocationId());
		dest.writeString(getHistoryNote());
		dest.writeString(getImageUrl());
		dest.writeString(getDetailUrl());
		dest.writeString(getDrugId());
		// dates are written as epoch millis, 0 for null
		Date reorderAlertDate = getReorderAlertDate();
		// A Date at exactly epoch 0 is written the same as null, so the reader cannot tell them
		// apart.
		dest.writeLong(reorderAlertDate == null ? 0L : reorderAlertDate.getTime());
		Date historyTimeTaken = getHistoryTimeTaken();
		dest.writeLong(historyTimeTaken == null ? 0L : historyTimeTaken.getTime());
		Date historyTimeScheduled = getHistoryTimeScheduled();
		dest.writeLong(historyTimeScheduled != null ? historyTimeScheduled.getTime() : 0L);
		dest.writeInt(getPrescriptionImageID());
		dest.writeInt(getPrescriptionType());
	}
}
