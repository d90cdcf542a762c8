/*
 * Handles a swipe on a scan history row by deleting the matching database record by its EAN code,
 * then dropping the row from the adapter's backing list and notifying the adapter. When the last
 * row goes, it also notifies the adapter's secondaryActivity. The constructor fills drawing fields
 * that this class does not declare, so they come from SwipeToDeleteCallback: background, colour,
 * paint, delete icon, label and icon sizes.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.BelritraHistoryAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.BelritraTable;
import com.calberel.android.framework.component.persistence.exception.DatabaseException;

import java.util.ArrayList;

import app.callbacks5.CallbackDispatcher;
import registry.AppRegistry;

/**
 * Swipe-to-delete for the scan history list. The row is deleted from the New_Belritra table and
 * then from the adapter.
 */
public final class BelritraHistorySwipeCallback extends com.nornenix.flagship.android.app.ui.shop.helper.SwipeToDeleteCallback {

  public final BelritraHistoryActivity activity2;

  /**
   * activity2 supplies the adapter in onSwiped, while activity is used for resources; the two may
   * be the same instance.
   */
  public BelritraHistorySwipeCallback(BelritraHistoryActivity activity2, BelritraHistoryActivity activity) {
    super();
    this.activity2 = activity2;
    this.activity = activity;
    background = new ColorDrawable();
    backgroundColor = Color.parseColor("#d8221f");
    paint = new Paint();
    deleteIcon = ContextCompat.getDrawable(activity, R.drawable.ic_32_px_delete);
    deleteText = activity.getString(R.string.str_delete);
    // The icon's intrinsic width is used as the margin and its intrinsic height as the size.
    iconMargin = deleteIcon.getIntrinsicWidth();
    iconSize = deleteIcon.getIntrinsicHeight();
  }

  @Override
  public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    // The position is read before the list changes, and the same index is used for the lookup, the
    // removal and the notification.
    int position = viewHolder.getAdapterPosition();
    BelritraHistoryAdapter adapter = activity2.adapter;
    ArrayList items = adapter.items;
    // A DatabaseException is only printed, so the list removal below runs whether or not the
    // delete succeeded.
    try {
      // The registry target must be a CallbackDispatcher, or this cast throws ClassCastException,
      // which is not caught here.
      CallbackDispatcher databaseHelper = (CallbackDispatcher) AppRegistry.getInstance().target;
      // If getEANCode returns null, String.valueOf yields the text "null", so the delete matches
      // that literal.
      String eanCode = ((BelritraTable) items.get(position)).getEANCode();
      // Quotes are doubled so the code stays inside the SQL string literal
      databaseHelper.executeRawQuery(BelritraTable.class,
          "DELETE FROM New_Belritra WHERE EANCode='" + String.valueOf(eanCode).replace("'", "''") + "'");
    } catch (DatabaseException e) {
      e.printStackTrace();
    }
    items.remove(position);
    // Removing from the list first and then calling notifyItemRemoved at the same index keeps the
    // adapter's count in step with its data.
    adapter.notifyItemRemoved(position);
    // Only an emptied list triggers this call, and it passes the removed position with null.
    if (items.isEmpty()) adapter.secondaryActivity.onItemsUpdated(position, null);
  }
}
