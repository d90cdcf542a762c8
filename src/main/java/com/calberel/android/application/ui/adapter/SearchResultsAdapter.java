/*
 * Lists prescription search results, with an optional manual entry holding the user's typed name.
 * addManualItem, refreshResults and removeManualItem keep at most one manual item and always place
 * it at index 0. They send fine-grained change notifications, so the list shows the changes.
 * onBindViewHolder shows a name, a divider on the first row only, and for non-manual results a
 * circular Glide image or an initials placeholder. Taps are handled in SearchItemViewHolder, which
 * reads `results` and `callback` directly.
 */
package com.calberel.android.application.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belritra.datacapture.core.internal.sdk.data.a_2;
import com.veltatia.mobile.walgreen.photo.ImageLoader2;
import com.veltatia.mobile.walgreen.photo.CircularBitmapTarget;
import com.calberel.android.application.pharmacy.platform.network.response.ReminderSearchResult;
import com.calberel.android.application.ui.impl.SearchLoadListener;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.mobile.android.pillreminderui.R;

import text.TextCapitalizer;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsAdapter extends RecyclerView.Adapter {
  /**
   * ReminderSearchResult items; may be null until a manual item is added.
   */
  public List results;
  
  /**
   * Receives row clicks via SearchItemViewHolder; rows do nothing on tap while it is null.
   */
  public SearchLoadListener callback;
  
  public final ImageLoader2 imageLoader;
  
  public SearchResultsAdapter(Activity paramActivity, List paramList) {
    results = paramList;
    imageLoader = new ImageLoader2(paramActivity);
  }
  
  /**
   * Inserts a manual item at index 0, or renames the existing one. E.g. with [search A, search B],
   * adding "x" gives [manual x, A, B]; adding "y" then replaces it, giving [manual y, A, B].
   */
  public final void addManualItem(String paramString) {
    int j;
    ReminderSearchResult reminderSearchResult = new ReminderSearchResult();
    int i = 1;
    // A null list is replaced with a new ArrayList so the insert below can proceed.
    if (results == null) {
      results = new ArrayList();
      j = i;
    } else if (!results.isEmpty()) {
      ReminderSearchResult reminderSearchResult1 = (ReminderSearchResult)results.get(0);
      if (!reminderSearchResult1.isManualItem()) {
        reminderSearchResult = new ReminderSearchResult();
        j = i;
      } else {
        reminderSearchResult = reminderSearchResult1;
        j = 0;
      } 
    } else {
      j = i;
    } 
    reminderSearchResult.setManualItem(true);
    reminderSearchResult.setDrugName(paramString);
    // Insert and change notifications are kept separate so the list animates the correct change.
    if (j != 0) {
      results.add(0, reminderSearchResult);
      notifyItemInserted(0);
    } else {
      results.set(0, reminderSearchResult);
      notifyItemChanged(0);
    } 
  }
  
  @Override
  public final int getItemCount() {
    // Null and empty lists both count as zero rows.
    return (results != null && !results.isEmpty()) ? results.size() : 0;
  }
  
  /**
   * Drops all search results but keeps a manual item if one was first; e.g. [manual x, A, B]
   * becomes [manual x].
   */
  public final void refreshResults() {
    if (results == null || results.isEmpty())
      return; 
    ReminderSearchResult reminderSearchResult = (ReminderSearchResult)results.get(0);
    results.clear();
    // After the clear the list is empty, so addManualItem inserts a fresh manual item rather than
    // replacing one.
    if (reminderSearchResult.isManualItem())
      addManualItem(reminderSearchResult.getDrugName()); 
    notifyDataSetChanged();
  }
  
  /**
   * Removes the first item only when it is a manual item; otherwise the list is left unchanged.
   */
  public final void removeManualItem() {
    if (results == null || results.isEmpty() || !((ReminderSearchResult)results.get(0)).isManualItem())
      return; 
    results.remove(0);
    notifyItemRemoved(0);
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
    View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.addreminder_search_item, paramViewGroup, false);
    return new SearchItemViewHolder(this, view);
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt) {
    SearchItemViewHolder searchItemViewHolder = (SearchItemViewHolder)paramViewHolder;
    ReminderSearchResult reminderSearchResult = (ReminderSearchResult)results.get(paramInt);
    if (reminderSearchResult == null)
      return; 
    String drugImageURL = reminderSearchResult.getDrugImageURL();
    String str = reminderSearchResult.getDrugName();
    searchItemViewHolder.nameText.setText(TextCapitalizer.capitalize(str, new char[0]));
    View view = searchItemViewHolder.divider;
    // Only the first row shows the top divider.
    if (paramInt == 0) {
      view.setVisibility(View.VISIBLE);
    } else {
      view.setVisibility(View.GONE);
    } 
    if (!reminderSearchResult.isManualItem()) {
      searchItemViewHolder.imageContainer.setVisibility(View.VISIBLE);
      searchItemViewHolder.image.setContentDescription(str);
      // Without an image URL, the row shows initials from the drug name in the subtitle view.
      if (TextUtils.isEmpty(drugImageURL)) {
        ReminderUtils.setInitialPlaceholder(searchItemViewHolder.image, searchItemViewHolder.subtitleText, str);
      } else {
        searchItemViewHolder.subtitleText.setVisibility(View.GONE);
        int placeholder = R.drawable.loding_album;
        a_2 loadCallback = new a_2(this, paramInt, searchItemViewHolder.subtitleText, searchItemViewHolder.image, str);
        ImageLoader2 imageLoader2 = this.imageLoader;
        if (!TextUtils.isEmpty(drugImageURL)) {
          // Loads the image as a bitmap with a loading placeholder and center crop into a circular
          // target; a_2 receives the row position, subtitle, image and name.
          Glide.with((Context)imageLoader2.activity).asBitmap().load(drugImageURL)
              .placeholder(placeholder).centerCrop()
              .into(new CircularBitmapTarget(imageLoader2, searchItemViewHolder.image, searchItemViewHolder.image, loadCallback, 1));
        } 
      } 
    } else {
      // Manual items show no image area at all.
      searchItemViewHolder.imageContainer.setVisibility(View.GONE);
    } 
  }
}
