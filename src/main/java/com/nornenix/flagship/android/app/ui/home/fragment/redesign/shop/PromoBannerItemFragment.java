/*
 * Shows one promotion of the carousel: an image, title, subtitle and call-to-action button filled
 * from a content element, with a default banner image when the element has no image. onViewCreated
 * fills the views, marks a CTA link equal to the promo_default string as the default link, and
 * stores the link and title as tags on the clickable views. Clicks go through PromoClickListener
 * and PromoRootClickListener. A long press installs a PromoTouchListener that feeds later touches
 * to the gesture detector, whose PromoGestureListener reads touchedView. The handlers send a
 * default link to handleShopClick and otherwise pass the element to the shared item click
 * listener.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.os.Bundle;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.home.ImageLoadListener;
import app.context.CookieHelper;
import ui.home.aem.AemLinkFragment;
import app.databinding5.PromotionCardBinding;
import registry.AppRegistry;
import app.login.listeners.OneTrustIabHelper;
import app.offers.nav.OfferNavigator;

public class PromoBannerItemFragment extends AemLinkFragment {
    /**
     * Set by PromoTouchListener for the image, CTA and title views and read by
     * PromoGestureListener when a tap is confirmed; it stays null until a long press has installed
     * a touch listener.
     */
    public View touchedView;

    public AEMElementRoot.AEMElementChild element;

    public final GestureDetector gestureDetector;
    public ShopItemClickListener itemClickListener;
    public int index;
    /**
     * True when the element's CTA link equals the promo_default string; the click handlers then
     * open the shop through handleShopClick instead of the item click listener.
     */
    public boolean isDefaultLink = false;
    public PromotionCardBinding binding;
    public OfferNavigator offerNavigator;
    public AppRegistry registry;

    public PromoBannerItemFragment(@Nullable AEMElementRoot.AEMElementChild element, int index, ShopItemClickListener itemClickListener, AppRegistry registry) {
        this.element = element;
        this.index = index;
        this.registry = registry;
        this.itemClickListener = itemClickListener;
        // Single taps confirmed by this detector go to PromoGestureListener, which acts on the
        // view stored in touchedView.
        gestureDetector = new GestureDetector(getContext(),new PromoGestureListener(this));
    }

    public PromoBannerItemFragment() {
        super();
        gestureDetector = new GestureDetector(getContext(),new PromoGestureListener(this));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mypromo, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        offerNavigator = new OfferNavigator(getActivity());
        if (element != null && element.image != null && element.image.value != null) {
            if (getContext() != null) {
                Glide.with(getContext())
                        .load(buildImageUrl(element.image.value))
                        .placeholder(R.drawable.home_navigation_item_selected)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.home_navigation_item_selected)
                        .listener(new ImageLoadListener(this,3))
                        .into(binding.imageView);
            }
            // The background task calls the registry's onImageCached only when Glide can supply a
            // file for this URL.
            String imageUrl = element.image.value;
            FragmentActivity activity = getActivity();
            new ImageCacheCheckTask(activity, imageUrl,registry).execute();
        } else if ((element == null || element.image == null || element.image.value == null) && getContext() != null) {
            // Use default banner
            Glide.with(getContext())
                    .load(R.drawable.default_app_banner_image)
                    .placeholder(R.drawable.home_navigation_item_selected)
                    .into(binding.imageView);
        }
        
        // title stays null when the element has no text, and that null is then stored as the
        // page_title tag.
        String title = null;
        if (element != null && element.text != null && element.text.value != null) {
            // Tags and newlines are stripped first. Decoding twice then resolves doubly encoded
            // entities: "&amp;amp;" becomes "&amp;" and then "&".
            title = element.text.value.replaceAll("\\<[^>]*>", "");
            title = title.replaceAll("\n", "");
            binding.tvPromotionTile.setText(Html.fromHtml(Html.fromHtml(title).toString()));
        }
        String subTitle = "";
        if (element != null && element.subText != null && element.subText.value != null) {
            subTitle = element.subText.value.replaceAll("\\<[^>]*>", "");
            subTitle = subTitle.replaceAll("\n", "");
            binding.tvPromotionText.setText(Html.fromHtml(Html.fromHtml(subTitle).toString()));
        } else {
            binding.tvPromotionText.setText("");
        }
        // The CTA label needs element.text as well, so an element with ctaText but no text shows
        // the shop_now string.
        if (element != null && element.text != null && element.ctaText != null && element.ctaText.value != null ) {
            binding.promotionCTA.setText(element.ctaText.value);
        }else{
            binding.promotionCTA.setText(R.string.shop_now);
        }
        String buttonText;
        if ( element != null&&element.ctaLink != null &&element.ctaLink.value != null) {
            buttonText = element.ctaLink.value;
            // A default link is stored as a null page_nav_url tag, and the subtitle may then use
            // up to five lines.
            if (buttonText.equals(CookieHelper.application.getString(R.string.promo_default))) {
                isDefaultLink = true;
                buttonText = null;
                binding.tvPromotionText.setMaxLines(5);
            }else {
                buttonText = element.ctaLink.value;
            }
        }else {
            buttonText = null;
        }
        // Click types are 0 for the image, 1 for the CTA and 2 for the title; the root layout has
        // its own listener with the same default-link rule.
        binding.imageView.setOnClickListener(new PromoClickListener(this,0));
        binding.promotionCTA.setOnClickListener(new PromoClickListener(this,1));
        binding.tvPromotionTile.setOnClickListener(new PromoClickListener(this,2));
        binding.promoRootLayout.setOnClickListener(new PromoRootClickListener(this));
        binding.promotionCTA.setTag(R.id.page_nav_url,buttonText);
        binding.promotionCTA.setTag(R.id.page_title,title);
        binding.imageView.setTag(R.id.page_nav_url,buttonText);
        binding.imageView.setTag(R.id.page_title,title);
        binding.tvPromotionTile.setTag(R.id.page_nav_url,buttonText);
        binding.tvPromotionTile.setTag(R.id.page_title,title);

        // Long-press types use a different order: 0 CTA, 1 image, 2 title, 3 root. Types 0 to 2
        // behave alike in PromoTouchListener, while 3 does not record touchedView.
        binding.promotionCTA.setOnLongClickListener(new PromoLongClickListener(this,0));
        binding.imageView.setOnLongClickListener(new PromoLongClickListener(this,1));
        binding.tvPromotionTile.setOnLongClickListener(new PromoLongClickListener(this,2));
        binding.promoRootLayout.setOnLongClickListener(new PromoLongClickListener(this,3));
    }

    /**
     * Opens the shop only when the inherited handleCtaClick returns true, setting
     * OneTrustIabHelper.selectedIndex to 1 first. It uses offerNavigator, which onViewCreated
     * creates, so it must not run before the view exists.
     */
    public final void handleShopClick(View view) {
       if(handleCtaClick("SHOP_CEP",view,"internal")) {
          OneTrustIabHelper.selectedIndex = 1;
          offerNavigator.openShop(getActivity());
       }
    }

}
