/*
 * Shows a healthcare card whose content arrives as an AEMElementRoot in the content field and
 * whose CTA category is held in ctaType. onCreateView inflates the layout and keeps its binding,
 * then onViewCreated looks up the card's views and attaches a ClickRouter to the CTA button and to
 * the learn-more row. onShopClick reads the content's link type, asks the inherited handleCtaClick
 * whether to go on, then records a tracking event and passes the content to handleLinkClick. Other
 * entry points check connectivity before opening the prescription-ordering screen or a video
 * player, and static helpers build content objects from plain strings.
 */
package app.healthcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding5.FrameVisibilityBinding;
import app.home.IconLoadListener;
import app.util2.AppUtils;
import app.context.CookieHelper;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogClickHandler;
import com.nornenix.flagship.android.app.ui.home.activity.ShopDialogClickListener;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.ui.shop.activity.VideoPlayerActivity;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import intents.JsonHelper;

import com.calberel.android.cui.model.CustomDialog;

import search.SearchTerm;

import ui.home.aem.AemLinkFragment;
import ui.home.aem.AppointmentFragment;

import app.common2.AppHelper;

public class HealthCareOnlineFragment extends AppointmentFragment {

    public TextView newBadge;
    /**
     * Null until a caller assigns it; onShopClick copes with that, but openVideoPlayer needs
     * content and its ctaLearnLink once the device is online.
     */
    public AEMElementRoot content = null;
    public Button ctaButton;
    public TextView placeHolderText;
    public FrameLayout rootLayout;
    public TextView description;
    public ImageView primaryImage;
    public ImageView secondaryImage;
    public RelativeLayout learnMoreLayout;
    public TextView learnMoreText;
    /**
     * Picks the tracking event in openExternalLink; values other than the three matched there
     * record nothing.
     */
    public String ctaType;
    public SearchTerm model;
    public String trackingSource;
    public FrameVisibilityBinding binding;

    /**
     * Arguments map in order: value to linkType, value3 to contentType, value4 to ctaColour,
     * value5 to ctaLink, value6 to ctaText, value7 to description, value8 to image and value9 to
     * imageAltText, each wrapped by createValue. value2 goes unwrapped to root.model, and text and
     * link get fixed empty values rather than a parameter.
     */
    public static AEMElementRoot buildElementRoot(String value, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9) {
        AEMElementRoot root = new AEMElementRoot();
        root.elements.linkType = createValue(value);
        root.elements.text = createValue("");
        root.elements.link = createValue("");
        root.model = value2;
        root.elements.contentType = createValue(value3);
        root.elements.ctaColour = createValue(value4);
        root.elements.ctaLink = createValue(value5);
        root.elements.ctaText = createValue(value6);
        root.elements.description = createValue(value7);
        root.elements.image = createValue(value8);
        root.elements.imageAltText = createValue(value9);
        return root;
    }

    /**
     * The string, null included, is stored as given, and the datatype is always tagged as string.
     */
    public static AEMElementRoot.AEMElementChild.AEMElementValue createValue(String str) {
        AEMElementRoot.AEMElementChild.AEMElementValue value = new AEMElementRoot.AEMElementChild.AEMElementValue();
        value.value = str;
        value.datatype = "string";
        return value;
    }

    /**
     * A null at any level of content, elements, linkType or its value ends the method with no
     * effect. Only when handleCtaClick returns true for the SHOP key and the link type does it
     * record the tracking event and then call handleLinkClick with the content, the view's
     * context, false and trackingSource.
     */
    public final void onShopClick(View view) {
        AEMElementRoot aEMElementRoot = this.content;
        if (aEMElementRoot != null) {
            AEMElementRoot.AEMElementChild aEMElementChild = aEMElementRoot.elements;
            if (aEMElementChild != null) {
                AEMElementRoot.AEMElementChild.AEMElementValue aEMElementValue = aEMElementChild.linkType;
                if (aEMElementValue != null) {
                    String str = aEMElementValue.value;
                    if (str != null && handleCtaClick("SHOP", view, str)) {
                        openExternalLink();
                        handleLinkClick(this.content, view.getContext(), false, this.trackingSource);
                    }
                }
            }
        }
    }

