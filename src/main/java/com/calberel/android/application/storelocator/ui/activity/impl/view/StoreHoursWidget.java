/*
 * Renders a compound view with two rows of store hours, a today heading and one fallback line that
 * can replace both rows. Each row has a label, a time text, an open or closed status and a loader.
 * Callers set the labels and the pharmacy flag, then pass each row an hours string. setHours1 and
 * setHours2 split that string into opening and closing times and choose among closed, 24 hours,
 * not available, or an opens-at or closes-at message, using isOpenNow, which shifts the current
 * time into the store's zone. After each row update, updateNotAvailableLabel and updateTodayLabel
 * look at both rows together, so what ends up visible depends on the text already in the other
 * row.
 */
package com.calberel.android.application.storelocator.ui.activity.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.context.CookieHelper;
import app.common2.AppHelper;
import app.storehours.StoreHoursTextWatcher;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.cui.ui.ThreeDotsLoader;
import com.calberel.mobile.android.storelocator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Display text is built by joining resource strings with times, which the suppressed lint check
 * would flag.
 */
@SuppressLint({"SetTextI18n"})
public class StoreHoursWidget extends LinearLayout {
    // Row 1 uses time1, label1 and status1, and row 2 uses the matching 2 views; hoursNotAvailable
    // is the single line that replaces both rows.
    public TextView
        time1,
        time2,
        label1,
        label2,
        status1,
        status2,
        todayLabel,
        hoursNotAvailable;

    // Each setHours call hides both loaders, whichever row it updates.
    public ThreeDotsLoader
        loader1,
        loader2;

    public LinearLayout
        parentLayout,
        container1,
        container2;

    // When true, a row whose label reads the store label string is hidden instead of showing
    // hours; initViews resets it to false, so set it before passing hours.
    public boolean isPharmacyOnly;

    public final Context context;

    // Text shown by a not-available row; initViews starts it as the hours-not-available string,
    // and an empty value makes that row's container hide instead.
    public String notAvailableText;

