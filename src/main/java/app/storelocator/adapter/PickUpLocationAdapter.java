/*
 * Fills each row of a pickup-location list. It reuses or inflates the row view, builds a
 * PickUpLocationViewHolder with a fresh StoreHoursWidget, and then binds store hours, name,
 * address, distance and an optional stock label. Each store item is copied into a BootsStore
 * through a Gson JSON round trip before its fields are read. The adapter's three TextView fields
 * are written just before the holder is built, because the holder constructor reads them to show
 * the hours lines. Clicks on a row go to a RowClickListener built from the row's adapter and its
 * position.
 */
package app.storelocator.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nornenix.flagship.android.R;
import com.google.gson.Gson;
import com.calberel.android.application.storelocator.platform.network.response.BootsStore;
import com.calberel.android.application.storelocator.ui.IStore;
import com.calberel.android.application.storelocator.ui.activity.impl.view.StoreHoursWidget;

import java.util.HashMap;
import java.util.List;

import storelocator.filter.RowClickListener;
import storelocator.filter.RowSelectListener;
import storelocator.filter.StoreListAdapter;

public final class PickUpLocationAdapter extends StoreListAdapter {
    /**
     * Keyed by the store number from getIStoreNumber; the values are read as String stock codes.
     */
    public final HashMap stockAvailabilityByStore;
    public final boolean showStockAvailability;
    /**
     * Used only to resolve the distance unit string that is shown in each row.
     */
    public final FragmentActivity activity4;
    public final boolean showHours;
    public final String storeHoursNotAvailableText;
    /**
     * These three views come from the hours widget that getView created most recently. They are
     * overwritten on each new inflate and read by the PickUpLocationViewHolder constructor.
     */
    public TextView todaysLabelView;
    public TextView statusLine1;
    public TextView statusLine2;

    public PickUpLocationAdapter(FragmentActivity activity, List storeList, int layoutId, boolean showStockAvailability, HashMap stockAvailabilityByStore, RowSelectListener rowSelectListener, boolean showHours, String storeNotAvailableText) {
        super(activity, storeList, layoutId, rowSelectListener);
        this.activity4 = activity;
        this.showHours = showHours;
        this.storeHoursNotAvailableText = storeNotAvailableText;
        this.showStockAvailability = showStockAvailability;
        this.stockAvailabilityByStore = stockAvailabilityByStore;
    }
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PickUpLocationViewHolder holder;
        // A view with no tag is inflated fresh, whether it is new or carries no holder. A tagged
        // view keeps its holder and widget setup and is only rebound below.
        if (view == null || view.getTag() == null) {
            view = View.inflate(this.getContext(), R.layout.stand_alone_pickup_location_row, null);
            StoreHoursWidget widget = new StoreHoursWidget(this.getContext());

            widget.setStoreHoursNotAvailableText(storeHoursNotAvailableText);
            // These must be assigned before the holder is built on the next lines, because its
            // constructor sets their visibility when showHours is true.
            todaysLabelView = widget.findViewById(R.id.str_widget_todays_label);
            statusLine1 = widget.findViewById(R.id.str_widget_status1);
            statusLine2 = widget.findViewById(R.id.str_widget_status2);
            holder = new PickUpLocationViewHolder(this, view, widget);

            view.setTag(holder);
        } else {
            holder = (PickUpLocationViewHolder) view.getTag();
        }
        this.bindStoreHours(this.getItem(position), holder);

        IStore iStore = this.getItem(position);
        // Serialising the IStore and parsing it back as a BootsStore carries over every field
        // whose JSON name matches.
        String responseJson = new Gson().toJson(iStore);
        BootsStore bootsStore = new Gson().fromJson(responseJson, BootsStore.class);
        // The row's own adapter, which may differ from this one for a recycled view.
        PickUpLocationAdapter rowAdapter = holder.adapter;
        bootsStore.setDistanceUnit(rowAdapter.activity4.getString(R.string.store_distance_unit));

        // A new listener is made on every bind, so a recycled row always reports its current
        // position.
        RowClickListener rowClickListener = new RowClickListener(rowAdapter, position);
        holder.pickUpWidget2.setStoreName(bootsStore.getStoreName());
        // The comma separates the street from the city line below.
        holder.pickUpWidget2.setStreetNameText(bootsStore.getStoreAddress()+",");
        // The zip code is appended only when it is non-empty and not the literal text "null". For
        // example, city "Leeds" with zip "LS1" gives "Leeds, LS1", while zip "null" gives "Leeds".
        holder.pickUpWidget2.setAddressLineTwoText(bootsStore.getStoreCity()+ (!TextUtils.isEmpty(bootsStore.getStoreZip()) && !bootsStore.getStoreZip().equalsIgnoreCase("null") ? ", " + bootsStore.getStoreZip() : ""));
        // The distance and the unit are joined with one space.
        holder.pickUpWidget2.setDistanceText(bootsStore.getStoreDistance() + " " + bootsStore.getDistanceUnit());
        // When stock display is off, the holder has already hidden outOfStockText, so this whole
        // block is skipped.
        if (rowAdapter.showStockAvailability) {
            holder.pickUpWidget2.setStockAvailabilityText((String) rowAdapter.stockAvailabilityByStore.get(bootsStore.getIStoreNumber()));
            // A store with no entry in the map gets the out-of-stock style in the else branch
            // below.
            if (rowAdapter.stockAvailabilityByStore.get(bootsStore.getIStoreNumber()) != null) {
                // The codes "G" or "A" are matched ignoring case, and either one shows the
                // in-stock label.
                if ((((String) rowAdapter.stockAvailabilityByStore.get(bootsStore.getIStoreNumber())).equalsIgnoreCase("G")) || (((String) rowAdapter.stockAvailabilityByStore.get(bootsStore.getIStoreNumber())).equalsIgnoreCase("A"))) {
                    holder.pickUpWidget2.outOfStockText.setBackground(holder.pickUpWidget2.getResources().getDrawable(R.drawable.out_of_stock_layout));
                    holder.pickUpWidget2.outOfStockText.setText(holder.pickUpWidget2.getResources().getString(R.string.str_in_stock));
                    holder.pickUpWidget2.outOfStockText.setTextColor(holder.pickUpWidget2.getResources().getColor(R.color.stock_text));
                } else if (((String) rowAdapter.stockAvailabilityByStore.get(bootsStore.getIStoreNumber())).equalsIgnoreCase("unknown")) {
                    holder.pickUpWidget2.applyOutOfStockStyle();
                } else {
                    holder.pickUpWidget2.outOfStockText.setBackground(holder.pickUpWidget2.getResources().getDrawable(R.drawable.not_in_of_stock_layout));
                    holder.pickUpWidget2.outOfStockText.setText(holder.pickUpWidget2.getResources().getString(R.string.str_not_in_stock));
                    holder.pickUpWidget2.outOfStockText.setTextColor(holder.pickUpWidget2.getResources().getColor(R.color.out_of_stock_text_color));
                }
            } else {
                holder.pickUpWidget2.applyOutOfStockStyle();
            }
        }
        holder.pickUpWidget2.setOnClickListener(rowClickListener);
        return view;
    }
}
