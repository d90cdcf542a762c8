/*
 * Builds the ordered category list once, in the constructor, from the categories and the ranked
 * mbox responses. Binding then draws a banner at position 0 and one category per later position. A
 * category image comes from its matching mbox response if there is one. Otherwise it comes from an
 * image URL stored earlier under "ic_ctg_" plus the category's unique ID, or the icon task runs
 * with no image. Each bound view gets its own click listener for the banner or for that category.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivity;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopLandingActivityHolder;
import com.nornenix.flagship.android.app.ui.shop.model.ShopBannerModel;
import com.nornenix.flagship.android.app.ui.shop.model.ShopCategoryModel;
import com.nornenix.flagship.android.app.ui.shop.utils.ShopLandingPageMBoxResponse;
import com.bumptech.glide.Glide;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.HtmlLinkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import strings.TextConcat;

/**
 * Adapter class to display the category list
 * <p>
 * ShopCategoryListAdapter extends RecyclerView.Adapter
 * holds Activity,ShopLandingActivityHolder listener,List of ordered category models,
 * List of mbox models,banner Model, boolean initialized
 */
public final class ShopCategoryListAdapter extends RecyclerView.Adapter {

    /**
     * Categories in final display order: ranked ones in rank order, then unranked ones in their
     * incoming order. Indexes here are adapter positions minus one.
     */
    public final ArrayList categories;
    public final ShopLandingActivityHolder listener;
    /**
     * The mbox responses as given, or an empty list when none were passed. Binding searches them
     * again to find each category's image.
     */
    public final ArrayList mboxResponses;
    public final ShopLandingActivity activity;
    public final ShopBannerModel banner;

    public boolean initialized;

