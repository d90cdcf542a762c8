/*
 * Binds a list of AEMElementRoot items to cards inflated from item_base_carousel: each card shows
 * the item's title and image, and a tap passes the item to listener.onRootLoaded. onBindViewHolder
 * only casts the holder and delegates to bindCarouselItem, the one place a subclass overrides to
 * bind more. The items list is public and may be swapped at any time; a null list counts as empty.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;

import java.util.ArrayList;

import listeners.InspireMeListener;

/**
 * A horizontal carousel of content items: each card shows the item's title and image, and a tap
 * hands the item to the listener. Subclasses may bind more in bindCarouselItem.
 */
public class BaseCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Raw and public so callers can replace it; every element must be an AEMElementRoot, or
     * binding fails with ClassCastException. After a swap the caller must notify the adapter, as
     * RecyclerView requires.
     */
    public ArrayList items;
    public final InspireMeListener listener;

    public BaseCarouselAdapter(Context context, ArrayList items, InspireMeListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public BaseCarouselAdapter(Fragment fragment, ArrayList items, InspireMeListener listener) {
        // getActivity() is null while the fragment is detached, and then context is null too.
        this(fragment.getActivity(), items, listener);
    }

    /** One card's views. */
    public static class CarouselViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final TextView title;
        public final AppCompatImageView image;

        public CarouselViewHolder(View view) {
            super(view);
            container = view;
            title = view.findViewById(R.id.carousel_item_title);
            image = view.findViewById(R.id.carousel_item_image);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_carousel, parent, false);
        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds a CarouselViewHolder,
        // whatever the viewType.
        bindCarouselItem((CarouselViewHolder) holder, position);
    }

    /** Shows the item's title and image; a tap on the card hands the item to the listener. */
    public void bindCarouselItem(CarouselViewHolder holder, int position) {
        final AEMElementRoot root = (AEMElementRoot) items.get(position);
        AEMElementRoot.AEMElementChild elements = root.elements;
        // A missing elements block or title leaves the text empty instead of throwing.
        holder.title.setText(elements != null && elements.title != null ? elements.title.value : null);
        if (elements != null && elements.image != null && elements.image.value != null) {
            Glide.with(holder.image).load(elements.image.value).into(holder.image);
        } else {
            // Clearing cancels any Glide load still running for this recycled view, so an earlier
            // item's image can't arrive late over this card.
            Glide.with(holder.image).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
        // root is captured per bind, so a recycled card always reports the item it shows now.
        holder.container.setOnClickListener(v -> {
            // With no listener, taps are ignored.
            if (listener != null) {
                listener.onRootLoaded(root);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return items == null ? 0 : items.size();
    }
}
