/*
 * Shows the first offer from the session's saved offer list on a card and lets the user load it or
 * open the wider offers flow. onViewCreated wires the views, resets the load button and binds the
 * saved offers. offerLoaded starts from the first offer's status and decides whether the load
 * button starts a status update or opens the offer detail. The update goes out through
 * AppUtils.updateOfferStatuses, and its result returns as an UpdateOfferStatusResponse on the
 * default EventBus, which onEvent receives only between onStart and onStop. On success the first
 * offer is given status "4" and the list is saved back, so a later bindOffers sees it as loaded.
 */
package app.home2;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.home.ImageLoadListener;

import app.utils.AppUtils;
import app.common2.AppHelper;
import app.context.CookieHelper;
import app.session3.SessionCookieHelper;
import app.offers.MostRecentOfferFragment;
import app.hometab.HomeTabFragment;
import com.calberel.android.application.offers.utils.OfferUtils;
import com.calberel.android.cui.model.CustomDialog;

import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.bumptech.glide.Glide;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.offers.activity.MyOffersTutorialActivity;
import com.calberel.android.application.offers.activity.OfferDetailActivity;
import com.calberel.android.application.offers.transaction.response.CustomerOffer;
import com.calberel.android.application.offers.transaction.response.UpdateOfferStatusResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.widget.MyOfferLoadIcon;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.calberel.android.framework.font.FontTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * The instanceof checks for MostRecentOfferFragment give the load button the rectangle selector
 * background and 6dp padding; every other instance uses the circle selector.
 */
public class OfferCardFragment extends Fragment implements View.OnClickListener, MyOfferLoadIcon.OnFabAnimateListener {
    public MyOfferLoadIcon loadOfferButton;
    /**
     * True once the first offer has status "4" or a status update succeeds; set back to false when
     * an update fails.
     */
    public boolean offerLoaded;
    /**
     * Raw list of CustomerOffer items from SessionCookieHelper; only index 0 is shown or updated.
     */
    public List offers;
    public LinearLayout offerLayout;
    public RelativeLayout noOfferLayout;
    public FontTextView offerTitle;
    public FontTextView offerSubtitle;
    public FontTextView offerExpires;
    public ImageView offerImage;
    public ImageView defaultImage;
    /**
     * Id of the shown offer, sent with the status update and to the detail screen. It stays empty
     * while the saved list is empty.
     */
    public String offerId = "";

    @Override
    public final void fabAnimEnd() {
        updateLoadIcon();
    }

    @Override
    public final void fabAnimStart() {
    }

