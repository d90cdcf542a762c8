/*
 * Renders the mid-page healthcare banner from cached content. bindBanner is the entry point. It
 * makes sure a binding exists, records the term, asks the view model whether to show the default
 * view, sets the root margins and passes that flag to the binding. For the winter_flu_jab and
 * covid terms it then loads the first cached item, building a static default for covid when
 * nothing is cached. bindContent copies that item's text, image and colours into the views found
 * in onViewCreated, so the views must be looked up before either method runs. openBanner only
 * records a page view chosen by term.
 */
package app.healthcare;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.HomeContentFragment;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.framework.font.FontTextView;

import app.config2.ShopUtils;
import app.databinding5.ConstraintStateBinding;
import app.home.ImageLoadListener;
import app.home2.ActionClickListener;
import app.session3.SessionCookieHelper;
import app.util2.AppUtils;

import dimension.DimensionUtils;

import search.SearchTerm;

import ui.home.aem.AemLinkFragment;
import ui.home.aem.AppointmentFragment;

/**
 * This fragment is used for displaying the healthcare banner
 * which is displayed on mid page of home page.
 */
public class HealthcareBannerFragment extends AppointmentFragment {

    public AppCompatImageView bannerImage;
    public FontTextView bookNowButton;
    public ConstraintLayout bannerLayout;

    public ConstraintStateBinding binding;
    public FontTextView titleView;

    public FontTextView descriptionView;
    /**
     * The term from the last bindBanner call, stored even when the banner ends up hidden.
     */
    public String bannerId;

    /**
     * Written by bindBanner and read by bindContent; it stays null until a term with content is
     * bound.
     */
    public AEMElementRoot content = null;

    /**
     * content and its boldText, normalText and ctaText must be non-null. A null value inside them
     * is shown as the text "null" because of the "" concatenation.
     */
    public final void bindContent() {
        titleView.setText(content.elements.boldText.value + "");
        descriptionView.setText(content.elements.normalText.value + "");
        bookNowButton.setText(content.elements.ctaText.value + "");
        // The image shows only when it has a non-null value; otherwise it is set to GONE so the
        // banner collapses around the text.
        if (content.elements.image != null && content.elements.image.value != null) {
            bannerImage.setVisibility(View.VISIBLE);
            String url = content.elements.image.value + "";
            // The application context ties the load to the app's lifetime rather than this
            // fragment's. When the fragment is detached, no load starts and the image stays
            // visible without new content.
            if (getContext() != null) {
                Glide.with(getContext().getApplicationContext())
                        .load(AemLinkFragment.buildImageUrl(url))
                        .placeholder(R.drawable.home_navigation_item_selected)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new ImageLoadListener(this, 11))
                        .into(bannerImage);
            }
        } else {
            bannerImage.setVisibility(View.GONE);
        }

        // An unparseable colour makes parseColor throw IllegalArgumentException, and a null
        // ctaColour throws NullPointerException. Both are caught and logged, so the text keeps its
        // previous colour and binding goes on.
        try {
            if (content.elements.ctaColour.value != null) {
                final int primaryColor = Color.parseColor(content.elements.ctaColour.value + "");
                bookNowButton.setTextColor(primaryColor);
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, HealthcareBannerFragment.class.getSimpleName());
        }

