/*
 * Shows click-and-collect dates as a list of month headers, date rows and an optional error row at
 * the top, and tracks which date the user picked. getItemViewType maps each position to 0
 * (header), 1 (date) or 2 (error), and onCreateViewHolder inflates the layout for that number.
 * setError inserts or removes the error row at index 0 and shifts selectedIndex so it still points
 * at the same date. While no date is chosen, binding the first valid date row selects it through
 * selectDate. selectDate records the date on the adapter and in static fields of
 * ClickAndCollectDateSelectionActivity, and shows the activity's divider and confirm button. The
 * class has no constructor, so dates, context and activity must be assigned before the list is
 * bound.
 */
package app.checkout.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryDate;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.ClickAndCollectDateSelectionActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.ArrayList;

/**
 * Adapter class for displaying delivery dates in a RecyclerView.
 * This adapter manages a list of delivery dates and allows the user to select a date.
 */
public final class ClickAndCollectDateAdapter extends RecyclerView.Adapter {
    /**
     * Used to show error when API failed to fetch the dates.
     */
    public boolean hasError = false;

    /**
     * Used for colours and strings in onBindViewHolder; the divider and confirm button are reached
     * through activity instead, so both fields must be set.
     */
    public ClickAndCollectDateSelectionActivity context;

    /**
     * List of available delivery dates.
     */
    public ArrayList<DeliveryDate> dates;

    /**
     * The index of the currently selected date item.
     */
    public int selectedIndex;

    /**
     * The selected delivery date, if any.
     */
    public String selectedDeliveryDate;

    /**
     * The activity that initiated this adapter.
     */
    public ClickAndCollectDateSelectionActivity activity;

    /**
     * The row that setError(true) inserts, kept so setError(false) can pass it to dates.remove. It
     * is neither valid nor selected, so the date-row logic never picks it.
     */
    public DeliveryDate errorItem;

    /**
     * Sets an error state.
     *
     * @param hasError true if an error occurred, false otherwise.
     */
    public final void setError(boolean hasError) {
        // getItemViewType reads it for position 0.
        this.hasError = hasError;
        // Inserting at 0 moves every date down by one, so a set selectedIndex is bumped, for
        // example from 2 to 3; -1 means nothing is selected and is left alone.
        if (hasError) {
            errorItem = new DeliveryDate();
            errorItem.setValidDate(false);
            errorItem.setSelectedDate(false);
            dates.add(0, errorItem);
            if (selectedIndex != -1) {
                selectedIndex++;
            }
        } else {
            // The index shifts back only when the row was actually removed, so calling
            // setError(false) with no error row leaves selectedIndex unchanged.
            if (dates.remove(errorItem)) {
                if (selectedIndex != -1) {
                    selectedIndex--;
                }
            }
        }
    }

    /**
     * Ignores invalid dates. A valid date is stored here and in the activity's static fields, and
     * its label is copied from the row as displayed.
     */
    public final void selectDate(int position, ItemViewHolder viewHolder) {
        if (dates.get(position).getValidDate()) {
            selectedDeliveryDate = dates.get(position).getDeliveryDate();
            activity.divider.setVisibility(View.VISIBLE);
            activity.confirmDateButton.setVisibility(View.VISIBLE);
            dates.get(position).setSelected(true);
            selectedIndex = position;
            ClickAndCollectDateSelectionActivity.selectedDateText =
                    viewHolder.titleView.getText().toString();
            ClickAndCollectDateSelectionActivity.selectedDate =
                    dates.get(position).getDeliveryDate();
            // Runs after selectedIndex is set, so removing an error row keeps the index on the
            // same date: a date at position 3 behind the error row gets index 3, then 2 once the
            // row is gone.
            setError(false);
        }
    }

