/*
 * One offer category from a catalog reply: title, type, count, image, and nested subcategories or
 * a direct offer list. Gson fills it from short keys. Setters for the type and both lists let
 * callers replace what was parsed, and toJson writes the current state back out.
 */
package com.calberel.android.application.offers.transaction.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OfferCategoryListItem implements Serializable{

	@SerializedName("ttl")
	private String categoryName;
	@SerializedName("typ")
	private String type;
	/**
	 * The count stays a string and is not tied to the size of either list.
	 */
	@SerializedName("cnt")
	private String cnt;
	/**
	 * With no SerializedName, Gson reads this from the key "img" itself.
	 */
	private String img;
	@SerializedName("alt")
	private String alternateTxtForImg;
	@SerializedName("subCats")
	private List<OfferSubcategoryListItem> offerSubcategoryList;
	@SerializedName("lst")
	private List<Offer> offerList;
	
	public String getCategoryName() {
		return categoryName;
	}
	public String getCnt() {
		return cnt;
	}
	public String getImg() {
		return img;
	}
	public List<Offer> getOfferList() {
		return offerList;
	}
	public List<OfferSubcategoryListItem> getOfferSubcategoryList() {
		return offerSubcategoryList;
	}
	public String getAlternateTxtForImg() {
		return alternateTxtForImg;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String toJson(){
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	/**
	 * Stores the given list itself, not a copy, so later changes to it show through getOfferList.
	 */
	public void setOfferList(List<Offer> offerList) {
		this.offerList = offerList;
	}
	public void setOfferSubcategoryList(
			List<OfferSubcategoryListItem> offerSubcategoryList) {
		this.offerSubcategoryList = offerSubcategoryList;
	}
}
