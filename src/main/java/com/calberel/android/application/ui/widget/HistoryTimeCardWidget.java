/*
 * Renders one card for a time-of-day group of reminders: a header with a plural title, icon and
 * color, a time label, and a vertical list of TodaysReminderDTO rows. initView inflates the layout
 * and caches the child views, and the setAs methods pick the header look for morning, noon,
 * evening or night. Callers pass listeners to setReminderHistoryListeners before setAdapterValues,
 * because setAdapterValues copies the current listener fields into a new adapter.
 * ConfigFlags.hasContent turns on the divider, a smaller corner radius and reformatted time text.
 */
package com.calberel.android.application.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.custom.widget.RobotoBoldTextView;
import com.veltatia.custom.widget.RobotoRegularTextView;
import com.nornenix.flagship.android.app.manager.ShopWagNPALinearLayoutManager;
import com.calberel.android.application.ui.adapter.ReminderAdapterListener;
import com.calberel.android.application.ui.adapter.TodaysReminderAdapter;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

import java.util.List;

import app.common2.ReminderCallback;
import app.config.ConfigFlags;
import app.ui.listeners2.ActionCallback;

public class HistoryTimeCardWidget extends CardView {

    public RobotoBoldTextView titleText;
    public RobotoRegularTextView timeText;
    public ImageView iconImage;
    public RecyclerView reminderList;
    public RelativeLayout headerLayout;
    public ActionCallback clickListener;
    public ReminderAdapterListener itemListener;
    public ReminderCallback historyListener;
    /**
     * Corner radius in dp, converted to pixels in initView; it is 2 instead of 4 when
     * ConfigFlags.hasContent is set.
     */
    public int cardRadius = 4;

    public HistoryTimeCardWidget(Context context) {
        super(context);
        initView();
    }

    public HistoryTimeCardWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HistoryTimeCardWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void setTimeCardHeaderColor(@ColorRes int id) {
        headerLayout.setBackgroundResource(id);
    }

    private void setTimeCardImage(@DrawableRes int resId) {
        iconImage.setImageResource(resId);
    }

    private void setTimeCardStatus(String status) {
        titleText.setText(status);
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.history_time_card, this, true);
        titleText = findViewById(R.id.morning_meds_text);
        timeText = findViewById(R.id.time_card_time);
        iconImage = findViewById(R.id.time_card_image);
        headerLayout = findViewById(R.id.time_card_header);
        reminderList = findViewById(R.id.time_card_reminder_list);
        final View divider = findViewById(R.id.divider);
        // The flag is read before the radius is computed below, since it lowers cardRadius.
        if (ConfigFlags.hasContent) {
            divider.setVisibility(VISIBLE);
            cardRadius = 2;
        }

        reminderList.setLayoutManager(new ShopWagNPALinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        // Nested scrolling is off so the list moves with its scrolling parent instead of scrolling
        // on its own.
        reminderList.setNestedScrollingEnabled(false);
        reminderList.setHasFixedSize(true);
        // Converts dp to pixels at the screen density; for example, 4 dp at density 2.0 gives 8
        // px.
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cardRadius,
                getContext().getResources().getDisplayMetrics());
        setRadius(radius);

    }

    /**
     * Each call builds a fresh adapter, and count becomes its selectedPosition. The fields are
     * mapped by type: clickListener becomes reminderDataLoader, historyListener becomes
     * dateFormatter and itemListener becomes listener. Listeners set later do not reach an adapter
     * that is already attached.
     */
    public void setAdapterValues(List<TodaysReminderDTO> todaysReminderData,
                                 int count) {
        TodaysReminderAdapter todaysReminderAdapter = new TodaysReminderAdapter(getContext(),
                todaysReminderData);
        ReminderCallback reminderHistoryFragmentTimeBasedAdapter =  this.historyListener;
        ActionCallback reminderHistoryFragment = this.clickListener;
        ReminderAdapterListener reminderAdapterListener = this.itemListener;
        todaysReminderAdapter.reminderDataLoader = reminderHistoryFragment;
        todaysReminderAdapter.dateFormatter = reminderHistoryFragmentTimeBasedAdapter;
        todaysReminderAdapter.listener = reminderAdapterListener;
        todaysReminderAdapter.selectedPosition = count;
        reminderList.setAdapter(todaysReminderAdapter);
    }

    /**
     * reminderCount picks the plural form of the title. Evening and night share one header color,
     * and morning and noon share another.
     */
    public void setAsEvening(int reminderCount) {
        setTimeCardStatus(getContext().getResources().getQuantityString(R.plurals.evening_meds,
                reminderCount));
        setTimeCardImage(R.drawable.pr_evening);
        setTimeCardHeaderColor(R.color.pill_reminder_evening_bedtime_color);
    }

    public void setAsMorning(int reminderCount) {
        setTimeCardStatus(getContext().getResources().getQuantityString(R.plurals.morning_meds,
                reminderCount));
        setTimeCardImage(R.drawable.pr_morning);
        setTimeCardHeaderColor(R.color.pill_reminder_morning_meds_color);
    }

    public void setAsNight(int reminderCount) {
        setTimeCardStatus(getContext().getResources().getQuantityString(R.plurals.night_meds,
                reminderCount));
        setTimeCardImage(R.drawable.pr_bedtime);
        setTimeCardHeaderColor(R.color.pill_reminder_evening_bedtime_color);
    }

    public void setAsNoon(int reminderCount) {
        setTimeCardStatus(getContext().getResources().getQuantityString(R.plurals.afternoon_meds,
                reminderCount));
        setTimeCardImage(R.drawable.pr_afternoon);
        setTimeCardHeaderColor(R.color.pill_reminder_morning_meds_color);
    }

    /**
     * The dateFormatter argument is stored in historyListener; none of these fields take effect
     * until the next setAdapterValues call.
     */
    public void setReminderHistoryListeners(ReminderCallback dateFormatter,
                                            ActionCallback clickListener,
                                            ReminderAdapterListener itemListener) {
        this.clickListener = clickListener;
        this.historyListener = dateFormatter;
        this.itemListener = itemListener;

    }

    public void setTimeCardTime(String time) {
        String timeText = time;

        // With the flag on and non-empty text, every period is removed and the rest is
        // upper-cased, so "8:00 a.m." becomes "8:00 AM". Null or empty text is set unchanged.
        if (ConfigFlags.hasContent && !TextUtils.isEmpty(timeText)) {
            timeText = timeText.replace(".", "").toUpperCase();
        }

        this.timeText.setText(timeText);
    }

}
