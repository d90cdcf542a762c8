/*
 * Models a content tree that Gson deserializes. A root has a title, a model path and an elements
 * block. Each field of that block wraps a value string and a type tag, and its tabs and items
 * lists nest further roots. The items field is untyped so it can hold raw JSON text, and getItems
 * turns whatever is stored into a list of roots on each call.
 */
package com.nornenix.flagship.android.app.ui.home.model.appcontentmodel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AEMElementRoot implements Serializable
{
	@SerializedName("title")
	public String	 title;

	@SerializedName("model")
	public String model;

	@SerializedName("elements")
	public AEMElementChild elements;

	/**
	 * elements starts as an empty child rather than null, so a root built with this constructor
	 * can be read through root.elements without a null check.
	 */
	public AEMElementRoot()
	{
		title    = null;
		model    = null;
		elements = new AEMElementChild();
	}

	public static class AEMElementChild implements Serializable
	{
		@SerializedName("loggedOutText")
		public  AEMElementValue loggedOutText;

	@SerializedName("title")
	public AEMElementValue title;

	@SerializedName("loggedOutImage")
	public AEMElementValue 	loggedOutImage;

	@SerializedName("image")
	public AEMElementValue image;

	@SerializedName("link")
	public AEMElementValue link;

	@SerializedName("categoryId")
	public AEMElementValue categoryId;

	@SerializedName("text")
	public AEMElementValue text;

	@SerializedName("ctaColour")
	public AEMElementValue ctaColour;

	@SerializedName("ctaText")
	public AEMElementValue ctaText;

	@SerializedName("ctaNewText")
	public AEMElementValue ctaNewText;

	@SerializedName("newTextExpiry")
	public AEMElementValue newTextExpiry;

	@SerializedName("ctaLearnText")
	public AEMElementValue ctaLearnText;

	@SerializedName("ctaLearnLink")
	public AEMElementValue ctaLearnLink;

	@SerializedName("ctaLink")
	public AEMElementValue ctaLink;

	@SerializedName("subText")
	public AEMElementValue subText;

	@SerializedName("icon")
	public AEMElementValue icon;

	/**
	 * tabs holds nested roots directly and is returned as stored, unlike items, which is converted
	 * on every read.
	 */
	@SerializedName("tabs")
	private List<AEMElementRoot> tabs;

	@SerializedName("contentType")
	public AEMElementValue contentType;

	@SerializedName("imageAltText")
	public AEMElementValue imageAltText;

	@SerializedName("imageSecondaryAltText")
	public AEMElementValue imageSecondaryAltText;

	@SerializedName("description")
	public AEMElementValue description;

	@SerializedName("linkType")
	public AEMElementValue linkType;

	@SerializedName("hasSubCategory")
	public AEMElementValue hasSubCategory;

	@SerializedName("imageSecondary")
	public AEMElementValue imageSecondary;

	@SerializedName("normalText")
	public AEMElementValue normalText;

	@SerializedName("boldText")
	public AEMElementValue boldText;

	@SerializedName("backgroundColour")
	public AEMElementValue backgroundColour;

	/**
	 * The beacon fields have no SerializedName, so Gson matches them by field name; they start as
	 * empty strings, so the getters return "" until something sets them.
	 */
	private String onClickBeacon = "";

	private String onViewBeacon = "";

	/**
	 * children and items are typed Object so that any JSON shape (array, object, string) can be
	 * kept without failing deserialization.
	 */
	@SerializedName("children")
	private Object children;

	@SerializedName("items")
	private Object items;

	public AEMElementChild() {
		loggedOutText = null;
		loggedOutImage = null;
		title = null;
		hasSubCategory = null;
		image = null;
		link = null;
		categoryId = null;
			text = null;
		ctaColour = null;
		ctaText = null;
		ctaNewText = null;
		newTextExpiry = null;
		ctaLearnText = null;
		ctaLearnLink = null;
		ctaLink = null;
		subText = null;
		icon = null;
		tabs = null;
		contentType = null;
		description = null;
		linkType = null;
		imageSecondary = null;
		normalText = null;
			boldText = null;
		backgroundColour = null;
		children = null;
		items = null;
	}

	// items may arrive as a JSON string, a parsed list or a single root
	private List<AEMElementRoot> getListItems() {
			// A null result is kept distinct from an empty list; groupRootByModel relies on null
			// to decide whether to wrap the root itself as its only item.
			if(items == null )
				return null;
	
			if(items instanceof String) {
				// The string is JSON array text, as written by
				// ContentContainerViewModel.groupRootByModel.
				Type listType = TypeToken.getParameterized(List.class, AEMElementRoot.class).getType();
				return new Gson().fromJson((String) items, listType);
			}
			else if((items instanceof  List) && !((List<?>) items).isEmpty()) {
				// Serializing the list and parsing it back converts each element, whatever its
				// runtime type, into an AEMElementRoot.
				Type listType = TypeToken.getParameterized(List.class, AEMElementRoot.class).getType();
				return new Gson().fromJson(new Gson().toJson(items), listType);
			}
			else if(items instanceof AEMElementRoot) {
				List<AEMElementRoot> itemList =  new ArrayList<>();
				itemList.add((AEMElementRoot) items);
				return itemList;
			}
			else
				return Collections.emptyList();
		}

		public Object getChildren() {
			return children;
		}

		/**
		 * Each call parses again and returns a new list, so changes to the returned list are not
		 * stored; write them back with setItems.
		 */
		public List<AEMElementRoot> getItems() {
			return getListItems();
		}

		public String getOnClickBeacon() {
			return onClickBeacon;
		}

		public String getOnViewBeacon() {
			return onViewBeacon;
		}

		public List<AEMElementRoot> getTabs() {
			return tabs;
		}

		public void setChildren(Object children) {
			this.children = children;
		}

		/**
		 * Accepts any of the shapes getListItems understands; groupRootByModel stores a JSON
		 * string here.
		 */
		public void setItems(Object items) {
			this.items = items;
		}

		public void setOnClickBeacon(String onClickBeacon) {
			this.onClickBeacon = onClickBeacon;
		}

		public void setOnViewBeacon(String onViewBeacon) {
			this.onViewBeacon = onViewBeacon;
		}

		public void setTabs(List<AEMElementRoot> tabs) {
			this.tabs = tabs;
		}

	public static class AEMElementValue implements Serializable
		{
		@SerializedName("value")
		public String value;

		/**
		 * Maps the JSON key ":type", which is not a legal Java identifier.
		 */
		@SerializedName(":type")
		public String datatype;

			public AEMElementValue()
		{
				value    = null;
				datatype = null;
			}
		}
	}

	public List<String> getElementsOrder() {
		return elementsOrder;
	}

	public void setElementsOrder(List<String> elementsOrder) {
		this.elementsOrder = elementsOrder;
	}

	/**
	 * Gson fills this from the "elementsOrder" key even though it is declared after the methods.
	 */
	@SerializedName("elementsOrder")
	private List<String> elementsOrder;

}
