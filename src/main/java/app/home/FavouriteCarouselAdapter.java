/*
 * Feeds a capped list of rebuy products into a horizontal carousel, using the search-result
 * adapter it extends for the actual binding. The item count is capped by a value read from remote
 * configuration. Each new item view gets a height chosen from two layout flags. Binding hands each
 * holder to the inherited bindItem and can then hide the favourite control.
 */
package app.home;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.RebuyFavouritesFragment;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopSearchResultAdapter;
import com.nornenix.flagship.android.app.ui.shop.adapter.ProductViewHolder2;
import app.config2.ShopUtils;

public final class FavouriteCarouselAdapter extends ShopSearchResultAdapter {

    /**
     * Overwritten on every create and bind, so it holds only the most recently created or bound
     * row.
     */
    public View itemView;
    public final RecyclerView recyclerView;
    public final FragmentActivity activity;
    public final boolean isWideLayout;
    public final boolean isCompactLayout;
    /**
     * When false, every bound row gets its favourite area set to INVISIBLE.
     */
    public boolean showFavouriteButton;

    public FavouriteCarouselAdapter(final FragmentActivity activity,
                                    final boolean isWideLayout,
                                    final boolean isCompactLayout,
                                    final RebuyFavouritesFragment fragment,
                                    final RecyclerView recyclerView,
                                    final boolean showFavouriteButton) {
        // The super constructor receives the search callback held by the fragment, so item events
        // go through that fragment's callback.
        super(fragment, fragment.searchCallback);
        this.isWideLayout = isWideLayout;
        this.isCompactLayout = isCompactLayout;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.showFavouriteButton = showFavouriteButton;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if (this.items == null) return 0;
        // The carousel shows at most the configured number of rebuy items
        int maxSize = Integer.parseInt(ShopUtils.lookupString("HomeRedesign", "RebuyCarousalCount"));
        return Math.min(this.items.size(), maxSize);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final var layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Item height depends on which of the two layout flags are set
        if (this.isWideLayout && this.isCompactLayout) {
            // Both flags set gives 406dp, exactly one gives 386dp, and neither gives 300dp.
            // applyDimension converts dp to pixels, so on a screen with density 2.0, 386dp becomes
            // 772px before the int cast.
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 406.0F, activity.getResources().getDisplayMetrics());
        } else if ((this.isWideLayout || this.isCompactLayout) && !(this.isWideLayout && this.isCompactLayout)) {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 386.0F, activity.getResources().getDisplayMetrics());
        } else {
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300.0F, activity.getResources().getDisplayMetrics());
        }
        // With a null root the layout's own width and height attributes are dropped, which is why
        // explicit params are set on the next line.
        final var cat_banner = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favourite_list_item, null);
        cat_banner.setLayoutParams(layoutParams);
        this.itemView = cat_banner;
        return new ProductViewHolder2(this.itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Positions past the end of the list return without binding, leaving the holder as it was.
        if (this.items.size() <= i) {
            return;
        }
        final var _this = this;
        final var source = viewHolder.itemView;
        _this.itemView = source;
        // Delegates all product binding to the inherited bindItem, passing the string "homePage".
        _this.bindItem((ProductViewHolder2) viewHolder, i, "homePage");
        if (!this.showFavouriteButton) {
            // INVISIBLE keeps the control's space, so the row layout does not shift the way GONE
            // would make it.
            viewHolder.itemView.findViewById(R.id.favourite_ll).setVisibility(View.INVISIBLE);
        }
    }
}
