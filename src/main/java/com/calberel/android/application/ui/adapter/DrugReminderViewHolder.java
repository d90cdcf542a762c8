/*
 * Holds one drug reminder row: the drug info text, history divider, row layout, take-one-off text
 * and take-as-needed button. Each is looked up by id once at creation, so binding can set them
 * directly. Every field is final and points into the item view passed to the constructor.
 */
package com.calberel.android.application.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.mobile.android.pillreminderui.R;

public final class DrugReminderViewHolder extends RecyclerView.ViewHolder
{
  public final TextView drugInfoText;
  public final LinearLayout drugViewLayout;
  public final View historyDivider;
  public final TextView takeOneOffText;
  public final Button takeasneededButton;

  public DrugReminderViewHolder(View paramView)
  {
    super(paramView);
    this.drugInfoText = ((TextView)paramView.findViewById(R.id.drugInfo));
    this.historyDivider = paramView.findViewById(R.id.historyDivider);
    this.drugViewLayout = ((LinearLayout)paramView.findViewById(R.id.drug_view_layout));
    this.takeOneOffText = ((TextView)paramView.findViewById(R.id.takeoneoffTxt));
    this.takeasneededButton = ((Button)paramView.findViewById(R.id.take_asneeded_btn));
  }
}