    // Every constructor stores the context before initViews, because initViews reads resources and
    // inflates through it.
    public StoreHoursWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public StoreHoursWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    public StoreHoursWidget(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    // Read by setHours1, setHours2 and updateNotAvailableLabel, so it only affects updates made
    // after this call.
    public void setIsPharmacyOnly(boolean isPharmacyOnly) {
        this.isPharmacyOnly = isPharmacyOnly;
    }

    // Besides showing and styling the label, its text is later compared with the store label
    // string to decide whether row 1 is hidden.
    public void setLabel1(String label1) {
        this.label1.setText(label1);
        this.label1.setVisibility(View.VISIBLE);
        setFondRobotoRegular(this.label1);
    }

    public void setLabel2(String label2) {
        this.label2.setText(label2);
        this.label2.setVisibility(View.VISIBLE);
        setFondRobotoRegular(this.label2);
    }

    // Splits a range such as "08:00 - 21:00" at the dash into "08:00" and "21:00" and passes them
    // on. Text without a dash that contains the 24-hours string shows 24 hours and hides only
    // loader1, skipping the combined label checks. Any other text without a dash, or empty text,
    // goes on as two empty times, which leads to the not-available display.
    public void setHours1(String hours, String id, String timeZone, String holidayDate) {
        if ((TextUtils.isEmpty(hours)) || (!hours.contains("-"))) {
            if ((!TextUtils.isEmpty(hours)) && (hours.contains(context.getString(R.string.str_widget_24_hrs)))) {
                setFirst24Hours();
                loader1.setVisibility(View.GONE);
            } else {
                setHours1("", "", id, timeZone, holidayDate);
            }
        } else {
            // Only the first two pieces are used, so any text after a second dash is ignored.
            setHours1(hours.split("-")[0].trim(), hours.split("-")[1].trim(), id, timeZone, holidayDate);
        }
    }

    // Same splitting as the row 1 version, applied to row 2 and loader2.
    public void setHours2(String hours, String id, String timeZone, String holidayDate) {
        if ((TextUtils.isEmpty(hours)) || (!hours.contains("-"))) {
            if ((!TextUtils.isEmpty(hours)) && (hours.contains(context.getString(R.string.str_widget_24_hrs)))) {
                setSecond24Hours();
                loader2.setVisibility(View.GONE);
            } else {
                setHours2("", "", id, timeZone, holidayDate);
            }
        } else {
            setHours2(hours.split("-")[0].trim(), hours.split("-")[1].trim(), id, timeZone, holidayDate);
        }
    }

    // Only rows updated after this call pick up the new text.
    public void setStoreHoursNotAvailableText(String holidayText) {
        this.notAvailableText = holidayText;
    }

    // Checks the cases in a fixed order: pharmacy-only store row, empty times, "closed",
    // "open24hrs", the not-available string on either side, both empty, equal times, and finally
    // the computed open or closed message. Both times are lowercased first, so these matches
    // ignore case.
    public void setHours1(String hours1, String hours2, String id, String timeZone, String holidayDate) {
        String currentTime;
        loader1.setVisibility(View.GONE);
        loader2.setVisibility(View.GONE);
        String not_available_text = context.getString(R.string.str_widget_store_label);
        // The row is hidden but time1 still gets the not-available text, which
        // updateNotAvailableLabel later reads.
        if ((isPharmacyOnly) && (label1.getText().toString().equals(not_available_text))) {
            container1.setVisibility(View.GONE);
            time1.setText(notAvailableText);
        } else if ((TextUtils.isEmpty(hours1)) || (TextUtils.isEmpty(hours2))) {
            showFirstNotAvailable();
        } else {
            container1.setVisibility(View.VISIBLE);
            currentTime = hours1.trim().toLowerCase();
            String closingTime = hours2.trim().toLowerCase();

            if (currentTime.contains("closed")) {
                time1.setText(context.getString(R.string.str_widget_close));
                time1.setVisibility(View.VISIBLE);
                status1.setVisibility(View.GONE);
            } else if (currentTime.contains("open24hrs")) {
                setFirst24Hours();
            } else if ((context.getString(R.string.str_widget_hours_not_available)).equalsIgnoreCase(currentTime) || (context.getString(R.string.str_widget_hours_not_available)).equalsIgnoreCase(closingTime)) {
                showFirstNotAvailable();
            } else if ((TextUtils.isEmpty(currentTime)) && (TextUtils.isEmpty(closingTime))) {
                showFirstNotAvailable();
            } else if (currentTime.equalsIgnoreCase(closingTime)) {
                setFirst24Hours();
                updateNotAvailableLabel();
                updateTodayLabel(timeZone, holidayDate);
            } else {
                // "08:00" and "21:00" give "08:00 - 21:00", which isOpenNow parses with its HH:mm
                // format.
                String hoursRange = formatHoursRange(currentTime, closingTime);
                // Only HH:mm values go through convertTo12Hour, which returns an empty string for
                // anything else. Other values are shown as given.
                String closingSuffix = amPmSuffix(closingTime);
                String closingHours = closingSuffix.isEmpty() ? closingTime : convertTo12Hour(closingTime);
                boolean isOpen = isOpenNow(id, hoursRange);

                // Shortens the closing time for display: "21:30" becomes "09:30", then "09.30",
                // then "9.30", shown as "Closes at 9.30pm". "21:00" ends as "9pm". The suffix
                // follows the hour, and values already in am/pm form get none.
                if (closingHours.contains(":00")) {
                    closingHours = closingHours.replace(":00", "");
                } else if (closingHours.contains(":30")) {
                    closingHours = closingHours.replace(":30", ".30");
                }

                // A leading zero is dropped so that "09" reads "9"; "10" and "12" keep both
                // digits.
                if (Character.compare(closingHours.charAt(0), '0') == 0) {
                    closingHours = closingHours.substring(1);
                }

                // The opening time is converted and shortened the same way. For example, "08:00"
                // becomes "8", shown as "Opens at 8am".
                String openingSuffix = amPmSuffix(currentTime);
                currentTime = openingSuffix.isEmpty() ? currentTime : convertTo12Hour(currentTime);
                if (currentTime.contains(":00")) {
                    currentTime = currentTime.replace(":00", "");
                } else if (currentTime.contains(":30")) {
                    currentTime = currentTime.replace(":30", ".30");
                }

                if (Character.compare(currentTime.charAt(0), '0') == 0) {
                    currentTime = currentTime.substring(1);
                }

                // While closed, the message gives the opening time. While open, it gives the
                // closing time, for example "8am" before opening and "9pm" during business hours
                // of "08:00 - 21:00".
                if (!isOpen) {
                    time1.setText(context.getString(R.string.str_opens_at) + " " + currentTime + openingSuffix);
                } else {
                    time1.setText(context.getString(R.string.str_closes_at) + " " + closingHours + closingSuffix);
                }

                time1.setVisibility(View.VISIBLE);
                setFondRobotoBold(time1);
                container1.setVisibility(View.VISIBLE);

                // Setting status1's text triggers the StoreHoursTextWatcher attached in initViews.
                if (isOpen) {
                    status1.setText(context.getString(R.string.str_widget_open));
                } else {
                    status1.setText(context.getString(R.string.str_widget_close));
                }
            }
        }
        // These run after every branch, once this row's text is final, so the combined check sees
        // the current text of both rows.
        updateNotAvailableLabel();
        updateTodayLabel(timeZone, holidayDate);
    }

    // If notAvailableText is empty, the container is hidden after being shown, so an empty message
    // removes the row.
    public final void showFirstNotAvailable() {
        container1.setVisibility(View.VISIBLE);
        time1.setText(notAvailableText);
        time1.setVisibility(View.VISIBLE);
        status1.setVisibility(View.GONE);
        if (TextUtils.isEmpty(notAvailableText)) {
            container1.setVisibility(View.GONE);
        }
    }

    // Only the time and status views change; container visibility is left as it was.
    public final void setFirst24Hours() {
        time1.setText(context.getString(R.string.str_widget_24_hrs));
        time1.setVisibility(View.VISIBLE);
        status1.setVisibility(View.GONE);
    }

    // Same flow as setHours1 for row 2. The two not-available checks are separate branches here
    // but give the same result.
    public void setHours2(String hours1, String hours2, String id, String timeZone, String holidayDate) {
        loader1.setVisibility(View.GONE);
        loader2.setVisibility(View.GONE);
        String not_available_text = context.getString(R.string.str_widget_store_label);
        if ((isPharmacyOnly) && (label2.getText().toString().equals(not_available_text))) {
            container2.setVisibility(View.GONE);
            time2.setText(this.notAvailableText);
        } else if ((TextUtils.isEmpty(hours1)) || (TextUtils.isEmpty(hours2))) {
            showSecondNotAvailable();
        } else {
            container2.setVisibility(View.VISIBLE);
            hours1 = hours1.trim().toLowerCase();
            hours2 = hours2.trim().toLowerCase();
            if (hours1.contains("closed")) {
                time2.setText(context.getString(R.string.str_widget_close));
                time2.setVisibility(View.VISIBLE);
                status2.setVisibility(View.GONE);
            } else if (hours1.contains("open24hrs")) {
                setSecond24Hours();
            } else if (context.getString(R.string.str_widget_hours_not_available).equalsIgnoreCase(hours1)) {
                showSecondNotAvailable();
            } else if ((context.getString(R.string.str_widget_hours_not_available)).equalsIgnoreCase(hours2)) {
                showSecondNotAvailable();
            } else if ((TextUtils.isEmpty(hours1)) && (TextUtils.isEmpty(hours2))) {
                showSecondNotAvailable();
            } else if (hours1.equalsIgnoreCase(hours2)) {
                setSecond24Hours();
                updateNotAvailableLabel();
                updateTodayLabel(timeZone, holidayDate);
            } else {
                String hoursRange = formatHoursRange(hours1, hours2);
                String closingSuffix = amPmSuffix(hours2);
                String closingHours = closingSuffix.isEmpty() ? hours2 : convertTo12Hour(hours2);
                boolean isOpen = isOpenNow(id, hoursRange);

                if (closingHours.contains(":00")) {
                    closingHours = closingHours.replace(":00", "");
                } else if (closingHours.contains(":30")) {
                    closingHours = closingHours.replace(":30", ".30");
                }

                if (Character.compare(closingHours.charAt(0), '0') == 0) {
                    closingHours = closingHours.substring(1);
                }

                String openingSuffix = amPmSuffix(hours1);
                hours1 = openingSuffix.isEmpty() ? hours1 : convertTo12Hour(hours1);
                // closingTime here holds the shortened opening time, which the opens-at message
                // uses, for example "07:30" becomes "7.30" followed by "am".
                String closingTime = hours1;
                if (hours1.contains(":00")) {
                    closingTime = hours1.replace(":00", "");
                } else if (hours1.contains(":30")) {
                    closingTime = hours1.replace(":30", ".30");
                }
                if (Character.compare(closingTime.charAt(0), '0') == 0) {
                    closingTime = closingTime.substring(1);
                }

                if (!isOpen) {
                    time2.setText(context.getString(R.string.str_opens_at) + " " + closingTime + openingSuffix);
                } else {
                    time2.setText(context.getString(R.string.str_closes_at) + " " + closingHours + closingSuffix);
                }

                time2.setVisibility(View.VISIBLE);
                setFondRobotoBold(time2);
                container2.setVisibility(View.VISIBLE);

                if (isOpen) {
                    status2.setText(context.getString(R.string.str_widget_open));
                } else {
                    status2.setText(context.getString(R.string.str_widget_close));
                }
            }
        }
        updateNotAvailableLabel();
        updateTodayLabel(timeZone, holidayDate);
    }

    // Row 2 counterpart of showFirstNotAvailable, with the same empty-text rule.
    public final void showSecondNotAvailable() {
        container2.setVisibility(View.VISIBLE);
        time2.setText(notAvailableText);
        time2.setVisibility(View.VISIBLE);
        status2.setVisibility(View.GONE);
        if (TextUtils.isEmpty(notAvailableText)) {
            container2.setVisibility(View.GONE);
        }
    }

    // Parses a 24-hour "HH:mm" time and formats it as 12-hour "hh:mm" with no suffix, for example
    // "21:30" to "09:30", "12:15" to "12:15" and "00:45" to "12:45". On a parse failure it logs
    // the error and returns an empty string.
    public static String convertTo12Hour(String time24hrsformat) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat df1 = new SimpleDateFormat("hh:mm", Locale.ENGLISH);

        try {
            Date date24 = df.parse(time24hrsformat);
            return df1.format(date24);
        } catch (Exception ex) {
            String tag = AppHelper.TAG;
            StoreUtils.logErrorMessage(ex, "StoreDetailsManager");
        }
        return "";
    }

