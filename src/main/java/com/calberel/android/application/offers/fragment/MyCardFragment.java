/*
 * Shows the member's card screen: a front view and a barcode view are inflated, put into one
 * container and handed to an animation that starts a second later, with a save-to-pay child
 * fragment added below them. A view-model state listener, created with the fragment and attached
 * in onCreateView, drives the progress bar, alerts and error toast. Pull-to-refresh and view
 * creation both turn an offline device into a failed status before the error is shown. An EventBus
 * registration made in onViewCreated and dropped in onDestroy lets posted strings toggle a mask
 * over the card.
 */
package com.calberel.android.application.offers.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyCardLandingActivity;
import com.calberel.android.application.offers.utils.OfferUtils;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.viewmodel.MyCardViewModel;

import de.greenrobot.event.EventBus;

import animation.CardAnimator;
import app.offers.databinding.MyCardBaseBinding;
import app.common2.AppHelper;
import app.context.CookieHelper;

public class MyCardFragment extends OfferBaseFragment<MyCardViewModel> implements SwipeRefreshLayout.OnRefreshListener {
    public MyCardBaseBinding binding;
    public View telreZaFront;
    public View telreZaView;
    public ViewGroup cardContainer;
    public FrameLayout saveToAndroidPayContainer;
    public Timer timer;
    /**
     * Stays empty until onViewCreated finishes; after that only an event equal to "mask", in any
     * letter case, shows the mask.
     */
    public String maskState = "";
    /**
     * One listener per fragment, so the same instance is passed to the view model each time the
     * view is created.
     */
    public final MyCardStateListener stateListener = new MyCardStateListener(this);

    public final void showCardView() {
        // All three views must exist; before onCreateView and onViewCreated have set them the call
        // does nothing.
        if (this.cardContainer != null && this.telreZaFront != null && this.telreZaView != null) {
            ((MyCardLandingActivity) getActivity()).handler.removeCallbacksAndMessages(null);
            this.cardContainer.removeAllViews();
            this.telreZaView.setVisibility(View.GONE);
            // The front starts visible and the back hidden; the front is added first, so the back
            // view draws above it once it is made visible.
            this.telreZaFront.setVisibility(View.VISIBLE);
            this.cardContainer.addView(this.telreZaFront);
            this.cardContainer.addView(this.telreZaView);
            CardAnimator cardAnimator = new CardAnimator(getContext(), this.cardContainer, this.telreZaFront, this.telreZaView);
            if (getActivity() != null) {
                ((MyCardLandingActivity) getActivity()).handler.postDelayed(new CustomerCardInfoFragment$2(this, cardAnimator), 1000L);
            }
        }
    }

