/*
 * Holds one search-entry row for ReminderAdapter2, looking up its icons, text views and item band
 * once at construction. A tap on the item band sends the holder's adapter position to the
 * adapter's callback. TextLineCountListener later switches between firstRowText and exceedRowText
 * by line count.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatia.custom.widget.ATCOIconsOutlineTextView;
import com.veltatia.custom.widget.MaterialIconsTextView;
import com.calberel.mobile.android.pillreminderui.R;

public final class SearchRowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final ATCOIconsOutlineTextView barcodeIcon;
  
  public final ReminderAdapter2 adapter;
  
  public final TextView exceedRowText;
  
  public final TextView firstRowText;
  
  public final TextView lastRowText;
  
  public final MaterialIconsTextView searchIcon;
  
  public final View view;
  
  public SearchRowViewHolder(ReminderAdapter2 paramReminderAdapter2, View paramView) {
    super(paramView);
    adapter = paramReminderAdapter2;
    searchIcon = (MaterialIconsTextView)paramView.findViewById(R.id.icon_pill_search);
    barcodeIcon = (ATCOIconsOutlineTextView)paramView.findViewById(R.id.icon_pill_barcode);
    lastRowText = (TextView)paramView.findViewById(R.id.last_row_text);
    exceedRowText = (TextView)paramView.findViewById(R.id.exceed_row_text);
    firstRowText = (TextView)paramView.findViewById(R.id.first_row_text);
    View itemBand = (RelativeLayout)paramView.findViewById(R.id.itemBand);
    view = paramView.findViewById(R.id.view);
    // Only the item band gets the click listener, so onClick receives only that view.
    itemBand.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View paramView) {
    // Forwards the current adapter position, which may be -1 if the holder has been detached;
    // nothing happens without a callback.
    if (paramView.getId() == R.id.itemBand && adapter.callback != null)
      adapter.callback.onItemClick(getAdapterPosition()); 
  }
}
