/*
 * Bottom sheet, opened from OtpVerificationFragment, for choosing how a new one-time code is
 * delivered: by SMS or by voice call. setupDialog reads the session and phone details from the
 * arguments and enables or disables the two radio options by the selected country. Tapping resend
 * logs the choice, checks connectivity and shows the progress overlay. It then either fetches
 * registered phones, when no country was passed, or registers countryCode plus phoneNumber with
 * the chosen type. Both routes report to one lazily created DispatchHolder. Other code must set
 * the static loginHost before close is tapped.
 */
package app.login2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.login.utils.FeaturePageEnum;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.login.R;
import com.gigya.android.sdk.interruption.tfa.TFAResolverFactory;
import com.gigya.android.sdk.tfa.resolvers.phone.RegisteredPhonesResolver;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.framework.font.FontTextView;

import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.login3.PhoneVerificationManager;
import app.login3.RegisteredPhonesCallback;
import app.offers.dispatch.DispatchHolder;
import app.util2.AppUtils;

/**
 * Bottom Sheet Layout
 * This bottom sheet is opened from the otp verification bottom sheet
 * and acts as the resend otp screen
 */

public class ResendOtpFragment extends TrackedBottomSheetFragment implements View.OnClickListener {
    public FontTextView resendButton, errorText;
    public ImageView closeIcon;
    public String sessionToken;
    public View rootView;
    public RadioGroup otpTypeGroup;
    public RadioButton smsOption, voiceOption;
    /**
     * Holds the visible text of the checked radio button, which is both logged and sent as the
     * delivery type.
     */
    public String selectedOtpType;
    public ConstraintLayout networkErrorLayout, progressLayout;
    public static LoginDialogFragment loginHost;
    public BottomSheetBehavior sheetBehavior;
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Created on the first resend and reused for later taps on either route.
     */
    public DispatchHolder phoneResolverCallback;

    public Timer analyticsTimer;

    /**
     * These start empty but are overwritten with the argument values, and Bundle.getString returns
     * null for a missing key.
     */
    public String countryCode = "", phoneNumber = "", country = "";

