/*
 * Customises the store details screen of StoreDetailFragment by overriding its hooks. These decide
 * where the service and phone containers live, how service status and server errors are reported,
 * which department codes are forced, how pharmacy hours and service categories are drawn, and
 * which list adapter is used. onClick handles the tappable sections for street view, calling the
 * store, expanding opening or pharmacy hours, and directions. When the inherited sliderFlag is
 * set, all but street view also send an analytics key twice: once through CheckoutHelper and once
 * through trackEvent with dots turned into underscores.
 */
package app.storelocator;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common2.AppHelper;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.model.CustomDialog;
import app.json.JsonHelper;
import app.storeutil.AppUtils;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.storelocator.platform.network.response.BootsStoreList;
import com.calberel.android.application.storelocator.platform.network.response.Services;
import com.calberel.android.application.storelocator.platform.network.response.StoreDetailServiceInfo;
import com.calberel.android.application.storelocator.platform.network.response.StoreDetailStoreInfo;
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreDetailFragment;

import java.util.List;
import java.util.Locale;

import storelocator.filter.StoreListAdapter;

public class StoreDetailsFragment extends StoreDetailFragment {
    /**
     * Separate from the inherited serviceContainer; setupPhoneLayout must assign it before
     * populateStoreFeatures runs, since that method dereferences it first.
     */
    public LinearLayout servicesContainer;

    @Override
    public final String getStorePhone() {
        // Returns null while store details are not loaded; the phone branch of onClick then does
        // nothing, because TextUtils.isEmpty treats null as empty.
        if (storeDetailInfo == null) {
            return null;
        }
        return storeDetailInfo.getStoreDetailInfo().getStoreDetailStoreInfo().getStorePhoneNumber();

    }

    @Override
    public final void initServiceLayout() {
        // The inherited serviceContainer points at the pharmacy hours layout, so the
        // servicesLayout branch of onClick expands pharmacy hours.
        serviceContainer = fullScreenView.findViewById(R.id.pharmacyHoursLayout);
    }

    @Override
    public final void setupPhoneLayout(View mSheetView) {
       servicesContainer = mSheetView.findViewById(R.id.store_services_container);
    }

    @Override
    public final boolean shouldShowServices(StoreDetailServiceInfo storeDetailServiceInfo) {
        // Status, errors and fault are copied into a BaseResponse so the shared store-response
        // handler can process them; the method returns true whatever that handler finds.
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setServiceStatus(storeDetailServiceInfo.getServiceStatus());
        baseResponse.setErrors(storeDetailServiceInfo.getErrors());
        baseResponse.setFault(storeDetailServiceInfo.getFault());
        app.shared.util.AppUtils.handleStoreResponse(baseResponse, getActivity());
        return true;

    }

    @Override
    public final void showServerError(int error_no, String error_msg) {
        // Tried in order: the error body is parsed as a BootsStoreList and sent to the shared
        // handler if it carries a status or fault; otherwise a non-empty parsed message is shown
        // in an alert while the activity is alive; otherwise the superclass handles it.
        String msg = app.shared.util.AppUtils.INSTANCE.parseStoreListMessage(error_msg);
        BaseResponse baseResponse = JsonHelper.fromJson(BootsStoreList.class, error_msg);
        if (baseResponse != null && (baseResponse.getServiceStatus() != null || baseResponse.getFault() != null)) {
            app.shared.util.AppUtils.handleStoreResponse(baseResponse, getActivity());

        } else if (this.isActivityAlive() && !TextUtils.isEmpty(msg)) {
            Activity activity = getActivity();
            String title = activity.getString(R.string.alert);
            String positiveButtonText = activity.getString(R.string.alert_button_ok);
            CustomDialog.showAlert(activity, title, msg, positiveButtonText, null, null, null);
        } else {
            super.showServerError(error_no, error_msg);
        }
    }

