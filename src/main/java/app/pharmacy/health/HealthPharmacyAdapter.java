/*
 * Shows the health and pharmacy menu entries in a RecyclerView. Each row gets the entry's title,
 * an image loaded as a bitmap with Glide, and a click listener for its position. The click
 * listener reads items, activity and titleSuffix back from this adapter.
 */
package app.pharmacy.health;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ColorTarget;
import app.home.ImageLoadListener;
import app.offers.nav.MenuItem2;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.pharmacy.activity.PharmacyHealthLandingActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class HealthPharmacyAdapter extends RecyclerView.Adapter {

    /**
     * Every element must be a MenuItem2, because binding and the click listener cast each element
     * to it.
     */
    public final ArrayList items;
    public final PharmacyHealthLandingActivity activity;
    public final String titleSuffix;


    public HealthPharmacyAdapter(PharmacyHealthLandingActivity activity, ArrayList arrayList) {

        // Appended to each row title when a click is tracked.
        titleSuffix = " | Health and Pharmacy";
        items = arrayList;
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HealthItemViewHolder viewHolder2 = (HealthItemViewHolder) viewHolder;
        viewHolder2.categoryName.setText(((MenuItem2)this.items.get(i)).title);

        // Loads the image URL as a bitmap into a ColorTarget bound to this holder, with
        // ImageLoadListener attached to the same holder.
        Glide.with((Activity)this.activity).asBitmap().load(((MenuItem2) this.items.get(i)).imageUrl).listener(new ImageLoadListener(viewHolder2, 10)).into(new ColorTarget(viewHolder2, 6));

        // A new listener is made on every bind, so it holds the index of the latest bind. Changing
        // items without notifying the adapter would leave clicks reading other rows.
        viewHolder2.itemView.setOnClickListener(new HealthItemClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for layout params but not attached, since
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.health_and_pharmacy_listitem, viewGroup, false);
        return new HealthItemViewHolder(view);
    }
}
