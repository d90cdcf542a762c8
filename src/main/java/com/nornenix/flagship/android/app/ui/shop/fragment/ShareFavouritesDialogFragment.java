/*
 * Bottom sheet that collects a recipient name and email and sends a share request for the user's
 * favourites. setupDialog inflates the layout, stores every view in fields, attaches one shared
 * text watcher to both inputs and routes the close, share and error-close clicks to onClick, so it
 * must run before any other method touches a view field. onClick checks the name and email in a
 * fixed order and shows only the first failing rule. Once both pass, it shows an offline message
 * or puts up a progress overlay and hands a request, a timer and sendCallback to
 * LoginUtils.getJwtWithUid. showServiceError switches between the form and a service-error view.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteShareRequest;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calberel.android.framework.font.FontEditText;
import com.calberel.android.framework.font.FontTextView;

import app.callbacks.BrowserSwitchRequest;
import app.common2.AppHelper;
import app.login3.LoginUtils;
import app.navigation2.AppUtils;

public class ShareFavouritesDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public BottomSheetDialog bottomSheetDialog;
    public View contentView;
    public BottomSheetBehavior sheetBehavior;
    public AppCompatImageView closeIcon;
    public FontTextView shareButton;
    public ConstraintLayout progressLayout;
    public FontEditText emailInput;
    public FontEditText nameInput;
    public FontTextView nameError;
    public FontTextView emailError;
    public FontTextView errorInfo;
    public ConstraintLayout errorLayout;
    public ConstraintLayout favContentView;
    public ConstraintLayout serviceErrorView;

    public AppCompatImageView errorCloseIcon;

    /**
     * A single watcher instance serves both inputs; it is attached in setupDialog.
     */
    public final FragmentTextWatcher textWatcher = new FragmentTextWatcher(this, 1);

    /**
     * Given to the BrowserSwitchRequest built for each send; it is constructed with a reference to
     * this fragment.
     */
    public final ShopFragmentCallback sendCallback = new ShopFragmentCallback(this, 0);


    /**
     * Every view field is assigned here, so onClick, showErrorInfo and showServiceError all depend
     * on this method having run first.
     */
    @Override
    public final void setupDialog(Dialog dialog, int style) {
        contentView = View.inflate(getContext(), R.layout.favourite_share_fragment, null);
        closeIcon = contentView.findViewById(R.id.imageview_close_icon);
        shareButton = contentView.findViewById(R.id.button_share_favourites);
        progressLayout = contentView.findViewById(R.id.progressbarShareFavourite);
        nameInput = contentView.findViewById(R.id.edittext_recipients_name);
        nameError = contentView.findViewById(R.id.textview_name_error);
        emailInput = contentView.findViewById(R.id.edittext_email_address);
        emailError = contentView.findViewById(R.id.textview_email_error);
        errorLayout = contentView.findViewById(R.id.view_error_layout);
        serviceErrorView = contentView.findViewById(R.id.service_error_view);
        favContentView = contentView.findViewById(R.id.view_fav_content_view);
        errorInfo = contentView.findViewById(R.id.textview_error_info);
        errorCloseIcon = contentView.findViewById(R.id.error_view_close_icon);

        nameInput.addTextChangedListener(textWatcher);
        emailInput.addTextChangedListener(textWatcher);

        closeIcon.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        errorCloseIcon.setOnClickListener(this);

        // The cast assumes that BottomSheetDialogFragment supplies a BottomSheetDialog; later
        // dismissals go through this field.
        bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.setContentView(contentView);
        // After setContentView the content sits inside the sheet's container, and that container's
        // CoordinatorLayout params hold the BottomSheetBehavior configured below.
        View parent = (View) contentView.getParent();

        int heightScreen = getActivity().getResources().getDisplayMetrics().heightPixels;

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
        // A peek height equal to the screen height (for example 2340 px on a 2340 px tall
        // display), the expanded state and disabled dragging keep the sheet open at full height,
        // so the user cannot drag it down.
        if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            sheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
            sheetBehavior.setPeekHeight(heightScreen);
            sheetBehavior.setSkipCollapsed(false);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            sheetBehavior.setDraggable(false);
        }
        if (getActivity() == null) {
            return;
        }
        getActivity().getApplication();
        String defaultText = AppHelper.defaultText;
        // Logs the sheet opening as a tracking event with no extra values; this runs only when an
        // activity is attached.
        TrackingUtils.trackEvent("FavouritesEmailShare", null, null, null);
    }

    @Override
    public void onClick(View v) {
        // The three ids handled here match the three views given this listener in setupDialog.
        if (v.getId() == R.id.imageview_close_icon) {
            trackOmnitureEvent(getResources().getString(R.string.omnitureBootsapp_DismissShareOverlay));
            bottomSheetDialog.dismiss();
        } else if (v.getId() == R.id.button_share_favourites) {
            trackOmnitureEvent(getResources().getString(R.string.omnitureBootsapp_ShareFavourites));
            // The name is trimmed for this check but the email is not, so a name of only spaces
            // together with an empty email lands here.
            if (nameInput.getText().toString().trim().isEmpty() && emailInput.getText().toString().isEmpty()) {
                nameError.setVisibility(View.VISIBLE);
                emailError.setVisibility(View.VISIBLE);
                nameError.setText(getResources().getString(R.string.fav_empty_name_error));
                emailError.setText(getResources().getText(R.string.fav_empty_email_error));
                emailInput.setBackgroundResource(R.drawable.otp_input_background_error);
                nameInput.setBackgroundResource(R.drawable.otp_input_background_error);
            } else if (nameInput.getText().toString().trim().isEmpty()) {
                nameError.setText(getResources().getString(R.string.fav_empty_name_error));
                nameError.setVisibility(View.VISIBLE);
                emailInput.setBackgroundResource(R.drawable.email_share_input_background);
                emailError.setVisibility(View.GONE);
                nameInput.setBackgroundResource(R.drawable.otp_input_background_error);
            } else if (nameInput.getText().toString().length() > 30) {
                nameError.setText(getResources().getString(R.string.fav_name_length_error));
                nameError.setVisibility(View.VISIBLE);
                emailInput.setBackgroundResource(R.drawable.email_share_input_background);
                emailError.setVisibility(View.GONE);
                nameInput.setBackgroundResource(R.drawable.otp_input_background_error);
            } else if (emailInput.getText().toString().isEmpty()) {
                nameError.setVisibility(View.GONE);
                emailError.setText(getResources().getText(R.string.fav_empty_email_error));
                emailError.setVisibility(View.VISIBLE);
                nameInput.setBackgroundResource(R.drawable.email_share_input_background);
                emailInput.setBackgroundResource(R.drawable.otp_input_background_error);
            } else if (emailInput.getText().toString().length() > 250) {
                nameError.setVisibility(View.GONE);
                emailError.setText(getResources().getText(R.string.fav_email_length_error));
                emailError.setVisibility(View.VISIBLE);
                nameInput.setBackgroundResource(R.drawable.email_share_input_background);
                emailInput.setBackgroundResource(R.drawable.otp_input_background_error);
            } else if (!AppHelper.isValidEmail(emailInput.getText().toString())) {
                nameError.setVisibility(View.GONE);
                emailError.setText(getResources().getText(R.string.fav_invalid_email_error));
                emailError.setVisibility(View.VISIBLE);
                nameInput.setBackgroundResource(R.drawable.email_share_input_background);
                emailInput.setBackgroundResource(R.drawable.otp_input_background_error);
            } else {
                // Only the email is trimmed back into its field before being read again for the
                // request; the name is sent as typed.
                emailInput.setText(emailInput.getText().toString().trim());
                emailInput.setBackgroundResource(R.drawable.email_share_input_background);
                nameInput.setBackgroundResource(R.drawable.email_share_input_background);
                nameError.setVisibility(View.GONE);
                emailError.setVisibility(View.GONE);
                // Hides any earlier offline message from showErrorInfo before this attempt.
                errorLayout.setVisibility(View.GONE);
                if (!AppHelper.isNetworkConnected(getActivity())) {
                    showErrorInfo(getActivity().getString(com.nornenix.flagship.android.login.R.string.mfa_internet_availability_error));
                } else {
                    // The overlay is made clickable and brought to the front so that taps during
                    // the send are absorbed instead of reaching the form beneath.
                    progressLayout.setVisibility(View.VISIBLE);
                    progressLayout.setClickable(true);
                    progressLayout.bringToFront();
                    FavouriteShareRequest shareRequest = new FavouriteShareRequest();
                    shareRequest.setItems(nameInput.getText().toString(), emailInput.getText().toString());
                    Timer timer = AppUtils.startTimer(" Ntv Favourites SendEmail");
                    AppUtils.markTimerInteractive(timer);
                    Context context = getContext();
                    // The request bundles sendCallback, the share data, the context and the timer;
                    // getJwtWithUid receives it together with the UID read from stored
                    // preferences.
                    BrowserSwitchRequest browserSwitchRequest = new BrowserSwitchRequest(9, sendCallback, shareRequest, context, timer);
                    String uid = PreferenceStore.getPreference(context, "USER_UID");
                    context.getString(com.nornenix.flagship.android.shop.ui.shop.R.string.site_id_explicit);
                    LoginUtils.getJwtWithUid(context, uid, browserSwitchRequest);
                }
            }
        } else if (v.getId() == R.id.error_view_close_icon) {
            trackOmnitureEvent(getResources().getString(R.string.omnitureBootsapp_DismissShareOverlay));
            showServiceError(false);
        }


    }

    /**
     * Shows the inline error strip with the given message; it stays visible until the next attempt
     * that passes validation hides errorLayout.
     */
    public final void showErrorInfo(String errorInfo) {
        this.errorLayout.setVisibility(View.VISIBLE);
        this.errorInfo.setText(errorInfo);
    }

    /**
     * Applies the background resource and error text to the views passed in but does not change
     * visibility, so the text appears only if that error view is already visible.
     */
    public static void applyErrorStyle(ShareFavouritesDialogFragment shareFavouritesDialogFragment, FontEditText fontEditText, int otp_input_background_error, String fav_name_length_error, FontTextView textViewNameError) {
        fontEditText.setBackgroundResource(otp_input_background_error);
        textViewNameError.setText(fav_name_length_error);
    }

    // Called from FragmentTextWatcher to switch the font and colour depending on whether the field has text
    public static void updateTextStyle(ShareFavouritesDialogFragment shareFavouritesDialogFragment, FontEditText editText, String text) {
        // Any non-empty text, even a single space, switches to bold and black; empty text returns
        // to regular and grey. Each call loads the typeface from assets again and needs the
        // fragment attached for getContext().
        if (text.length() > 0) {
            Typeface bootsSharpBold = Typeface.createFromAsset(shareFavouritesDialogFragment.getContext().getAssets(), shareFavouritesDialogFragment.getResources().getString(com.calberel.android.application.offers.R.string.font_boots_sharp_bold));
            editText.setTypeface(bootsSharpBold);
            editText.setTextColor(shareFavouritesDialogFragment.getContext().getColor(R.color.do_home_text_black));
        } else {
            Typeface bootsSharpRegular = Typeface.createFromAsset(shareFavouritesDialogFragment.getContext().getAssets(), shareFavouritesDialogFragment.getResources().getString(com.calberel.android.application.offers.R.string.font_boots_sharp_regular));
            editText.setTextColor(shareFavouritesDialogFragment.getContext().getColor(R.color.mid_grey));
            editText.setTypeface(bootsSharpRegular);
        }
    }

    /**
     * true replaces the form with the service-error view; false restores the form and then
     * dismisses the sheet in the same call.
     */
    public final void showServiceError(boolean show) {
        if (show) {
            serviceErrorView.setVisibility(View.VISIBLE);
            favContentView.setVisibility(View.GONE);
        } else {
            serviceErrorView.setVisibility(View.GONE);
            favContentView.setVisibility(View.VISIBLE);
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Sends the same action label to both CheckoutHelper tracking calls; returns without tracking
     * when the fragment has no activity.
     */
    public final void trackOmnitureEvent(String action) {
        if (getActivity() == null) {
            return;
        }
        CheckoutHelper.trackFavouritesLogin(getActivity(), action);
        CheckoutHelper.trackFavouritesAction(getActivity(), action);
    }
}