    @Override
    public final void onResume() {
        super.onResume();
        // Same screen-change announcement as the OTP sheet, under this screen's own name; it needs
        // rootView from setupDialog.
        d_2 cMPConsentDataStore = FeedbackController.buildPassiveForm(getActivity());
        cMPConsentDataStore.b_2 = "MFAResendOTPPage";
        cMPConsentDataStore.d = rootView.getRootView();
        cMPConsentDataStore.g = getChildFragmentManager();
        cMPConsentDataStore.p().onScreenChanged("MFAResendOTPPage");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnResendCode) {
            showError(null, false);
            // This relies on one option being checked, and setupDialog checks one whenever a
            // country and an activity are present.
            int selectedBtn = otpTypeGroup.getCheckedRadioButtonId();
            RadioButton button = rootView.findViewById(selectedBtn);
            // The button's label text, not its id, becomes selectedOtpType, so editing the label
            // strings changes what registerPhone receives.
            selectedOtpType = button.getText().toString();
            Bundle attributes = StoreUtils.createBundle("app_MFAResendCode", "userstate", "guest", "codemechanism", selectedOtpType);
            StoreUtils.logAnalyticsEvent(getActivity(), attributes, "bootsapp_resendpasscode");
            String form_type = "nativepagenameA1B@C~actionA1B@C~codemechanism";
            String link_name = "app_MFAResendCodeA1B@C~bootsapp_resendpasscodeA1B@C~";
            // The delivery type is appended to the link name, so the chosen option's label becomes
            // the last segment.
            TrackingUtils.trackWithParams(requireActivity(), form_type, link_name + selectedOtpType);
            boolean isNetworkConnected = AppHelper.isNetworkConnected(getActivity());

            // An offline tap stops with the error banner, before any overlay or request.
            if (!isNetworkConnected) {
                showError(getActivity().getString(R.string.mfa_internet_availability_error), true);

            } else {
                progressLayout.setVisibility(View.VISIBLE);
                progressLayout.setClickable(true);
                progressLayout.bringToFront();
                analyticsTimer = app.navigation2.AppUtils.startTimer("Ntv Resend Passcode");
                // An empty or null country means no phone details arrived, as when the OTP
                // login-flow sheet forwards null. In that case the registered phones are fetched
                // instead of registering a number.
                if (TextUtils.isEmpty(country)) {
                    // Get Registered phone
                    PhoneVerificationManager phoneVerificationManager = PhoneVerificationManager.getInstance();
                    if (phoneResolverCallback == null) {
                        phoneResolverCallback = new DispatchHolder(this, 27);
                    }
                    DispatchHolder callback = phoneResolverCallback;
                    TFAResolverFactory resolverFactory = phoneVerificationManager.resolverFactory;
                    if (resolverFactory == null) {
                        // With no resolver factory, the callback receives null at once.
                        callback.onResult(null);
                    } else {
                        RegisteredPhonesResolver registeredPhonesResolver = resolverFactory.getResolverFor(RegisteredPhonesResolver.class);
                        registeredPhonesResolver.getPhoneNumbers(new RegisteredPhonesCallback(phoneVerificationManager, registeredPhonesResolver, callback));
                    }
                } else {
                    // Register phone
                    PhoneVerificationManager phoneVerificationManager = PhoneVerificationManager.getInstance();
                    if (phoneResolverCallback == null) {
                        phoneResolverCallback = new DispatchHolder(this, 27);
                    }
                    // The number is a plain concatenation; for example, countryCode "+44" and
                    // phoneNumber "1234" give "+441234".
                    phoneVerificationManager.registerPhone(countryCode + phoneNumber, selectedOtpType, phoneResolverCallback);
                }


            }
        } else if (v.getId() == R.id.mfa_close_ion) {
            trackPage("bootsapp_closeicon", "app_MFAResendCode");
            String form_type = "nativepagenameA1B@C~action";
            String link_name = "app_MFAResendCodeA1B@C~bootsapp_closeicon";
            TrackingUtils.trackWithParams(requireActivity(), form_type, link_name);
            sheetBehavior.setHideable(true);
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            loginHost.hideKeyboardAndCollapse();
        }
    }

    /**
     * Unlike the OTP sheet's version, this only toggles the banner and sets its text; it logs no
     * event.
     */
    public final void showError(String message, boolean errorStatus) {
        if (errorStatus) {
            networkErrorLayout.setVisibility(View.VISIBLE);
            errorText.setText(message);

        } else {
            networkErrorLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        rootView = View.inflate(getContext(), R.layout.mfa_resend_otp_fragment, null);
        resendButton = rootView.findViewById(R.id.btnResendCode);
        otpTypeGroup = rootView.findViewById(R.id.radioGroup_PreferredOtpType);
        smsOption = rootView.findViewById(R.id.radioButtonSms);
        voiceOption = rootView.findViewById(R.id.radioButtonVoiceCall);
        closeIcon = rootView.findViewById(R.id.mfa_close_ion);
        networkErrorLayout = rootView.findViewById(R.id.networkErrorLayout);
        errorText = rootView.findViewById(R.id.mfa_error_text);
        progressLayout = rootView.findViewById(R.id.progressbarMfa);

        Bundle arg = getArguments();
        if (arg != null) {
            sessionToken = getArguments().getString(LoginUtils.uidKey, null);
            countryCode = arg.getString(LoginUtils.enrolmentCountryCodeMfaKey);
            phoneNumber = arg.getString(LoginUtils.enrolmentMobileNoMfaKey);
            country = arg.getString(LoginUtils.enrolmentSelectedCountryMfaKey);
            // The options are set up only when there is both a country and an attached activity;
            // otherwise the layout's defaults stay.
            if (country != null && getActivity() != null) {
                // India or UK: both options are enabled and SMS is preselected. clearCheck first
                // drops any earlier selection in the group.
                if (country.equalsIgnoreCase(getActivity().getString(R.string.mfa_country_india)) || country.equalsIgnoreCase(getActivity().getString(R.string.mfa_country_uk))) {
                    smsOption.setEnabled(true);
                    smsOption.setButtonDrawable(R.drawable.checkbox);
                    voiceOption.setEnabled(true);
                    voiceOption.setButtonDrawable(R.drawable.checkbox);
                    otpTypeGroup.clearCheck();
                    smsOption.setChecked(true);

                } else if (country.equalsIgnoreCase(getActivity().getString(R.string.mfa_country_roi))) {

                    smsOption.setEnabled(true);
                    smsOption.setChecked(true);
                    smsOption.setButtonDrawable(R.drawable.checked_preferred_type);
                    voiceOption.setButtonDrawable(R.drawable.disabled_preferred_type);
                    voiceOption.setEnabled(false);
                } else {
                    smsOption.setButtonDrawable(R.drawable.disabled_preferred_type);
                    smsOption.setEnabled(false);
                    voiceOption.setEnabled(true);
                    voiceOption.setButtonDrawable(R.drawable.checked_preferred_type);
                    voiceOption.setChecked(true);
                }
            }
        }
        closeIcon.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.setContentView(rootView);
        View parent = (View) rootView.getParent();
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            sheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
            // Uses the same full-height, expanded, non-draggable setup as the OTP sheet, so this
            // sheet covers the screen and cannot be dragged away.
            sheetBehavior.setPeekHeight(height);
            sheetBehavior.setSkipCollapsed(false);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheetBehavior.setDraggable(false);


        }
        // The resend button is re-enabled on every setup.
        resendButton.setEnabled(true);
        showError(null, false);
        // Reports the resend screen to the MFA screen tracker only; unlike the OTP sheet, no
        // page-view event is sent here.
        AppUtils.trackMfaScreen(requireActivity(),FeaturePageEnum.MFA_RESENT_OTP_SCREEN);


    }
}
