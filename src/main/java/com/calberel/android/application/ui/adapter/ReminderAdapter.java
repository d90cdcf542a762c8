/*
 * Builds the rows of the reminder landing list as one RecyclerView adapter. Positions 0 and 1 are
 * a header ReminderWidget and a ReminderStatusWidget, each reminder in `reminders` takes position
 * index+2, and a promo spot row comes last. getItemViewType maps positions to these kinds,
 * onCreateViewHolder builds the matching view, and onBindViewHolder fills reminder rows from each
 * ReminderDTO: name, image, remaining quantity, schedule text and times. A row's swipe offset is
 * stored on its ReminderDTO, so it survives rebinding, and it is reset to 0 when the row leaves
 * the window.
 */
package com.calberel.android.application.ui.adapter;

import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.custom.widget.RobotoRegularTextView;
import com.calberel.android.application.ui.impl.ReminderLandingActivity;
import com.calberel.android.application.ui.widget.ReminderStatusWidget;
import com.calberel.android.application.ui.widget.ReminderWidget;
import com.calberel.android.application.utils.EncryptionUtils;
import com.calberel.android.application.utils.ImageCache;
import com.calberel.android.application.utils.ReminderDayBits;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.widget.PromoSpotWidget;
import com.calberel.android.widget.SwipeLayout;
import com.calberel.mobile.android.pillreminderui.R;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.ReminderDTO;

import app.config.ConfigFlags;
import app.basket.ComposeHelpers;
import text.TextCapitalizer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;

public final class ReminderAdapter extends RecyclerView.Adapter {
  /**
   * Handed unchanged to the header ReminderWidget through setTimeCards when position 0 is bound.
   */
  public ArrayList promotions;
  /**
   * ReminderDTO items in display order; position p in the list shows item p-2.
   */
  public LinkedList reminders;
  /**
   * Formats reminder start dates in the "every X days" and "days of week" schedule descriptions.
   */
  public SimpleDateFormat dateFormat;
  public ReminderLandingActivity landingActivity;
  public SwipeLayout swipeLayout;
  /**
   * Context for inflating layouts, reading strings and resources, and loading images.
   */
  public ReminderLandingActivity activity;
  /**
   * Holds the last ReminderStatusWidget built by onCreateViewHolder.
   */
  public ReminderStatusWidget statusWidget;
  
  @Override
  public final int getItemCount() {
    // Two header rows plus the trailing promo row. With 4 reminders the count is 7: positions 2–5
    // are reminders and 6 is the promo spot.
    return this.reminders.size() + 3;
  }
  
