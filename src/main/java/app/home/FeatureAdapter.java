/*
 * Adapter for the home feature tiles, each a NavigationArgs whose cookieDomain is shown as the
 * title, whose headerText is the feature key and whose secondaryText is an optional icon URL.
 * sectionType picks the row layout and decides how icons are resolved: a fixed drawable for the
 * four known keys, or a Glide bitmap load into an IconImageTarget kept on the view's tag so the
 * next bind can cancel it. A failed load falls back to local drawables through IconLoadListener,
 * and a tap goes to HomeItemClickListener with the bound position.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.offers.nav.NavigationArgs;
import com.nornenix.flagship.android.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class FeatureAdapter extends RecyclerView.Adapter {
    
    public final FragmentActivity activity;
    public final ArrayList items;
    public final String sectionType;
    public boolean showPrescription;
    
    public FeatureAdapter(FragmentActivity activity, ArrayList arrayList, String string) {
        
        this.items = arrayList;
        this.sectionType = string;
        this.activity = activity;
    }

    /**
     * Keys outside the four cases leave the image and visibility unchanged; a null key throws
     * NullPointerException from the string switch.
     */
    public static void setIconFor(ImageView imageView, String s) {
        switch (s) {
            case "APPBOOKING":
                imageView.setImageResource(R.drawable.ic_appointment_booking);
                imageView.setVisibility(View.VISIBLE);
                break;
            case "ADVICE":
                imageView.setImageResource(R.drawable.ic_inspire_me);
                imageView.setVisibility(View.VISIBLE);
                break;
            case "HEANPH":
                imageView.setImageResource(R.drawable.ic_featureicon_health_pharmacy);
                imageView.setVisibility(View.VISIBLE);
                break;
            case "PHOTO":
                imageView.setImageResource(R.drawable.ic_photo);
                imageView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void loadRemoteIcon(String key, ImageView imageView, String url) {
        imageView.setVisibility(View.VISIBLE);
        // Mode 0 makes the target set the bitmap directly, without the blank-image check.
        IconImageTarget target = new IconImageTarget(imageView, 0);
        // Tagged under the icon view's id so onBindViewHolder can find and clear this load when
        // the row is rebound.
        imageView.setTag(R.id.featureIconView, target);
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .listener(new IconLoadListener(this, imageView, key, 0))
                .into(target);
    }

    public final int getItemCount() {
        
        return items.size();
    }
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
        TextView titleView = ((FeatureViewHolder) holder).titleView;
        String cookieDomain = ((NavigationArgs) items.get(i)).cookieDomain;
        titleView.setText(cookieDomain);
        ((FeatureViewHolder) holder).itemView.setOnClickListener(new HomeItemClickListener(this, i));
        ImageView boundIcon = ((FeatureViewHolder) holder).iconView;
        // The pending remote load is kept on the view, since its custom target is not tied to it.
        if (boundIcon.getTag(R.id.featureIconView) instanceof IconImageTarget) {
            Glide.with(boundIcon.getContext()).clear((IconImageTarget) boundIcon.getTag(R.id.featureIconView));
        }
        // Cleared so a recycled row does not keep the previous item's icon while a new one loads,
        // or when no icon applies.
        boundIcon.setImageDrawable(null);
        if (sectionType.equalsIgnoreCase("HomeNewIcons")) {
            ImageView iconView = ((FeatureViewHolder) holder).iconView;
            String secondaryText = ((NavigationArgs) items.get(i)).secondaryText;
            // In HomeNewIcons a null or empty URL uses the built-in drawable for the key;
            // otherwise the URL is loaded.
            if (!((secondaryText != null) && (!secondaryText.equalsIgnoreCase("")))) {
                setIconFor(iconView,  ((NavigationArgs) items.get(i)).headerText);
            } else { 
                loadRemoteIcon( ((NavigationArgs) items.get(i)).headerText, iconView,  ((NavigationArgs) items.get(i)).secondaryText);
            }
        } else if (((NavigationArgs) items.get(i)).secondaryText != null && !((NavigationArgs) items.get(i)).secondaryText.equalsIgnoreCase("")) {
            loadRemoteIcon( ((NavigationArgs) items.get(i)).headerText,  ((FeatureViewHolder) holder).iconView,  ((NavigationArgs) items.get(i)).secondaryText);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // HomeNewButtons rows use the template layout and all other sections the fixed list item;
        // both layouts must hold the ids FeatureViewHolder looks up.
        if (sectionType.equalsIgnoreCase("HomeNewButtons")) {
            itemView = from.inflate(R.layout.homemenu_template2, parent, false);
        } else {
            itemView = from.inflate(R.layout.fixedlist_item, parent, false);
        }
        return new FeatureViewHolder(itemView);
    }
}
