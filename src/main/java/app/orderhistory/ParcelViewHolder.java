/*
 * Binds one parcel from the adapter's parcels list into a row. bind chooses a headline and a
 * status message from the parcel status, either directly or through showDispatched and
 * showReturned. It then shows supplier, delivery date, delivery method and courier. Last, it
 * renders the parcel id as plain grey text or as an underlined link with an icon. Messages for
 * orders with several parcels carry the row's 1-based position and the parcel count.
 */
package app.orderhistory;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.common2.AppHelper;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.ExtParcelInformation;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import app.ui.typeface.TypefaceCache;
import app.checkout.adapters.OrderActionListener;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.font.FontTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ParcelViewHolder extends BaseItemViewHolder {
    public final Context context;
    public final FontTextView goodNewsText;
    public final FontTextView statusMessage;
    public final FontTextView parcelIdValue;
    public final AppCompatImageView parcelIcon;
    public final FontTextView supplyValue;
    public final FontTextView deliverDateValue;
    public final FontTextView deliverMethodValue;

    public final FontTextView carrierValue;

    public final ParcelAdapter adapter;

    /**
     * Captured before any bind so linked rows can restore the original color after a recycled row
     * was greyed out.
     */
    private final ColorStateList defaultParcelIdColors;

    public ParcelViewHolder(ParcelAdapter adapter, final Context context, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.context = context;

        statusMessage = itemView.findViewById(R.id.text_status_message);
        goodNewsText = itemView.findViewById(R.id.text_good_news);
        supplyValue = (FontTextView) itemView.findViewById(R.id.supply_value);
        deliverDateValue = (FontTextView) itemView.findViewById(R.id.deliver_date_value);
        deliverMethodValue = (FontTextView) itemView.findViewById(R.id.deliver_method_value);

        parcelIdValue = (FontTextView) itemView.findViewById(R.id.parcelid_value);
        defaultParcelIdColors = parcelIdValue.getTextColors();
        carrierValue = (FontTextView) itemView.findViewById(R.id.carrier_value);
        parcelIcon = (AppCompatImageView) itemView.findViewById(R.id.parcel_icon);
    }

    @Override
    public void bind(int pos) {
        ExtParcelInformation parcel = (ExtParcelInformation) adapter.parcels.get(pos);

        // Each status test but the last ignores case; the last is a case-sensitive contains. Any
        // other status leaves both texts as they were set before.
        if (parcel.parcelStatus.equalsIgnoreCase("Delivered")) {
            goodNewsText.setText(context.getString(R.string.good_news));
            // With several parcels the message gets the 1-based position and the count: the second
            // of 3 parcels passes 2 and 3 to the format string.
            if (adapter.parcels.size() > 1)
                statusMessage.setText(String.format(context.getString(R.string.multiple_delivered), String.valueOf(pos + 1), String.valueOf(adapter.parcels.size())));
            else
                statusMessage.setText(context.getString(R.string.single_delivered));
        } else if (parcel.parcelStatus.equalsIgnoreCase("Card left")) {
            // Card left, Parcel misrouted, Despatched, Damaged, the dispatched message and any
            // status containing local depot all share the dispatched wording.
            showDispatched(pos);
        } else if (parcel.parcelStatus.equalsIgnoreCase("Received at store")) {
            goodNewsText.setText(context.getString(R.string.good_news));
            if (adapter.parcels.size() > 1)
                statusMessage.setText(String.format(context.getString(R.string.multiple_received_in_store), String.valueOf(pos + 1), String.valueOf(adapter.parcels.size())));
            else
                statusMessage.setText(context.getString(R.string.single_received));
        } else if (parcel.parcelStatus.equalsIgnoreCase("Returned Uncollected")) {
            // Returned Uncollected and Refused delivery share the returned wording.
            showReturned(pos);
        } else if (parcel.parcelStatus.equalsIgnoreCase("Parcel misrouted")) {
            showDispatched(pos);
        } else if (parcel.parcelStatus.equalsIgnoreCase("Out for delivery")) {
            goodNewsText.setText(context.getString(R.string.good_news));
            if (adapter.parcels.size() > 1)
                statusMessage.setText(String.format(context.getString(R.string.multiple_out_for_delivery), String.valueOf(pos + 1), String.valueOf(adapter.parcels.size())));
            else
                statusMessage.setText(context.getString(R.string.single_out_for_delivery));
        } else if (parcel.parcelStatus.equalsIgnoreCase("Despatched")) {
            showDispatched(pos);
        } else if (parcel.parcelStatus.equalsIgnoreCase("Collected")) {
            // Collected uses the update headline rather than the good news one.
            goodNewsText.setText(context.getString(R.string.update));
            if (adapter.parcels.size() > 1)
                statusMessage.setText(String.format(context.getString(R.string.multiple_collected), String.valueOf(pos + 1), String.valueOf(adapter.parcels.size())));
            else
                statusMessage.setText(context.getString(R.string.single_collected));
        } else if (parcel.parcelStatus.equalsIgnoreCase("Damaged")) {
            showDispatched(pos);
        } else if (parcel.parcelStatus.equalsIgnoreCase("Refused delivery")) {
            showReturned(pos);
        } else if (parcel.parcelStatus.equalsIgnoreCase("Your order has been dispatched")) {
            showDispatched(pos);
        } else if (parcel.parcelStatus.contains("local depot")) {
            showDispatched(pos);
        }

        if (!TextUtils.isEmpty(parcel.supplier)) {
            // Two supplier names, matched ignoring case, are shown as one fixed display name. Any
            // other name gets underscores replaced by spaces, so next_day_co shows as next day co.
            // An empty supplier leaves the text unchanged.
            if (parcel.supplier.equalsIgnoreCase("knapp") || parcel.supplier.equalsIgnoreCase("boots")) {
                supplyValue.setText("Northwind");
            } else
                supplyValue.setText(parcel.supplier.replaceAll("_", " "));
        }

        String deliveryDate = parcel.deliveryDate;
        try {
            // Example: 2024-03-05 becomes 05/03/2024. parse reads only the start of the text, so
            // 2024-03-05T10:00 also works, and leniency rolls an out-of-range value such as month
            // 13 into the next year.
            DateFormat formatInput = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat formatOutput = new SimpleDateFormat("dd/MM/yyyy");
            Date date = formatInput.parse(deliveryDate);
            deliveryDate = formatOutput.format(date);
        } catch (Exception e) {
            String tag = AppHelper.TAG;
            StoreUtils.logErrorMessage(e, "DateUtils");
        }
        deliverDateValue.setText(deliveryDate);
        deliverMethodValue.setText(parcel.deliveryMethod);
        // An empty courier name leaves the carrier text unchanged.
        if(!TextUtils.isEmpty(parcel.courierName)){
            String courier = parcel.courierName.replaceAll("_"," ");
            carrierValue.setText(courier);
        }
        // There is no link when the id reads not available (ignoring case), the adapter is
        // offline, or there is no tracking link.
        if (parcel.parcelID.equalsIgnoreCase("not available") || adapter.offline || TextUtils.isEmpty(parcel.trackingLink)) {
            // INVISIBLE keeps the icon's space, so the id stays aligned with linked rows.
            parcelIcon.setVisibility(View.INVISIBLE);
            parcelIdValue.setTypeface(TypefaceCache.loadTypeface(context, context.getString(R.string.font_boots_sharp_bold)));
            parcelIdValue.setText(ShopUtils.toTitleCase(parcel.parcelID));
            parcelIdValue.setTextColor(ContextCompat.getColor(context,R.color.text_grey_2));
            // Cleared so a recycled row cannot keep a previous parcel's link.
            parcelIdValue.setOnClickListener(null);
        } else {
            parcelIcon.setVisibility(View.VISIBLE);
            SpannableString idStr = new SpannableString(parcel.parcelID);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            // The underline spans the whole id, from index 0 to its length.
            idStr.setSpan(underlineSpan, 0, idStr.length(), 0);
            parcelIdValue.setText(idStr);
            parcelIdValue.setTextColor(defaultParcelIdColors);
            parcelIdValue.setTypeface(TypefaceCache.loadTypeface(context, context.getString(R.string.font_boots_sharp_regular)));
            // The click listener carries this parcel, so it is rebound on each bind.
            parcelIdValue.setOnClickListener(new OrderActionListener(2, this, parcel));
        }
    }

    /**
     * Shared by six status branches of bind; pairs the good news headline with the single or
     * multiple dispatched message.
     */
    public void showDispatched(int pos) {
        goodNewsText.setText(context.getString(R.string.good_news));
        if (adapter.parcels.size() > 1)
            statusMessage.setText(String.format(context.getString(R.string.multiple_dispatched), String.valueOf(pos + 1), String.valueOf(adapter.parcels.size())));
        else
            statusMessage.setText(context.getString(R.string.single_dispatched));
    }

    /**
     * Shared by two status branches; pairs the update headline with the returned messages,
     * counting positions as bind does.
     */
    public void showReturned(int pos) {
        goodNewsText.setText(context.getString(R.string.update));
        if (adapter.parcels.size() > 1)
            statusMessage.setText(String.format(context.getString(R.string.multiple_returned), String.valueOf(pos + 1), String.valueOf(adapter.parcels.size())));
        else
            statusMessage.setText(context.getString(R.string.single_returned));
    }
}