    /**
     * Offline, it shows an alert whose try-again button goes to a DialogClickHandler given this
     * fragment and the context, and whose close button goes to a DialogDismissListener; nothing is
     * launched. Online, it starts the intent LaunchIntentManager builds from an empty Intent.
     */
    public final void navigateOrShowError(Context context) {
        if (!AppHelper.isNetworkConnected(context)) {
            CustomDialog.showAlert(getActivity(), "", context.getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InternetConnection), context.getString(com.calberel.mobile.android.cui.R.string.alert_button_try_again), new DialogClickHandler(13, this, context), context.getString(com.calberel.mobile.android.cui.R.string.alert_button_close), new DialogDismissListener(29));
            return;
        }
        context.startActivity(LaunchIntentManager.orderPrescriptionIntent(context, new Intent()));
    }

    public final void openVideoPlayer() {
        if (!AppHelper.isNetworkConnected(getContext())) {
            CustomDialog.showAlert(getActivity(), "", getContext().getString(com.calberel.mobile.android.cui.R.string.common_ui_alert_InternetConnection), getContext().getString(com.calberel.mobile.android.cui.R.string.alert_button_try_again), new ShopDialogClickListener(this, 13), getContext().getString(com.calberel.mobile.android.cui.R.string.alert_button_close), new DialogDismissListener(28));
            return;
        }
        PreferenceStore.putBoolean(CookieHelper.application, "HOME_PAGE_CTA_NAVIGATION", true);
        Context context = getContext();
        // The video address comes from content.elements.ctaLearnLink, so all three must be
        // non-null here; a copy of this intent is then passed as both intent arguments of
        // launchComponent with the player's class name.
        final Intent intentPutExtra = new Intent(requireActivity(), VideoPlayerActivity.class).putExtra("VIDEO_URL", this.content.elements.ctaLearnLink.value).putExtra("IS_FROM_PRESCRIPTION", true);
        Intent intent = new Intent(intentPutExtra);
        JsonHelper.launchComponent(context, "com.nornenix.flagship.android.app.ui.shop.activity.VideoPlayerActivity", intent, intent);
    }

    /**
     * Does nothing without a context. Using the application context ties the Glide request to the
     * application's lifecycle rather than this fragment's, and DiskCacheStrategy.ALL caches both
     * the source and the transformed image; an IconLoadListener given this fragment, the view and
     * str2 observes the load.
     */
    public final void loadImage(String str, ImageView imageView, String str2) {
        if (getContext() != null) {
            Glide.with(getContext().getApplicationContext()).load(AemLinkFragment.buildImageUrl(str)).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new IconLoadListener(this, imageView, str2, 1)).into(imageView);
        }
    }

    /**
     * Records a tracking event and opens nothing: onlineprescriptions and onlinedoctor share the
     * find-out-more event, opticians uses the book-now event, and any other ctaType records
     * nothing. For example opticians sets c to 2, which selects book-now.
     */
    public final void openExternalLink() {
        char c;
        String str = this.ctaType;
        switch (str) {
            case "onlineprescriptions":
                c = 0;
                break;
            case "onlinedoctor":
                c = 1;
                break;
            case "opticians":
                c = 2;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                AppUtils.trackHealthcareSection(getActivity(), "bootsapp.findoutmore", this.ctaType);
                break;
            case 1:
                AppUtils.trackHealthcareSection(getActivity(), "bootsapp.findoutmore", this.ctaType);
                break;
            case 2:
                AppUtils.trackHealthcareSection(getActivity(), "bootsapp.booknow", this.ctaType);
                break;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not attached to viewGroup here, because the fragment framework attaches the returned
        // root itself.
        FrameVisibilityBinding frameVisibilityBinding = (FrameVisibilityBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_health_care_online, viewGroup, false);
        this.binding = frameVisibilityBinding;
        return frameVisibilityBinding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.ctaButton = (Button) view.findViewById(R.id.cta);
        this.description = (TextView) view.findViewById(R.id.tvDescription);
        this.primaryImage = (ImageView) view.findViewById(R.id.primaryImage);
        this.placeHolderText = (TextView) view.findViewById(R.id.placeHolderText);
        this.secondaryImage = (ImageView) view.findViewById(R.id.secondaryImage);
        this.rootLayout = (FrameLayout) view.findViewById(R.id.onlineHealthCareRoot);
        this.learnMoreText = (TextView) view.findViewById(R.id.tv_learn_more);
        this.learnMoreLayout = (RelativeLayout) view.findViewById(R.id.layout_learn_more);
        this.newBadge = (TextView) view.findViewById(R.id.tv_new);
        // Both clickable areas use ClickRouter, told apart by the second argument: 0 for the CTA
        // button, 1 for the learn-more row.
        this.ctaButton.setOnClickListener(new ClickRouter(this, 0));
        this.learnMoreLayout.setOnClickListener(new ClickRouter(this, 1));
    }

    @Override
    public final void onViewBound(ViewDataBinding viewDataBinding) {
        // Replaces the binding from onCreateView with the one supplied and points the inherited
        // rootView at its root.
        this.binding = (FrameVisibilityBinding) viewDataBinding;
        this.rootView = viewDataBinding.getRoot();
    }
}
