/*
 * A subcategory inside a category: title, type, thumbnail, count, image and its own offer list,
 * read by Gson from short keys. It mirrors OfferCategoryListItem one level down but has no toJson
 * and no further nesting.
 */
package com.calberel.android.application.offers.transaction.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfferSubcategoryListItem implements Serializable {
	@SerializedName("ttl")
	private String subCategoryName;
	@SerializedName("typ")
	private String type;
	/**
	 * The thumbnail comes from the "tnw" key, separate from the full image, which Gson reads from
	 * "img" by the field name.
	 */
	@SerializedName("tnw")
	private String thumbnailImg;
	@SerializedName("cnt")
	private String count;
	private String img;
	@SerializedName("alt")
	private String alternateTxtForImg;
	@SerializedName("lst")
	private List<Offer> offerList;

	public String getAlternateTxtForImg() {
		return alternateTxtForImg;
	}

	public String getCount() {
		return count;
	}

	public String getImg() {
		return img;
	}

	public List<Offer> getOfferList() {
		return offerList;
	}

	public String getSubCategoryName() {
		return subCategoryName;
	}

	public String getThumbnailImg() {
		return thumbnailImg;
	}

	public String getType() {
		return type;
	}

	/**
	 * Keeps the given list itself, so the caller and this item share one list.
	 */
	public void setOfferList(List<Offer> offerList) {
		this.offerList = offerList;
	}

	public void setType(String type) {
		this.type = type;
	}
}