  // 0: reminder widget, 1: status widget, 2: reminder row, 3: as-needed row, 4: promo spot
  @Override
  public final int getItemViewType(int paramInt) {
    switch (paramInt) {
      default:
        int i = paramInt - 2;
        // The position just after the last reminder is the promo row; with 4 reminders that is 2+4
        // = 6.
        if (paramInt == this.reminders.size() + 2)
          return 4; 
        // Reminders of type 8192 use the as-needed row layout; every other type uses the standard
        // row.
        return (i >= this.reminders.size() || ((ReminderDTO)this.reminders.get(i)).getType() != 8192) ? 2 : 3;
      case 0:
        return 0;
      case 1:
        break;
    } 
    return 1;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    ReminderLandingActivity reminderLandingActivity = this.activity;
    switch (getItemViewType(paramInt)) {
      default:
        break;
      case 0:
        ((ReminderWidget)((BareViewHolder)paramViewHolder).itemView).setTimeCards(this.promotions);
        return;
      case 4:
        // An empty or null reminder list collapses the promo row entirely rather than showing an
        // orphan promotion.
        if (this.reminders == null || this.reminders.isEmpty()) {
          ((BareViewHolder)paramViewHolder).itemView.setVisibility(View.GONE);
          return;
        } 
        BareViewHolder basicViewHolder1 = (BareViewHolder)paramViewHolder;
        basicViewHolder1.itemView.setVisibility(View.VISIBLE);
        PromoSpotWidget promoSpotWidget = (PromoSpotWidget)basicViewHolder1.itemView;
        // Inflates the promotion layout only on the first bind, so a recycled widget does not
        // collect duplicate children; the child lookups below run on every bind.
        if (promoSpotWidget.getChildCount() == 0)
          View.inflate(reminderLandingActivity, R.layout.promotion_spot, promoSpotWidget);
        promoSpotWidget.promotionLayout = (LinearLayout)promoSpotWidget.findViewById(R.id.promotion_layout);
        promoSpotWidget.headerText = (TextView)promoSpotWidget.findViewById(R.id.promotion_header_text);
        promoSpotWidget.descriptionText = (TextView)promoSpotWidget.findViewById(R.id.promotion_description_text);
        promoSpotWidget.newLayout = (FrameLayout)promoSpotWidget.findViewById(R.id.promotion_new_layout);
        promoSpotWidget.newHeaderText = (TextView)promoSpotWidget.findViewById(R.id.promotion_new_header_text);
        promoSpotWidget.newDescriptionText = (TextView)promoSpotWidget.findViewById(R.id.promotion_new_description_text);
        ((PromoSpotWidget)basicViewHolder1.itemView).setFeatureId(12);
        ((PromoSpotWidget)basicViewHolder1.itemView).setPromoSpotResponse(null);
        ((PromoSpotWidget)basicViewHolder1.itemView).setPromoSpot();
        return;
      case 1:
        return;
      case 2:
      case 3:
        break;
    } 
    // Converts the adapter position back to a reminder index and stops if it falls past the list.
    int i = paramInt - 2;
    if (i >= this.reminders.size())
      return; 
    ReminderItemViewHolder reminderItemViewHolder = (ReminderItemViewHolder)paramViewHolder;
    ReminderDTO reminderDTO = (ReminderDTO)this.reminders.get(i);
    // The formatted dose times shown in the times line; also reused for the 24-hour content
    // description below.
    String str1 = EncryptionUtils.formatReminderTimes(reminderDTO, reminderLandingActivity);
    boolean hasContent = ConfigFlags.hasContent;
    String str2;
    // The singular " day " is used only when the flag is on and the interval is 1; with the flag
    // off an interval of 1 still reads " days ".
    if (hasContent && reminderDTO.getEveryXDaysOccursEveryXInterval() == 1) {
      str2 = " day ";
    } else {
      str2 = " days ";
    } 
    String str3;
    if (1024 == reminderDTO.getType()) {
      str3 = reminderLandingActivity.getString(R.string.pill_every_day);
    } else if (4096 == reminderDTO.getType()) {
      // Example with interval 3: the every string, then "3 days ", a line break, the starting
      // string and the formatted start date.
      str3 = reminderLandingActivity.getString(R.string.pill_reminder_every) + reminderDTO.getEveryXDaysOccursEveryXInterval() + str2 + "\n" + reminderLandingActivity.getString(R.string.pill_reminder_starting) + ReminderUtils.formatDate(reminderDTO.getStartDate(), this.dateFormat);
    } else if (2048 == reminderDTO.getType()) {
      // Builds the weekday text from the day bits and the repeat count; when the count is above 1
      // the start date is appended, e.g. "..., starting " plus the date.
      str3 = ReminderDayBits.sharedInstance.describeDays(reminderLandingActivity, reminderDTO.getDays(), String.valueOf(reminderDTO.getOccurEveryX()));
      if (reminderDTO.getOccurEveryX() > 1)
        str3 = ComposeHelpers.buildTwoStrings(str3, ", starting ").append(ReminderUtils.formatDate(reminderDTO.getStartDate(), this.dateFormat)).toString(); 
    } else if (8192 == reminderDTO.getType()) {
      str3 = reminderLandingActivity.getString(R.string.asNeeded);
    } else {
      str3 = "";
    } 
    boolean bool = reminderDTO.isOn();
    // As-needed reminders have no fixed times, so the times line is removed from the layout.
    if (((ReminderDTO)this.reminders.get(i)).getType() == 8192) {
      reminderItemViewHolder.timesText.setVisibility(View.GONE);
    } else {
      reminderItemViewHolder.timesText.setVisibility(View.VISIBLE);
    } 
    // When prescriptions exist, only the first one supplies the name, the image and the count
    // threshold.
    if (ReminderUtils.hasItems(reminderDTO.getPrescriptions())) {
      PrescriptionDTO prescriptionDTO = reminderDTO.getPrescriptions().get(0);
      String str = TextCapitalizer.capitalize(prescriptionDTO.getTitle());
      double d = prescriptionDTO.getKeepTrackOfCountAlertThreshhold();
      // With a valid image id, the initials text is cleared and the image is loaded by the
      // reminder key; otherwise initials from the name act as a placeholder.
      if (ReminderUtils.isValidId(prescriptionDTO.getPrescriptionImageID())) {
        reminderItemViewHolder.medicationImageText.setText("");
        ImageCache.getInstance(reminderLandingActivity).displayImage(((ReminderDTO)this.reminders.get(i)).getKey(), reminderItemViewHolder.medicationImage, str, new MedicationImageCallback(reminderItemViewHolder, str));
      } else {
        ReminderUtils.setInitialPlaceholder(reminderItemViewHolder.medicationImage, reminderItemViewHolder.medicationImageText, str);
      } 
      reminderItemViewHolder.medicationNameText.setText(str);
      // The remaining quantity appears only for reminders that are on and whose threshold is above
      // zero.
      boolean showQuantity = bool && d > 0.0D;
      RobotoRegularTextView robotoRegularTextView = reminderItemViewHolder.quantityText;
      if (showQuantity) {
        str = ReminderUtils.formatDosage(d);
        // With the flag off, the text size depends on the formatted dosage and a gray circle is
        // used; with the flag on, a value of 5 or less (e.g. 3) gets the red background.
        if (!hasContent) {
          robotoRegularTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, reminderLandingActivity.getResources().getDimension(ReminderUtils.getTextSizeResource(str)));
          robotoRegularTextView.setBackgroundDrawable(reminderLandingActivity.getResources().getDrawable(R.drawable.round_gray_64x64));
        } else if (Double.parseDouble(str) <= 5.0D) {
          robotoRegularTextView.setBackgroundResource(R.drawable.remaining_quantity_bg_red);
        } else {
          robotoRegularTextView.setBackgroundResource(R.drawable.remaining_quantity_bg);
        } 
        robotoRegularTextView.setText(ReminderUtils.formatDosage(Double.valueOf(d)));
      } 
      // INVISIBLE rather than GONE keeps the quantity slot's space, so rows stay aligned.
      robotoRegularTextView.setVisibility(showQuantity ? View.VISIBLE : View.INVISIBLE);
    } else {
      String str = TextCapitalizer.capitalize(reminderDTO.getTitle());
      ReminderUtils.setInitialPlaceholder(reminderItemViewHolder.medicationImage, reminderItemViewHolder.medicationImageText, str);
      reminderItemViewHolder.medicationNameText.setText(str);
      reminderItemViewHolder.quantityText.setVisibility(View.INVISIBLE);
    } 
    // Restores this reminder's saved swipe position, so a half-swiped row keeps its state when
    // rebound.
    reminderItemViewHolder.swipeLayout.setOffset(((ReminderDTO)this.reminders.get(i)).getOffset());
    String str4 = "" + str3;
    reminderItemViewHolder.dayTypeText.setText(str4);
    RobotoRegularTextView robotoRegularTextView1 = reminderItemViewHolder.timesText;
    robotoRegularTextView1.setText(str1);
    int visibility;
    // The status layout is hidden (GONE) for reminders that are on and shown (VISIBLE) for ones
    // that are off.
    if (bool) {
      visibility = 8;
    } else {
      visibility = 0;
    } 
    reminderItemViewHolder.statusLayout.setVisibility(visibility);
    // In 24-hour mode the times are given a separately formatted content description for
    // accessibility.
    if (DateFormat.is24HourFormat(reminderLandingActivity))
      robotoRegularTextView1.setContentDescription(ReminderUtils.formatTimeList(str1)); 
    // The listener captures the reminder index, not the adapter position.
    ReminderDetailsClickListener reminderDetailsClickListener = new ReminderDetailsClickListener(this, i);
    reminderItemViewHolder.medicationHolder.setOnClickListener(reminderDetailsClickListener);
    // The last reminder sits at position size+1 (5 for 4 reminders), and its bottom divider is
    // hidden so none is drawn above the promo row.
    int lastPosition = this.reminders.size() + 1;
    View view = reminderItemViewHolder.bottomDivider;
    if (paramInt == lastPosition) {
      view.setVisibility(View.GONE);
      return;
    } 
    view.setVisibility(View.VISIBLE);
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    ReminderLandingActivity reminderLandingActivity = this.activity;
    // View types follow getItemViewType; any unknown type falls back to a plain ReminderWidget,
    // like type 0.
    switch (paramInt) {
      default:
        ReminderWidget reminderWidget = new ReminderWidget(reminderLandingActivity);
        return new BareViewHolder(reminderWidget);
      case 0:
        ReminderWidget headerWidget = new ReminderWidget(reminderLandingActivity);
        return new BareViewHolder(headerWidget);
      case 4:
        View promoView = new PromoSpotWidget(reminderLandingActivity);
        promoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new BareViewHolder(promoView);
      case 3:
        View asNeededView = LayoutInflater.from(reminderLandingActivity).inflate(R.layout.manage_medication_asneeded_row, paramViewGroup, false);
        // The third argument is true for the as-needed layout and false for the standard row.
        return new ReminderItemViewHolder(this, asNeededView, true);
      case 2:
        View rowView = LayoutInflater.from(reminderLandingActivity).inflate(R.layout.manage_medication_row, paramViewGroup, false);
        return new ReminderItemViewHolder(this, rowView, false);
      case 1:
        break;
    } 
    // Kept in the field so the adapter holds the status widget it created.
    statusWidget = new ReminderStatusWidget(reminderLandingActivity);
    return new BareViewHolder(statusWidget);
  }
  
  @Override
  public final void onViewDetachedFromWindow(RecyclerView.ViewHolder paramViewHolder) {
    // reminder rows start after the two header rows
    int i = paramViewHolder.getAdapterPosition() - 2;
    // Skips holders with no adapter position (-1), header and promo holders, and indexes outside
    // the list, then zeroes the stored offset so a row scrolled away comes back unswiped.
    if (paramViewHolder instanceof ReminderItemViewHolder && paramViewHolder.getAdapterPosition() != -1 && i >= 0 && i < this.reminders.size())
      ((ReminderDTO)this.reminders.get(i)).setOffset(0); 
  }
}
