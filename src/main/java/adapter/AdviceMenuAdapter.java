/*
 * Binds a raw list of advice menu items to tiles that reuse BaseCarouselAdapter's layout and view
 * holder, and routes each tile's tap through openMenuItem, which starts the destination from the
 * held activity.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornenix.flagship.android.R;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import java.util.ArrayList;

import app.home.BaseCarouselAdapter;
import menu.AdviceMenuItem;

/**
 * The tiles of the advice landing grid: each shows its menu item's label and icon. A tap opens
 * the item's destination, outside the app when the item is marked external ("true"), otherwise
 * in the app's web screen under the item's label. The default tiles carry no destination and
 * open nothing.
 */
public class AdviceMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Raw list: every element must be an AdviceMenuItem or binding throws ClassCastException; null
     * counts as empty.
     */
    public final ArrayList menuItems;

    public AdviceMenuAdapter(Activity activity, ArrayList menuItems) {
        this.activity = activity;
        this.menuItems = menuItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the tile itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_carousel, parent, false);
        return new BaseCarouselAdapter.CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseCarouselAdapter.CarouselViewHolder tile = (BaseCarouselAdapter.CarouselViewHolder) holder;
        final AdviceMenuItem item = (AdviceMenuItem) menuItems.get(position);
        tile.title.setText(item.label);
        if (!TextUtils.isEmpty(item.iconUrl)) {
            Glide.with(tile.image).load(item.iconUrl).into(tile.image);
        } else {
            // Clearing cancels a pending load and drops the icon a recycled tile kept from its
            // previous item.
            Glide.with(tile.image).clear(tile.image);
        }
        // The listener is set on each bind so a recycled tile opens the item it now shows.
        tile.container.setOnClickListener(v -> openMenuItem(item));
    }

    public final void openMenuItem(AdviceMenuItem item) {
        if (TextUtils.isEmpty(item.destinationUrl)) {
            return;
        }
        // The literal goes first so a null external counts as not external; "TRUE" also counts as
        // external.
        if ("true".equalsIgnoreCase(item.external)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.destinationUrl)));
        } else {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", item.label);
            // The in-app web screen receives the destination under the "COOKIE_DOMAIN" key, with
            // the label as its header.
            intent.putExtra("COOKIE_DOMAIN", item.destinationUrl);
            activity.startActivity(LaunchIntentManager.commonNativeWebIntent(activity, intent));
        }
    }

    @Override
    public int getItemCount() {
        return menuItems == null ? 0 : menuItems.size();
    }
}
