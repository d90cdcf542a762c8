/*
 * Holds a weekly schedule of open and close time strings plus per-day 24-hour flags from a JSON
 * reply, and turns today's entries into display text. The three getTodays methods read the weekday
 * from Calendar.getInstance, so the result follows the device's default time zone. Each picks that
 * day's fields and passes them to one of the two private formatters. Both formatters return the
 * caller's defaultMessage when a value is missing or already equals that message; otherwise they
 * insert a space between a digit and a following A or P.
 */
package com.calberel.android.application.storelocator.platform.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

public class StoreTiming implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Captures a digit followed by an uppercase A or P, and REPLACEABLE_TO puts a space between
	 * the two groups, so "9:00AM" becomes "9:00 AM" and "9PM" becomes "9 PM". Lowercase "am" does
	 * not match and stays unchanged.
	 */
	private static final String REPLACEABLE_FROM = "(\\d)([AP])";
	private static final String REPLACEABLE_TO = "$1 $2";
	
	@SerializedName("avail")
	private String available;
	
	@SerializedName("storeNum")
	private String storeNumber;
	
	@SerializedName("wkdaySameInd")
	private String weekDaySameInd;
	
	@SerializedName("sunOpen")
	private String sundayOpenTiming;
	
	@SerializedName("sunClose")
	private String sundayCloseTiming;
	
	@SerializedName("monOpen")
	private String mondayOpenTiming;
	
	@SerializedName("monClose")
	private String mondayCloseTiming;
	
	@SerializedName("tueOpen")
	private String tuesdayOpenTiming;
	
	@SerializedName("tueClose")
	private String tuesdayCloseTiming;
	
	@SerializedName("wedOpen")
	private String wednesdayOpenTiming;
	
	@SerializedName("wedClose")
	private String wednesdayCloseTiming;
	
	@SerializedName("thuOpen")
	private String thursdayOpenTiming;
	
	@SerializedName("thuClose")
	private String thursdayCloseTiming;
	
	@SerializedName("friOpen")
	private String fridayOpenTiming;
	
	@SerializedName("friClose")
	private String fridayCloseTiming;
	
	@SerializedName("satOpen")
	private String saturdayOpenTiming;
	
	@SerializedName("satClose")
	private String saturdayCloseTiming;
	
	/**
	 * Primitive flags default to false when a key is missing. None of the getTodays methods read
	 * them, so a 24-hour day shows only through its time strings.
	 */
	@SerializedName("sun24Hrs")
	private boolean isSunday24Hours;
	
	@SerializedName("mon24Hrs")
	private boolean isMonday24Hours;
	
	@SerializedName("tue24Hrs")
	private boolean isTuesday24Hours;
	
	@SerializedName("wed24Hrs")
	private boolean isWednesday24Hours;
	
	@SerializedName("thu24Hrs")
	private boolean isThursday24Hours;
	
	@SerializedName("fri24Hrs")
	private boolean isFriday24Hours;
	
	@SerializedName("sat24Hrs")
	private boolean isSaturday24Hours;
	
	// Returns defaultMessage when check24Hours is null or holds the literal text "null"; otherwise formats "open - close"
	private String checkOpenAndCloseTimeAndFormat(String openTiming, String closeTiming, String check24Hours, String defaultMessage){
		// Besides the check value, a null open time, or one equal to defaultMessage ignoring case,
		// also returns defaultMessage: with defaultMessage "Closed" and open "CLOSED" the result
		// is "Closed". Otherwise open "8:00AM" and close "10:00PM" give "8:00 AM - 10:00 PM".
		if(openTiming == null || openTiming.equalsIgnoreCase(defaultMessage) || check24Hours == null || check24Hours.equalsIgnoreCase("null") )
			return defaultMessage;
		return openTiming.replaceAll(REPLACEABLE_FROM, REPLACEABLE_TO)+" - "+closeTiming.replaceAll(REPLACEABLE_FROM, REPLACEABLE_TO);
	}
	
	/**
	 * Single-value form: null, or a value equal to defaultMessage ignoring case, gives
	 * defaultMessage. Anything else is returned with the A/P spacing applied, e.g. "11PM" becomes
	 * "11 PM".
	 */
	private String checkOpenTimeAndFormat(String checkOpenTime, String defaultMessage){
		if(checkOpenTime == null || checkOpenTime.equalsIgnoreCase(defaultMessage))
			return defaultMessage;
		return checkOpenTime.replaceAll(REPLACEABLE_FROM, REPLACEABLE_TO);
	}

	public String getAvaiable() {
		return available;
	}

	public String getFridayCloseTiming() {
		return fridayCloseTiming;
	}

	public String getFridayOpenTiming() {
		return fridayOpenTiming;
	}

	public String getMondayCloseTiming() {
		return mondayCloseTiming;
	}

	public String getMondayOpenTiming() {
		return mondayOpenTiming;
	}

	public String getSaturdayCloseTiming() {
		return saturdayCloseTiming;
	}

	public String getSaturdayOpenTiming() {
		return saturdayOpenTiming;
	}

	public String getStoreNumber() {
		return storeNumber;
	}

	public String getSundayCloseTiming() {
		return sundayCloseTiming;
	}

	public String getSundayOpenTiming() {
		return sundayOpenTiming;
	}

	public String getThursdayCloseTiming() {
		return thursdayCloseTiming;
	}

	public String getThursdayOpenTiming() {
		return thursdayOpenTiming;
	}
	
	/**
	 * Formats today's close time alone. The seven cases cover the DAY_OF_WEEK constants, and the
	 * final return handles any other value.
	 */
	public String getTodaysStoreCloseTime(String defaultMessage){
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		switch (day) {
			case Calendar.SUNDAY:
				return checkOpenTimeAndFormat(sundayCloseTiming, defaultMessage);
			case Calendar.MONDAY:
				return checkOpenTimeAndFormat(mondayCloseTiming, defaultMessage);
			case Calendar.TUESDAY:
				return checkOpenTimeAndFormat(tuesdayCloseTiming, defaultMessage);
			case Calendar.WEDNESDAY:
				return checkOpenTimeAndFormat(wednesdayCloseTiming, defaultMessage);
			case Calendar.THURSDAY:
				return checkOpenTimeAndFormat(thursdayCloseTiming, defaultMessage);
			case Calendar.FRIDAY:
				return checkOpenTimeAndFormat(fridayCloseTiming, defaultMessage);
			case Calendar.SATURDAY:
				return checkOpenTimeAndFormat(saturdayCloseTiming, defaultMessage);
		}
		return defaultMessage;	
	}
	
	/**
	 * Builds "open - close" for today. The value tested for missing data is the open time on
	 * Sunday and Saturday and the close time on Monday through Friday. On a Monday with open "7AM"
	 * but a null close, that null check value yields defaultMessage.
	 */
	public String getTodaysStoreHours(String defaultMessage){
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		String openTiming = "";
		String closeTiming = "";
		String checkOpcloseTime = "";
		switch (day) {
			case Calendar.SUNDAY:
				checkOpcloseTime = sundayOpenTiming;
				openTiming = sundayOpenTiming;
				closeTiming = sundayCloseTiming;
				break;
			case Calendar.MONDAY:
				checkOpcloseTime = mondayCloseTiming;
				openTiming = mondayOpenTiming;
				closeTiming = mondayCloseTiming;
				break;
			case Calendar.TUESDAY:
				checkOpcloseTime = tuesdayCloseTiming;
				openTiming = tuesdayOpenTiming;
				closeTiming = tuesdayCloseTiming;
				break;
			case Calendar.WEDNESDAY:
				checkOpcloseTime = wednesdayCloseTiming;
				openTiming = wednesdayOpenTiming;
				closeTiming = wednesdayCloseTiming;
				break;
			case Calendar.THURSDAY:
				checkOpcloseTime = thursdayCloseTiming;
				openTiming = thursdayOpenTiming;
				closeTiming = thursdayCloseTiming;
				break;
			case Calendar.FRIDAY:
				checkOpcloseTime = fridayCloseTiming;
				openTiming = fridayOpenTiming;
				closeTiming = fridayCloseTiming;
				break;
			case Calendar.SATURDAY:
				checkOpcloseTime = saturdayOpenTiming;
				openTiming = saturdayOpenTiming;
				closeTiming = saturdayCloseTiming;
				break;
		}
		return checkOpenAndCloseTimeAndFormat(openTiming, closeTiming, checkOpcloseTime, defaultMessage);
		
	}
	
	/**
	 * Same day dispatch as getTodaysStoreCloseTime, but for the open time.
	 */
	public String getTodaysStoreOpenTime(String defaultMessage){
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		switch (day) {
			case Calendar.SUNDAY:
				return checkOpenTimeAndFormat(sundayOpenTiming, defaultMessage);
			case Calendar.MONDAY:
				return checkOpenTimeAndFormat(mondayOpenTiming, defaultMessage);
			case Calendar.TUESDAY:
				return checkOpenTimeAndFormat(tuesdayOpenTiming, defaultMessage);
			case Calendar.WEDNESDAY:
				return checkOpenTimeAndFormat(wednesdayOpenTiming, defaultMessage);
			case Calendar.THURSDAY:
				return checkOpenTimeAndFormat(thursdayOpenTiming, defaultMessage);
			case Calendar.FRIDAY:
				return checkOpenTimeAndFormat(fridayOpenTiming, defaultMessage);
			case Calendar.SATURDAY:
				return checkOpenTimeAndFormat(saturdayOpenTiming, defaultMessage);
		}
		return defaultMessage;	
	}
	
	public String getTuesdayCloseTiming() {
		return tuesdayCloseTiming;
	}

	public String getTuesdayOpenTiming() {
		return tuesdayOpenTiming;
	}

	public String getWednesdayCloseTiming() {
		return wednesdayCloseTiming;
	}

	public String getWednesdayOpenTiming() {
		return wednesdayOpenTiming;
	}

	/**
	 * Returned as the raw wkdaySameInd string; nothing in this class uses it when picking today's
	 * hours.
	 */
	public String getWeekDaySameInd() {
		return weekDaySameInd;
	}

	public boolean isFriday24Hours() {
		return isFriday24Hours;
	}

	public boolean isMonday24Hours() {
		return isMonday24Hours;
	}

	public boolean isSaturday24Hours() {
		return isSaturday24Hours;
	}

	public boolean isSunday24Hours() {
		return isSunday24Hours;
	}

	public boolean isThursday24Hours() {
		return isThursday24Hours;
	}

	public boolean isTuesday24Hours() {
		return isTuesday24Hours;
	}

	public boolean isWednesday24Hours() {
		return isWednesday24Hours;
	}
	
}
