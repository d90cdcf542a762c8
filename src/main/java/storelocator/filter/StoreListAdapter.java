/*
 * Feeds IStore entries into a list view as pick-up location rows. getView builds or reuses a row
 * whose StoreRowHolder keeps a PickUpLocationWidget and a StoreHoursWidget placed in its
 * todaysContainer, fills in brand name, address and distance, then calls bindStoreHours. The
 * adapter keeps its own stores list, which getCount and getItem read, while add and clear update
 * it together with the ArrayAdapter's internal list. Row taps go through RowClickListener to the
 * RowSelectListener, and layoutType picks the order of the store and pharmacy hours.
 */
package storelocator.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import app.storeutil.AppUtils;

import com.calberel.android.application.storelocator.model.StoreAvailableTime;
import com.calberel.android.application.storelocator.ui.IStore;
import com.calberel.android.application.storelocator.ui.activity.impl.view.PickUpLocationWidget;
import com.calberel.android.application.storelocator.ui.activity.impl.view.StoreHoursWidget;
import com.calberel.mobile.android.storelocator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class StoreListAdapter extends ArrayAdapter<IStore> {
    /**
     * getCount and getItem read only this list, not the superclass copy.
     */
    public final List<IStore> stores;
    public final FragmentActivity activity;
    public final RowSelectListener listener;
    /**
     * Value 2 puts pharmacy hours in the first slot and store hours in the second. Any other value
     * puts store hours first and shows pharmacy hours only when the store's pharmacy status is
     * TRUE.
     */
    public final int layoutType;
    /**
     * When true, rows after the first show the preferred-store text; the first row hides it either
     * way.
     */
    public boolean showPreferredLabel = false;

    public StoreListAdapter(FragmentActivity activity, List<IStore> stores, int layoutType, RowSelectListener listener) {
        // Resource id -1 is passed because getView inflates its own layout and never uses the
        // ArrayAdapter's resource.
        super(activity, -1);
        this.stores = stores;
        this.activity = activity;
        this.listener = listener;
        this.layoutType = layoutType;
    }

    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Two-digit month and day with a four-digit year, slash-separated, in the default time
        // zone and locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        return dateFormat.format(calendar.getTime());
    }

    public final void addStore(IStore store) {
        // Adding to both lists keeps getCount, which reads stores, in line with the superclass's
        // own list and its change notification.
        stores.add(store);
        super.add(store);
    }

    @Override
    public final void add(IStore store) {
        // The standard add is routed through addStore, so both lists grow together.
        addStore(store);
    }

    @Override
    public final IStore getItem(int position) {
        // An out-of-range position throws from List.get.
        return stores.get(position);
    }

    public final void bindStoreHours(IStore store, StoreRowHolder holder) {
        Context ctx = activity;
        int type = layoutType;
        StoreHoursWidget hoursWidget = holder.hoursWidget;

        hoursWidget.setIsPharmacyOnly(AppUtils.isEligibleStoreType(store));

        // One date string is computed per bind and shared by every setHours call that has store
        // times.
        String todayDate = getCurrentDate();

        if (type == 2) {
            hoursWidget.setLabel1(ctx.getString(R.string.pharmacy_label));
            hoursWidget.setLabel2(ctx.getString(R.string.store_label));

            StoreAvailableTime storeTimes = store.getIStoreAvailableTime();
            // Without availability data, setHours is still called with nulls and the current date,
            // so a recycled row's hours are always set again.
            if (storeTimes != null) {
                holder.hoursWidget.setHours1(
                        storeTimes.getPharmacyOpenTime(),
                        storeTimes.getPharmacyCloseTime(),
                        storeTimes.getStoreTimeZone(),
                        storeTimes.getHolidayEvent(),
                        todayDate
                );
                holder.hoursWidget.setHours2(
                        storeTimes.getStoreOpenTime(),
                        storeTimes.getStoreCloseTime(),
                        storeTimes.getStoreTimeZone(),
                        storeTimes.getHolidayEvent(),
                        todayDate
                );
            } else {
                String nowDate = getCurrentDate();
                holder.hoursWidget.setHours1(null, null, null, null, nowDate);
                String nowDate2 = getCurrentDate();
                holder.hoursWidget.setHours2(null, null, null, null, nowDate2);
            }

        } else {
            hoursWidget.setLabel1(ctx.getString(R.string.store_label));
            StoreAvailableTime storeTimes = store.getIStoreAvailableTime();
            String pharmacyStatus = store.getIPharmacyStatus();
            // The check is case-insensitive and null-safe: null or any value other than TRUE hides
            // the second container (8 is View.GONE).
            if ("TRUE".equalsIgnoreCase(pharmacyStatus)) {
                hoursWidget.setLabel2(ctx.getString(R.string.pharmacy_label));
                if (storeTimes != null) {
                    String pharmOpen = storeTimes.getPharmacyOpenTime();
                    String pharmClose = storeTimes.getPharmacyCloseTime();
                    String tz = storeTimes.getStoreTimeZone();
                    String events = storeTimes.getHolidayEvent();
                    holder.hoursWidget.setHours2(pharmOpen, pharmClose, tz, events, todayDate);
                } else {
                    String nowDate = getCurrentDate();
                    holder.hoursWidget.setHours2(null, null, null, null, nowDate);
                }
            } else {
                hoursWidget.setContainer2Visibility(8);
            }

            // In every layout other than 2, store hours fill the first slot whatever the pharmacy
            // status.
            if (storeTimes != null) {
                String storeOpen = storeTimes.getStoreOpenTime();
                String storeClose = storeTimes.getStoreCloseTime();
                String tz = storeTimes.getStoreTimeZone();
                String events = storeTimes.getHolidayEvent();
                holder.hoursWidget.setHours1(storeOpen, storeClose, tz, events, todayDate);
            } else {
                String nowDate = getCurrentDate();
                holder.hoursWidget.setHours1(null, null, null, null, nowDate);
            }
        }
    }

    @Override
    public final void clear() {
        // Both lists are cleared so the count and the superclass stay consistent.
        stores.clear();
        super.clear();
    }

    @Override
    public final int getCount() {
        // The field is final, but a null list passed to the constructor gives zero rows.
        return stores == null ? 0 : stores.size();
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids follow position and change when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreRowHolder holder;

        // Create or reuse row view
        if (convertView == null || convertView.getTag() == null) {
            // A row is inflated when there is no view to reuse or the recycled view carries no
            // StoreRowHolder tag.
            convertView = View.inflate(activity, R.layout.pick_up_location_row, null);

            // Each new row gets its own StoreHoursWidget, which replaces whatever todaysContainer
            // held from the layout.
            StoreHoursWidget hoursWidget = new StoreHoursWidget(activity);

            holder = new StoreRowHolder();
            holder.brandName = "";
            holder.distanceText = "";

            // Attach widget
            holder.pickUpWidget = convertView.findViewById(R.id.pick_up_location_view);
            holder.hoursWidget = hoursWidget;

            // Layout containers
            LinearLayout todaysContainer = holder.pickUpWidget.findViewById(R.id.todaysContainer);
            todaysContainer.removeAllViews();
            todaysContainer.addView(hoursWidget);

            // Seeds brandName with the Calberel label, so resolveStoreName matches types equal to
            // that label.
            holder.brandName = holder.pickUpWidget.getContext().getString(R.string.calberel);

            // The tag lets later calls reuse the holder and its widgets without another
            // findViewById.
            convertView.setTag(holder);
            holder.pickUpWidget.setBackgroundResource(R.drawable.selector_list_item);
        } else {
            holder = (StoreRowHolder) convertView.getTag();
        }

        // Row click listener
        RowClickListener clickListener = new RowClickListener(this, position);
        // A fresh listener per call captures the current position, since a recycled view may have
        // shown another row.
        holder.pickUpWidget.setOnClickListener(clickListener);

        //Store data row
        {
            IStore store = getItem(position);
            PickUpLocationWidget widget = holder.pickUpWidget;

            if (store != null) {
                // Visibility 0 is View.VISIBLE and 8 is View.GONE: the progress bar shows while
                // the row fills and is hidden once the fields are set.
                widget.setProgressBarVisibility(0);

                if (!TextUtils.isEmpty(store.getIType())) {
                    // A type equal to the seeded brandName or containing WAG resolves to the
                    // seeded label; any other type gives the other label.
                    holder.brandName = holder.resolveStoreName(store.getIType());
                } else {
                    // An empty or null type is resolved as WAG, which gives the Calberel label.
                    holder.brandName = holder.resolveStoreName("WAG");
                }

                widget.setStreetNameText(store.getIStreet());
                // City, state and ZIP are joined as "City, ST 12345"; a null part prints as the
                // text null.
                widget.setAddressLineTwoText(store.getIStoreCity() + ", " + store.getIStoreState() + " " + store.getIStoreZip());

                widget.setChildViewsVisibility(0);
                widget.setProgressBarVisibility(8);

                // The location icon, location label and edit label are removed from the layout for
                // these rows.
                widget.contentView.findViewById(R.id.pick_up_loc_icon).setVisibility(View.GONE);
                widget.contentView.findViewById(R.id.pick_up_location_lable).setVisibility(View.GONE);
                widget.contentView.findViewById(R.id.edit_label).setVisibility(View.GONE);

                // The pick-up widget's own pharmacy-hours label and text are hidden (8 is GONE).
                widget.setPharmacyHoursLabelVisibility(8);
                widget.setPharmacyHoursTextVisibility(8);

                // Adds " mi" unless the text already contains mi, so 2.4 becomes "2.4 mi". An
                // empty distance clears the holder's text.
                if (!TextUtils.isEmpty(store.getIStoreDistance())) {
                    // Adds " mi" unless the text already contains mi, so 2.4 becomes "2.4 mi". An
                    // empty distance clears the holder's text.
                    if (store.getIStoreDistance().contains("mi")) {
                        holder.distanceText = store.getIStoreDistance();
                    } else {
                        holder.distanceText = store.getIStoreDistance() + " mi";
                    }
                } else {
                    holder.distanceText = "";
                }

                widget.setStoreName(holder.brandName);
                widget.setDistanceText(holder.distanceText);
            }

            // getItem reads the same list as before, so the hours are bound for the same store
            // whose text was just filled.
            bindStoreHours(getItem(position), holder);

            // Only the first row shows the header, and it always hides the preferred-store text.
            // Later rows show that text when showPreferredLabel is true.
            if (position == 0) {
                widget.headerView.setVisibility(View.VISIBLE);
                widget.setIsPharmacyOnly(AppUtils.isEligibleStoreType(getItem(position)));
                widget.setPreferredStoreText(8);
            } else {
                widget.headerView.setVisibility(View.GONE);
                widget.setIsPharmacyOnly(AppUtils.isEligibleStoreType(getItem(position)));
                widget.setPreferredStoreText(showPreferredLabel ? 0 : 8);
            }

        }

        return convertView;
    }

}
