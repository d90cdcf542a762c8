/*
 * Displays delivery dates in a RecyclerView as month header rows, selectable date rows and an
 * optional error row at the top. getItemViewType picks the row type for each position and
 * onCreateViewHolder inflates the matching layout. The selection lives in selectedPosition: while
 * pendingSelection is set, binding applies a preselected valid date once, and taps on valid dates
 * move the selection. Each bound selected row pushes its label and delivery date into
 * dateSelectionActivity and shows its confirm button. setHeaderVisible edits the list and shifts
 * the selection but does not notify the RecyclerView itself.
 */
package app.checkout.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.DeliveryDate;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.DeliveryDateSelectionActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.ArrayList;

public final class DeliveryDateAdapter extends RecyclerView.Adapter {

    /**
     * Used only to resolve text colours while binding date rows.
     */
    public DeliveryDateSelectionActivity activity;
    /**
     * Receives the selected row's displayed label and delivery date, and has its confirm button
     * revealed whenever a selected row is bound.
     */
    public DeliveryDateSelectionActivity dateSelectionActivity;
    /**
     * Raw list of DeliveryDate items, cast on every access; index 0 may be the inserted error
     * entry.
     */
    public ArrayList dates;
    /**
     * While true, the first bound row whose date is both preselected and valid becomes the
     * selection and clears this flag, so the preselection is applied only once.
     */
    public boolean pendingSelection;
    /**
     * -1 means nothing is selected; both branches of setHeaderVisible leave -1 unchanged.
     */
    public int selectedPosition;
    /**
     * Keeps the inserted error entry so it can be removed again and so getItemViewType can
     * recognise it at position 0.
     */
    public DeliveryDate headerDate;
    /**
     * Static, so the value is shared by every instance of this adapter; it also decides whether
     * the error row shows its message.
     */
    public static boolean headerVisible=false;

    // Adds or removes the error row at the top and shifts the selected position with it.
    public final void setHeaderVisible(boolean isHeaderVisible) {
        headerVisible = isHeaderVisible;
        if (isHeaderVisible) {
            headerDate = new DeliveryDate();
            headerDate.setValidDate(false);
            headerDate.setSelectedDate(false);
            dates.add(0, headerDate);
            // Inserting at index 0 pushes every row down by one, so a selection at 3 becomes 4.
            if(selectedPosition!=-1)
                selectedPosition++;
        } else {
            // The selection only moves back when the entry was actually in the list, so hiding
            // twice does not shift it twice.
            if(dates.remove(headerDate)) {
                if (selectedPosition != -1) {
                    selectedPosition--;
                }
            }
        }
    }

    public int getItemCount() {
        return this.dates.size();
    }