    // Returns "am" or "pm" for a time in HH:mm form, or an empty string for any other form.
    private static String amPmSuffix(String time) {
        if (!Pattern.compile("([01]?[0-9]|2[0-3]):[0-5][0-9]").matcher(time).matches()) {
            return "";
        }
        // The hour decides the suffix: "11:59" gives am, "12:00" gives pm and "0:15" gives am.
        return Integer.parseInt(time.split(":")[0]) < 12 ? "am" : "pm";
    }

    // Used for plain string equality checks against resource strings.
    public static String getText(TextView textView) {
        return textView.getText().toString();
    }

    // A side without a colon that contains am or pm gets ":00" inserted before the suffix. For
    // example, "8am" and "9pm" give "8:00AM - 9:00PM". Sides that already have a colon keep their
    // digits, so "08:00" and "21:00" give "08:00 - 21:00". The whole result is uppercased.
    public static String formatHoursRange(String time_from, String time_to) {
        time_from = time_from.toLowerCase();
        time_to = time_to.toLowerCase();

        if (!TextUtils.isEmpty(time_from) && !time_from.contains(":")) {
            if (time_from.contains("am")) {
                time_from = time_from.replace("am", ":00AM");
            } else if (time_from.contains("pm")) {
                time_from = time_from.replace("pm", ":00PM");
            }
        }
        if (!TextUtils.isEmpty(time_to) && !time_to.contains(":")) {
            if (time_to.contains("am")) {
                time_to = time_to.replace("am", ":00AM");
            } else if (time_to.contains("pm")) {
                time_to = time_to.replace("pm", ":00PM");
            }
        }
        String myHourRange = time_from + " - " + time_to;
        return myHourRange.toUpperCase();
    }