    public final void loadOffer() {
        // When offline, no request starts. The alert's try-again action goes to CardDialogListener
        // with 0 and its close action to DialogDismissClickListener with 24.
        if (!AppHelper.isNetworkConnected(getContext())) {
            CustomDialog.showAlert(getActivity(), "", getContext().getString(com.nornenix.flagship.android.R.string.common_ui_alert_InternetConnection), getContext().getString(com.nornenix.flagship.android.R.string.alert_button_try_again), new CardDialogListener(this, 0), getContext().getString(com.nornenix.flagship.android.R.string.alert_button_close), new DialogDismissClickListener(24));
        } else if (!offerLoaded) {
            // Starts the spinner and shows the icon instead of the text (8 is View.GONE, 0 is
            // View.VISIBLE) before the request, so progress shows until onEvent arrives.
            loadOfferButton.startLoadIconAnimation();
            loadOfferButton.setIconTextVisibility(8);
            loadOfferButton.setIconVisibility(0);
            if (this instanceof MostRecentOfferFragment) {
                // 6dp in pixels, truncated by the int cast: at density 1.5 this is 9 px, and at
                // 2.625 it is 15 px (15.75 truncated).
                int dp6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, getContext().getResources().getDisplayMetrics());
                loadOfferButton.setPadding(dp6, dp6, dp6, dp6);
            }
            // Workflow 5, the session id, a date in the resource format and the country code build
            // the request for offerId. Nothing comes back here; the outcome arrives in onEvent.
            AppUtils.updateOfferStatuses(OfferUtils.buildWorkFlow(5, false), TelreZaUtils.getLoginSessionId(), TelreZaUtils.getCurrentDateFormatted(CookieHelper.application.getString(com.calberel.android.application.offers.R.string.order_status_update_date_format)), TelreZaUtils.getCountryCode(), offerId);
        } else if (getParentFragment() instanceof HomeTabFragment) {
            String str = offerId;
            Intent intent = new Intent(getContext(), OfferDetailActivity.class);
            OfferDetailActivity.putOfferExtras(intent, str, "11", 20);
            startActivity(intent);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(com.nornenix.flagship.android.R.anim.zoom_enter, com.nornenix.flagship.android.R.anim.static_anim);
            }
        }
    }

    public final void bindOffers() {
        // Reloaded on each bind, replacing any list this fragment held. getActivity must be
        // non-null here or the call throws, which holds when called from onViewCreated.
        List loadOfferList = SessionCookieHelper.loadOfferList(getActivity().getApplicationContext());
        this.offers = loadOfferList;
        if (!loadOfferList.isEmpty()) {
            CustomerOffer customerOffer = (CustomerOffer) this.offers.get(0);
            this.offerId = customerOffer.getId();
            // Tags are stripped first and the rest still goes through Html.fromHtml, so character
            // entities in the text are shown as characters.
            this.offerTitle.setText(Html.fromHtml(HtmlLinkUtils.stripHtmlTags(customerOffer.getTitle())));
            this.offerSubtitle.setText(Html.fromHtml(HtmlLinkUtils.stripHtmlTags(customerOffer.getSubTitle())));
            // Joining the result with the prefix string turns the Spanned result into plain text.
            this.offerExpires.setText(getString(com.nornenix.flagship.android.R.string.ism_offer_expires) + Html.fromHtml(HtmlLinkUtils.stripHtmlTags(customerOffer.getTo())));
            // The placeholder is set before the asynchronous Glide load starts, so the card has an
            // image while the bitmap from getTna is fetched.
            this.defaultImage.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), com.nornenix.flagship.android.R.drawable.no_image_instore)));
            Glide.with(getActivity()).asBitmap().load(customerOffer.getTna()).listener(new ImageLoadListener(this, 8)).into(new BarcodeImageTarget(this));
            // Status "4", compared ignoring case, is the only value treated as loaded; onEvent
            // writes the same value after a successful update.
            this.offerLoaded = customerOffer.getStatus().equalsIgnoreCase("4");
            // Lets the button report the end of its animation to fabAnimEnd.
            this.loadOfferButton.setOnFabAnimateListner(this);
            updateLoadIcon();
            LinearLayout linearLayout = this.offerLayout;
            // Both layouts are null-checked because findViewById returns null when the inflated
            // layout lacks the id.
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
            RelativeLayout relativeLayout = this.noOfferLayout;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // With an empty list, the no-offer layout replaces the card and offerId keeps its previous
        // value.
        LinearLayout linearLayout2 = this.offerLayout;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.GONE);
        }
        RelativeLayout relativeLayout2 = this.noOfferLayout;
        if (relativeLayout2 != null) {
            relativeLayout2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the button to its unloaded look: rotation stopped on the selector for this fragment
     * type, text shown and icon hidden.
     */
    public final void resetLoadIcon() {
        if (this instanceof MostRecentOfferFragment) {
            this.loadOfferButton.stopRotateAnimationBackground(com.nornenix.flagship.android.R.drawable.rectangle_adv_card_effect_selector, com.calberel.android.application.offers.R.drawable.ic_white_tick_load_offer);
        } else {
            this.loadOfferButton.stopRotateAnimationBackground(com.nornenix.flagship.android.R.drawable.circle_effect_selector, com.calberel.android.application.offers.R.drawable.ic_white_tick_load_offer);
        }
        this.loadOfferButton.setIconTextVisibility(0);
        this.loadOfferButton.setIconVisibility(8);
    }

    /**
     * Applies the pink shape colour on every call, then draws either the loaded tick state or the
     * reset state, depending on offerLoaded.
     */
    public final void updateLoadIcon() {
        this.loadOfferButton.setShapeColor(com.calberel.android.application.offers.R.color.advantage_pink_color);
        if (this.offerLoaded) {
            this.loadOfferButton.setIconTextVisibility(8);
            this.loadOfferButton.setIconVisibility(0);
            if (this instanceof MostRecentOfferFragment) {
                this.loadOfferButton.stopRotateAnimationBackground(com.nornenix.flagship.android.R.drawable.rectangle_adv_card_effect_selector, com.calberel.android.application.offers.R.drawable.ic_white_tick_load_offer);
            } else {
                this.loadOfferButton.stopRotateAnimationBackground(com.nornenix.flagship.android.R.drawable.circle_effect_selector, com.calberel.android.application.offers.R.drawable.ic_white_tick_load_offer);
            }
            if (this instanceof MostRecentOfferFragment) {
                // Same 6dp padding as set while loading, so a loaded MostRecentOfferFragment keeps
                // it.
                int dp6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, getContext().getResources().getDisplayMetrics());
                this.loadOfferButton.setPadding(dp6, dp6, dp6, dp6);
                return;
            }
            return;
        }
        resetLoadIcon();
    }

    public final void openOffers(String str) {
        // An empty TelreZa number leads to on-boarding with flow 15 when online. When offline it
        // shows the alert, whose try-again goes to CardDialogListener with 1.
        if (TextUtils.isEmpty(str)) {
            if (!AppHelper.isNetworkConnected(getContext())) {
                CustomDialog.showAlert(getActivity(), "", getContext().getString(com.nornenix.flagship.android.R.string.common_ui_alert_InternetConnection), getContext().getString(com.nornenix.flagship.android.R.string.alert_button_try_again), new CardDialogListener(this, 1), getContext().getString(com.nornenix.flagship.android.R.string.alert_button_close), new DialogDismissClickListener(24));
            } else {
                LaunchIntentManager.navigateWithConfig(getContext(), getContext().getString(com.nornenix.flagship.android.R.string.route_advantage_card_on_boarding), TelreZaOnBoardingActivity.createFlowIntent(15));
            }
        } else if (Boolean.FALSE.equals(PreferenceStore.getPreferenceWithDefault(getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE))) {
            // The flag is written before navigating, so the next call with a number goes to the
            // offer list instead.
            PreferenceStore.putBoolean(getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
            Context context = getContext();
            String route = getContext().getString(com.nornenix.flagship.android.R.string.route_myoffer_tutorial_activity);
            int tutorialRequest = MyOffersTutorialActivity.DEFAULT_PAGE_INDEX;
            LaunchIntentManager.navigateWithConfig(context, route, new Intent());
        } else {
            // Starts a timer named for the native offer list and passes its result along as the
            // BTT_TIMER extra.
            Intent intent = new Intent().putExtra("BTT_TIMER", app.navigation2.AppUtils.startTimer("Ntv Offer List"));
            LaunchIntentManager.navigateWithConfig(getContext(), getContext().getString(com.nornenix.flagship.android.R.string.route_offer_list_activity), intent);
        }
    }

    @Override
    public void onClick(View view) {
        // The card itself responds only when the IS_OFFER_ENABLED resource is true, while the
        // view-all link responds regardless.
        if ((view.getId() == com.nornenix.flagship.android.R.id.offer_card_layout && view.getResources().getBoolean(com.nornenix.flagship.android.R.bool.IS_OFFER_ENABLED)) || view.getId() == com.nornenix.flagship.android.R.id.view_all_offers) {
            // Tracking and the notification tag are recorded before openOffers navigates.
            app.helper.AppHelper.INSTANCE.trackPageEvent(getActivity(), getString(com.nornenix.flagship.android.R.string.omnitureInstoreModeOfferClicked));
            PermissionNotificationUtils.addTag(getActivity().getString(com.nornenix.flagship.android.R.string.urbanairship_instoremode_tapoffer));
            Intent intent = new Intent();
            intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 15);
            openOffers(TelreZaUtils.getTelreZaNumber());
        } else if (view.getId() == com.nornenix.flagship.android.R.id.load_offer_button) {
            // loadOffer chooses between the offline alert, a status update and opening the detail.
            loadOffer();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(com.nornenix.flagship.android.R.layout.fragment_ism_offer, viewGroup, false);
    }

    /**
     * The name onEvent is what lets the EventBus registration in onStart deliver
     * UpdateOfferStatusResponse here.
     */
    public void onEvent(UpdateOfferStatusResponse updateOfferStatusResponse) {
        // A null response counts as failure, just like one that reports no success.
        if (updateOfferStatusResponse == null || !updateOfferStatusResponse.isSuccess()) {
            // Responses carrying a service status code get the offer-specific error, and the rest
            // go to the generic checkout error handler.
            if (CheckoutUtils.hasServiceStatusCode(updateOfferStatusResponse)) {
                app.helper.AppHelper.INSTANCE.showOfferError(updateOfferStatusResponse.getServiceStatus(), getActivity());
            } else {
                CheckoutUtils.handleServiceError(updateOfferStatusResponse, requireActivity(), false);
            }
            // On failure, updateLoadIcon redraws the button in its unloaded look.
            this.offerLoaded = false;
            updateLoadIcon();
            return;
        }
        this.offerLoaded = true;
        // The status is written into the held list object and then saved, so the next bindOffers
        // reads the offer as loaded.
        if (!this.offers.isEmpty()) {
            ((CustomerOffer) this.offers.get(0)).setStatus("4");
        }
        SessionCookieHelper.saveOfferList(getContext().getApplicationContext(), this.offers);
        // Draws the loaded state directly, matching what updateLoadIcon does when offerLoaded is
        // true.
        this.loadOfferButton.setIconTextVisibility(8);
        this.loadOfferButton.setIconVisibility(0);
        if (this instanceof MostRecentOfferFragment) {
            this.loadOfferButton.stopRotateAnimationBackground(com.nornenix.flagship.android.R.drawable.rectangle_adv_card_effect_selector, com.calberel.android.application.offers.R.drawable.ic_white_tick_load_offer);
        } else {
            this.loadOfferButton.stopRotateAnimationBackground(com.nornenix.flagship.android.R.drawable.circle_effect_selector, com.calberel.android.application.offers.R.drawable.ic_white_tick_load_offer);
        }
        if (this instanceof MostRecentOfferFragment) {
            int dp6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, getContext().getResources().getDisplayMetrics());
            this.loadOfferButton.setPadding(dp6, dp6, dp6, dp6);
        }
        app.helper.AppHelper.INSTANCE.trackPageEvent(getActivity(), getString(com.nornenix.flagship.android.R.string.omnitureInstoreModeLoadOffer));
        PermissionNotificationUtils.addTag(getActivity().getString(com.nornenix.flagship.android.R.string.urbanairship_instoremode_loadoffer));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limit delivery to the started period; a
        // response posted while stopped does not reach this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.offerLayout = view.findViewById(com.nornenix.flagship.android.R.id.offer_layout);
        this.noOfferLayout = view.findViewById(com.nornenix.flagship.android.R.id.no_offer_layout);
        this.offerTitle = view.findViewById(com.nornenix.flagship.android.R.id.offer_title);
        this.offerSubtitle = view.findViewById(com.nornenix.flagship.android.R.id.offer_subtitle);
        this.offerExpires = view.findViewById(com.nornenix.flagship.android.R.id.offer_expires);
        this.offerImage = view.findViewById(com.nornenix.flagship.android.R.id.offer_image);
        this.defaultImage = view.findViewById(com.nornenix.flagship.android.R.id.default_image);
        view.findViewById(com.nornenix.flagship.android.R.id.offer_card_layout).setOnClickListener(this);
        MyOfferLoadIcon myOfferLoadIcon = view.findViewById(com.nornenix.flagship.android.R.id.load_offer_button);
        this.loadOfferButton = myOfferLoadIcon;
        myOfferLoadIcon.setOnClickListener(this);
        view.findViewById(com.nornenix.flagship.android.R.id.view_all_offers).setOnClickListener(this);
        // Reset before binding so the button starts in the unloaded look. bindOffers redraws it
        // only when the list is not empty.
        resetLoadIcon();
        bindOffers();
    }

    @Override
    public final void rotateAnimEnd() {
    }
}