    public final void showServiceError(ServiceStatus serviceStatus) {
        // Does nothing without a status, an attached activity or a binding, which covers calls
        // made before the view exists.
        if (serviceStatus != null && getActivity() != null && this.binding != null) {
            this.binding.progressView.setVisibility(View.GONE);
            // A status code equal to the code in the offer_details_error_code_52 resource gets the
            // fixed no-internet text; any other code gets the second string of the pair
            // CheckoutHelper builds from the status.
            if (serviceStatus.getErrorCode().equals(getString(R.string.offer_details_error_code_52))) {
                this.binding.toastView.setTextMessage(getString(R.string.my_card_no_internet_message));
            } else {
                Pair<String, String> pair = CheckoutHelper.getOfferErrorMessages(serviceStatus, getActivity());
                this.binding.toastView.setTextMessage(pair.second);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Attached before the binding exists; the listener checks the binding for null, so a state
        // change arriving first is skipped.
        getViewModel().addOnStatePropertyChangeListener(this.stateListener);
        // The fragment must be created with arguments; this timer is marked interactive in onStart
        // and ended in onResume.
        this.timer = getArguments().getParcelable("BTT_TIMER");
        // FLAG_SECURE: keeps the card out of screenshots and the recents preview
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        this.binding = (MyCardBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_customer_info, container, false);
        this.binding.setValue(getViewModel());
        this.binding.swipeRefreshLayout.setOnRefreshListener(this);
        this.saveToAndroidPayContainer = (FrameLayout) this.binding.getRoot().findViewById(R.id.save_to_android_pay);
        this.cardContainer = (ViewGroup) this.binding.getRoot().findViewById(R.id.customer_framecontainer);
        // Emptied so showCardView always starts from an empty container.
        this.cardContainer.removeAllViews();
        return this.binding.getRoot();
    }

    @Override // com.calberel.android.application.offers.fragment.OfferBaseFragment, androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for each posted String. Example: with maskState "mask", posting "MASK"
     * shows the mask layout, while "card" or an empty string hides it.
     */
    public void onEvent(String maskState) {
        if (!TextUtils.isEmpty(maskState) && maskState.equalsIgnoreCase(this.maskState)) {
            this.binding.maskLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.maskLayout.setVisibility(View.GONE);
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // This stored time decides below whether an online refresh sends a request; a value of 0
        // always does.
        long forceUpdateTime = PreferenceStore.getLong(CookieHelper.application, "common_force_update_card_cache_time");
        if (this.binding != null) {
            // The spinner is stopped and the toast hidden at once; any result arrives later
            // through the state listener.
            this.binding.swipeRefreshLayout.setRefreshing(false);
            this.binding.toastView.setToastVisibility(8);
        }
        // Offline, a failed status is stored on the view model so showServiceError shows the
        // no-internet text, and requestOfferSummary() is still called.
        if (!AppHelper.isNetworkConnected(getActivity())) {
            getViewModel().getmServiceStatus().set(app.storeutil.AppUtils.newFailedStatus52());
            showServiceError(getViewModel().getServiceStatus());
            getViewModel().requestOfferSummary();
        } else if (forceUpdateTime == 0 || OfferUtils.isCacheExpired(1, forceUpdateTime)) {
            getViewModel().requestOfferSummary(true, false);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // The form object from FeedbackController gets the root view, the child fragment manager
        // and the screen name before its p() result is told of the screen change.
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 consentDataStore = FeedbackController.buildPassiveForm(getActivity());
        consentDataStore.d = this.binding.getRoot().getRootView();
        consentDataStore.g = getChildFragmentManager();
        consentDataStore.b_2 = "MyCardTab";
        consentDataStore.p().onScreenChanged("MyCardTab");
        // onStart runs before onResume, so the timer is marked interactive before it is ended
        // here.
        app.navigation2.AppUtils.endTimer(this.timer);
    }

    @Override // com.calberel.android.application.offers.fragment.OfferBaseFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        app.navigation2.AppUtils.markTimerInteractive(this.timer);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Offline, the failed status is set before showServiceError so the error shows on first
        // display; online, whatever status the view model already holds is shown.
        if (!AppHelper.isNetworkConnected(getActivity())) {
            getViewModel().getmServiceStatus().set(app.storeutil.AppUtils.newFailedStatus52());
        }
        showServiceError(getViewModel().getServiceStatus());
        // Both views are inflated without a parent so showCardView can add them to the card
        // container itself.
        this.telreZaFront = LayoutInflater.from(getContext()).inflate(R.layout.advantage_card_front_layout, null);
        this.telreZaView = LayoutInflater.from(getContext()).inflate(R.layout.my_advantage_card_layout, null);
        ImageView barcodeImageView = (ImageView) this.telreZaView.findViewById(R.id.barcode_image);
        ImageView cardImageView = (ImageView) this.telreZaView.findViewById(R.id.img_my_advantage_card);
        // Boolean.parseBoolean is true only for "true" in any case; a missing or other value
        // leaves the barcode unloaded and paints a gray background instead.
        if (Boolean.parseBoolean(PreferenceStore.getString(requireActivity(), "APP_CONSENT_ESSENTIAL_SELECTION"))) {
            barcodeImageView.setImageBitmap(TelreZaUtils.loadBarcodeBitmap(requireActivity()));
        } else {
            barcodeImageView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.gray_color));
        }
        TelreZaUtils.setTelreZaImage(getContext(), cardImageView);
        TelreZaUtils.setFormattedCardNumber((TextView) this.telreZaView.findViewById(R.id.text_barcode), getViewModel().getTelreZaNumber());
        // Runs after both card views are filled, since it needs the front and back views set.
        showCardView();
        // Guarded because registering the same subscriber twice with the default EventBus throws,
        // which matters when the view is recreated while the fragment lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        // The tag lookup on the child manager stops a second pay fragment being added when
        // this view is created again.
        if (fragmentManager.findFragmentByTag("androidPay") == null) {
            SaveToAndroidPayFragment savetoAppFragment = new SaveToAndroidPayFragment();
            Bundle bundle = new Bundle();
            bundle.putString("CardNumber", getViewModel().getTelreZaNumber());
            savetoAppFragment.setArguments(bundle);
            // commitAllowingStateLoss lets the add go through even after state was saved, at the
            // cost that the add may not survive a restore.
            fragmentManager.beginTransaction().add(this.saveToAndroidPayContainer.getId(), savetoAppFragment, "androidPay").commitAllowingStateLoss();
        }
        // Set last, so mask events posted during view creation still hide the mask.
        this.maskState = "mask";
    }
}