    public int getItemViewType(int position) {
            // Type 2 needs all three checks: the flag, index 0 and the identical headerDate
            // object. Anything else falls through to the item's own header flag, giving 0 for a
            // month header and 1 for a date row.
            if(position==0 && headerVisible && dates.get(position)==headerDate){
                return 2;
            }
        if (((DeliveryDate) this.dates.get(position)).isHeader()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {

            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).headerText.setText( ((DeliveryDate)dates.get(position)).getMonth());
            } else if (holder instanceof OptionListViewHolder) {
                    // The day-of-month value passes through stripLeadingZero and is then joined
                    // with the weekday and month to form the row label.
                    String monthOfTheYear =CheckoutUtils.stripLeadingZero(((DeliveryDate) this.dates.get(position)).getDateOfTheMonth())
                    ;
                ((OptionListViewHolder) holder).itemText.setText(CheckoutUtils.formatOrdinalLabel(
                        ((DeliveryDate)this.dates.get(position)).getDayOfWeek(),monthOfTheYear , ((DeliveryDate)this.dates.get(position)).getMonth()));

                    // Every branch sets the caption, background and colour, so a recycled holder
                    // keeps no styling from its previous row.
                    boolean isValidDate= ((DeliveryDate) this.dates.get(position)).getValidDate();
                    if (isValidDate) {
                        ((OptionListViewHolder) holder).unavailableText.setVisibility(View.GONE );
                        ((OptionListViewHolder) holder).layout.setBackgroundResource(R.drawable.checkout_login_input_background);
                        ((OptionListViewHolder) holder).itemText.setTextColor(ContextCompat.getColor(activity,R.color.offers_blue_btn_color));

                    } else {
                        ((OptionListViewHolder) holder).itemText.setTextColor(ContextCompat.getColor(activity,R.color.boots_blue_tin));
                        ((OptionListViewHolder) holder).unavailableText.setVisibility(View.VISIBLE);
                        ((OptionListViewHolder) holder).layout.setBackgroundResource(R.drawable.otp_input_background);
                    }

            // Runs before the selected check so a preselected date is highlighted on its first
            // bind; invalid preselected dates are ignored.
            if (((DeliveryDate)dates.get(position)).getSelectedDate() && ((DeliveryDate) dates.get(position)).getValidDate() && pendingSelection) {
                pendingSelection = false;
                selectedPosition = position;
            }

            // Rows that are not selected only hide the icon; their background and colour come from
            // the validity styling above, which the selected branch overrides.
            if (selectedPosition == position) {
                ((OptionListViewHolder) holder).layout.setBackgroundResource(R.drawable.accent_border_background_4);
                ((OptionListViewHolder) holder).selectedIcon.setVisibility(View.VISIBLE);
                ((OptionListViewHolder) holder).itemText.setTextColor(ContextCompat.getColor(activity,R.color.accent_blue));
                // Read back from the TextView so the activity gets exactly the text the user sees.
                String deliverySlot = ((OptionListViewHolder) holder).itemText.getText().toString();
                String deliveryLabel = ((DeliveryDate)dates.get(position)).getDeliveryDate();
                dateSelectionActivity.confirmButton.setVisibility(View.VISIBLE );
                dateSelectionActivity.selectedDeliveryTime = deliverySlot;
                dateSelectionActivity.deliveryDateLabel = deliveryLabel;
            } else {
                ((OptionListViewHolder) holder).selectedIcon.setVisibility(View.GONE);
            }

            ((OptionListViewHolder) holder).layout.setOnClickListener( v-> {
                        // Taps on invalid dates do nothing. A valid tap moves the selection and
                        // rebinds every row, which clears the old highlight and refreshes the
                        // activity fields from the new row.
                        if (((DeliveryDate) dates.get(position)).getValidDate()) {
                            selectedPosition = position;
                            notifyDataSetChanged();
                        }
                    });
                } else if (holder instanceof CheckoutErrorViewHolder) {
                    // The message is shown only while the static flag is true; otherwise the row
                    // is hidden and its text cleared.
                    if (headerVisible) {
                        ((CheckoutErrorViewHolder) holder).errorView.setVisibility(View.VISIBLE);
                        ((CheckoutErrorViewHolder) holder).errorMessage.setText("Sorry, we are unable to capture your date selection for now. Please try it after some time.");
                    } else {
                        ((CheckoutErrorViewHolder) holder).errorView.setVisibility(View.GONE);
                        ((CheckoutErrorViewHolder) holder).errorMessage.setText("");
                    }
                }
            } catch (Exception e) {
                // Any failure while binding is logged, and the row stays as far as binding got.
                StoreUtils.logErrorMessage(e, "Exception");
            }
        }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Matches getItemViewType: 0 is a header, 1 a date option and 2 the error row; any other
        // value throws.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);
            return new HeaderViewHolder( v);
        } else if(viewType==2){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_error_layout, parent, false);
            return new CheckoutErrorViewHolder(v);
        }else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
            return new OptionListViewHolder( v);
        } else {
            throw new RuntimeException( String.valueOf( R.string.there_is_no_type_that_matches_viewType));
        }
    }
}
