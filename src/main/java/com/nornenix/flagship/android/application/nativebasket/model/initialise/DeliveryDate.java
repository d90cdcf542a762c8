package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One day offered for a delivery or a collection. deliveryDate is the value sent back when the
 * day is chosen; the day, date and month parts build its label. A day that is not valid is shown
 * but can't be chosen.
 */
public class DeliveryDate implements Serializable {
    @SerializedName("deliveryDate")
    private String deliveryDate;
    @SerializedName("dayOfWeek")
    private String dayOfWeek;
    @SerializedName("dateOfTheMonth")
    private String dateOfTheMonth;
    @SerializedName("month")
    private String month;
    @SerializedName("validDate")
    private boolean validDate;
    @SerializedName("selectedDate")
    private boolean selectedDate;
    /**
     * Marks a month heading that the date lists put above that month's days.
     */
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

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setSelected(boolean selected) {
        setSelectedDate(selected);
    }
}
