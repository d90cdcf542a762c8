/*
 * Binds ReminderItem rows into SearchRowViewHolder cells for a RecyclerView. Each bind sets an
 * accessibility description from the item's icon key and fills the lower text from typeCode or
 * note, spelling out the row number for the "ReminderEverySelection" note. It then fills the upper
 * text with the item's time, shows at most one of two icons and applies the optional color
 * overrides. onCreateViewHolder picks the cell layout from the hosting context's class, and each
 * holder is given this adapter.
 */
package com.calberel.android.application.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.AppUtils;
import app.config.ConfigFlags;
import app.context.CookieHelper;
import app.ui.listeners2.OnItemClickListener;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;
import reminder.ReminderItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ReminderAdapter2 extends RecyclerView.Adapter {
    /**
     * Color resource ids, not color values; 0 keeps the layout's own color. The primary color goes
     * to lastRowText, and the secondary color to firstRowText and exceedRowText.
     */
    public int primaryTextColor;
    public int secondaryTextColor;
    public final ArrayList items;
    public final OnItemClickListener callback;

    public ReminderAdapter2(ArrayList items, OnItemClickListener callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list reports zero rows instead of throwing.
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchRowViewHolder searchRowViewHolder = (SearchRowViewHolder) holder;
        ReminderItem item = (ReminderItem) this.items.get(position);
        // reminderKey holds a string resource id, so it is matched against the icon string ids to
        // choose the spoken description for the row.
        if (item.reminderKey == R.string.pill_search_icon) {
            View itemView = searchRowViewHolder.itemView;
            itemView.setContentDescription(CookieHelper.application.getString(R.string.pill_search_name));
        } else if (item.reminderKey == R.string.pill_barcode_icon) {
            View itemView2 = searchRowViewHolder.itemView;
            itemView2.setContentDescription(CookieHelper.application.getString(R.string.pill_barcode_name));
        } else if (item.reminderKey == R.string.pill_account_icon) {
            View itemView3 = searchRowViewHolder.itemView;
            itemView3.setContentDescription(CookieHelper.application.getString(R.string.accessibility_rx_from_account));
        }
        // typeCode is a string resource id; setText(int) resolves it, and 0 leaves the text as it
        // is.
        if (item.typeCode != 0) {
            searchRowViewHolder.lastRowText.setText(item.typeCode);
        }
        // A non-empty note is applied after typeCode, so it replaces the typeCode text.
        if (!TextUtils.isEmpty(item.note)) {
            if (item.note.equals("ReminderEverySelection")) {
                TextView textView = searchRowViewHolder.lastRowText;
                StringBuilder textBuilder = new StringBuilder();
                // Spell out the 1-based position in words
                int number = position + 1;
                String numberFormatted = "";
                if (number == 0) {
                    numberFormatted = "zero";
                } else {
                    // The number is zero-padded to 12 digits and cut into four 3-digit groups. For
                    // example, position 1233 gives 1234 and "000000001234", so the groups are 0,
                    // 0, 1 and 234. That yields "one thousand " followed by the ordinal words for
                    // 234.
                    DecimalFormat numberFormat = new DecimalFormat("000000000000");
                    String snumber = numberFormat.format(number);
                    int billions = Integer.parseInt(snumber.substring(0, 3));
                    int millions = Integer.parseInt(snumber.substring(3, 6));
                    int hundredThousands = Integer.parseInt(snumber.substring(6, 9));
                    int tensAndSmaller = Integer.parseInt(snumber.substring(9, 12));
                    switch (billions) {
                        case 0:
                            break;
                        case 1:
                            numberFormatted = AppUtils.toOrdinalWords(billions) + " billion ";
                            break;
                        default:
                            numberFormatted = AppUtils.toOrdinalWords(billions) + " billion ";
                            break;
                    }
                    switch (millions) {
                        case 0:
                            break;
                        case 1:
                            numberFormatted = numberFormatted + AppUtils.toOrdinalWords(millions) + " million ";
                            break;
                        default:
                            numberFormatted = numberFormatted + AppUtils.toOrdinalWords(millions) + " million ";
                            break;
                    }
                    switch (hundredThousands) {
                        case 0:
                            break;
                        case 1:
                            numberFormatted = numberFormatted + "one thousand ";
                            break;
                        default:
                            numberFormatted = numberFormatted + AppUtils.toOrdinalWords(hundredThousands) + " thousand ";
                            break;
                    }
                    // The first regex strips leading whitespace; the second collapses any run of
                    // two or more whitespace characters between words into one space.
                    numberFormatted = (numberFormatted + AppUtils.toOrdinalWords(tensAndSmaller)).replaceAll("^\\s+", "").replaceAll("\\b\\s{2,}\\b", " ");
                }
                textBuilder.append(numberFormatted).append(" ").append(CookieHelper.application.getString(R.string.reminder_time_selection_time));
                textView.setText(textBuilder.toString());
            } else {
                searchRowViewHolder.lastRowText.setText(item.note);
            }
        }
        if (item.timeText != null) {
            String timeText = item.timeText;
            // A timeMillis of -1 keeps the item's own timeText; any other value is reformatted
            // with ReminderUtils.formatTime.
            if (item.timeMillis != -1) {
                timeText = ReminderUtils.formatTime(searchRowViewHolder.lastRowText.getContext(), item.timeMillis);
            }
            searchRowViewHolder.firstRowText.setText(timeText);
            // The listener is given the holder and final text so it can react once the first row's
            // line count is known after layout.
            searchRowViewHolder.firstRowText.getViewTreeObserver().addOnGlobalLayoutListener(new TextLineCountListener(searchRowViewHolder, timeText));
        }
        // dayCode picks the icon slot: 0 shows searchIcon and 1 shows barcodeIcon. A reminderKey
        // of 0 leaves both icons hidden.
        int reminderImage = item.dayCode;
        // Both icons are hidden first because holders are recycled; otherwise a reused holder
        // could keep an icon from an earlier row.
        searchRowViewHolder.searchIcon.setVisibility(View.GONE);
        searchRowViewHolder.barcodeIcon.setVisibility(View.GONE);
        if (item.reminderKey != 0 && reminderImage == 0) {
            searchRowViewHolder.searchIcon.setVisibility(View.VISIBLE);
            // With ConfigFlags.hasContent set and a key whose string equals the search-icon
            // string, a drawable background is shown in place of the key's text.
            if (ConfigFlags.hasContent && searchRowViewHolder.lastRowText.getContext().getString(item.reminderKey).equals(searchRowViewHolder.lastRowText.getContext().getString(R.string.pill_search_icon))) {
                searchRowViewHolder.searchIcon.setBackgroundResource(R.drawable.icon_quasatra_search_by_name);
            } else {
                searchRowViewHolder.searchIcon.setText(item.reminderKey);
            }
        } else if (item.reminderKey != 0 && reminderImage == 1) {
            searchRowViewHolder.barcodeIcon.setVisibility(View.VISIBLE);
            searchRowViewHolder.barcodeIcon.setText(item.reminderKey);
        }
        // Colors are only applied when set, so a recycled holder keeps whatever color it had
        // before.
        if (this.primaryTextColor != 0) {
            TextView textView3 = searchRowViewHolder.lastRowText;
            textView3.setTextColor(ContextCompat.getColor(textView3.getContext(), this.primaryTextColor));
        }
        if (this.secondaryTextColor != 0) {
            searchRowViewHolder.firstRowText.setTextColor(ContextCompat.getColor(searchRowViewHolder.lastRowText.getContext(), this.secondaryTextColor));
            int color = ContextCompat.getColor(searchRowViewHolder.lastRowText.getContext(), this.secondaryTextColor);
            searchRowViewHolder.exceedRowText.setTextColor(color);
        }
        // The divider is GONE on the first row only and VISIBLE on all others.
        searchRowViewHolder.view.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pill_reminder_cell_item, parent, false);
        // The default layout is inflated first and replaced when the host is
        // ReminderEverySelectionActivity and ConfigFlags.hasContent is set; the first inflation is
        // then discarded.
        if (ConfigFlags.hasContent && parent.getContext().getClass().getSimpleName().equals("ReminderEverySelectionActivity")) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pill_reminder_cell_item_every_selection, parent, false);
        }
        return new SearchRowViewHolder(this, v);
    }
}
