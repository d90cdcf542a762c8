/*
 * Shows one offer's product card with a load button, and reacts when the load button's animation
 * ends. onCreateView inflates the binding, attaches the view model, registers a state listener and
 * wires the load button only for offer type "11" in bucket 20. When that animation ends,
 * fabAnimEnd gives status-"4" offers the loaded look and fades in the image. It then calls
 * updateActionViews(true) and may show an app-rating dialog. updateActionViews picks one of three
 * layouts: top pick, status "4", or anything else.
 */
package com.calberel.android.application.offers.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.utils.BadgeAnimationListener;
import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.application.offers.widget.MyOfferLoadIcon;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.NoThanksClickListener;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.cui.util.RateAppClickListener;
import com.calberel.android.cui.util.RemindMeClickListener;

import app.common2.AppHelper;
import app.offers.databinding.MyOfferItemBaseBinding;
import ui.camera.Refreshable;

public final class OfferProductImageFragment extends OfferBaseFragment<MyOfferItemViewModel> implements MyOfferLoadIcon.OnFabAnimateListener {
    /**
     * Assigned in onCreateView; updateActionViews and fabAnimEnd read it, so they must run only
     * after the view is inflated.
     */
    public MyOfferItemBaseBinding binding;
    /**
     * Created once per fragment instance and registered with the view model on every onCreateView.
     */
    public MyOfferLoadStateListener stateListener;

    @Override
    public final void fabAnimEnd() {
        // Only status-"4" offers get the loaded look; getView() must be non-null here, which holds
        // while the load animation runs on a shown view.
        if ("4".equalsIgnoreCase(getViewModel().getOffer().getStatus())) {
            View view = getView();
            FragmentActivity mContext = getActivity();
            String tag = AppHelper.TAG;
            // These views are held in static fields of TelreZaUtils, so they point at
            // whichever fragment last ran this branch.
            TelreZaUtils.layout = view.findViewById(R.id.justforme_layout);
            TelreZaUtils.textView = view.findViewById(R.id.loaded_advantage_card);
            TelreZaUtils.imageView = view.findViewById(R.id.offer_image);
            TelreZaUtils.view = view.findViewById(R.id.product_divider);
            // The image's drawable is captured before the fade-in starts on the same view.
            TelreZaUtils.drawable = TelreZaUtils.imageView.getDrawable();
            TelreZaUtils.textView.setVisibility(View.VISIBLE);
            TelreZaUtils.view.setVisibility(View.GONE);
            TelreZaUtils.layout.setBackgroundColor(mContext.getResources().getColor(R.color.loaded_text_blur_background));
            // The host is asked to refresh only when it implements Refreshable.
            if (mContext instanceof Refreshable) {
                Refreshable refreshable = (Refreshable) mContext;
                refreshable.refresh();
            }
            // With fillBefore and a 2300 ms offset, the image sits at 0.03 alpha for 2.3 s and
            // reaches full opacity at 3100 ms.
            AlphaAnimation alphaAnim = new AlphaAnimation(0.03f, 1.0f);
            alphaAnim.setInterpolator(new AccelerateInterpolator());
            alphaAnim.setFillBefore(true);
            alphaAnim.setDuration(800);
            alphaAnim.setStartOffset(2300);

            alphaAnim.setAnimationListener(new BadgeAnimationListener(mContext, 0));
            TelreZaUtils.imageView.startAnimation(alphaAnim);
        }

        // Runs for every status; with true, a status-"4" offer shows the tick and reveals its
        // action view after 500 ms.
        updateActionViews(true);

        FragmentActivity mContext = getActivity();
        // The rating prompt appears only when the stored user action is not 3 and the
        // first-loaded-offer flag equals 1.
        if (PreferenceStore.getPreferenceInt(mContext, 0, "PS_STORE_USER_ACTION") != 3 && PreferenceStore.getPreferenceInt(mContext, 0, "PS_STORE_FIRST_LOADED_OFFER") == 1) {
            String storeUrl = AppHelper.getPlayStoreUrl(mContext);
            try {
                // A dialog cannot be attached to an activity that is finishing, so nothing is
                // shown then.
                if (!mContext.isFinishing()) {
                    // The dialog slot is shared through a static field, so any rating dialog
                    // already showing is closed first and two never stack.
                    if (PermissionNotificationUtils.currentDialog != null && PermissionNotificationUtils.currentDialog.isShowing()) {
                        PermissionNotificationUtils.currentDialog.dismiss();
                    }

                    // This placeholder is replaced by the built AlertDialog before it is shown.
                    PermissionNotificationUtils.currentDialog = new Dialog(mContext);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    // Not cancellable, so back presses and outside taps do not close it; only the
                    // three buttons' listeners act on it.
                    builder.setTitle(mContext.getResources().getString(com.calberel.mobile.android.cui.R.string.messageTitle))
                            .setIcon(com.calberel.mobile.android.cui.R.drawable.apprate_icon)
                            .setCancelable(false);
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    View dialogView = inflater.inflate(com.calberel.mobile.android.cui.R.layout.apprate_dialog, null);
                    builder.setView(dialogView);
                    Button rateNow = dialogView.findViewById(com.calberel.mobile.android.cui.R.id.rate_now_button);
                    Button noThanks = dialogView.findViewById(com.calberel.mobile.android.cui.R.id.btnNoThanks);
                    Button remindMe = dialogView.findViewById(com.calberel.mobile.android.cui.R.id.btnRemindMe);

                    // Rate now gets the store URL; each button's behaviour lives in its own
                    // listener class.
                    rateNow.setOnClickListener(new RateAppClickListener(mContext, storeUrl));
                    noThanks.setOnClickListener(new NoThanksClickListener(mContext));
                    remindMe.setOnClickListener(new RemindMeClickListener(mContext));

                    PermissionNotificationUtils.currentDialog = builder.create();
                    PermissionNotificationUtils.currentDialog.show();
                    // The tracking event is sent only after the dialog has shown.
                    String evarValue = mContext.getString(com.calberel.mobile.android.cui.R.string.omnitureAppRatingPopupWhileShowing);
                    mContext.getApplication();
                    TrackingUtils.trackEvent(evarValue, null, null, null);
                }
            } catch (Exception e) {
                // Any failure while building or showing the dialog is swallowed, so the load flow
                // that already ran is not undone.
                e.getMessage();
                String tag = AppHelper.TAG;
            }
        }

    }

