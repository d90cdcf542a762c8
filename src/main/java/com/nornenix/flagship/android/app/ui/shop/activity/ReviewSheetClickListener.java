/*
 * Opens a bottom-sheet option picker for one review form field. Each click builds a new dialog and
 * records on the activity which field and which title view the choice is for. It looks up any
 * earlier selection for that field and lists the options with that value marked. The close icon is
 * wired to BelritraSheetCloseListener, which dismisses the activity's optionsDialog, and the sheet
 * cannot be closed by tapping outside.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.BottomSheetListAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.GetSubmitReviewResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Set;

public final class ReviewSheetClickListener implements View.OnClickListener {

  /**
   * Key used both to look up the activity's selections map and as the activity's currentFieldKey.
   */
  public final String fieldKey;

  public final GetSubmitReviewResponse.FieldsData fieldsData;

  public final TextView titleView;

  public final WriteReviewCommentActivity activity;

  /**
   * Raw option list handed to the adapter and also stored as the activity's optionLabels.
   */
  public final ArrayList options;

  public ReviewSheetClickListener(WriteReviewCommentActivity activity, TextView titleView,
      String fieldKey, GetSubmitReviewResponse.FieldsData fieldsData, ArrayList options) {
    this.activity = activity;
    this.titleView = titleView;
    this.fieldKey = fieldKey;
    this.fieldsData = fieldsData;
    this.options = options;
  }

  @Override
  public void onClick(View v) {
    WriteReviewCommentActivity w = this.activity;
    // A new dialog replaces any earlier one in the activity's field, and the close listener
    // dismisses whichever dialog that field holds.
    w.optionsDialog = new BottomSheetDialog(w.activityContext);
    w.optionsDialog.setContentView(R.layout.dynamic_bottom_sheet);
    w.selectedOptionText = this.titleView;
    w.currentFieldKey = this.fieldKey;
    ((TextView)w.optionsDialog.findViewById(R.id.tvTitle))
        .setText(this.fieldsData.getLabel());
    w.optionsDialog.setCanceledOnTouchOutside(false);
    // An empty string means no earlier selection exists for this field.
    String selectedValue = "";
    // The loop checks every key, so it gives the same result as a direct lookup of fieldKey; a key
    // mapped to null yields null.
    for (String key : (Set<String>) w.selections.keySet()) {
      if (key.equals(this.fieldKey))
        selectedValue = (String) w.selections.get(this.fieldKey);
    }
    w.optionsList = (RecyclerView) w.optionsDialog.findViewById(R.id.rvList);
    w.optionsList.setLayoutManager(new LinearLayoutManager(w));
    // Orientation 1 is vertical, so dividers go between rows.
    w.optionsList.addItemDecoration(new DividerItemDecoration(w, 1));
    BottomSheetListAdapter adapter =
        new BottomSheetListAdapter(w, this.options, selectedValue, null, null, this.activity);
    w.optionLabels = this.options;
    w.optionsList.setAdapter(adapter);
    ImageView ivClose = w.optionsDialog.findViewById(R.id.iv_close);
    ivClose.setOnClickListener(new BelritraSheetCloseListener(this));
    // The dialog is shown only after the list and the close icon are wired.
    w.optionsDialog.show();
  }
}
