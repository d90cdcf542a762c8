/*
 * Holds selected weekdays as bits in a BitFlags value, Sunday 1 through Saturday 64 as setDay
 * assigns them, and turns them into reminder text. describeDays rebuilds the bits from Calendar
 * day numbers and passes them to describe. describe names a weekday or weekend pattern, a single
 * day, or a comma-separated list, after frequencyLabel. dayCalendar and weekOptions build dated
 * week choices for the specific-selection screen.
 */
package com.calberel.android.application.utils;

import android.content.Context;
import android.text.TextUtils;

import app.config.ConfigFlags;
import app.storeutil.AppUtils;

import com.veltatia.mobile.walgreen.BaseAppActivity;
import com.calberel.android.application.ui.impl.ReminderSpecificSelectionActivity;
import com.calberel.android.application.ui.model.ReminderDay.Day;
import com.calberel.mobile.android.pillreminderui.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class ReminderDayBits {
  /**
   * Created at class load with no days set. Its days field is shared by all callers, and
   * describeDays replaces it.
   */
  public static final ReminderDayBits sharedInstance;

  public BitFlags days;

  static {
      ReminderDayBits instance = new ReminderDayBits();
      BitFlags emptyDays = new BitFlags();
      emptyDays.flags = 0L;
      instance.days = emptyDays;
      sharedInstance = instance;
  }

  public static String frequencyLabel(Context context, String frequency) {
      String frequencyLabel;

      // Example: "3" gives the every string followed by "3 ". A null frequency matches neither
      // test and appends "null ".
      if ("1".equalsIgnoreCase(frequency))
          frequencyLabel = context.getString(R.string.pill_every);
      else if ("2".equalsIgnoreCase(frequency))
          frequencyLabel = context.getString(R.string.pill_every_other);
      else
          frequencyLabel = context.getString(R.string.pill_every)+ frequency
                  + " ";
      return frequencyLabel;
  }

  public String describe(Context context, String frequency) {
      if (this.days.isFlagSet(2)
              && this.days.isFlagSet(4)
              && this.days.isFlagSet(8)
              && this.days.isFlagSet(16)
              && this.days.isFlagSet(32)
              && !this.days.isFlagSet(1)
              && !this.days.isFlagSet(64)) {

          return frequencyLabel(context, frequency) + "weekday";

      } else if (this.days.isFlagSet(1)
              && this.days.isFlagSet(64)
              && !this.days.isFlagSet(2)
              && !this.days.isFlagSet(4)
              && !this.days.isFlagSet(8)
              && !this.days.isFlagSet(16)
              && !this.days.isFlagSet(32)) {
          return frequencyLabel(context, frequency) + "weekends";

      } else if (this.days.flags == 0L) {
          return "Please select a day";
      }

      // All seven bits with a frequency other than "1" fall through to the day list below.
      if (this.days.flags == 127 && "1".equalsIgnoreCase(frequency)) {
          return "Every day";
      }
      // The long is compared as a double, so this matches only when flags is exactly one bit from
      // 1 to 64.
      for (int i = 0; i < 7; i++) {
          // exactly one day is selected
          if (this.days.flags == Math.pow(2, i)) {
              // Relies on Day.values() index i matching bit 2 to the power i, so index 0 is the
              // Sunday bit; the inner loop repeats the outer test to find that index.
              Day selectedDay = Day.values()[0];// setting Default Day
              for (int j = 0; j < 7; j++) {
                  if (this.days.flags == Math.pow(2, j)) {
                      selectedDay = Day.values()[j];
                      break;
                  }
              }

              String dayName = selectedDay.name();
              // For any other frequency the enum name is used unchanged.
              if(null != frequency && ("1".equalsIgnoreCase(frequency) || "2".equalsIgnoreCase(frequency)))
                  dayName = androidx.compose.material3.c_2.i(1, 0, dayName);

              return frequencyLabel(context, frequency) + dayName;
          }
      }

      // Example: flags 42 (2 + 8 + 32) lists the Monday, Wednesday and Friday abbreviations in
      // that order, joined by ", ", after the frequency label.
      StringBuilder builder = new StringBuilder();
      builder.append(frequencyLabel(context, frequency));
      BitFlags days = this.days;
      StringBuilder dayList = new StringBuilder();

      Day day;
      for (int i = 0; i < 7; i++) {
          if ((long) Math.pow(2, i) == ((long) Math.pow(2, i) & days.flags)) {
              day = Day.values()[i];
              if (!TextUtils.isEmpty(dayList)) {
                  dayList.append(", " + (AppUtils.dayAbbreviation(day)));
              } else {
                  dayList.append(AppUtils.dayAbbreviation(day));
              }
          }
      }

      return builder.append(dayList.toString()).toString();
  }

  public void setDay(Day day, boolean set) {
      switch (day) {
      case SUNDAYS:
          this.days.setFlag(1, set);
          break;
      case MONDAYS:
          this.days.setFlag(2, set);
          break;
      case TUESDAYS:
          this.days.setFlag(4, set);
          break;
      case WEDNESDAYS:
          this.days.setFlag(8, set);
          break;
      case THURSDAYS:
          this.days.setFlag(16, set);
          break;
      case FRIDAYS:
          this.days.setFlag(32, set);
          break;
      case SATURDAYS:
          this.days.setFlag(64, set);
          break;
      }
  }

  /**
   * Only the seven day bits count, so a higher bit on its own gives false.
   */
  public boolean hasAnyDay() {
      return (this.days.isFlagSet(1)
              || this.days.isFlagSet(2)
              || this.days.isFlagSet(4)
              || this.days.isFlagSet(8)
              || this.days.isFlagSet(16)
              || this.days.isFlagSet(32) || this.days
              .isFlagSet(64));
  }

  public Day getSelectedDay() {
      BitFlags days = this.days;
      for (int i = 0; i < 7; i++) {
          // Returns the day of the lowest set bit, e.g. flags 40 (8 + 32) gives index 3; with no
          // bit set it falls back to index 0.
          if (Math.pow(2, i) == ((long) Math.pow(2, i) & days.flags)) {
              return Day.values()[i];
          }
      }
      return Day.values()[0];
  }

  public String describeDays(Context context,
          List<Integer> reminderDays, String reminderFrequency) {
      // Store the selected reminder days in bitflags
      BitFlags emptyDays = new BitFlags();
      emptyDays.flags = 0L;
      this.days = emptyDays;

      // Calendar values outside SUNDAY to SATURDAY are ignored, repeats set the same bit again,
      // and a null list throws.
      for (Integer day : reminderDays) {
          switch (day) {
          case Calendar.MONDAY:
              days.setFlag(2, true);
              break;
          case Calendar.TUESDAY:
              days.setFlag(4, true);
              break;
          case Calendar.WEDNESDAY:
              days.setFlag(8, true);
              break;
          case Calendar.THURSDAY:
              days.setFlag(16, true);
              break;
          case Calendar.FRIDAY:
              days.setFlag(32, true);
              break;
          case Calendar.SATURDAY:
              days.setFlag(64, true);
              break;
          case Calendar.SUNDAY:
              days.setFlag(1, true);
              break;
          }
      }

      return describe(context, reminderFrequency);
  }

  /**
   * Returns a calendar for today moved to the given day of the current week.
   * 
   * @param day
   *          a Calendar day-of-week value
   * @return a calendar instance set to that day of the current week
   */
  public static Calendar dayCalendar(int day) {
      final Calendar calendar = Calendar.getInstance();
      // Both branches add the same signed offset. With today Wednesday (4), Monday (2) adds -2 and
      // Friday (6) adds 2. Equal days leave today unchanged, and the time of day is kept.
      if (day < calendar.get(Calendar.DAY_OF_WEEK)) {
          calendar.add(Calendar.DATE, day - calendar.get(Calendar.DAY_OF_WEEK));
      } else if (day > calendar.get(Calendar.DAY_OF_WEEK)) {
          calendar.add(Calendar.DATE, day - calendar.get(Calendar.DAY_OF_WEEK));
      }
      return calendar;
  }

  /**
   * Builds the week choices, starting with this week, each labelled with the
   * date of the given day in that week.
   */
  @SuppressWarnings("deprecation")
public static ArrayList<String> weekOptions(ReminderSpecificSelectionActivity context, int day0,
          int count, String format) {
      String nextWeek = context.getString(R.string.pill_next_week_txt);
      String weekOf = context.getString(R.string.pill_week_of);
      String weekOfNext = context.getString(R.string.pill_week_of);
      // Labels for the weeks after this one are next week, then week-of twice, so count must be 3
      // or less.
      String[] whichWeek = { nextWeek, weekOf, weekOfNext };

      Calendar cal = ReminderDayBits.dayCalendar(day0);
      DateFormat formatter = new SimpleDateFormat(format);

      ArrayList<String> weekOptions = new ArrayList<String>();
      if (ConfigFlags.hasContent)
          weekOptions.add(context.getString(R.string.pill_this_week_txt) + " ("
                  + formatter.format(cal.getTime()) + ")");
      else
          weekOptions.add(context.getString(R.string.pill_this_week_txt) + " "
                  + formatter.format(cal.getTime()));
      for (int i = 0; i < count; i += 1) {
          // Each further option is seven days after the previous one, e.g. count 2 gives this
          // week, next week (+7 days) and week of (+14 days).
          cal.add(Calendar.DAY_OF_MONTH, 7);
          // With hasContent, dates go in parentheses except after the week-of label; without it,
          // every date follows a space.
          if (ConfigFlags.hasContent) {
              if (whichWeek[i].equals(context.getString(R.string.pill_week_of))) {
                  weekOptions.add(whichWeek[i] + " "
                          + formatter.format(cal.getTime()));
              } else {
                  weekOptions.add(whichWeek[i] + " ("
                          + formatter.format(cal.getTime()) + ")");
              }
          } else
              weekOptions.add(whichWeek[i] + " "
                      + formatter.format(cal.getTime()));
      }

      return weekOptions;
  }
};