    // Returns false for an empty zone code or range, a range without a dash, or any parse failure.
    // Otherwise it compares the current time in the store's zone with the opening and closing
    // times, which works on today's date.
    public static boolean isOpenNow(String assortmentInfo, String hourRange) {
        String format = "hh:mmaa";

        if ((TextUtils.isEmpty(assortmentInfo)) || (TextUtils.isEmpty(hourRange))) {
            return false;
        }

        Calendar system_cal = Calendar.getInstance();
        TimeZone system_time = system_cal.getTimeZone();

        // Map the store's time zone code to a zone id; central time is the fallback
        String zoneId = "CST6CDT";
        // "CE" keeps the central default, as does any code not matched below.
        if ((TextUtils.isEmpty(assortmentInfo)) || (!assortmentInfo.equalsIgnoreCase("CE"))) {
            if ((!TextUtils.isEmpty(assortmentInfo)) && (assortmentInfo.equalsIgnoreCase("EA"))) {
                zoneId = "EST5EDT";
            } else if ((!TextUtils.isEmpty(assortmentInfo)) && (assortmentInfo.equalsIgnoreCase("MO"))) {
                zoneId = "MST7MDT";
            } else if ((!TextUtils.isEmpty(assortmentInfo)) && (assortmentInfo.equalsIgnoreCase("PA"))) {
                zoneId = "PST8PDT";
            } else if ((!TextUtils.isEmpty(assortmentInfo)) && (assortmentInfo.equalsIgnoreCase("HA"))) {
                zoneId = "HST";
            } else if ((!TextUtils.isEmpty(assortmentInfo)) && (assortmentInfo.equalsIgnoreCase("AL"))) {
                zoneId = "America/Anchorage";
            } else if ((!TextUtils.isEmpty(assortmentInfo)) && (assortmentInfo.equalsIgnoreCase("AT"))) {
                zoneId = "GMT-04:00";
            } else if ((!TextUtils.isEmpty(assortmentInfo)) && (assortmentInfo.equalsIgnoreCase(TimeZone.getDefault().getID()))) {
                zoneId = TimeZone.getDefault().getID();
            }
        }

        TimeZone store_time = TimeZone.getTimeZone(zoneId);
        // Shift the current time from the device's zone into the store's zone
        system_cal.add(Calendar.MILLISECOND, system_time.getRawOffset() * -1);
        if (system_time.inDaylightTime(system_cal.getTime())) {
            system_cal.add(Calendar.MILLISECOND, system_cal.getTimeZone().getDSTSavings() * -1);
        }
        // Example: with the device on eastern daylight time and the store in PST8PDT in summer,
        // the device's -5h raw offset is removed (+5h), then its 1h DST saving (-1h). The store's
        // -8h raw offset is added, then its +1h saving, a net -3h. A device reading of 12:00
        // becomes 09:00, the store's local time.
        system_cal.add(Calendar.MILLISECOND, store_time.getRawOffset());
        if (store_time.inDaylightTime(system_cal.getTime())) {
            system_cal.add(Calendar.MILLISECOND, store_time.getDSTSavings());
        }
        Date now = system_cal.getTime();
        SimpleDateFormat am_pmsdf = new SimpleDateFormat(format, Locale.ENGLISH);
        SimpleDateFormat offset_from_gmt_00 = new SimpleDateFormat("hhaa", Locale.ENGLISH);
        SimpleDateFormat storedataFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        if (hourRange.contains("-")) {
            String[] hour_range = hourRange.split("-");
            if (hour_range.length <= 1) {
                return false;
            }
            boolean am_pm = false;
            boolean _24 = false;
            try {
                // Spaces are removed so "8:00 PM" becomes "8:00PM", which the hh:mmaa parser
                // accepts.
                hour_range[0] = hour_range[0].replace(" ", "").trim();
                hour_range[1] = hour_range[1].replace(" ", "").trim();
                if (hour_range[0].contains(":")) {
                    offset_from_gmt_00.applyPattern(format);
                }
                // Only 12-hour times such as "08:30PM" or "8:00AM" from formatHoursRange take the
                // am/pm parser. Anything else goes to the HH:mm parser.
                am_pm = Pattern.compile("(1[012]|0?[1-9]):[0-5][0-9](\\s)?(?i)(am|pm)").matcher(hour_range[0]).matches();
                // _24 marks the closing side as 12-hour am/pm in the same way am_pm marks the
                // opening side.
                _24 = Pattern.compile("(1[012]|0?[1-9]):[0-5][0-9](\\s)?(?i)(am|pm)").matcher(hour_range[1]).matches();

                // For "08:00 - 21:00" neither side matches the am/pm pattern, so both are parsed
                // as HH:mm.
                Date from = null;
                if (am_pm) {
                    from = am_pmsdf.parse(hour_range[0]);
                } else {
                    from = storedataFormat.parse(hour_range[0]);
                }

                Date to = null;
                if (_24) {
                    to = am_pmsdf.parse(hour_range[1]);
                } else {
                    to = storedataFormat.parse(hour_range[1]);
                }

                // Parsed times fall on 1 Jan 1970. Copying YEAR, MONTH and DAY_OF_MONTH
                // from the shifted current time puts opening and closing on today's date, so
                // the comparison below works on times of day only.
                Calendar from_cal = Calendar.getInstance();
                from_cal.setTime(from);
                from_cal.set(Calendar.YEAR, system_cal.get(Calendar.YEAR));
                from_cal.set(Calendar.MONTH, system_cal.get(Calendar.MONTH));
                from_cal.set(Calendar.DAY_OF_MONTH, system_cal.get(Calendar.DAY_OF_MONTH));
                Calendar to_cal = Calendar.getInstance();
                to_cal.setTime(to);
                to_cal.set(Calendar.YEAR, system_cal.get(Calendar.YEAR));
                to_cal.set(Calendar.MONTH, system_cal.get(Calendar.MONTH));
                to_cal.set(Calendar.DAY_OF_MONTH, system_cal.get(Calendar.DAY_OF_MONTH));

                from = from_cal.getTime();
                to = to_cal.getTime();

                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(format);

                String tag = AppHelper.TAG;
                // The range includes the opening instant and excludes the closing one, so at
                // exactly 21:00 a store closing at 21:00 counts as closed.
                if ((now.compareTo(from) >= 0) && (now.compareTo(to) < 0)) {
                    return true;
                }
                // Opening hours that run past midnight
                if (from.compareTo(to) > 0) {
                    // Example: from 22:00 and to 02:00 on today's date give 2760 and 1560. At
                    // 23:00, now is 2820 and is at least 2760, so the store is open. At 01:00, now
                    // is 1500 and is below 1560, so it is also open.
                    long from_minutes = minutesSinceMidnight(from);
                    long to_minutes = minutesSinceMidnight(to);
                    long now_minutes = minutesSinceMidnight(now);
                    if ((now_minutes >= from_minutes) || (now_minutes < to_minutes)) {
                        return true;
                    }
                }
                return false;
            } catch (Exception ex) {
                String tag = AppHelper.TAG;
                StoreUtils.logErrorMessage(ex, "StoreDetailsManager");
                return false;
            }
        } else {
            return false;
        }
    }

