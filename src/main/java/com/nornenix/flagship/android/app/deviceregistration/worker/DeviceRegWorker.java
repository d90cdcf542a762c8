/*
 * WorkManager job that registers the device with the backend when no device id is stored, or else
 * sends an update of push details when forced or when the channel has changed and the network is
 * up. The input data supplies the notification and force-update flags. Both paths build a request
 * from the UAirship values and a push preference, save the ids through AppUtils, persist the
 * notification flag, and post ReminderEvent codes on the EventBus: 1 before registering, 2 on
 * success, 3 on failure. Retries of the registration POST happen inside one run, not through
 * WorkManager.
 */
package com.nornenix.flagship.android.app.deviceregistration.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.session3.SessionCookieHelper;
import app.utils.AppUtils;
import requests.ServiceRequestBuilder;
import com.nornenix.flagship.android.app.deviceregistration.model.request.RegisterDeviceRequest;
import com.nornenix.flagship.android.app.deviceregistration.model.request.UpdateRequest;
import com.nornenix.flagship.android.app.deviceregistration.model.response.RegisterDeviceIdResponse;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceHelper;
import com.nornenix.flagship.android.baseservice.platform.network.response.BaseResponse;
import com.nornenix.flagship.android.baseservice.platform.network.response.ServiceStatus;
import com.urbanairship.UAirship;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.calberel.android.framework.component.network.exception.NetworkException;

import de.greenrobot.event.EventBus;

import java.util.List;

import events.ReminderEvent;

public class DeviceRegWorker extends Worker {