    @Override
    public void onClick(View v) {
        // Branches compare the clicked view's id; the directions branch also needs storeDetailInfo
        // to be non-null, otherwise the click is ignored.
        if (R.id.street_view_layout == v.getId()) {
            AppUtils.openStreetView(getActivity(), store.getIStoreLatitude(), store.getIStoreLongitude());

        } else if (R.id.store_ph_layout == v.getId()) {
            String storePhone = this.getStorePhone();
            // With no phone number nothing happens: no dialing and no tracking.
            if (!TextUtils.isEmpty(storePhone)) {
                Activity activity = getActivity();
                String formattedPhoneNumber = AppUtils.formatPhoneNumber(storePhone);
                AppHelper.dialPhone(activity, formattedPhoneNumber);
                int omnitureCodeStoreCall = com.calberel.mobile.android.storelocator.R.string.omnitureCodeStoreCall;
                activity.getApplication();
                AppHelper.trackEventWithKey(omnitureCodeStoreCall, "Call_Store_for_Appt");
                if (sliderFlag) {
                    String omniTracKey = "bootsapp.callstore";
                    CheckoutHelper.trackProductAction(getActivity(), omniTracKey, phoneNumber, "appPDP_FindinStore");
                    trackEvent(omniTracKey.replace(".", "_"), phoneNumber, "appPDP_FindinStore");
                }
            }
        } else if (R.id.storeHoursLayout == v.getId()) {
            ImageView hourArrowImg = this.fullScreenView.findViewById(R.id.storeHours_arrow_up);
            int visibility = this.hourContainer.getVisibility();
            // Toggles the hours list; tracking is sent only when it expands.
            if (visibility == View.VISIBLE) {
                hourArrowImg.setImageResource(R.drawable.icons_24_px_chevron_1_px_down);
               hourContainer.setVisibility(View.GONE);
            } else {
                hourContainer.setVisibility(View.VISIBLE);
                hourArrowImg.setImageResource(R.drawable.icons_24_px_chevron_1_px_up);
                if (sliderFlag) {
                    String omniTracKey = "bootsapp.openingtimes";
                    CheckoutHelper.trackProductAction(getActivity(), omniTracKey, phoneNumber, "appPDP_FindinStore");
                    trackEvent(omniTracKey.replace(".", "_"), phoneNumber, "appPDP_FindinStore");
                }
            }
        } else if (R.id.servicesLayout == v.getId()) {
             ImageView arrowImg = this.fullScreenView.findViewById(R.id.service_arrow_up);
            int visibility = this.serviceContainer.getVisibility();
            if (visibility == View.VISIBLE) {
                arrowImg.setImageResource(R.drawable.icons_24_px_chevron_1_px_down);
                serviceContainer.setVisibility(View.GONE);
            } else {
                serviceContainer.setVisibility(View.VISIBLE);
                arrowImg.setImageResource(R.drawable.icons_24_px_chevron_1_px_up);
                if (sliderFlag) {
                    String omniTracKey = "bootsapp.pharmopening";
                    CheckoutHelper.trackProductAction(getActivity(), omniTracKey, phoneNumber, "appPDP_FindinStore");
                    trackEvent(omniTracKey.replace(".", "_"), phoneNumber, "appPDP_FindinStore");
                }
            }
        } else if (R.id.direction_view_layout == v.getId() && this.storeDetailInfo != null) {
            // Directions need a network connection and airplane mode off (setting value 0);
            // otherwise an internet error alert is shown, and the tracking below runs in both
            // cases.
            if (AppHelper.isNetworkConnected(getActivity()) && Settings.System.getInt(getActivity().getContentResolver(), "airplane_mode_on", 0) == 0) {
                StoreDetailStoreInfo storeDetail = this.storeDetailInfo.getStoreDetailInfo().getStoreDetailStoreInfo();
                FragmentActivity activity = getActivity();
                // Builds city, state, county (ROI builds only) and zip code, each trimmed and
                // skipped when empty, with commas after the first three. For example, city " Town
                // " and zip "AB1 2CD" with empty state give "Town, AB1 2CD", upper-cased to "TOWN,
                // AB1 2CD"; with an empty zip the string ends in ", ".
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(storeDetail.getCity())) {
                    builder.append(storeDetail.getCity().trim()).append(", ");
                }

                if (!TextUtils.isEmpty(storeDetail.getState())) {
                    builder.append(storeDetail.getState().trim()).append(", ");
                }

                if (getResources().getBoolean(R.bool.IS_ROI_BUILD) && !TextUtils.isEmpty(storeDetail.getCounty())) {
                    builder.append(storeDetail.getCounty().trim()).append(", ");
                }

                if (!TextUtils.isEmpty(storeDetail.getZipCode())) {
                    builder.append(storeDetail.getZipCode().trim());
                }

                AppUtils.startLocationLookup(activity, builder.toString().toUpperCase(Locale.getDefault()), StoreUtils.getFormattedAddress(storeDetail));

            } else {
                Alert.showInternetConnectionErrorWithListener(this.getActivity(), null);
            }

            if (this.sliderFlag) {
                String omniTracKey = "bootsapp.getdirections";
                CheckoutHelper.trackProductAction(this.getActivity(), omniTracKey, this.phoneNumber, "appPDP_FindinStore");
                this.trackEvent(omniTracKey.replace(".", "_"), this.phoneNumber, "appPDP_FindinStore");
            }
        }
    }

    @Override
    public final void onStoreDetailLoaded(StoreDetailStoreInfo info) {
        // Both department codes are set to "1" on every loaded store info, overwriting any
        // received values.
        info.setSsDeptCode("1");
        info.setRxDeptCode("1");
    }

    @Override
    public final void populatePharmacyHours(StoreDetailServiceInfo detailServiceInfo, LinearLayout layout, View mSheetView) {
        // The label is hidden, the layout is filled with timings and then hidden, so the hours
        // start collapsed until a tap expands them.
        mSheetView.findViewById(com.calberel.mobile.android.storelocator.R.id.pharmacyHoursLabel).setVisibility(View.GONE);
        AppUtils.populateTimings(detailServiceInfo, layout, getActivity().getApplication());
        layout.setVisibility(View.GONE);
    }

    @Override
    public final void populateStoreFeatures() {
       // Clearing first keeps repeated calls from stacking duplicate rows; with no details or no
       // services the method returns with the container emptied and its visibility unchanged.
       servicesContainer.removeAllViews();
        if (this.storeDetailInfo == null) {
            return;
        }
        List<Services> list = this.storeDetailInfo.getStoreDetailInfo().getServices();
        if (list == null || list.isEmpty()) {
            return;
        }
        int size = list.size();
        if (size > 0) {
            servicesContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < size; i++) {
                // Only the final category hides its divider, e.g. with three categories only index
                // 2 does.
                boolean isLast = i == size - 1;
                Services service = list.get(i);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.store_service_row, null, false);
                ((TextView)view.findViewById(R.id.txt_category_name)).setText(service.getCategoryName());
                if (isLast) {
                    view.findViewById(R.id.divider).setVisibility(View.GONE);
                }

                LinearLayout container = view.findViewById(R.id.service_name_container);
                List<Services.ServiceName> serviceNames = service.getServiceNames();
                if (serviceNames != null && !serviceNames.isEmpty()) {
                    // Each service name fills the day_label slot of a timing row.
                    for (Services.ServiceName serviceName : serviceNames) {
                        View subView = LayoutInflater.from(getActivity()).inflate(R.layout.sd_timing_row, null, false);
                        ((TextView)subView.findViewById(R.id.day_label)).setText(serviceName.getName());
                        container.addView(subView);
                    }
                }

                // Each row gets its own listener bound to its view, name container and service, so
                // taps toggle only that row's list.
                view.setOnClickListener(new ServiceCategoryClickListener(this, view, container, service));
                servicesContainer.addView(view);
            }
        }

    }

    @Override
    public final StoreListAdapter createAdapter(List list) {
        // The adapter gets the fragment's display mode, slider flag, value map and item click
        // listener, plus the text shown when hours are missing.
        return new app.storelocator.adapter.PickUpLocationAdapter(getActivity(), list, displayMode, sliderFlag, valueMap,
                itemClickListener, true,
                getString(com.calberel.mobile.android.storelocator.R.string.str_widget_hours_not_available));
    }

    /**
     * Logs an analytics event named omniTracKey with a bundle holding the fixed appPDP_FindinStore
     * value, the user state from CheckoutHelper and productId; callers here pass phoneNumber as
     * productId.
     */
    public final void trackEvent(String omniTracKey, String productId, String event) {
        StoreUtils.logAnalyticsEvent(getActivity(),
                StoreUtils.createBundle("appPDP_FindinStore", "userstate", CheckoutHelper.getUserState(), "productid",
                        productId),
                omniTracKey);
    }
}