    // Minutes between the given date and midnight at the start of yesterday
    public static long minutesSinceMidnight(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // A date today at 09:30 gives 1440 + 570 = 2010 minutes. The absolute value makes dates
        // before that midnight also count as positive.
        long elapsedtime = Math.abs(cal.getTimeInMillis() - date.getTime());
        long elapsedMinute = elapsedtime / 60000L;

        return elapsedMinute;
    }

    // Replaces both rows with the single hoursNotAvailable line in three cases, and otherwise
    // hides that line. The checks compare against the resource strings, not against
    // notAvailableText, so a row showing a changed notAvailableText does not match them.
    public final void updateNotAvailableLabel() {
        String hours_not_available = context.getString(R.string.str_widget_hours_not_available);
        String store_label = context.getString(R.string.str_widget_store_label);
        if ((getText(time1).equals(hours_not_available)) && (getText(time2).equals(hours_not_available))) {
            container1.setVisibility(View.GONE);
            container2.setVisibility(View.GONE);
            hoursNotAvailable.setVisibility(View.VISIBLE);
            hoursNotAvailable.setText(notAvailableText);
        } else if ((isPharmacyOnly) && (getText(label1).equals(store_label)) && (getText(time2).equals(store_label))) {
            container1.setVisibility(View.GONE);
            container2.setVisibility(View.GONE);
            hoursNotAvailable.setVisibility(View.VISIBLE);
            hoursNotAvailable.setText(notAvailableText);
        } else if ((getText(label2).equals(store_label)) && (getText(time1).equals(store_label))) {
            container1.setVisibility(View.GONE);
            container2.setVisibility(View.GONE);
            hoursNotAvailable.setVisibility(View.VISIBLE);
            hoursNotAvailable.setText(notAvailableText);
        } else {
            hoursNotAvailable.setVisibility(View.GONE);
        }
    }

