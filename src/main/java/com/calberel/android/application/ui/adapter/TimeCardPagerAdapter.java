/*
 * Supplies a ViewPager with one page per time card plus a trailing "no more reminders" page. Each
 * card page derives a group status from its reminders, stores it on the card and uses it to set
 * the status views and the tap-to-take header. Up to three medications are listed, and the title,
 * icon and header color come from the first reminder's time of day. onClick looks cards up by the
 * position stored in view tags. It either opens the card's detail screen or marks every reminder
 * on the card as taken and broadcasts the update.
 */
package com.calberel.android.application.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import app.common2.AppHelper;
import app.config.ConfigFlags;
import app.config2.ShopUtils;
import app.dispatch.TaggedDispatcher;
import app.navigation2.DateUtils;
import app.notification.QuasaTraNotifications;
import com.veltatia.custom.widget.RobotoMediumTextView;
import com.veltatia.custom.widget.RobotoRegularTextView;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.ui.impl.ReminderTimeCardDetailActivity;
import com.calberel.android.application.ui.model.Reminder;
import com.calberel.android.application.ui.model.TimeCard;
import com.calberel.android.application.ui.model.TimeCardUtils;
import com.calberel.android.application.ui.widget.TimeCardStatusWidget;
import com.calberel.android.application.utils.ImageCache;
import com.calberel.android.application.utils.ReminderTypes;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import text.TextCapitalizer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class TimeCardPagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * context must be an Activity, because onClick casts it to start the detail screen. timeCards
     * must be non-null before the pager asks for a count.
     */
    public Context context;
    public ArrayList timeCards;

    /**
     * true shows the icon and hides the text; false does the reverse.
     */
    public static void setStatusVisibility(ImageView takeIcon, TextView takeText, boolean enableStatus) {
        takeText.setVisibility(enableStatus ? View.GONE : View.VISIBLE);
        takeIcon.setVisibility(enableStatus ? View.VISIBLE : View.GONE);
    }

    // Status codes: 0 none, 1 taken, 2 skipped, 3 snoozed, 4 missed
    private static int getTimeCardGroupStatus(TimeCard timeCard) {
        // Checks run in priority order: any reminder without a status gives 4 if overdue, else 0.
        // Then any missed gives 4, any taken gives 1, all skipped gives 2, overdue gives 4, and
        // any snoozed gives 3. For example, [skipped, snoozed] gives 4 when overdue and 3
        // otherwise. An empty list falls through to "all skipped" and returns 2.
        for (Reminder reminder : timeCard.getReminders()) {
            if (!reminder.isReminderHasStatus()) {
                return TimeCardUtils.isOverdue(timeCard) ? 4 : 0;
            }
        }
        for (Reminder reminder : timeCard.getReminders()) {
            if (reminder.isMissed()) {
                return 4;
            }
        }
        for (Reminder reminder : timeCard.getReminders()) {
            if (reminder.isTaken()) {
                return 1;
            }
        }
        boolean allSkipped = true;
        for (Reminder reminder : timeCard.getReminders()) {
            if (!reminder.isSkipped()) {
                allSkipped = false;
                break;
            }
        }
        if (allSkipped) {
            return 2;
        }
        if (TimeCardUtils.isOverdue(timeCard)) {
            return 4;
        }
        for (Reminder reminder : timeCard.getReminders()) {
            if (reminder.isSnoozed()) {
                return 3;
            }
        }
        return 0;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ViewGroup) object);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        // The extra page, at index timeCards.size(), is the "no more reminders" page.
        return this.timeCards.size() + 1;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final float getPageWidth(int position) {
        // Only the last card page is full width; every other page, including the trailing empty
        // page, takes 0.95 so the next page shows at the edge. With 3 cards, positions 0, 1 and 3
        // get 0.95 and position 2 gets 1.0.
        return position != this.timeCards.size() + (-1) ? 0.95f : 1.0f;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup container, int position) {
        ViewGroup layout;
        if (position != this.timeCards.size()) {
            layout = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.reminder_landing_item, container, false);
            ImageView reminderImage = (ImageView) layout.findViewById(R.id.reminder_group_img);
            TextView reminderTitle = (TextView) layout.findViewById(R.id.reminder_group_title_txt);
            RobotoRegularTextView timeTxt = (RobotoRegularTextView) layout.findViewById(R.id.reminder_group_time_txt);
            RobotoMediumTextView seeAllText = (RobotoMediumTextView) layout.findViewById(R.id.see_all_reminders_txt);
            LinearLayout llReminderGroupLayoutGroup = (LinearLayout) layout.findViewById(R.id.reminder_group_layout);
            TimeCardStatusWidget timeCardStatusWidget = (TimeCardStatusWidget) layout.findViewById(R.id.time_card_status);
            View viewDisableStatus = layout.findViewById(R.id.reminder_status_disable);
            RelativeLayout rlReminderHeaderRootLayout = (RelativeLayout) layout.findViewById(R.id.reminderHeaderRootLayout);
            Context context = this.context;
            timeTxt.setTypeface(AppHelpers.loadRobotoRegularTypeface(context));
            TextView reminderStatus = (TextView) layout.findViewById(R.id.take_text);
            ImageView reminderTakeIcon = (ImageView) layout.findViewById(R.id.take_text_IV);
            TimeCard currentTimeCard = (TimeCard) this.timeCards.get(position);
            // The computed status is stored back on the card, so it travels with the card to the
            // detail screen.
            int status = getTimeCardGroupStatus((TimeCard) this.timeCards.get(position));
            currentTimeCard.setTimeCardStatus(status);
            Context context2 = this.context;
            // Each card needs at least one reminder, since the first reminder supplies the time,
            // the type and the widget time code.
            Date getreminderTime = currentTimeCard.getReminders().get(0).getTime();
            String timeStr = ReminderUtils.formatTime(context2, getreminderTime.getTime());
            if (ConfigFlags.hasContent && !TextUtils.isEmpty(timeStr)) {
                // Periods are removed and the text is uppercased, so "a.m." becomes "AM".
                timeStr = timeStr.replace(".", "").toUpperCase();
            }
            timeTxt.setText(timeStr);
            List<Reminder> reminders = currentTimeCard.getReminders();
            llReminderGroupLayoutGroup.removeAllViews();
            // At most three medication rows are drawn; "see all" appears only when there are more
            // than three.
            int reminderImageLimit = reminders.size() > 3 ? 3 : reminders.size();
            if (reminders.size() > 3) {
                seeAllText.setVisibility(View.VISIBLE);
            } else {
                seeAllText.setVisibility(View.GONE);
            }
            for (int ii = 0; ii < reminderImageLimit; ii++) {
                View pillLayout = LayoutInflater.from(this.context).inflate(R.layout.reminder_landing_pill_item, (ViewGroup) llReminderGroupLayoutGroup, false);
                ImageView imgReminder = (ImageView) pillLayout.findViewById(R.id.pill_img);
                TextView txtInitials = (RobotoRegularTextView) pillLayout.findViewById(R.id.pill_img_txt);
                RobotoRegularTextView reminderName = (RobotoRegularTextView) pillLayout.findViewById(R.id.pill_name_txt);
                Reminder reminder = reminders.get(ii);
                String pillName = TextCapitalizer.capitalize(reminder.getTitle());
                // Any failure loading an image is logged, and the row still gets its name and is
                // added.
                try {
                    int reminderId = reminder.getReminderID();
                    boolean hasPrescriptionImage = reminder.hasPrescriptionImage();
                    txtInitials.setText("");
                    // Cards with a prescription image load it through ImageCache, which is handed
                    // the initials view; otherwise initials are shown as a placeholder.
                    if (hasPrescriptionImage) {
                        ImageCache imageCache = ImageCache.getInstance(this.context);
                        imageCache.displayImage(reminderId, imgReminder, pillName, new TaggedDispatcher(txtInitials, 18));
                    } else {
                        ReminderUtils.setInitialPlaceholder(imgReminder, txtInitials, pillName);
                    }
                } catch (Exception e) {
                    String str = AppHelper.defaultText;
                    StoreUtils.logErrorMessage(e, "Load Image");
                }
                reminderName.setText(pillName);
                llReminderGroupLayoutGroup.addView(pillLayout);
                imgReminder.setContentDescription(pillName);
            }
            Reminder reminder2 = currentTimeCard.getReminders().get(0);
            long reminderTimeCode = reminder2.getOffSetTime();
            // Both views carry their page position as an Integer tag, which onClick reads to find
            // the card.
            seeAllText.setOnClickListener(this);
            layout.findViewById(R.id.card_view).setOnClickListener(this);
            seeAllText.setTag(Integer.valueOf(position));
            layout.findViewById(R.id.card_view).setTag(Integer.valueOf(position));
            // The disable overlay covers the card for every status except 0.
            viewDisableStatus.setVisibility(status != 0 ? View.VISIBLE : View.GONE);
            // Only status 1 (taken) shows the icon; every other status shows the text.
            switch (status) {
                case 0:
                    setStatusVisibility(reminderTakeIcon, reminderStatus, false);
                    break;
                case 1:
                    setStatusVisibility(reminderTakeIcon, reminderStatus, true);
                    break;
                case 2:
                    setStatusVisibility(reminderTakeIcon, reminderStatus, false);
                    break;
                case 3:
                    setStatusVisibility(reminderTakeIcon, reminderStatus, false);
                    break;
                case 4:
                    setStatusVisibility(reminderTakeIcon, reminderStatus, false);
                    break;
            }
            // The header's take-all click is wired only for cards not yet taken. Its position is
            // stored as a String under a keyed tag, kept separate from the Integer tags.
            if (1 != status) {
                rlReminderHeaderRootLayout.setTag(R.id.reminderHeaderRootLayout, String.valueOf(position));
                rlReminderHeaderRootLayout.setOnClickListener(this);
            }
            // The widget's time depends on status: the first reminder's snooze time when snoozed,
            // the latest taken time when taken, and the first reminder's offset time otherwise.
            if (3 == status) {
                timeCardStatusWidget.setTimeCardStatus(status, currentTimeCard.getReminders().get(0).getSnoozeTime(), false);
            } else if (1 == status) {
                timeCardStatusWidget.setTimeCardStatus(status, TimeCardUtils.getLatestTakenTimeCode(currentTimeCard), false);
            } else {
                timeCardStatusWidget.setTimeCardStatus(status, currentTimeCard.getReminders().get(0).getOffSetTime(), false);
            }
            String medName = "";
            String medstring = "";
            // Every title is followed by a space, giving "Your reminder for A B has been <status
            // text>".
            for (int i = 0; i < currentTimeCard.getReminders().size(); i++) {
                medstring = medstring + currentTimeCard.getReminders().get(i).getTitle() + " ";
            }
            String contentDescription = medName + "Your reminder for ";
            timeCardStatusWidget.setContentDescription(contentDescription + medstring + "has been " + ((Object) timeCardStatusWidget.getReminderStatusText()));
            // The type from the first reminder's offset time picks the plural title, counted by
            // reminders, plus the icon and header color. Morning and afternoon use blue, and
            // evening and night use pink. Any other type keeps the layout defaults.
            ReminderTypes type = ReminderUtils.getReminderTypeForTime(reminderTimeCode);
            switch (type) {
                case MORNING:
                    reminderTitle.setText(this.context.getResources().getQuantityString(R.plurals.morning_meds, currentTimeCard.getReminders().size()));
                    reminderImage.setImageResource(R.drawable.icon_morning_med);
                    rlReminderHeaderRootLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.medication_background_blue));
                    break;
                case AFTERNOON:
                    reminderTitle.setText(this.context.getResources().getQuantityString(R.plurals.afternoon_meds, currentTimeCard.getReminders().size()));
                    reminderImage.setImageResource(R.drawable.icon_afternoon_med);
                    rlReminderHeaderRootLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.medication_background_blue));
                    break;
                case EVENING:
                    reminderTitle.setText(this.context.getResources().getQuantityString(R.plurals.evening_meds, currentTimeCard.getReminders().size()));
                    reminderImage.setImageResource(R.drawable.icon_evening_med);
                    rlReminderHeaderRootLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.medication_background_pink));
                    break;
                case NIGHT:
                    reminderTitle.setText(this.context.getResources().getQuantityString(R.plurals.night_meds, currentTimeCard.getReminders().size()));
                    reminderImage.setImageResource(R.drawable.icon_night_med);
                    rlReminderHeaderRootLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.medication_background_pink));
                    break;
                default:
                    break;
            }
            seeAllText.setTag(Integer.valueOf(position));
        } else {
            // The trailing page shows only the "no more reminders" message and has no click
            // handlers.
            ViewGroup layout2 = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.activity_no_reminder, container, false);
            RelativeLayout noReminderLayout = (RelativeLayout) layout2.findViewById(R.id.no_reminder_layout);
            TextView noReminderText = (TextView) layout2.findViewById(R.id.no_reminder_txt);
            noReminderLayout.setVisibility(View.VISIBLE);
            noReminderText.setText(this.context.getString(R.string.no_more_reminder_txt));
            layout = layout2;
        }
        // The root view is both added to the container and returned as the page key, which
        // isViewFromObject compares by identity and destroyItem removes.
        container.addView(layout);
        return layout;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Both "see all" and the card open the detail screen with request code 1002; only a card
        // tap also sends the landing-timecard analytics event.
        if (view.getId() == R.id.see_all_reminders_txt || view.getId() == R.id.card_view) {
            int position = ((Integer) view.getTag()).intValue();
            TimeCard timeCard = (TimeCard) this.timeCards.get(position);
            Intent intent = new Intent(this.context, (Class<?>) ReminderTimeCardDetailActivity.class);
            intent.putExtra("time_card_key", timeCard);
            intent.putExtra("fromQuasaTraLandingPage", true);
            intent.putExtra("MESSAGE_CLASS_COMPONENT", "com.calberel.android.application.ui.impl.ReminderLandingActivity");
            ((Activity) this.context).startActivityForResult(intent, 1002);
            if (view.getId() == R.id.card_view) {
                ShopUtils.sendAnalytics(this.context, this.context.getResources().getString(R.string.omniture_quasatra_landing_timecard));
                return;
            }
            return;
        }
        int i = R.id.reminderHeaderRootLayout;
        if (view.getId() != i) {
            return;
        }
        Object tag = view.getTag(R.id.reminderHeaderRootLayout);
        // Only the String position tag set in instantiateItem is acted on; any other tag leaves
        // the card unchanged.
        if (tag instanceof String) {
            TimeCard timecard = (TimeCard) this.timeCards.get(Integer.parseInt((String) tag));
            Iterator<Reminder> it = timecard.getReminders().iterator();
            // Every reminder is set to taken at the current time with its missed, skipped and
            // snoozed flags cleared. This matches the taken branch of the status rules on the next
            // page build.
            while (it.hasNext()) {
                Reminder reminder = it.next();
                reminder.setTaken(true);
                reminder.setTakenTime(Calendar.getInstance().getTime());
                reminder.setSkipped(false);
                reminder.setMissed(false);
                reminder.setSnoozed(false);
            }
            ReminderUtils.markCardTaken(timecard, this.context);
            Date d = timecard.getReminders().get(0).getDate();
            // The broadcast time is the first reminder's date plus its offset time, combined
            // through DateUtils.addHhmm.
            Date reminderTime = DateUtils.addHhmm(timecard.getReminders().get(0).getOffSetTime(), d);
            QuasaTraNotifications.sendUpdateBroadcast(this.context, reminderTime.getTime());
            ShopUtils.sendAnalytics(this.context, this.context.getResources().getString(R.string.omniture_quasatra_landing_take));
        }
    }
}
