/*
 * Bottom sheet that enrols a phone number for multi-factor codes. setupDialog inflates the layout,
 * loads the matching country-name and digit-length arrays, and wires the spinner, close button and
 * get-code button to this class. Choosing a country in onItemSelected sets minLength, dialingCode,
 * countryName, the input hint and length filter, and which of SMS or voice may be picked. onClick
 * then validates the country and number against that state and records analytics. When online it
 * shows the progress overlay and passes dialingCode plus the number to
 * PhoneVerificationManager.registerPhone with a lazily created MfaEnrolmentCallback.
 */
package app.login2;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.login3.PhoneVerificationManager;
import app.util2.AppUtils;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.login.utils.FeaturePageEnum;
import com.nornenix.flagship.android.app.ui.shop.fragment.StopTimerRunnable;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.ModalTextWatcher;
import com.nornenix.flagship.android.login.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.font.FontEditText;
import com.calberel.android.framework.font.FontTextView;

import java.util.Arrays;
import java.util.List;

public class MfaEnrolmentFragment extends TrackedBottomSheetFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    public final String TAG = MfaEnrolmentFragment.class.getSimpleName();
    public BottomSheetDialog bottomSheetDialog;
    public Spinner countrySpinner;
    /**
     * countryNames and countryDigitLengths are read from resources in setupDialog and indexed by
     * the same spinner position, so entry i of each array describes the same country.
     */
    public String[] countryNames;
    public int[] countryDigitLengths;
    public FontTextView codeLabel;
    public FontEditText phoneInput;
    /**
     * Required digit count for the selected country; a number passes validation only when its
     * length equals this exactly.
     */
    public int minLength = 0;
    /**
     * Dialing code taken from the selected country's name; it is prefixed to phoneNumber with no
     * separator when registering.
     */
    public String dialingCode = "";
    public String selectedType = "";
    public RadioGroup otpTypeGroup;
    public RadioButton smsRadio;
    public RadioButton voiceRadio;
    public FontTextView errorLabel;
    public ConstraintLayout spinnerLayout;
    public ConstraintLayout phoneLayout;
    public ConstraintLayout networkErrorLayout;
    public static LoginDialogFragment loginFragment;
    public View dialogView;
    public BottomSheetBehavior bottomSheetBehavior;
    public String phoneNumber = "";
    public ConstraintLayout progressLayout;
    public String countryName = "";
    public String pageKey;
    public MfaEnrolmentCallback lookupCallback;
    public Timer timer;

    public final ModalTextWatcher phoneTextWatcher = new ModalTextWatcher(this, 6);

    /**
     * Re-enables both choices with the normal checkbox drawable; clearCheck before setChecked
     * leaves SMS as the only selected option.
     */
    public final void resetOtpTypeSelection() {
        smsRadio.setEnabled(true);
        smsRadio.setButtonDrawable(R.drawable.checkbox);
        voiceRadio.setEnabled(true);
        voiceRadio.setButtonDrawable(R.drawable.checkbox);
        otpTypeGroup.clearCheck();
        smsRadio.setChecked(true);
    }

    /**
     * Hiding only collapses the layout; the previous text stays in errorLabel until the next error
     * replaces it.
     */
    public final void showError(String text, boolean show) {
        if (show) {
            networkErrorLayout.setVisibility(View.VISIBLE);
            errorLabel.setText(text);
        } else {
            networkErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonGetCode) {

            // Spaces anywhere in the input are dropped, so "7700 900 123" becomes "7700900123"
            // before its length is compared with minLength.
            phoneNumber = phoneInput.getText().toString().trim().replace(" ", "");
            //  Validate country selection and phone number length
            if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_country_title))
                    && (phoneNumber.trim().length() != minLength || phoneNumber.trim().length() == 0)) {
                // The three failing cases are told apart by which border turns red. With no
                // country and a wrong or empty number, both borders turn red. With a country
                // chosen but the wrong length, only the number border does. With no country but
                // the right length, only the spinner border does. Example: a chosen country with
                // minLength 10 and 9 digits typed takes the second case.
                spinnerLayout.setBackgroundResource(R.drawable.otp_input_background_error);
                phoneLayout.setBackgroundResource(R.drawable.otp_input_background_error);
                showError(getActivity().getString(R.string.error_general_required_field), true);
            } else if (!countrySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_country_title))
                    && phoneNumber.trim().length() != minLength) {
                spinnerLayout.setBackgroundResource(R.drawable.otp_input_background);
                phoneLayout.setBackgroundResource(R.drawable.otp_input_background_error);
                showError(getActivity().getString(R.string.error_general_required_field), true);
            } else if (countrySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_country_title))
                    && phoneNumber.trim().length() == minLength) {
                spinnerLayout.setBackgroundResource(R.drawable.otp_input_background_error);
                phoneLayout.setBackgroundResource(R.drawable.otp_input_background);
                showError(getActivity().getString(R.string.error_general_required_field), true);
            }
            //  Validation ends
            else {
                // Reached only with a country chosen and exactly minLength digits; both borders
                // and the error banner are reset before continuing.
                phoneLayout.setBackgroundResource(R.drawable.otp_input_background);
                spinnerLayout.setBackgroundResource(R.drawable.otp_input_background);
                showError(null, false);
                int selectedId = otpTypeGroup.getCheckedRadioButtonId();
                // The checked radio button's label becomes selectedType, which is sent both to
                // analytics and to registerPhone as the code mechanism.
                RadioButton selectedRadio = (RadioButton) dialogView.findViewById(selectedId);
                selectedType = selectedRadio.getText().toString();
                DeviceUtils.postDelayedRefresh(v);

                // Tracking keys and values are joined with the "A1B@C~" separator
                TrackingUtils.trackWithParams(requireActivity(),
                        "nativepagenameA1B@C~actionA1B@C~countryA1B@C~codemechanism",
                        "app_MFAEnrolmentA1B@C~bootsapp_getthecodeA1B@C~" + countryName + "A1B@C~" + selectedType);
                StoreUtils.logAnalyticsEvent(getActivity(),
                        StoreUtils.createPageBundle("app_MFAEnrolment", "guest", "country", countryName,
                                "codemechanism", selectedType), "bootsapp_getthecode");
                // Analytics are recorded before the connectivity check, so a tap while offline is
                // still logged and then shows the internet error in the banner.
                if (!AppHelper.isNetworkConnected(getActivity())) {
                    showError(getActivity().getString(R.string.mfa_internet_availability_error), true);
                } else {
                    // The overlay is made clickable and brought to the front so taps do not reach
                    // the form beneath it while the request runs.
                    progressLayout.setVisibility(View.VISIBLE);
                    progressLayout.setClickable(true);
                    progressLayout.bringToFront();
                    timer = app.navigation2.AppUtils.startTimer("Ntv Get The Code");
                    app.navigation2.AppUtils.markTimerInteractive(timer);
                    // The callback is created once and reused for later taps on the same fragment.
                    if (lookupCallback == null) {
                        lookupCallback = new MfaEnrolmentCallback(this);
                    }
                    PhoneVerificationManager.getInstance().registerPhone(dialingCode + phoneNumber, selectedType, lookupCallback);
                }
            }
        } else if (v.getId() == R.id.mfa_close_ion) {
            TrackingUtils.trackWithParams(requireActivity(), "nativepagenameA1B@C~action",
                    "app_MFAEnrolmentA1B@C~".concat("bootsapp_closeicon"));
            trackPage("bootsapp_closeicon", "app_MFAEnrolment");
            bottomSheetBehavior.setHideable(false);
            bottomSheetDialog.dismiss();
            // Closing also calls hideKeyboardAndCollapse on the static loginFragment, which must
            // already be set before this sheet can be closed.
            loginFragment.hideKeyboardAndCollapse();
        }

    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Returns early while the spinner has no selected row view, since the code below writes
        // the trimmed name into that view.
        if (countrySpinner.getSelectedView() == null) {
            return;
        }
        InputFilter[] filterArray = new InputFilter[1];
        // Every selection clears the typed number, so an old number is never validated against the
        // new country's length.
        minLength = countryDigitLengths[position];
        phoneInput.setText("");
        // Position 0 is the prompt entry rather than a country: it shows "+", allows up to 10
        // digits and re-enables both code types.
        if (position == 0) {
            codeLabel.setText("+");
            phoneInput.setHint("0000000000");
            filterArray[0] = new InputFilter.LengthFilter(10);
            resetOtpTypeSelection();
        } else {
            // Only the hint depends on a 9-digit length; the filter uses the exact length from the
            // array.
            if (countryDigitLengths[position] == 9) {
                phoneInput.setHint("000000000");
            } else {
                phoneInput.setHint("0000000000");
            }
            filterArray[0] = new InputFilter.LengthFilter(countryDigitLengths[position]);
            // The dialing code is the text between the first "(" and the first ")". Example: "Foo
            // (+12)" gives "+12", and deleting the bracketed part below leaves "Foo ", which trims
            // to "Foo" for display and countryName.
            dialingCode = countryNames[position].substring(countryNames[position].indexOf("(") + 1, countryNames[position].indexOf(")"));
            codeLabel.setText(dialingCode);
            String result = countryNames[position];
            if (result.contains("(") && result.contains(")")) {
                int startIndex = result.indexOf("(");
                int endIndex = result.indexOf(")");
                StringBuilder sb = new StringBuilder(result);
                sb.delete(startIndex, endIndex + 1);
                String finalString = sb.toString();
                FontTextView textView = countrySpinner.getSelectedView().findViewById(R.id.textMfaCountry);
                textView.setText(finalString);
                String countryNameString = finalString.trim();
                countryName = countryNameString;
                // Countries matching mfa_country_india or mfa_country_uk may use either type, with
                // SMS preselected. mfa_country_roi allows SMS only. Any other country allows voice
                // only and checks it.
                if (countryNameString.equalsIgnoreCase(getContext().getString(R.string.mfa_country_india)) || countryNameString.equalsIgnoreCase(getContext().getString(R.string.mfa_country_uk))) {
                    resetOtpTypeSelection();
                } else if (countryNameString.equalsIgnoreCase(getContext().getString(R.string.mfa_country_roi))) {
                    smsRadio.setEnabled(true);
                    smsRadio.setChecked(true);
                    smsRadio.setButtonDrawable(R.drawable.checked_preferred_type);
                    voiceRadio.setButtonDrawable(R.drawable.disabled_preferred_type);
                    voiceRadio.setEnabled(false);
                } else {
                    smsRadio.setButtonDrawable(R.drawable.disabled_preferred_type);
                    smsRadio.setEnabled(false);
                    voiceRadio.setEnabled(true);
                    voiceRadio.setButtonDrawable(R.drawable.checked_preferred_type);
                    voiceRadio.setChecked(true);
                }
            }
            // Choosing a country clears the spinner's error border and the banner, but the phone
            // border stays as it is until the next get-code tap.
            spinnerLayout.setBackgroundResource(R.drawable.otp_input_background);
            showError(null, false);
            trackPage("bootsapp_countryselection", "app_MFAEnrolment");
            TrackingUtils.trackWithParams(requireActivity(), "nativepagenameA1B@C~action",
                    "app_MFAEnrolmentA1B@C~".concat("bootsapp_countryselection"));
            // A separate local timer measures the selection, and it is handed to a
            // StopTimerRunnable run on the main thread 100 ms later.
            Timer timer = app.navigation2.AppUtils.startTimer("Ntv Country Selection");
            app.navigation2.AppUtils.markTimerInteractive(timer);
            new Handler(Looper.getMainLooper()).postDelayed(new StopTimerRunnable(timer, 2), 100);
        }
        // Applied in both branches, replacing any earlier filter so the maximum length always
        // matches the current selection.
        phoneInput.setFilters(filterArray);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Relies on dialogView from setupDialog and reports the "MFAAuthenticationPage" screen
        // each time the sheet resumes.
        d_2 dataStore = FeedbackController.buildPassiveForm(getActivity());
        dataStore.b_2 = "MFAAuthenticationPage";
        dataStore.d = dialogView.getRootView();
        dataStore.g = getChildFragmentManager();
        FeedbackController ft = dataStore.p();
        ft.onScreenChanged("MFAAuthenticationPage");
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {

        dialogView = View.inflate(getContext(), R.layout.mfa_enrolment_fragment, null);
        Resources res = getResources();
        countryNames = res.getStringArray(R.array.mfa_country_list);
        countryDigitLengths = res.getIntArray(R.array.mfa_country_mobile_number_length);
        countrySpinner = dialogView.findViewById(R.id.spinnerCountry);
        codeLabel = dialogView.findViewById(R.id.label_countryCode);
        phoneInput = dialogView.findViewById(R.id.editText_phoneNumber);
        ConstraintLayout whitePanel = dialogView.findViewById(R.id.content_view);
        FontTextView getCodeBtn = dialogView.findViewById(R.id.buttonGetCode);
        otpTypeGroup = dialogView.findViewById(R.id.radioGroup_PreferredOtpType);
        smsRadio = dialogView.findViewById(R.id.radioButtonSms);
        voiceRadio = dialogView.findViewById(R.id.radioButtonVoiceCall);
        ImageView closeButton = dialogView.findViewById(R.id.mfa_close_ion);
        spinnerLayout = dialogView.findViewById(R.id.spinnerCountryLayout);
        phoneLayout = dialogView.findViewById(R.id.phone_number_layout);
        networkErrorLayout = dialogView.findViewById(R.id.networkErrorLayout);
        errorLabel = dialogView.findViewById(R.id.mfa_error_text);
        progressLayout = dialogView.findViewById(R.id.progressbarMfa);
        closeButton.setOnClickListener(this);
        getCodeBtn.setOnClickListener(this);
        countrySpinner.setOnItemSelectedListener(this);
        // Arrays.asList wraps countryNames, so the adapter's list keeps the same order as the
        // arrays used in onItemSelected.
        List<String> countryList = Arrays.<String>asList(countryNames);
        CountryListAdapter spinnerArrayAdapter = new CountryListAdapter(getActivity(), 0, countryList);
        spinnerArrayAdapter.countryList = countryList;
        spinnerArrayAdapter.setDropDownViewResource(R.layout.country_list_spinner);
        countrySpinner.setAdapter(spinnerArrayAdapter);
        phoneInput.addTextChangedListener(phoneTextWatcher);
        BaseBundle args = getArguments();
        if (args != null) {
            // pageKey stays null when there are no arguments or the key is absent.
            pageKey = args.getString(LoginUtils.uidKey, null);
        }
        bottomSheetDialog = (BottomSheetDialog) dialog;
        dialog.setContentView(dialogView);
        View parent = (View) dialogView.getParent();
        // Using the full screen height as the peek height, with the expanded state set and
        // dragging turned off, opens the sheet at full size and keeps the user from dragging it
        // down.
        int peekHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // BottomSheetDialog wraps the content view in a CoordinatorLayout, whose layout params
        // carry the BottomSheetBehavior; if another behavior is found, the sheet keeps its
        // defaults and bottomSheetBehavior stays null.
        if (params.getBehavior() instanceof BottomSheetBehavior) {
            bottomSheetBehavior = ((BottomSheetBehavior) params.getBehavior());
            bottomSheetBehavior.setPeekHeight(peekHeight);
            bottomSheetBehavior.setSkipCollapsed(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setDraggable(false);
        }

        AppUtils.trackMfaScreen(requireActivity(), FeaturePageEnum.MFA_ENROLMENT_SCREEN);

    }

}