    /**
     * A null category list or a null mbox list is treated as empty, so the adapter then shows only
     * the banner.
     */
    public ShopCategoryListAdapter(List list, ShopLandingActivityHolder shopLandingActivityHolder, ArrayList arrayList, ShopBannerModel shopBannerModel, ShopLandingActivity shopLandingActivity) {
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        if (list == null) {
            list = new ArrayList();
        }
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // The highest rank decides how many slots there are. For example, ranks 0, 3 and 1 give
        // three slots, indexes 0 to 2, and rank 0 never takes a slot.
        int i = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            if (((ShopLandingPageMBoxResponse) arrayList.get(i2)).getRank() > i) {
                i = ((ShopLandingPageMBoxResponse) arrayList.get(i2)).getRank();
            }
        }
        // Ranked categories go to their rank slot, the rest are appended afterwards
        List asList = Arrays.asList(new ShopCategoryModel.CategoryList[i]);
        for (int i3 = 0; i3 < list.size(); i3++) {
            boolean z = false;
            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                if (!z && ((ShopLandingPageMBoxResponse) arrayList.get(i4)).getCategoryId().equalsIgnoreCase(((ShopCategoryModel.CategoryList) list.get(i3)).getUniqueID()) && ((ShopLandingPageMBoxResponse) arrayList.get(i4)).getRank() != 0) {
                    // Rank r fills slot r - 1 if that slot is still free. If two categories share a
                    // rank, the earlier one keeps the slot and the later one is appended with the
                    // unranked ones. A category takes at most one slot.
                    if (asList.get(((ShopLandingPageMBoxResponse) arrayList.get(i4)).getRank() - 1) == null) {
                        asList.set(((ShopLandingPageMBoxResponse) arrayList.get(i4)).getRank() - 1, (ShopCategoryModel.CategoryList) list.get(i3));
                        z = true;
                    }
                }
            }
            if (!z) {
                arrayList3.add((ShopCategoryModel.CategoryList) list.get(i3));
            }
        }
        // Drops the empty slots, so gaps in the ranks close up. For example, ranks 1 and 3 alone
        // give two items in that order.
        for (int i5 = 0; i5 < asList.size(); i5++) {
            if (asList.get(i5) != null) {
                arrayList2.add((ShopCategoryModel.CategoryList) asList.get(i5));
            }
        }
        arrayList2.addAll(arrayList3);
        this.categories = arrayList2;
        this.listener = shopLandingActivityHolder;
        this.mboxResponses = arrayList;
        this.activity = shopLandingActivity;
        this.banner = shopBannerModel;
        this.initialized = true;
    }

    /**
     * i is a category index, not an adapter position. The image URL is the one that
     * CategoryImageTarget stored under "ic_ctg_" plus the unique ID, so ID "123" reads "ic_ctg_123".
     */
    public final void bindCategoryImage(int i, TitleImageViewHolder myViewHolder) {
        String icon = "ic_ctg_";
        String uniqueID = icon + ((ShopCategoryModel.CategoryList) this.categories.get(i)).getUniqueID();
        Glide.with((Activity) this.activity).asBitmap().load(PreferenceStore.getString(myViewHolder.progress.getContext(), uniqueID)).into(myViewHolder.icon);
    }

    @Override
    public final int getItemCount() {
        // The extra item is the banner header at position 0.
        return this.categories.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return i == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i5 = 0;
        if (i == 0) {
            ImageProgressViewHolder imageProgressViewHolder = (ImageProgressViewHolder) viewHolder;
            imageProgressViewHolder.loader.setVisibility(View.VISIBLE);
            // With no banner URL, the banner task runs with a null image. Otherwise Glide loads
            // the banner into a target that owns this holder. The banner's click listener is set
            // in both cases.
            if (this.banner == null || this.banner.getImageUrl() == null || TextUtils.isEmpty(this.banner.getImageUrl())) {
                this.activity.runOnUiThread(new ShopCategoriesTire1ListAdapter$8(this, null, imageProgressViewHolder.thumbnail, imageProgressViewHolder.loader));
            } else {
                Glide.with((Activity) this.activity).asBitmap().load(this.banner.getImageUrl()).listener(new BannerImageLoadListener(this, imageProgressViewHolder)).into(new ProductImageTarget(this, imageProgressViewHolder));
            }
            imageProgressViewHolder.thumbnail.setOnClickListener(new ShopBannerClickListener(this));
        } else if (i != 0) {
            // Shifts the position past the banner to index categories. For example, position 1
            // shows categories[0].
            int i6 = i - 1;
            TitleImageViewHolder myViewHolder = (TitleImageViewHolder) viewHolder;
            myViewHolder.progress.setVisibility(View.VISIBLE);
            myViewHolder.titleText.setText(HtmlLinkUtils.stripHtmlTags(((ShopCategoryModel.CategoryList) this.categories.get(i6)).getCategoryDesc()));
            // Scans the mbox responses in order, matching on category ID while ignoring case. The
            // first match loads its image and ends the loop. The target is given both the category
            // index and the mbox index.
            while (true) {
                if (i5 < this.mboxResponses.size()) {
                    if (((ShopCategoryModel.CategoryList) this.categories.get(i6)).getUniqueID().equalsIgnoreCase(((ShopLandingPageMBoxResponse) this.mboxResponses.get(i5)).getCategoryId())) {
                        Glide.with((Activity) this.activity).asBitmap().load(((ShopLandingPageMBoxResponse) this.mboxResponses.get(i5)).getCategoryImageURL()).listener(new CategoryImageErrorListener(this, i6, myViewHolder)).into(new CategoryImageTarget(this, myViewHolder, i6, i5));
                        break;
                    }
                    i5++;
                } else {
                    // No mbox image for this category: fall back to the image stored earlier
                    String icon = "ic_ctg_";
                    // A stored image is used only if one was saved under that key. Otherwise
                    // the icon task is run with a null image. The progress bar is hidden in both
                    // cases.
                    if (PreferenceStore.contains(this.activity, TextConcat.concat(icon, ((ShopCategoryModel.CategoryList) this.categories.get(i6)).getUniqueID()))) {
                        bindCategoryImage(i6, myViewHolder);
                    } else {
                        this.activity.runOnUiThread(new ShopCategoriesTire1ListAdapter$7(this, null, myViewHolder.icon));
                    }
                    myViewHolder.progress.setVisibility(View.GONE);
                    break;
                }
            }
            // Each row gets its category index rather than its adapter position.
            viewHolder.itemView.setOnClickListener(new CategoryListClickListener(this, i6));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 is the banner layout with a thumbnail and loader. Every other type uses the
        // category item layout with a title, icon and progress bar.
        if (i == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inflater_shop_category_list_header, viewGroup, false);
            ImageProgressViewHolder imageProgressViewHolder = new ImageProgressViewHolder(inflate);
            imageProgressViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.shop_banner);
            imageProgressViewHolder.loader = (ProgressBar) inflate.findViewById(R.id.progressBar_bannar);
            return imageProgressViewHolder;
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inflater_shop_category_list_item_tire1, viewGroup, false);
        TitleImageViewHolder componentHolder = new TitleImageViewHolder(inflate2);
        componentHolder.titleText = (TextView) inflate2.findViewById(R.id.tv_category_name);
        componentHolder.icon = (ImageView) inflate2.findViewById(R.id.shop_image);
        componentHolder.progress = (ProgressBar) inflate2.findViewById(R.id.progressBar_listitem);
        return componentHolder;
    }
}