    public DeviceRegWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        String deviceId;
        boolean forceUpdate;
        RegisterDeviceRequest registerDeviceRequest;
        ServiceResponse serviceResponse;
        RegisterDeviceIdResponse registerDeviceIdResponse = null;
        // Attempt counter for the registration loop, starting at the first attempt; it caps the
        // POST at three fetches.
        int i = 1;
        boolean notificationsEnabled = true;
        // Without the flags in the input data, notifications default to enabled and no forced
        // update.
        Data input = getInputData();
        Context applicationContext = this.getApplicationContext();
        notificationsEnabled = input.getBoolean("device_notification_flag_key", true);
        forceUpdate = input.getBoolean("device_force_update_key", false);
        // An empty stored device id selects the registration POST; a stored one leads to the
        // update branch, which may do nothing at all.
        deviceId = PreferenceStore.getString(applicationContext, "BOOTS_DEVICE_ID");
        if (TextUtils.isEmpty(deviceId)) {
            // Code 1 is posted before any network call, so listeners hear of the attempt even if
            // it later fails.
            EventBus.getDefault().post(new ReminderEvent(1, null));
            // The request keeps the channel id and token it was built with, and on success those
            // same values are saved rather than fresh reads.
            registerDeviceRequest = new RegisterDeviceRequest(UAirship.i().i.i.c(), UAirship.i().h.g(), AppUtils.createPushPref(notificationsEnabled), AppHelper.getAppVersionName(applicationContext));
            // The endpoint URL is joined from two configuration lookups, the service base URL and
            // the registration URI.
            ServiceRequestBuilder localResponseBuilder = new ServiceRequestBuilder(SessionCookieHelper.getUrl(ShopUtils.lookupString("Boots", "Service_EndPoint_BaseURL"), ShopUtils.lookupString("Device_Registration", "Reg_Service_URI")));
            localResponseBuilder.verb = HttpVerb.POST;
            localResponseBuilder.cachePolicy = CachePolicy.NEVER;
            localResponseBuilder.body = registerDeviceRequest.toJson();
            localResponseBuilder.customHeaderMap = registerDeviceRequest.getHeaderMap();
            try {
                do {
                    // build() runs on every pass, so each attempt sends a freshly built request.
                    serviceResponse = NetworkManager2.fetchResponse(applicationContext, localResponseBuilder.build(), RegisterDeviceIdResponse.class);

                    List<RegisterDeviceIdResponse> targetList = (List<RegisterDeviceIdResponse>) serviceResponse.getTargetType();
                    // A 5xx reply retries only while i is 1 or 2; with three 5xx replies i becomes
                    // 2, then 3, and the third reply is judged only by its result list, after
                    // which i reaches 4 and the loop ends.
                    if (serviceResponse.getHttpStatusCode() >= 500 && serviceResponse.getHttpStatusCode() < 600 && i <= 2) {
                        i++;
                    } else if (targetList != null && !targetList.isEmpty()) {
                        // Only the first parsed response is used, and finding one stops the loop
                        // at once.
                        registerDeviceIdResponse = targetList.get(0);
                        break;
                    } else {
                        // no usable result: count the attempt so the retries end
                        i++;
                    }
                } while (i <= 3);

            } catch (NetworkException e) {
                // A network exception ends all retries and substitutes a response marked FAILED
                // with error code 53, which then passes through the same success check as a server
                // reply.
                registerDeviceIdResponse = new RegisterDeviceIdResponse();
                ServiceStatus serviceStatus = new ServiceStatus();
                serviceStatus.setStatusCode("FAILED");
                String errorCode = "53";
                serviceStatus.setErrorCode(errorCode);
                registerDeviceIdResponse.setServiceStatus(serviceStatus);
            }
            // Null means every attempt ended without a parsed result, so code 3 is posted with no
            // response attached.
            if (registerDeviceIdResponse == null) {
                EventBus.getDefault().post(new ReminderEvent(3, registerDeviceIdResponse));
            } else if (registerDeviceIdResponse.isSuccess()) {

                String notificationFlagKey = "notification_flag";
                // Boolean.parseBoolean makes any global-enabled text other than true, ignoring
                // case, count as disabled for both the stored flag and the notification setting.
                PreferenceStore.putBoolean(applicationContext, notificationFlagKey, Boolean.parseBoolean(registerDeviceRequest.getPushPref().getGlobalEnabled()));
                PermissionNotificationUtils.setNotificationsEnabled(applicationContext, Boolean.parseBoolean(registerDeviceRequest.getPushPref().getGlobalEnabled()));
                String newDeviceId = registerDeviceIdResponse.getDeviceId();
                String channelId = registerDeviceRequest.getUaChannelId();
                String token = registerDeviceRequest.getToken();

                // Saves the server-assigned device id together with the channel id and token the
                // request was built from.
                AppUtils.saveRegistrationIds(newDeviceId, channelId, token);
                EventBus.getDefault().post(new ReminderEvent(2, registerDeviceIdResponse));
            } else {
                EventBus.getDefault().post(new ReminderEvent(3, registerDeviceIdResponse));
            }
        } else if (((!TextUtils.isEmpty(UAirship.i().i.i.c()) || !TextUtils.isEmpty(UAirship.i().h.g())) && forceUpdate
                || AppUtils.hasChannelChanged()) && AppHelper.isNetworkConnected(applicationContext)) {
            // Reached only with a network connection and when either a UAirship value is non-empty
            // with the force flag set, or AppUtils reports a changed channel; since && binds
            // tighter than ||, a changed channel needs no force flag.
            UpdateRequest updateRequest;

            String channelId;
            // Falls back to the alternately encrypted copy when the first read is empty; the id
            // may still be empty after both reads.
            String loginSessionId = PreferenceStore.getEncryptedString(applicationContext, "LOGIN_SESSION_ID");

            if (TextUtils.isEmpty(loginSessionId)) {
                loginSessionId = PreferenceStore.getAlternateEncryptedString(applicationContext, "LOGIN_SESSION_ID_ALTERNATE_ENCRYPTION_KEY");
            }
            updateRequest = new UpdateRequest(applicationContext, UAirship.i().i.i.c(), UAirship.i().h.g(),
                    AppUtils.createPushPref(notificationsEnabled), loginSessionId, AppHelper.getAppVersionName(applicationContext));

            // The device id sent with the update comes from AppUtils, not from the preference
            // value read above.
            deviceId = AppUtils.getBootsDeviceId();

            BaseResponse baseResponse = ShopServiceHelper.updateChannelId(applicationContext, deviceId, updateRequest);
            String notificationFlagKey = "notification_flag";
            // A null response and an unsuccessful one both post code 3, and nothing is saved.
            if (baseResponse == null || !baseResponse.isSuccess()) {
                AppUtils.postReminderEvent(3);
            } else {
                // The device id is read again after the call and saved with the channel id and
                // token from the update request.
                deviceId = AppUtils.getBootsDeviceId();
                channelId = updateRequest.getUaChannelId();
                AppUtils.saveRegistrationIds(deviceId, channelId, updateRequest.getToken());

                PreferenceStore.putBoolean(applicationContext, notificationFlagKey, Boolean.parseBoolean(updateRequest.getPushPref().getGlobalEnabled()));
                AppUtils.postReminderEvent(2);
                PermissionNotificationUtils.setNotificationsEnabled(applicationContext, Boolean.parseBoolean(updateRequest.getPushPref().getGlobalEnabled()));
            }
        }

        // Success is returned on every path, failures included, so WorkManager does not reschedule
        // this work.
        return Result.success();
    }
}
