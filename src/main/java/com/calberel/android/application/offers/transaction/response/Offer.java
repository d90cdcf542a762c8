/*
 * One offer of the offers service, read by Gson from the same short keys as CustomerOffer and
 * stored by OfferCache in the "Offer" table that OrmDatabaseHelper creates. offerType is the list
 * the offer was stored under ("11" just for me, "2" top picks, "12" used); the last three flags
 * say where the screens show it and are not stored.
 */
package com.calberel.android.application.offers.transaction.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Offer")
public class Offer implements Serializable {

	@DatabaseField(generatedId = true)
	private int rowId;
	/**
	 * A plain column, neither the table's id nor marked unique, so storing the same offer twice
	 * gives two rows with the same offer_id.
	 */
	@SerializedName("flgId")
	@DatabaseField(columnName = "offer_id")
	private String offerId;
	@SerializedName("offTtl")
	@DatabaseField(columnName = "title")
	private String title;
	@SerializedName("subTtl")
	@DatabaseField(columnName = "subtitle")
	private String subtitle;
	@SerializedName("subDsc")
	@DatabaseField(columnName = "sub_description")
	private String subDescription;
	@SerializedName("dealNo")
	@DatabaseField(columnName = "deal_number")
	private String dealNumber;
	@SerializedName("promoNo")
	@DatabaseField(columnName = "promotion_number")
	private String promotionNumber;
	/**
	 * Both dates stay as the service's text; nothing in this class parses or compares them, so a
	 * malformed date passes through unchanged.
	 */
	@SerializedName("from")
	@DatabaseField(columnName = "valid_from")
	private String validFrom;
	@SerializedName("to")
	@DatabaseField(columnName = "valid_to")
	private String validTo;
	/**
	 * Kept as text like every other value here, so whoever reads the count must parse it, and must
	 * allow for null when the service sent no "usgLft" key.
	 */
	@SerializedName("usgLft")
	@DatabaseField(columnName = "usages_left")
	private String usagesLeftForCustomer;
	@SerializedName("bdg")
	@DatabaseField(columnName = "badge_type")
	private String badgeType;
	@SerializedName("dispUsg")
	@DatabaseField(columnName = "display_usages")
	private String displayOfferUsages;
	@SerializedName("tnc")
	@DatabaseField(columnName = "terms")
	private String termsAndConditions;
	@SerializedName("dispDts")
	@DatabaseField(columnName = "display_dates")
	private String displayValidityDates;
	@SerializedName("st")
	@DatabaseField(columnName = "status")
	private String status;
	@SerializedName("dispBtn")
	@DatabaseField(columnName = "display_button")
	private String displayActionButton;
	@SerializedName("alt")
	@DatabaseField(columnName = "alt_text")
	private String alternateTxtForImg;
	@SerializedName("img")
	@DatabaseField(columnName = "image_url")
	private String mainOfferImageUrl;
	@SerializedName("act")
	@DatabaseField(columnName = "act")
	private String act;
	@SerializedName("rbdcFlg")
	@DatabaseField(columnName = "rbdc_flag")
	private String rbdcFlgStatus;
	@SerializedName("cmpId")
	@DatabaseField(columnName = "cmp_id")
	private String cmpID;
	@SerializedName("tpUrl")
	@DatabaseField(columnName = "tp_url")
	private String tpUrl;
	@DatabaseField(columnName = "offer_type")
	private String offerType;
	private boolean topPickOffer;
	private boolean offerDetail;
	private boolean offerClippable;

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubDescription() {
		return subDescription;
	}

	public void setSubDescription(String subDescription) {
		this.subDescription = subDescription;
	}

	public String getDealNumber() {
		return dealNumber;
	}

	public void setDealNumber(String dealNumber) {
		this.dealNumber = dealNumber;
	}

	public String getPromotionNumber() {
		return promotionNumber;
	}

	public void setPromotionNumber(String promotionNumber) {
		this.promotionNumber = promotionNumber;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}

	public String getValidTo() {
		return validTo;
	}

	public void setValidTo(String validTo) {
		this.validTo = validTo;
	}

	/**
	 * Returns the text exactly as parsed or stored, with no default in place of null.
	 */
	public String getUsagesLeftForCustomer() {
		return usagesLeftForCustomer;
	}

	public void setUsagesLeftForCustomer(String usagesLeftForCustomer) {
		this.usagesLeftForCustomer = usagesLeftForCustomer;
	}

	public String getBadgeType() {
		return badgeType;
	}

	public void setBadgeType(String badgeType) {
		this.badgeType = badgeType;
	}

	public String getDisplayOfferUsages() {
		return displayOfferUsages;
	}

	public void setDisplayOfferUsages(String displayOfferUsages) {
		this.displayOfferUsages = displayOfferUsages;
	}

	public String getTermsAndConditions() {
		return termsAndConditions;
	}

	public void setTermsAndConditions(String termsAndConditions) {
		this.termsAndConditions = termsAndConditions;
	}

	public String getDisplayValidityDates() {
		return displayValidityDates;
	}

	public void setDisplayValidityDates(String displayValidityDates) {
		this.displayValidityDates = displayValidityDates;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDisplayActionButton() {
		return displayActionButton;
	}

	public void setDisplayActionButton(String displayActionButton) {
		this.displayActionButton = displayActionButton;
	}

	public String getAlternateTxtForImg() {
		return alternateTxtForImg;
	}

	public void setAlternateTxtForImg(String alternateTxtForImg) {
		this.alternateTxtForImg = alternateTxtForImg;
	}

	public String getMainOfferImageUrl() {
		return mainOfferImageUrl;
	}

	public void setMainOfferImageUrl(String mainOfferImageUrl) {
		this.mainOfferImageUrl = mainOfferImageUrl;
	}

	public String getAct() {
		return act;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public String getRbdcFlgStatus() {
		return rbdcFlgStatus;
	}

	public void setRbdcFlgStatus(String rbdcFlgStatus) {
		this.rbdcFlgStatus = rbdcFlgStatus;
	}

	public String getCmpID() {
		return cmpID;
	}

	public void setCmpID(String cmpID) {
		this.cmpID = cmpID;
	}

	public String getTpUrl() {
		return tpUrl;
	}

	public void setTpUrl(String tpUrl) {
		this.tpUrl = tpUrl;
	}

	public String getOfferType() {
		return offerType;
	}

	/**
	 * Takes one of the list codes named above the class; the value is not checked here, so any
	 * string is stored as given.
	 */
	public void setOfferType(String offerType) {
		this.offerType = offerType;
	}

	public boolean isTopPickOffer() {
		return topPickOffer;
	}

	/**
	 * Kept only in memory: a value set here is lost once the object is stored and read back, and
	 * it must be set again.
	 */
	public void setTopPickOffer(boolean topPickOffer) {
		this.topPickOffer = topPickOffer;
	}

	public boolean isOfferDetail() {
		return offerDetail;
	}

	public void setOfferDetail(boolean offerDetail) {
		this.offerDetail = offerDetail;
	}

	public boolean isOfferClippable() {
		return offerClippable;
	}

	public void setOfferClippable(boolean offerClippable) {
		this.offerClippable = offerClippable;
	}

	/**
	 * Builds a new Gson with default settings on each call: annotated fields come out under their
	 * short keys, rowId, offerType and the three flags under their field names, and null fields
	 * are left out, so passing the result back through Gson gives an Offer with the same values.
	 */
	public String toJson() {
		return new Gson().toJson(this);
	}
}