        // This has its own try block, so a bad CTA colour cannot stop the background colour from
        // being applied, and the reverse.
        try {
            if (content.elements.backgroundColour.value != null) {
                final int backgroundColor = Color.parseColor(content.elements.backgroundColour.value + "");
                bannerLayout.setBackgroundColor(backgroundColor);
            }
        } catch (Exception e) {
            StoreUtils.logErrorMessage(e, HealthcareBannerFragment.class.getSimpleName());
        }
    }

    public final void openBanner(final String term) {

        // A null or empty term records nothing. covid records the second mid-banner page view, and
        // any other term records the first.
        if (!TextUtils.isEmpty(term)) {
            if (term.equals("covid")) {
                AppUtils.trackPageView(getActivity(), "bootsapp.midbanner2", "healthcare");
            } else {
                AppUtils.trackPageView(getActivity(), "bootsapp.midbanner1", "healthcare");
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_healthcare_banner, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerLayout = view.findViewById(R.id.layout_banner);
        bannerImage = view.findViewById(R.id.imageViewBanner);
        titleView = view.findViewById(R.id.textViewTitle);
        descriptionView = view.findViewById(R.id.textViewDescription);
        bookNowButton = view.findViewById(R.id.btn_book_now);
        // The OR keeps the existing paint flags and adds underlining.
        bookNowButton.setPaintFlags(bookNowButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The shared listener receives this fragment and code 2, which selects how it handles the
        // click.
        bookNowButton.setOnClickListener(new ActionClickListener(this, 2));
    }

    @Override
    public final void onViewBound(final ViewDataBinding binding) {
        // A binding of any other type throws ClassCastException here.
        this.binding = (ConstraintStateBinding) binding;
    }

    /**
     * Creates an {@link AEMElementRoot.AEMElementChild.AEMElementValue} with the given static value and data type.
     *
     * @param value The string value to assign to this element.
     * @return A fully constructed {@code AEMElementValue} instance.
     */
    public final AEMElementRoot.AEMElementChild.AEMElementValue createStaticValue(final String value) {
        final AEMElementRoot.AEMElementChild.AEMElementValue data = new AEMElementRoot.AEMElementChild.AEMElementValue();
        data.value = value;
        // Every value built here carries the static-banner datatype from resources, which marks it
        // as a built default rather than fetched content.
        data.datatype = getString(R.string.datatype_static_banner);
        return data;
    }

    public final void bindBanner(final SearchTerm searchTerm) {
        if (binding == null) {
            // If the binding cannot be created even after this retry, the method returns before
            // touching any view.
            bindViewBinding();
        }

        if (binding == null) {
            return;
        }
        bannerId = searchTerm.term;
        final boolean showDefaultView = contentViewModel.shouldShowDefaultView(searchTerm, contentViewModel);
        final ViewGroup.MarginLayoutParams rootLayoutParams = getRootLayoutParams();
        if (showDefaultView) {
            if (rootLayoutParams != null) {
                // 32dp vertical and 16dp horizontal margins are converted to pixels and truncated
                // to int when applied.
                final float verticalMarginInPixels = DimensionUtils.applyDimension(rootView, 32.0F, TypedValue.COMPLEX_UNIT_DIP);
                final float horizontalMarginInPixels = DimensionUtils.applyDimension(rootView, 16.0F, TypedValue.COMPLEX_UNIT_DIP);
                // Only the last tag gets a bottom margin; other banners use 0 at the bottom.
                if (HomeContentFragment.isLastTag(searchTerm.term)) {
                    rootLayoutParams.setMargins((int) horizontalMarginInPixels, (int) verticalMarginInPixels, (int) horizontalMarginInPixels, (int) verticalMarginInPixels);
                } else {
                    rootLayoutParams.setMargins((int) horizontalMarginInPixels, (int) verticalMarginInPixels, (int) horizontalMarginInPixels, 0);
                }
            }
        } else if (rootLayoutParams != null) {
            // Outside the default view, the banner fills its slot with no margins.
            rootLayoutParams.setMargins(0, 0, 0, 0);
        }

        // The flag is set before the term branches, so the layout receives it even when a branch
        // below returns early or hides the banner.
        binding.setVariable(33, showDefaultView);
        if (showDefaultView) {
            // Only winter_flu_jab and covid load content. Any other term leaves the banner's
            // visibility and content as they were.
            if (searchTerm.term.equals("winter_flu_jab")) {
                content = contentViewModel.getFirstCachedItem(searchTerm.term);
                if (content == null) {
                    bannerLayout.setVisibility(View.GONE);
                    return;
                }
                // Cached content without elements, ctaLink or linkType is hidden rather than
                // bound, because bindContent reads those fields.
                if (content.elements == null || content.elements.ctaLink == null || content.elements.linkType == null) {
                    bannerLayout.setVisibility(View.GONE);
                } else {
                    bannerLayout.setVisibility(View.VISIBLE);
                    bindContent();
                }
            } else if (searchTerm.term.equals("covid")) {
                content = this.contentViewModel.getFirstCachedItem(searchTerm.term);
                if (content == null) {
                    // No cached content: build a static default banner
                    content = new AEMElementRoot();
                    content.elements.normalText = createStaticValue(this.getString(R.string.banner_default_add_reminder));
                    content.elements.boldText = createStaticValue(this.getString(R.string.banner_default_bold_text));
                    content.elements.linkType = createStaticValue(this.getString(R.string.banner_link_type));
                    content.model = this.getString(R.string.model_static_banner);
                    content.elements.contentType = createStaticValue(this.getString(R.string.content_type_static_banner));
                    content.elements.ctaColour = createStaticValue(this.getString(R.string.ctacolour_static_banner));
                    content.elements.backgroundColour = createStaticValue(this.getString(R.string.bg_color_static_banner));

                    // The reminder link is looked up and built as a URL, then combined with the
                    // homepage base URL to form the CTA target.
                    final String covidReminderUrl = SessionCookieHelper.buildUrl(ShopUtils.lookupString("AppHome", "HEALTHCARE_OTHER_LINKS_VITAMIN_REMINDER"));
                    final String reminderUrl = SessionCookieHelper.buildUrl(ShopUtils.lookupString("HomeRedesign", "AppContentHomepageBase"), covidReminderUrl);
                    content.elements.ctaLink = createStaticValue(reminderUrl);
                    content.elements.ctaText = createStaticValue(this.getString(R.string.ctatext_static_banner));
                    // A null image value makes bindContent hide the banner image for this default.
                    content.elements.image = createStaticValue(null);
                    content.elements.imageAltText = createStaticValue(null);
                    bannerLayout.setVisibility(View.VISIBLE);
                    bindContent();
                } else {
                    if (content.elements == null || content.elements.ctaLink == null || content.elements.linkType == null) {
                        bannerLayout.setVisibility(View.GONE);
                    } else {
                        bannerLayout.setVisibility(View.VISIBLE);
                        bindContent();
                    }
                }
            }
        }
    }
}