    // Only emptiness of the first argument is checked, and callers pass the time zone code there.
    // The holiday date must equal today's device date formatted as zero-padded month/day/year. On
    // a match the heading switches to the holiday text, and if both times show the closed string,
    // the rows give way to one closed line. The early return keeps the normal heading from
    // overwriting it.
    public final void updateTodayLabel(String id, String holidayDate) {
        if ((!TextUtils.isEmpty(id)) && (!TextUtils.isEmpty(holidayDate))) {
            Calendar c = Calendar.getInstance();
            String todays_date = new SimpleDateFormat("MM/dd/yyyy").format(c.getTime());

            if (holidayDate.equals(todays_date)) {
                todayLabel.setText(context.getString(R.string.str_widget_todays_holiday_hour));
                if ((getText(time1).equalsIgnoreCase(context.getString(R.string.str_widget_close))) && (getText(time2).equalsIgnoreCase(context.getString(R.string.str_widget_close)))) {
                    hoursNotAvailable.setVisibility(View.VISIBLE);
                    hoursNotAvailable.setText(context.getString(R.string.str_widget_close));
                    container1.setVisibility(View.GONE);
                    container2.setVisibility(View.GONE);
                }
                return;
            }
        }
        todayLabel.setText(context.getString(R.string.str_widget_todays_hour));
    }

