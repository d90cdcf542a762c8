/*
 * Shows the filter facets on the filter screen, with one optional row that is a switch for hiding
 * out-of-stock items. Each facet row shows the capitalized facet name and a summary of what is
 * chosen, built from selectedFilters, facetTypes and, for price facets, the minimum and maximum
 * held in facets. Tapping a facet row is handled by a FilterFacetClickListener with its position.
 * pushFragment shows a fragment in the activity's container.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopFilterFragment2;
import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;
import com.nornenix.flagship.android.app.ui.shop.model.FilterFacet;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.calberel.android.framework.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ShopFilterAdapter extends RecyclerView.Adapter {
  public ArrayList<String> items;
  /**
   * Maps a facet name to its selected FilterElements; an empty map means nothing is selected yet.
   */
  public HashMap<String, List> selectedFilters;
  public HashMap<String, List> initialFilters;
  public FragmentActivity activity;
  public ShopFilterFragment2 fragment;
  /**
   * Facet details keyed by name. Price rows parse their minimum and maximum strings as doubles.
   */
  public HashMap<String, FilterFacet> facets;
  /**
   * Facet type per name, such as "PriceRange", "Colour" or "Ratings", which picks the summary
   * format.
   */
  public HashMap<String, String> facetTypes;
  public boolean isCategoryPage;

  /**
   * Fragments are keyed by class name. If an entry with that name is on the back stack, the stack
   * is popped back to it; otherwise this fragment is added to fragment_container and pushed under
   * its class name.
   */
  public final void pushFragment(BaseFragment fragment) {
    String fragmentName = fragment.getClass().getName();
    AppCompatActivity parent = (AppCompatActivity) this.activity;
    FragmentManager fragmentManager = parent.getSupportFragmentManager();
    if (!fragmentManager.popBackStackImmediate(fragmentName, 0)) {
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(R.id.fragment_container, fragment);
      fragmentTransaction.addToBackStack(fragmentName);
      fragmentTransaction.commit();
    }
  }

  @Override
  public final int getItemCount() {
    // A null item list gives an empty list rather than an exception.
    return this.items != null ? this.items.size() : 0;
  }

  // View type 1 is the "hide out of stock" toggle row, 0 a regular filter row
  @Override
  public final int getItemViewType(int position) {
    String item = this.items.get(position);
    String hideOutOfStock = activity.getResources().getString(R.string.hide_out_of_stock_items);
    return item.equalsIgnoreCase(hideOutOfStock) ? 1 : 0;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The switch row is recognised by its label, compared with the resource string ignoring case,
    // which is the same test getItemViewType uses.
    if (this.items.get(position).equalsIgnoreCase(this.activity.getResources().getString(R.string.hide_out_of_stock_items))) {
      InStockFilterViewHolder inStockHolder = (InStockFilterViewHolder) holder;
      String label = this.items.get(position);
      SwitchCompat outOfStockSwitch = inStockHolder.outOfStockSwitch;
      outOfStockSwitch.setText(label);
      ShopFilterAdapter adapter = inStockHolder.adapter;
      // The switch is on when the selected filters contain a key exactly equal to the label
      // resource.
      outOfStockSwitch.setChecked(adapter.selectedFilters.containsKey(adapter.activity.getString(R.string.hide_out_of_stock_items)));
    } else {
      TextPairViewHolder txtHdr = (TextPairViewHolder) holder;
      String title = ShopUtils.capitalizeWords(this.items.get(position));
      txtHdr.primaryText.setText((CharSequence) title);
      // With nothing selected, a price facet shows its full range and any other facet shows "All".
      if (this.selectedFilters.isEmpty()) {
        // This path needs a facetTypes entry for every item.
        if (this.facetTypes.get(this.items.get(position)).equalsIgnoreCase("PriceRange")) {
          if (this.facets != null) {
            Object facet = this.facets.get(this.items.get(position));
            // The range is widened to whole numbers, so a minimum of "4.5" and a maximum of "19.2"
            // give 4 and 20, each shown with the currency string in front.
            double lo = Math.floor(Double.parseDouble(((FilterFacet) facet).getMinimum()));
            facet = this.facets.get(this.items.get(position));
            double hi = Math.ceil(Double.parseDouble(((FilterFacet) facet).getMaximum()));
            int loLong = (int) lo;
            int hiLong = (int) hi;
            String currency = holder.itemView.getContext().getResources().getString(R.string.currency);
            StringBuilder sb = new StringBuilder();
            sb.append(currency);
            sb.append(loLong);
            sb.append(" - ");
            sb.append(currency);
            sb.append(hiLong);
            txtHdr.secondaryText.setText((CharSequence) sb.toString());
          }
        } else {
          txtHdr.secondaryText.setText((CharSequence) "All");
        }
      } else if (this.facetTypes != null && this.facetTypes.get(this.items.get(position)).equalsIgnoreCase("PriceRange")) {
        if (this.facets != null) {
          Object facet = this.facets.get(this.items.get(position));
          double lo = Math.floor(Double.parseDouble(((FilterFacet) facet).getMinimum()));
          facet = this.facets.get(this.items.get(position));
          double hi = Math.ceil(Double.parseDouble(((FilterFacet) facet).getMaximum()));
          int loLong = (int) lo;
          int hiLong = (int) hi;
          String currency = holder.itemView.getContext().getResources().getString(R.string.currency);
          StringBuilder sb = new StringBuilder();
          sb.append(currency);
          sb.append(loLong);
          sb.append(" - ");
          sb.append(currency);
          sb.append(hiLong);
          txtHdr.secondaryText.setText((CharSequence) sb.toString());
        }
      } else {
        Object selected = this.selectedFilters.get(this.items.get(position));
        // A facet with no entry or an empty list shows "All".
        if (selected == null || ((List) selected).isEmpty()) {
          txtHdr.secondaryText.setText((CharSequence) "All");
        } else if (this.items.get(position).equalsIgnoreCase("Promotions")) {
          StringBuilder selectedCount = new StringBuilder();
          selectedCount.append(this.selectedFilters.get(this.items.get(position)).size());
          selectedCount.append(" selected");
          txtHdr.secondaryText.setText((CharSequence) selectedCount.toString());
        } else if (this.facetTypes != null && this.facetTypes.get(this.items.get(position)).equalsIgnoreCase("Colour")) {
          StringBuilder filterText = new StringBuilder();
          Iterator colourIterator = this.selectedFilters.get(this.items.get(position)).iterator();

          while (colourIterator.hasNext()) {
            FilterElements item = (FilterElements) colourIterator.next();
            // Colour values carry a "#" separator and only the part before it is shown, so
            // "Red#01" adds "Red". Values without "#" are left out.
            if (item.getText().contains("#")) {
              String[] colour = item.getText().split("#");
              if (filterText.toString().isEmpty()) {
                filterText.append(colour[0]);
              } else {
                filterText.append(", " + colour[0]);
              }
            }

            txtHdr.secondaryText.setText((CharSequence) filterText);
          }
        } else if (this.facetTypes != null && this.facetTypes.get(this.items.get(position)).equalsIgnoreCase("Ratings")) {
          int score = 5;
          StringBuilder filterText = new StringBuilder();
          Iterator ratingIterator = this.selectedFilters.get(this.items.get(position)).iterator();

          while (ratingIterator.hasNext()) {
            FilterElements item = (FilterElements) ratingIterator.next();

            // Each selected rating lists every star count from 5 down to it, so a selected "4"
            // shows "5 Stars, 4 Stars". The text must parse as an integer.
            for (score = 5; score >= Integer.parseInt(item.getText()); --score) {
              if (filterText.length() == 0) {
                filterText.append(score + " Stars");
              } else {
                filterText.append(", " + score + " Stars");
              }
            }
          }

          txtHdr.secondaryText.setText((CharSequence) filterText);
        } else {
          // Other facets list the selected texts separated by commas.
          StringBuilder filterText = new StringBuilder();
          Iterator itemIterator = this.selectedFilters.get(this.items.get(position)).iterator();

          while (itemIterator.hasNext()) {
            FilterElements item = (FilterElements) itemIterator.next();
            if (filterText.toString().isEmpty()) {
              filterText.append(item.getText());
            } else {
              filterText.append(", " + item.getText());
            }
          }

          txtHdr.secondaryText.setText((CharSequence) filterText);
        }
      }

      // Only facet rows get a click listener here; the switch row is bound without one.
      txtHdr.itemView.setOnClickListener(new FilterFacetClickListener(this, position));
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder textPairViewHolder;
    // View type 0 inflates a facet row and looks up its two labels. Any other type builds the
    // switch row holder, which keeps a reference to this adapter.
    if (viewType == 0) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int layoutId = R.layout.shop_filter_list_item;
      View itemView = inflater.inflate(layoutId, parent, false);
      TextPairViewHolder createTextHdr = new TextPairViewHolder(itemView);
      textPairViewHolder = createTextHdr;
      RelativeLayout parentLayout = (RelativeLayout) itemView.findViewById(R.id.shop_filter_list_item_layout);
      createTextHdr.primaryText = (TextView) itemView.findViewById(R.id.shop_filter_list_item_label);
      createTextHdr.secondaryText = (TextView) itemView.findViewById(R.id.shop_filter_list_item_selected_label);
    } else {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int layoutId = R.layout.rcv_item_out_of_stock;
      View itemView = inflater.inflate(layoutId, parent, false);
      textPairViewHolder = new InStockFilterViewHolder(this, itemView);
    }

    return textPairViewHolder;
  }
}