    /**
     * Nothing is needed at animation start or after the rotation; only fabAnimEnd reacts.
     */
    @Override
    public final void fabAnimStart() {
    }

    @Override
    public final void rotateAnimEnd() {
    }

    /**
     * forceDone matters only for status "4": true plays the tick first, false reveals the action
     * view at once.
     */
    public final void updateActionViews(boolean forceDone) {
        // Overrides the load_bg color that onCreateView set before calling this.
        binding.loadLayout.setShapeColor(R.color.load_pink_color);
        // Top picks are checked first, so their layout wins even when the status is "4".
        if (getViewModel().getOffer().isTopPickOffer()) {
            binding.loadLayout.hideVisibility();
            binding.offerlayout.setVisibility(View.VISIBLE);
            // An offer with a top-pick URL gets "shop now"; without one it gets "find store".
            if (!TextUtils.isEmpty(getViewModel().getOffer().getTpUrl())) {
                binding.shopnowArrow.setBackgroundResource(R.drawable.ic_offers_shopnow);
                binding.shopnowText.setText(getString(R.string.offers_list_shop_now));
            } else {
                binding.shopnowArrow.setBackgroundResource(R.drawable.ic_offers_find_store);
                binding.shopnowText.setText(getString(R.string.offers_list_find_store));
            }
        } else if ("4".equalsIgnoreCase(getViewModel().getOffer().getStatus())) {
            // The empty check guards the equalsIgnoreCase call against a null flag; only "1" gives
            // "shop now".
            if (!TextUtils.isEmpty(getViewModel().getOffer().getRbdcFlgStatus()) && getViewModel().getOffer().getRbdcFlgStatus().equalsIgnoreCase("1")) {
                binding.shopnowArrow.setBackgroundResource(R.drawable.ic_offers_shopnow);
                binding.shopnowText.setText(getString((R.string.offers_list_shop_now)));
            } else {
                binding.shopnowArrow.setBackgroundResource(R.drawable.ic_offers_find_store);
                binding.shopnowText.setText(getString((R.string.offers_list_find_store)));
            }
            if (forceDone) {
                binding.loadLayout.stopRotateAnimationSolidBackground(R.color.load_pink_color, R.drawable.tick_white);
                // Show the action view once the tick animation has played
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.loadLayout.hideVisibility();
                        binding.offerlayout.setVisibility(View.VISIBLE);
                    }
                }, 500);
            } else {
                binding.loadLayout.hideVisibility();
                binding.offerlayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other status keeps the load button with its text and hides the offer actions.
            binding.loadLayout.setIconVisibility(View.GONE);
            binding.loadLayout.stopRotateAnimation(R.color.load_pink_color, R.drawable.tick_white);
            binding.loadLayout.setIconTextVisibility(View.VISIBLE);
            binding.offerlayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer_summary_product_image, container, false);

        // A failure binding the view model is ignored so the view still inflates.
        try {
            binding.setValue(getViewModel());
        } catch (Exception e) {
            e.toString();
        }
        // The existing listener is reused when the view is recreated.
        if (stateListener == null) {
            stateListener = new MyOfferLoadStateListener(this);
        }
        getViewModel().addOnStatePropertyChangeListener(stateListener);

        // Arguments must be set; Bundle.getInt gives 0 when the key is absent, which never matches
        // bucket 20.
        int currentSelectedBucket = getArguments().getInt("offer_flow_key");

        binding.loadLayout.setShapeColor(R.color.load_bg);
        // Only type "11" in bucket 20 shows the load button and registers this fragment for its
        // animation callbacks; otherwise fabAnimEnd is never triggered by it. The offer type must
        // be non-null.
        if (getViewModel().getOffer().getOfferType().equals("11") && currentSelectedBucket == 20) {
            binding.loadLayout.setVisibility(View.VISIBLE);
            binding.loadLayout.setOnFabAnimateListner(this);
        }
        // Initial layout without the tick animation.
        updateActionViews(false);
        return binding.getRoot();
    }
}
