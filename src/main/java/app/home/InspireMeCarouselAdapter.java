/*
 * Binds content items into carousel cards. It starts from the base adapter's binding, then sets
 * each card's height, its title and a circle-cropped Glide image. The image may be requested with
 * an extra header when remote configuration enables it. Each card container is tagged with its
 * position and given a click dispatcher built on this adapter.
 */
package app.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.R;
import app.context.CookieHelper;
import app.basket.ClickDispatcher;
import app.config2.ShopUtils;
import app.healthcare.InspireMeFragment;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.urbanairship.messagecenter.y;

import java.util.ArrayList;

public final class InspireMeCarouselAdapter extends BaseCarouselAdapter {

    public final InspireMeFragment fragment;
    public ArrayList items;
    /**
     * Passed to the base adapter as well as kept here.
     */
    public final y messageCenterListener;

    public InspireMeCarouselAdapter(final InspireMeFragment fragment,
                                    final ArrayList items,
                                    final y messageCenterListener) {
        super(fragment.getActivity(), items, messageCenterListener);
        this.fragment = fragment;
        this.items = items;
        this.messageCenterListener = messageCenterListener;
    }

    @Override
    public void bindCarouselItem(CarouselViewHolder carouselViewHolder, int i) {
        // The base binding runs first, so the height and title set below override whatever it
        // applied.
        super.bindCarouselItem(carouselViewHolder, i);
        View source = carouselViewHolder.container;
        // 216dp is scaled by the system density; at density 3.0 that is 648px.
        source.getLayoutParams().height = (int) (216 * Resources.getSystem().getDisplayMetrics().density);
        // String concatenation turns a null title value into the text "null" instead of throwing.
        final String str = "" + ((AEMElementRoot) this.items.get(i)).elements.title.value;
        final var _this = this;
        final TextView search = carouselViewHolder.title;
        search.setText(str);
        String mainUrl = null;
        search.setMaxLines(2);
        final AppCompatImageView imageView = carouselViewHolder.image;
        if (((AEMElementRoot) this.items.get(i)).elements.image != null &&
                ((AEMElementRoot) this.items.get(i)).elements.image.value != null) {
            String url = ((AEMElementRoot) (this.items.get(i))).elements.image.value;
            // The flag is compared ignoring case, so "TRUE" also enables it. Any other value, or a
            // missing one, loads the plain URL string.
            String holdingBypass = ShopUtils.lookupString("Shop", "isHoldingBypass");
            Object model;
            if (holdingBypass != null && holdingBypass.equalsIgnoreCase("true")) {
                mainUrl = ShopUtils.lookupString("Shop", "HoldingBypass_Value");
                // Wrapping the URL in a GlideUrl lets the request carry a HoldingBypass header
                // whose value comes from configuration.
                model = new GlideUrl(url, new LazyHeaders.Builder().addHeader("HoldingBypass", mainUrl).build());
            } else {
                model = url;
            }
            // Loading through the application context ties the request to the app rather than to
            // this fragment's lifecycle.
            Glide.with(CookieHelper.application).load(model)
                    .placeholder(R.drawable.inspire_me_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.circleCropTransform())
                    .optionalCenterCrop()
                    .into(imageView);
        } else {
            // Clearing cancels any earlier load on a recycled view, so a stale image cannot arrive
            // after the view is rebound.
            Glide.with(CookieHelper.application).clear(imageView);
            imageView.setImageDrawable(null);
        }

        // Runs in both branches, so the placeholder drawable always sits behind the image.
        imageView.setBackground(CookieHelper.application.getDrawable(R.drawable.inspire_me_placeholder));
        // The position is stored on the container as its tag before the click dispatcher is
        // attached.
        source.setTag(i);
        source.setOnClickListener(new ClickDispatcher(_this, 5));
    }

    @Override
    public int getItemCount() {
        // There is no null check here, unlike the favourite carousel, so items must be non-null.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder reaching here must be a CarouselViewHolder, or the cast throws.
        bindCarouselItem((CarouselViewHolder) viewHolder, i);
    }

}
