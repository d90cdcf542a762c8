/*
 * Lists choices as rows of text with an icon, and only the row at selectedPosition shows its icon
 * while the others keep its space hidden. Each row carries its position as a tag, and a tap passes
 * that position to the ReminderPageHandler callback. The adapter never changes selectedPosition
 * itself, so the caller must update it and refresh the list.
 */
package com.calberel.android.application.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calberel.android.application.ui.impl.ReminderPageHandler;
import com.calberel.mobile.android.pillreminderui.R;
import reminder.ReminderItem;

import java.util.ArrayList;

public final class PillUnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  /**
   * Must be set before any row is tapped, because the row click handler calls it with no null
   * check.
   */
  public ReminderPageHandler callback;
  /**
   * Must be assigned before the list is shown, since getItemCount reads its size.
   */
  public ArrayList<ReminderItem> items;
  public int selectedPosition;

  @Override
  public final int getItemCount()
  {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    CustomViewHolder localViewHolder = (CustomViewHolder)paramViewHolder;
    ReminderItem localReminderItem = this.items.get(paramInt);
    localViewHolder.labelText.setText(localReminderItem.timeText);
    // reminderKey is passed to setImageResource, so it is used as a drawable resource id.
    localViewHolder.iconView.setImageResource(localReminderItem.reminderKey);
    // The tag is reset on every bind so a recycled row reports its current position, not the one
    // it was first bound to.
    localViewHolder.rowView.setTag(Integer.valueOf(paramInt));
    if (this.selectedPosition == paramInt)
    {
      localViewHolder.iconView.setVisibility(View.VISIBLE);
      return;
    }
    // INVISIBLE rather than GONE keeps the icon's space, so labels do not shift when the selection
    // moves.
    localViewHolder.iconView.setVisibility(View.INVISIBLE);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int paramInt)
  {
    // Inflated with a null parent, so layout params from the row's root element are not applied.
    View localView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pill_unit_and_form_row, null);
    return new CustomViewHolder(this, localView);
  }

  /**
   * One row: the label and the selection icon. A tap hands the row's tag, its position, to the
   * adapter's callback.
   */
  static final class CustomViewHolder extends RecyclerView.ViewHolder
  {
    public final TextView labelText;
    public final ImageView iconView;
    public final View rowView;

    CustomViewHolder(final PillUnitAdapter adapter, View view)
    {
      super(view);
      this.rowView = view;
      this.labelText = (TextView)view.findViewById(R.id.pill_unit_text);
      this.iconView = (ImageView)view.findViewById(R.id.pill_unit_icon);
      view.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View clicked)
        {
          adapter.callback.onItemClick(((Integer)clicked.getTag()).intValue());
        }
      });
    }
  }
}
