/*
 * Drives the offer detail screen from view model state changes, reaching the activity through a
 * weak reference. Property 10 hides the detail layout and, unless skipProgressDialog is set, puts
 * up a spinner dialog. Property 11 dismisses the spinner and fills the terms text and the product
 * image fragment, and 12 dismisses it, records a tracking event and shows an alert chosen by
 * status and error code. The target slot of the activity's compositeHandler ties the cases
 * together: case 10 stores its Dialog there, and cases 11 and 12 dismiss it and clear the slot,
 * but only when the dialog is showing.
 */
package com.calberel.android.application.offers.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.helper.StringUtils2;
import app.util2.AppUtils;

import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.fragment.OfferProductImageFragment;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.application.offers.viewmodel.MyOfferItemViewModel;
import com.calberel.android.application.offers.viewmodel.OfferBaseViewModel;
import com.calberel.android.application.offers.viewmodel.OfferDetailViewModel;
import com.calberel.android.application.utils.TrackingUtils;

import java.lang.ref.WeakReference;

public final class OfferDetailStateListener extends BaseViewModel.OnStatePropertyChangeListener {

    public final WeakReference<OfferDetailActivity> activityRef;

    public OfferDetailStateListener(OfferDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onStateChanged(int propertyId) {

        // A cleared reference means the activity is gone, so the notification is dropped.
        OfferDetailActivity activity = activityRef.get();
        if (activity == null) return;

        // The handler is read once for the whole switch; case 10 uses it without a null check,
        // while cases 11 and 12 test it first.
        CompositeHandler compositeHandler = activity.compositeHandler;
        switch (propertyId) {
            case 10:
                activity.binding.offerDetailLayout.setVisibility(View.GONE);
                if (!activity.skipProgressDialog) {
                    // A spinner still showing is dismissed before the slot is overwritten,
                    // otherwise it would stay on screen with nothing left referencing it.
                    if (compositeHandler.target != null && ((Dialog) compositeHandler.target).isShowing()) {
                        ((Dialog) compositeHandler.target).dismiss();
                    }
                    // The dialog uses the custom spinner layout and is made non-cancelable both by
                    // back press and by outside touches, so it stays up until case 11 or 12
                    // dismisses it.
                    compositeHandler.target = new Dialog(activity, com.calberel.mobile.android.cui.R.style.progressDialog);
                    ((Dialog) compositeHandler.target).requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ((Dialog) compositeHandler.target).setContentView(com.calberel.mobile.android.cui.R.layout.customspinnerdialog_layout);
                    ProgressBar progressLoading = (ProgressBar) ((Dialog) compositeHandler.target).findViewById(com.calberel.mobile.android.cui.R.id.progress);
                    progressLoading.setVisibility(View.VISIBLE);
                    progressLoading.setIndeterminate(true);
                    ((Dialog) compositeHandler.target).setCancelable(false);
                    ((Dialog) compositeHandler.target).setCanceledOnTouchOutside(false);
                    ((Dialog) compositeHandler.target).show();
                }
                break;

            case 11:
                if (compositeHandler != null) {
                    // The slot is cleared only when the dialog was showing; a dialog that exists
                    // but is not showing stays referenced.
                    if (compositeHandler.target != null && ((Dialog) compositeHandler.target).isShowing()) {
                        if (compositeHandler != null) {
                            ((Dialog) compositeHandler.target).dismiss();
                            compositeHandler.target = null;
                        }
                    }
                }
                activity.binding.offerDetailLayout.setVisibility(View.VISIBLE);
                TextView descriptionTv = (TextView) activity.findViewById(R.id.description_text);
                // Terms text is passed through TelreZaUtils.stripHtmlTags and then rendered with
                // Html.fromHtml; null terms give an empty text.
                descriptionTv.setText(((OfferDetailViewModel) activity.viewModel).getOffer().getTermsAndConditions() != null ?
                        Html.fromHtml(TelreZaUtils.stripHtmlTags(((OfferDetailViewModel) activity.viewModel).getOffer().getTermsAndConditions())) : "");
                // The item view model wraps the detail view model and the flow key, and its offer
                // is the detail offer converted by the view model.
                MyOfferItemViewModel myOfferViewModel = new MyOfferItemViewModel(activity, (OfferBaseViewModel) activity.viewModel, activity.offerFlowKey);
                myOfferViewModel.setOffer(((OfferDetailViewModel) activity.viewModel).convertToOfferDetailToOfferForOfferClipping());
                OfferProductImageFragment offerItemFragment = new OfferProductImageFragment();
                offerItemFragment.viewModel = myOfferViewModel;
                Bundle arguments = new Bundle();
                // The same flow key also reaches the fragment as the "offer_flow_key" argument.
                arguments.putInt("offer_flow_key", activity.offerFlowKey);
                offerItemFragment.setArguments(arguments);
                // Replaces any existing fragment in the product container.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_product_container, offerItemFragment)
                        .commit();
                if (activity.binding != null) {
                    // invalidateAll makes the binding re-evaluate every bound expression against
                    // the now-loaded offer.
                    activity.binding.invalidateAll();
                }
                break;

            case 12:
                ServiceStatus serviceStatus = ((OfferDetailViewModel) activity.viewModel).getServiceStatus();
                // A null status returns before anything else runs, so any spinner from case 10
                // stays showing.
                if (serviceStatus == null) return;

                if (compositeHandler != null) {
                    if (compositeHandler.target != null && ((Dialog) compositeHandler.target).isShowing()) {
                        if (compositeHandler != null) {
                            ((Dialog) compositeHandler.target).dismiss();
                            compositeHandler.target = null;
                        }
                    }
                }
                final String omnitureOfferDetailsError = activity.getString(R.string.omnitureOfferErrorDisplay);
                activity.getApplication();
                // The error event is tracked for every non-null status that reaches this case,
                // before any alert is chosen.
                TrackingUtils.trackEvent(omnitureOfferDetailsError, null, null, null);

                String alertDialogMessageFromDeepLink = null;
                // When a deep-link URI is present, its message overrides the per-code messages
                // below.
                if (AppUtils.getDeepLinkUri(activity) != null) {
                    alertDialogMessageFromDeepLink = activity.getString(R.string.offer_failure_alert_dialog_message_51_from_deep_link);
                }
                // The four blocks test, in order, the codes for 1091, 51, 53 and 52, each
                // requiring the status code to equal the failed string ignoring case and a
                // non-empty error code. The first match shows its alert and breaks out of the
                // switch. Example: a status in another letter case with code 51 and no deep link
                // shows offer_failure_alert_dialog_message_51.
                if (activity.getString(R.string.failed).equalsIgnoreCase(serviceStatus.getStatusCode())) {
                    if (!TextUtils.isEmpty(serviceStatus.getErrorCode())) {
                        if (activity.getString(R.string.offer_details_error_code_1091).equalsIgnoreCase(serviceStatus.getErrorCode())) {
                            StringUtils2.showAlertDialog(alertDialogMessageFromDeepLink == null ? activity.getString(R.string.offer_details_failure_alert_dialog_message_content)
                                    : alertDialogMessageFromDeepLink, activity);
                            break;
                        }
                    }
                }

                if (activity.getString(R.string.failed).equalsIgnoreCase(serviceStatus.getStatusCode())) {
                    if (!TextUtils.isEmpty(serviceStatus.getErrorCode())) {
                        if (activity.getString(R.string.offer_details_error_code_51).equalsIgnoreCase(serviceStatus.getErrorCode())) {
                            StringUtils2.showAlertDialog(alertDialogMessageFromDeepLink == null ? activity.getString(R.string.offer_failure_alert_dialog_message_51) :
                                    alertDialogMessageFromDeepLink, activity);
                            break;
                        }
                    }
                }

                if (activity.getString(R.string.failed).equalsIgnoreCase(serviceStatus.getStatusCode())) {
                    if (!TextUtils.isEmpty(serviceStatus.getErrorCode())) {
                        if (activity.getString(R.string.offer_details_error_code_53).equalsIgnoreCase(serviceStatus.getErrorCode())) {
                            // For code 53 the deep-link message is passed unchanged, with no
                            // fallback text of its own.
                            StringUtils2.showAlertDialog(alertDialogMessageFromDeepLink, activity);
                            break;
                        }
                    }
                }

                if (activity.getString(R.string.failed).equalsIgnoreCase(serviceStatus.getStatusCode())) {
                    if (!TextUtils.isEmpty(serviceStatus.getErrorCode())) {
                        if (activity.getString(R.string.offer_details_error_code_52).equalsIgnoreCase(serviceStatus.getErrorCode())) {
                            StringUtils2.showAlertDialog(alertDialogMessageFromDeepLink == null ? activity.getString(R.string.offer_failure_alert_dialog_info_52) :
                                    alertDialogMessageFromDeepLink, activity);
                            break;
                        }
                    }
                }

                // A status that is not failed, or has an empty or unlisted error code, ends here
                // with the deep-link message.
                StringUtils2.showAlertDialog(alertDialogMessageFromDeepLink, activity);
                break;
        }
    }
}
