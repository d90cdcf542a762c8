/*
 * Routes messages for three separate jobs through one Handler, picked by the kind fixed at
 * construction: finishing an app-upgrade check, filling or hiding a promo widget, and running a
 * reminder database migration as a chain of steps. In the migration, each step posts the next
 * step's message to this same handler, so the work runs one step per message on the handler's
 * looper and results travel in Message.obj. The target object is kept across messages and cast to
 * the type its kind expects, so kind and target must agree. Any other kind throws.
 */
package com.calberel.android.application.appupgrade;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.veltatia.mobile.walgreen.AppHelpers;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.ui.BaseActivity;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.PromoClickListener;
import com.calberel.android.widget.PromoSpotWidget;
import com.calberel.mobile.android.appupgrade.R;
import com.calberel.provider.reminder.external.model.BaseDTO;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import shared.SharedData;

import app.common2.AppConfig;
import app.common2.AppHelper;
import schema.ColumnDefinitions;
import app.navigation2.AppUtils;
import app.navigation2.DateUtils;
import app.reminder.ReminderQueries;
import app.reminder.storage.ReminderMigrator;

import net.zetetic.database.sqlcipher.SQLiteCursor;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Shared handler; {@link #kind} selects the target: 0 app upgrade, 1 promo widget,
 * 2 reminder migration, anything else a codec input queue.
 */
public final class ActionHandler extends Handler
{
  /**
   * Equals the kind value that handleMessage treats as the app-upgrade branch.
   */
  public static final int DEFAULT_KIND = 0;

  /**
   * Final, so one handler always runs the same switch branch for every message it receives.
   */
  public final int kind;
  /**
   * Mutable and cast anew on each message: AppUpgradeCacheManager for kind 0, PromoSpotWidget for
   * kind 1, ReminderMigrator for kind 2.
   */
  public Object target;

  /**
   * The caller must match the target's type to kind; a mismatch only surfaces as a
   * ClassCastException when the first message is handled.
   */
  public ActionHandler(int kind, Looper looper, Object target)
  {
    super(looper);
    this.kind = kind;
    this.target = target;
  }

  /**
   * Leaves target null, yet the kind-2 branch reads every migrator field through target, so target
   * must be assigned before the first message is sent.
   */
  public ActionHandler(Looper looper) {
    super(looper);
    this.kind = 2;
  }

  /**
   * The no-argument Handler constructor binds to the calling thread's Looper, so this must run on
   * a thread that has one, or the Handler constructor throws.
   */
  public ActionHandler(PromoSpotWidget widget) {
    super();
    this.kind = 1;
    this.target = widget;
  }

  /**
   * Dispatches first on kind, then on msg.what; unknown what values are ignored for kinds 0 and 1,
   * and are persisted then ignored for kind 2.
   */
  @Override
  public final void handleMessage(Message msg) {
    switch (this.kind) {
    case 0: {
      AppUpgradeCacheManager manager = (AppUpgradeCacheManager)target;
      switch (msg.what) {
      // If reading the cached notification fails with either exception, the error is logged and
      // notification stays null, so no navigation follows.
      case 111:
        AppUtils.dismissDialog();
        AppUpgradeNotification notification = null;
        try
        {
          Object obj2 = PreferenceStore.readUpgradeNotification(manager.context);
          notification = (AppUpgradeNotification)obj2;
        }
        catch (IOException e) {
          String tag = AppHelper.defaultText;
          StoreUtils.logErrorMessage(e, "c");
        } catch (ClassNotFoundException e1) {
          String tag = AppHelper.defaultText;
          StoreUtils.logErrorMessage(e1, "c");
        }

        // Navigation needs a live, uncancelled notification and a current activity whose simple
        // class name differs, ignoring case, from the route string; when that activity is already
        // the start route, nothing is launched.
        if (notification != null && !notification.isCancelled()) {
          String route = BaseActivity.current != null ? BaseActivity.current.getString(R.string.route_appstart) : null;
          Intent intent = null;
          if ((BaseActivity.current != null) && 
            (!BaseActivity.current.getClass().getSimpleName().equalsIgnoreCase(route))) {
            // NEW_TASK with CLEAR_TASK drops the existing task so the start route becomes its
            // root, and the extra tells that screen the launch came from an upgrade.
            intent = new Intent();
            intent.putExtra("is_from_app_upgrade", "true");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LaunchIntentManager.navigateWithConfig(BaseActivity.current, route, intent);
          }
        }
        break;
      // Only closes the dialog; no notification is read.
      case 112:
        AppUtils.dismissDialog();
        break;
      }
      break;
    }
    case 1: {
      // what 0 fills and shows the widget from promoContent; what 1 hides it.
      PromoSpotWidget data = (PromoSpotWidget)target;
      switch (msg.what) {
      case 0:
        // The widget is shown when at least one of header or description is non-empty; when both
        // are empty, it is hidden instead.
        if ((!TextUtils.isEmpty(data.promoContent.getHeaderText())) || (!TextUtils.isEmpty(data.promoContent.getDescText())))
        {
          String headerText = data.promoContent.getHeaderText();
          String descText = data.promoContent.getDescText();

          String stContentLink = data.promoContent.getLink();
          // The placeholder is swapped for the content container before any text is set.
          data.placeholder.setVisibility(View.GONE);
          data.container.setVisibility(View.VISIBLE);

          data.container.setBackgroundColor(AppUtils.getPromoColor(data.colorKey, data.getContext()));
          data.headerView.setTypeface(AppHelpers.loadRobotoRegularTypeface(data.getContext()));
          data.descView.setTypeface(AppHelpers.loadRobotoRegularTypeface(data.getContext()));
          // Header markup is built only for a non-empty header; otherwise headerView receives
          // empty text and keeps whatever visibility it had.
          StringBuilder stContent = new StringBuilder("");
          if (!TextUtils.isEmpty(headerText)) {
            data.headerView.setVisibility(View.VISIBLE);
            stContent.append("<b> ");
            stContent.append(headerText);
            stContent.append(" </ b> ");
          }

          String brand = AppConfig.brand;
          data.headerView.setText(Html.fromHtml(stContent.toString()));

          // The description is set as plain text, not parsed as HTML like the header.
          if (!TextUtils.isEmpty(descText)) {
            data.descView.setVisibility(View.VISIBLE);
            data.descView.setText(descText);
          }

          // The listener receives the raw header text and link, not the bold markup.
          data.container.setOnClickListener(new PromoClickListener(data, headerText, stContentLink));
        }
        else {
          data.hideWidget();
        }
        break;
      // Hides unconditionally, whatever the promo content holds.
      case 1:
        int state = PromoSpotWidget.displayState;
        data.hideWidget();
        break;
      }
      break;
    }
    case 2: {
      // The step number is persisted before it runs, including values that fall to default, so an
      // interrupted run leaves its last started step in preferences; commit() writes
      // synchronously.
      int what = msg.what;
      ReminderMigrator migrator = (ReminderMigrator)target;
      // remember the step being processed
      ((SharedPreferences)migrator.state).edit()
        .putInt(((Context)migrator.store).getString(com.calberel.provider.reminder.R.string.key_mig_internal_state), what)
        .commit();

      // Steps chain 0, 1, 2, 3, 4, 5, 6, 11; each posts the next to this handler, so they run
      // strictly in order on its looper.
      switch (what) {
      default:
        break;
      case 0:
        sendMessage(obtainMessage(1));
        break;
      case 1: {
        Message message = obtainMessage(2);
        // Loads every reminder and passes the list to step 2 in obj.
        message.obj = app.utils.AppUtils.getReminders((SQLiteDatabase)migrator.target, null, null);
        sendMessage(message);
        break;
      }
      case 2: {
        // A null or empty list skips both passes and inserts nothing, but the chain still moves on
        // to step 3.
        List fetchedAllReminders = (List)msg.obj;
        // reminders without prescriptions get a placeholder one named after the reminder
        if ((fetchedAllReminders != null) && (!fetchedAllReminders.isEmpty()))
          for (ReminderDTO rem : (List<ReminderDTO>) fetchedAllReminders) {
            LinkedList validatedPrescriptions = new LinkedList();

            if (rem.getPrescriptions().isEmpty())
            {
              PrescriptionDTO prescripDto = new PrescriptionDTO();
              prescripDto.setTitle(rem.getName());
              prescripDto.setPrescriptionNumber("");

              validatedPrescriptions.add(prescripDto);
              rem.setPrescriptions(validatedPrescriptions);
            }
          }
        // reminders with several prescriptions are split into one reminder per prescription
        if ((fetchedAllReminders != null) && (!fetchedAllReminders.isEmpty()))
        {
          int count;
          boolean isSplitNeeded;
          // Example: a reminder holding [A, B, C] keeps only [A], and two copies get [B] and [C].
          // Copies are gathered here and appended after the loop, since adding to the list being
          // iterated would throw ConcurrentModificationException.
          List splitReminders = new ArrayList();

          for (ReminderDTO rem : (List<ReminderDTO>) fetchedAllReminders) {
            ArrayList reminderPrescriptions = new ArrayList(rem.getPrescriptions());

            isSplitNeeded = false;
            count = reminderPrescriptions.size();

            if (count > 1) {
              isSplitNeeded = true;
            }

            LinkedList splitUps = null;

            if (isSplitNeeded) {
              splitUps = new LinkedList();
              // The copies below are built from rem while its prescriptions are null, then each
              // gets a one-element list.
              rem.setPrescriptions(null);

              for (int index = 1; index < count; index++) {
                ArrayList list = new ArrayList();
                list.add((PrescriptionDTO)reminderPrescriptions.get(index));
                ReminderDTO splittedReminderDTO = new ReminderDTO(rem);
                splittedReminderDTO.setPrescriptions(list);
                // The key is derived from hashCode only after the copy's prescription is set.
                splittedReminderDTO.setKey(splittedReminderDTO.hashCode());
                splitUps.add(splittedReminderDTO);
              }
              // subList returns a view backed by the local copy, not by the reminder's former
              // list.
              rem.setPrescriptions(reminderPrescriptions.subList(0, 1));
            }
            if ((splitUps != null) && (!splitUps.isEmpty())) {
              splitReminders.addAll(splitUps);
            }
          }

          fetchedAllReminders.addAll(splitReminders);
        }

        // Every reminder, including appended copies, gets its title built, is migrated, and is
        // inserted before step 3 is posted.
        if (fetchedAllReminders != null)
        for (ReminderDTO rem : (List<ReminderDTO>) fetchedAllReminders) {
          ReminderMigrator.buildTitle(rem);
          ReminderMigrator.migrateReminder(rem);
          migrator.insertMigratedReminder(rem);
        }
        // Same effect as obtainMessage(3).
        Message message = obtainMessage();
        message.what = 3;
        sendMessage(message);
        break;
      }
      case 3: {
        // prescriptions not linked to any reminder
        Message message1 = obtainMessage(4);
        SQLiteDatabase db = (SQLiteDatabase)migrator.target;
        SQLiteCursor cursor = null;
        List allPresc = null;
        try {
          // Selects prescriptions with no row in RX_REMINDER_PRESCRIPTION. COALESCE turns nullable
          // columns into '', 0, 'N' or -1, and the reminder-link dosage columns are filled with
          // NULL and '' since no link row exists.
          cursor = (SQLiteCursor)db.rawQuery("\tSELECT \t\t  P.[P_ID]\t\t, P.[P_NAME]\t\t, COALESCE(P.RX_PHARMACY_LOCATION_ID, '') AS RX_PHARMACY_LOCATION_ID \t\t, COALESCE(P.P_SIGNATURA, '') AS P_SIGNATURA \t\t, COALESCE(P.P_IS_ARCHIVED, 'N') AS P_IS_ARCHIVED \t\t, COALESCE(P.P_UNITS, 0) AS P_UNITS\t\t, COALESCE(P.[P_PRESCRIPTION_NUMBER], '') AS P_PRESCRIPTION_NUMBER\t\t, COALESCE(P_FORM.[VTV_NAME], '') AS P_FORM_VTV_NAME\t\t, COALESCE(P_FORM.[VTV_ID], -1) AS P_FORM_VTV_ID\t\t, COALESCE(P_UNIT.[VTV_NAME], '') AS P_UNIT_VTV_NAME\t\t, COALESCE(P_UNIT.[VTV_ID], -1) AS P_UNIT_VTV_ID\t\t, COALESCE(P.[P_PHARMACY_ID], -1) AS P_PHARMACY_ID\t\t, COALESCE(P.[P_DOCTOR_ID], -1) AS P_DOCTOR_ID\t\t, COALESCE(P.[P_CUSTOM_STRENGTH], '') AS P_CUSTOM_STRENGTH\t\t, COALESCE(P_ROUTE.[VTV_NAME], '') AS P_ROUTE_VTV_NAME\t\t, COALESCE(P_ROUTE.[VTV_ID], -1) AS P_ROUTE_VTV_ID\t\t, P.P_NOTE \t\t, COALESCE(P.[P_STRENGTH], 0.0) AS P_STRENGTH\t\t, NULL AS RP_DOSAGE \t\t, '' AS RP_CUSTOM_DOSAGE \t\t, COALESCE(P.P_HAS_IMAGE, 0) AS P_HAS_IMAGE \t\t, COALESCE(P.P_KEEP_TRACK_OF_COUNTS, 0) AS P_KEEP_TRACK_OF_COUNTS\t\t, COALESCE(P.P_KEEP_TRACK_THRESHHOLD, 0) AS P_KEEP_TRACK_THRESHHOLD\t\t, COALESCE(P.P_MANUAL_PHARMACY, '') AS P_MANUAL_PHARMACY\t\t, COALESCE(P.P_MANUAL_DOCTOR, '') AS P_MANUAL_DOCTOR\t\t, COALESCE(P.P_REORDER_ALERT_DATE, 0) AS P_REORDER_ALERT_DATE\t\t, COALESCE(P.P_REORDER_ALERT_DATE_SEEN, 0) AS P_REORDER_ALERT_DATE_SEEN\t\t, COALESCE(P.P_FDA_GUID, '') AS P_FDA_GUID\t\t, COALESCE(P_FOR.[VTV_ID], -1) AS FM_ID\t\t, COALESCE(P_FOR.[VTV_NAME], '') AS FM_NAME\tFROM \t\tRX_PRESCRIPTION P\t\tLEFT OUTER JOIN RX_VALUE_TYPE_VALUE P_FORM ON P.[P_FORM_VTV_ID] = P_FORM.[VTV_ID]\t\tLEFT OUTER JOIN RX_VALUE_TYPE_VALUE P_UNIT ON P.[P_UNIT_VTV_ID] = P_UNIT.[VTV_ID]\t\tLEFT OUTER JOIN RX_VALUE_TYPE_VALUE P_ROUTE ON P.[P_ROUTE_VTV_ID] = P_ROUTE.[VTV_ID]     LEFT OUTER JOIN RX_VALUE_TYPE_VALUE P_FOR ON P.[FM_ID] = P_FOR.[VTV_ID]\tWHERE\t\tP.[P_ID]  IN ( SELECT P_ID FROM RX_PRESCRIPTION WHERE P_ID NOT IN ( SELECT P_ID FROM RX_REMINDER_PRESCRIPTION ) ) ", null);
          // allPresc stays null when no rows match; step 4 checks for null.
          if ((cursor != null) && (cursor.moveToNext())) {
            allPresc = new ArrayList();
            do
              allPresc.add(ReminderQueries.readPrescription(cursor));
            while (cursor.moveToNext());
          }
        }
        catch (Exception e)
        {
          // A failure does not stop the chain: the migration is flagged dirty and step 4 receives
          // null or the rows read so far.
          ReminderMigrator.isDirty = true;
          e.getMessage();
        } finally {
          // Runs on every path, so the cursor is closed even after an exception.
          ColumnDefinitions.closeCursor(cursor);
        }
        message1.obj = allPresc;
        sendMessage(message1);
        break;
      }
      case 4: {
        // every unlinked prescription gets a disabled daily reminder
        List prescriptions = (List)msg.obj;
        LinkedList validReminders = new LinkedList();
        LinkedList days = new LinkedList();
        // The days 1 through 7 and the single time list are shared instances set on every
        // generated reminder, so changing one reminder's lists changes them all.
        for (int day = 1; day <= 7; day++)
          days.add(Integer.valueOf(day));
        LinkedList time = new LinkedList();

        Date date = DateUtils.todayAtHhmm(1200);
        time.add(date);
        if (prescriptions != null)
        {
          for (Iterator iterator = prescriptions.iterator(); iterator.hasNext(); ) {
            BaseDTO prescription = (PrescriptionDTO)iterator.next();
            ReminderDTO prescripReminder = new ReminderDTO();
            prescripReminder.setTitle(prescription.getTitle());
            prescripReminder.setType(1024);
            prescripReminder.setOn(false);
            LinkedList list = new LinkedList();
            list.add(prescription);
            prescripReminder.setPrescriptions(list);
            prescripReminder.setDirty(false);
            // Generated reminders are marked clean and carry -1 as their migrated ID.
            prescripReminder.setMigratedReminderID(-1);
            prescripReminder.setDays(days);

            prescripReminder.setTimes(time);

            // Built after days, times and prescriptions are set, so the note can draw on them.
            String note = SharedData.buildNote(prescripReminder);
            prescripReminder.setNote(note);
            validReminders.add(prescripReminder);
          }

        }

        for (ReminderDTO rem : (LinkedList<ReminderDTO>) validReminders) {
          // Keys come from hashCode only once every field is set, then each reminder follows the
          // same title, migrate, insert path as step 2.
          rem.setKey(rem.hashCode());
          ReminderMigrator.buildTitle(rem);
          ReminderMigrator.migrateReminder(rem);
          migrator.insertMigratedReminder(rem);
        }
        sendMessage(obtainMessage(5));
        break;
      }
      case 5: {
        Message message2 = obtainMessage(6);
        SQLiteDatabase db = (SQLiteDatabase)migrator.target;
        SQLiteCursor cursor = null;
        List dailyReminders = new ArrayList();
        try {
          // Today's seconds are bound as a string parameter, selecting daily reminders dated today
          // or earlier.
          cursor = (SQLiteCursor)db.rawQuery("SELECT * FROM RX_DAILY_REMINDER WHERE DR_DATE <= ?", new String[] { DateUtils.todayInSeconds() + "" });
          // moveToPosition(0) is false on an empty result, leaving dailyReminders empty rather
          // than null.
          if ((cursor != null) && (cursor.moveToPosition(0))) {
            do
              dailyReminders.add(ReminderQueries.readTodaysReminder(cursor));
            while (cursor.moveToNext());
          }
        } catch (Exception e) {
          e.getMessage();
          ReminderMigrator.isDirty = true;
        } finally {
          if (cursor != null) cursor.close();
        }
        message2.obj = dailyReminders;
        sendMessage(message2);
        break;
      }
      // Moves straight to the final step without reading msg.obj.
      case 6:
        sendMessage(obtainMessage(11));
        break;
      // Overwrites the 11 stored just before with 12, marking the migration finished.
      case 11:
        ((SharedPreferences)migrator.state).edit()
          .putInt(((Context)migrator.store).getString(com.calberel.provider.reminder.R.string.key_mig_internal_state), 12)
          .commit();

        // Teardown holds the migrator's lock so it does not interleave with other code
        // synchronized on it.
        synchronized (migrator) {
          migrator.publishMigrationState();
          SQLiteDatabase db = (SQLiteDatabase)migrator.target;
          if ((db != null) && (db.isOpen()))
            ((SQLiteDatabase)migrator.target).close();
          // Quitting the looper of the stored handler stops further message processing; the
          // finally clears the reference even if quit throws.
          Handler handler = (ActionHandler)migrator.source;
          if (handler != null) {
            try
            {
              handler.getLooper().quit();
            } finally {
              migrator.source = null;
            }
          }
          migrator.isClose = false;
        }
        break;
      }

      // flag a migration that hit errors in the persisted settings
      if (ReminderMigrator.isDirty) {
        // isDirty is static and checked after every step; the preference is written only while it
        // still reads false, so it is set once and never cleared here.
        Context context = (Context)migrator.store;
        SharedPreferences sharedPreferences = context.getSharedPreferences(
          context.getString(com.calberel.provider.reminder.R.string.persistence_file_name), Context.MODE_PRIVATE);
        if ((sharedPreferences != null)
          && (!sharedPreferences.getBoolean(context.getString(com.calberel.provider.reminder.R.string.key_mig_is_dirty), false))) {
          sharedPreferences.edit()
            .putBoolean(context.getString(com.calberel.provider.reminder.R.string.key_mig_is_dirty), true)
            .commit();
        }
      }
      break;
    }
    default: {
      // ExoPlayer runs this step itself (its codec input-buffer queue); nothing in the app creates this kind.
      throw new UnsupportedOperationException("ExoPlayer's own step");
    }
    }
  }
}