    @Override
    public final int getItemCount() {
        return dates.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The error type depends on hasError, not on the item, so position 0 is an error row only
        // while hasError is true.
        if (position == 0 && hasError) {
            return 2;
        }
        if (dates.get(position).isHeader()) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The holder class, fixed by the view type in onCreateViewHolder, picks the branch;
            // date rows set colour, background and visibility on every bind because holders are
            // reused.
            if (holder instanceof ClickAndCollectDateHeaderViewHolder) {
                ((ClickAndCollectDateHeaderViewHolder) holder).headerText
                        .setText(dates.get(position).getMonth());
            } else if (holder instanceof ItemViewHolder) {
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                String dayOfMonth =
                        CheckoutUtils.stripLeadingZero(dates.get(position).getDateOfTheMonth());
                viewHolder.titleView.setText(
                        CheckoutUtils.formatOrdinalLabel(
                                dates.get(position).getDayOfWeek(),
                                dayOfMonth,
                                dates.get(position).getMonth()));
                if (dates.get(position).getValidDate()) {
                    viewHolder.unavailableView.setVisibility(View.GONE);
                    viewHolder.parentLayout
                            .setBackgroundResource(R.drawable.checkout_login_input_background);
                    viewHolder.titleView.setTextColor(
                            ContextCompat.getColor(context, R.color.offers_blue_btn_color));
                } else {
                    viewHolder.titleView.setTextColor(
                            ContextCompat.getColor(context, R.color.boots_blue_tin));
                    viewHolder.unavailableView.setVisibility(View.VISIBLE);
                    viewHolder.parentLayout
                            .setBackgroundResource(R.drawable.otp_input_background);
                }
                // With no date chosen yet, the first valid row bound is styled as selected and
                // selectDate sets selectedDeliveryDate, so later rows take the comparison branch
                // below.
                if (selectedDeliveryDate == null) {
                    if (dates.get(position).getValidDate()) {
                        viewHolder.parentLayout
                                .setBackgroundResource(R.drawable.accent_border_background_4);
                        viewHolder.checkedIcon.setVisibility(View.VISIBLE);
                        viewHolder.titleView
                                .setTextColor(ContextCompat.getColor(context, R.color.accent_blue));
                        selectDate(position, viewHolder);
                    }
                } else if (dates.get(position).getDeliveryDate().equals(selectedDeliveryDate)) {
                    activity.divider.setVisibility(View.VISIBLE);
                    activity.confirmDateButton.setVisibility(View.VISIBLE);
                    viewHolder.parentLayout
                            .setBackgroundResource(R.drawable.accent_border_background_4);
                    viewHolder.checkedIcon.setVisibility(View.VISIBLE);
                    viewHolder.titleView.setTextColor(
                            ContextCompat.getColor(context, R.color.accent_blue));
                } else {
                    viewHolder.checkedIcon.setVisibility(View.GONE);
                }
                // A new listener on each bind, so its captured position and holder match this
                // bind.
                viewHolder.parentLayout.setOnClickListener(
                        new DateSelectClickListener(this, position, viewHolder));
            } else if (holder instanceof ClickAndCollectDateErrorViewHolder) {
                ClickAndCollectDateErrorViewHolder viewHolder = (ClickAndCollectDateErrorViewHolder) holder;
                if (hasError) {
                    viewHolder.containerLayout.setVisibility(View.VISIBLE);
                    String errorMessage =
                            context.getString(R.string.str_error_technical_issues);
                    viewHolder.tvMessage.setText(errorMessage);
                } else {
                    viewHolder.containerLayout.setVisibility(View.GONE);
                    viewHolder.tvMessage.setText("");
                }
            }
        } catch (Exception e) {
            String tag = app.common2.AppHelper.TAG;
            // Any exception during a bind is logged and swallowed, so the row keeps whatever
            // styling was applied before the failure.
            StoreUtils.logErrorMessage(e, "Exception");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0, 1 or 2; any other type throws.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.header_item, parent, false);
                return new ClickAndCollectDateHeaderViewHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item, parent, false);
                return new ItemViewHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.checkout_error_layout, parent, false);
                return new ClickAndCollectDateErrorViewHolder(view);
            }
            default:
                throw new RuntimeException(String.valueOf(R.string.there_is_no_type_that_matches_viewType));
        }
    }
}
