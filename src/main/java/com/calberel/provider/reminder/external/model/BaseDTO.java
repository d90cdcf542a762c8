package com.calberel.provider.reminder.external.model;

import java.io.Serializable;

/**
 * Base DTO - common attributes' types and methods. 
 *
 */
public abstract class BaseDTO implements Serializable {

	/**
	 * Key defaults to -1 and title to "" until set. This class does not write either of them to a
	 * parcel.
	 */
	private int keyValue = -1;
	private String mTitle = "";
	private boolean isNew = false;

	public BaseDTO() {
		super();
	}
	/**
	 * @return the isNew
	 */
	public boolean getIsNew() {
		return isNew;
	}

	/**
	 * @return the key
	 */
	public int getKey() {
		return this.keyValue;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return mTitle;
	}
	/**
	 * @param isNew the isNew to set
	 */
	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}
	/**
	 * @param key the key to set
	 */
	public void setKey(int key) {
		this.keyValue = key;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.mTitle = title;
	}
}
