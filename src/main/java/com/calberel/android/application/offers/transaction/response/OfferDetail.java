/*
 * The full text of one offer as the details service returns it, read by Gson from the keys of
 * Offer. The screens read it as it came; OfferDetailViewModel copies it into an Offer to clip it.
 */
package com.calberel.android.application.offers.transaction.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills the private fields by reflection and there are no setters, so callers can only read
 * an instance; with no table mapping, it lives only as long as the reply that holds it.
 */
public class OfferDetail implements Serializable {

	@SerializedName("flgId")
	private String flagshipId;
	@SerializedName("offTtl")
	private String offerTitle;
	@SerializedName("subTtl")
	private String subTitle;
	/**
	 * Read from "shrtDsc", a key Offer does not map; Offer's "subDsc" has no field here.
	 */
	@SerializedName("shrtDsc")
	private String shortDescription;
	/** The offer's full text, which the offer detail page shows under the short one. */
	private String longDescription;
	@SerializedName("dealNo")
	private String dealNumber;
	@SerializedName("promoNo")
	private String promotionNumber;
	@SerializedName("from")
	private String startDate;
	@SerializedName("to")
	private String endDate;
	@SerializedName("usgLft")
	private String offerUsage;
	/**
	 * Same "bdg" key as Offer's badge type, kept under its short name here.
	 */
	@SerializedName("bdg")
	private String bdg;
	@SerializedName("dispUsg")
	private String displayUsage;
	@SerializedName("tnc")
	private String termsAndConditions;
	@SerializedName("dispDts")
	private String displayDates;
	@SerializedName("st")
	private String offerStatus;
	/**
	 * Same "dispBtn" key as Offer; the getter keeps the field's spelling, getDisplayButtton.
	 */
	@SerializedName("dispBtn")
	private String displayButtton;
	@SerializedName("alt")
	private String thumbnailAlternateText;
	@SerializedName("img")
	private String mainOfferImageUrl;
	/**
	 * The "act" value, which Offer keeps in its act field.
	 */
	@SerializedName("act")
	private String offerActivated;
	@SerializedName("rbdcFlg")
	private String rbdcFlgStatus;
	@SerializedName("cmpId")
	private String cmpID;
	@SerializedName("tpUrl")
	private String tpUrl;

	public String getFlagshipId() {
		return flagshipId;
	}

	public String getOfferTitle() {
		return offerTitle;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public String getDealNumber() {
		return dealNumber;
	}

	public String getPromotionNumber() {
		return promotionNumber;
	}

	/**
	 * The "from" and "to" texts, named startDate and endDate here where Offer calls them validFrom
	 * and validTo.
	 */
	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getOfferUsage() {
		return offerUsage;
	}

	public String getBdg() {
		return bdg;
	}

	public String getDisplayUsage() {
		return displayUsage;
	}

	public String getTermsAndConditions() {
		return termsAndConditions;
	}

	public String getDisplayDates() {
		return displayDates;
	}

	/**
	 * The "st" value as text, the same key as Offer's status; nothing here compares or checks it.
	 */
	public String getOfferStatus() {
		return offerStatus;
	}

	public String getDisplayButtton() {
		return displayButtton;
	}

	public String getThumbnailAlternateText() {
		return thumbnailAlternateText;
	}

	public String getMainOfferImageUrl() {
		return mainOfferImageUrl;
	}

	public String getOfferActivated() {
		return offerActivated;
	}

	public String getRbdcFlgStatus() {
		return rbdcFlgStatus;
	}

	public String getCmpID() {
		return cmpID;
	}

	public String getTpUrl() {
		return tpUrl;
	}
}