    // Only time2 and status2 change; container2 visibility is left as it was.
    public final void setSecond24Hours() {
        time2.setText(context.getString(R.string.str_widget_24_hrs));
        time2.setVisibility(View.VISIBLE);
        status2.setVisibility(View.GONE);
    }

    // The default not-available text is set before inflating. The layout is inflated with this
    // widget as root, so findViewById finds its children. Watchers are attached only after the
    // status views have been looked up, each given this widget and its row index.
    public final void initViews() {
        setStoreHoursNotAvailableText(context.getString(R.string.str_widget_hours_not_available));
        inflate(context, R.layout.shop_hours_layout, this);
        isPharmacyOnly = false;

        todayLabel = findViewById(R.id.str_widget_todays_label);
        hoursNotAvailable = findViewById(R.id.str_widget_hours_not_available);
        label1 = findViewById(R.id.str_widget_label1);
        label2 = findViewById(R.id.str_widget_label2);
        time1 = findViewById(R.id.str_widget_time1);
        time2 = findViewById(R.id.str_widget_time2);
        status1 = findViewById(R.id.str_widget_status1);
        status2 = findViewById(R.id.str_widget_status2);
        container1 = findViewById(R.id.str_widget_container1);
        container2 = findViewById(R.id.str_widget_container2);
        parentLayout = findViewById(R.id.parent_shop_hours_layout);
        loader1 = findViewById(R.id.str_widget_loader1);
        loader2 = findViewById(R.id.str_widget_loader2);

        status1.addTextChangedListener(new StoreHoursTextWatcher(this, 0));
        status2.addTextChangedListener(new StoreHoursTextWatcher(this, 1));
    }

    // A later setHours2 or showSecondNotAvailable call can show container2 again.
    public void setContainer2Visibility(int visibility) {
        container2.setVisibility(visibility);
    }

    // Sets 16sp text, the grey color resolved through the application context, and 8-pixel side
    // padding. A bold typeface is loaded from assets on each call.
    public void setFondRobotoBold(TextView textView) {
        textView.setTextSize(16.0F);
        textView.setTextColor(ContextCompat.getColor(CookieHelper.application, R.color.text_grey_2));

        Typeface roboto_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Bold.ttf");
        textView.setTypeface(roboto_bold);
        textView.setPadding(8, 0, 8, 0);
    }

    // Same styling as the bold variant, but with the regular typeface.
    public void setFondRobotoRegular(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(CookieHelper.application, R.color.text_grey_2));
        textView.setTextSize(16.0F);

        Typeface roboto_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto_Regular.ttf");
        textView.setTypeface(roboto_regular);
        textView.setPadding(8, 0, 8, 0);
    }
}
