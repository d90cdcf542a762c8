package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import java.io.Serializable;

/**
 * One date on which a delivery option can bring the order: the date as the service names it, its
 * day, month and day of the week for display, whether it can be chosen and whether it is the one
 * chosen. A header row of the date lists (one a month) is a date marked as header.
 */
public class DeliveryDate implements Serializable {

	private String deliveryDate;

	private String dayOfWeek;

	private String dateOfTheMonth;

	private String month;

	private boolean validDate;

	private boolean selectedDate;

	private boolean header;

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public String getDateOfTheMonth() {
		return dateOfTheMonth;
	}

	public String getMonth() {
		return month;
	}

	public boolean getValidDate() {
		return validDate;
	}

	public boolean getSelectedDate() {
		return selectedDate;
	}

	public boolean isHeader() {
		return header;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public void setDateOfTheMonth(String dateOfTheMonth) {
		this.dateOfTheMonth = dateOfTheMonth;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setValidDate(boolean validDate) {
		this.validDate = validDate;
	}

	public void setSelectedDate(boolean selectedDate) {
		this.selectedDate = selectedDate;
	}

	public void setSelected(boolean selected) {
		this.selectedDate = selected;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}
}
