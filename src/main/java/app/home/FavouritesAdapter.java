/*
 * Home-page favourites carousel built on ShopSearchResultAdapter's item list and binding. It caps
 * the row count with a ShopUtils value, binds each product with the "homePage" source and sizes
 * every card by which of title, subtitle and carousel are shown. CTA clicks are offered first to
 * the parent ShopFavouritesFragment. boundView tracks the card view most recently created or
 * bound.
 */
package app.home;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ShopUtils;
import ui.home.aem.NetworkFragment;
import telreza.FavouritesFragment;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.ShopFavouritesFragment;
import com.nornenix.flagship.android.app.ui.shop.adapter.ProductViewHolder2;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopSearchResultAdapter;

public final class FavouritesAdapter extends ShopSearchResultAdapter {
    public final FragmentActivity activity;
    public final RecyclerView recyclerView;
    public View boundView;
    public final FavouritesFragment fragment;
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final boolean showCarousel;
    public FavouritesAdapter(FragmentActivity fragmentActivity, boolean showTitle, boolean showSubtitle, boolean showCarousel, FavouritesFragment favouritesFragment, RecyclerView recyclerView) {

        super(favouritesFragment, favouritesFragment.searchCallback);
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.showCarousel = showCarousel;
        this.activity = fragmentActivity;
        this.recyclerView = recyclerView;
        this.fragment = favouritesFragment;
    }

    public final int getItemCount() {
        if (super.items == null) {
            return 0;
        }
        // Throws NumberFormatException if the configured count is not an integer; e.g. 12 items
        // with a count of "6" show 6 rows.
        int maxCount = Integer.parseInt(ShopUtils.lookupString("HomeRedesign", "FavouritesCarousalCount"));
        return Math.min(super.items.size(), maxCount);
    }
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // A position at or past the list size binds nothing and leaves the card as it was created.
        if (super.items.size() > position) {
            boundView = holder.itemView;
            bindItem((ProductViewHolder2) holder, position, "homePage");
        }
   }
    
    public final boolean shouldIgnoreClick(View view, String s) {
        // The parent must be a ShopFavouritesFragment or null; any other type throws
        // ClassCastException.
        NetworkFragment parentFragment = (ShopFavouritesFragment) fragment.getParentFragment();
        // Returns true only when a parent exists and declines the CTA; with no parent the click is
        // not ignored.
        return parentFragment != null && !parentFragment.handleCtaClick(s, view, "internal");
    }
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int viewType) {
        float height;
        // The first matching case wins: all three flags give 404 dp, carousel without both texts
        // gives 384, both texts without carousel 376, neither text 300, and exactly one text 350.
        if (showCarousel
                && showTitle
                && showSubtitle) {
            // 404 dp at density 2.0 gives 808 px.
            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 404.0F, activity.getResources().getDisplayMetrics());
        } else if (showCarousel) {
            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 384.0F, activity.getResources().getDisplayMetrics());
        } else if (showTitle && showSubtitle) {
            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 376.0F, activity.getResources().getDisplayMetrics());
        } else if (!showTitle && !showSubtitle) {
            // For example, 300 dp at density 3.0 gives 900 px; the int cast below drops any
            // fraction.
            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300.0F, activity.getResources().getDisplayMetrics());
        } else {
            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350.0F, activity.getResources().getDisplayMetrics());
        }
        
        // -2 is WRAP_CONTENT for the width; the height is the fixed pixel value chosen above.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-2, (int) height);
        // Inflated with a null parent, so the layout's own root params are not applied and the
        // params above must be set explicitly.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.favourite_list_item, null);
        view.setLayoutParams(layoutParams);
        this.boundView = view;
        return new ProductViewHolder2(view);
    }
}
