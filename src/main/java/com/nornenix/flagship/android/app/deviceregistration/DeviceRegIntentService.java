/*
 * Registers this device with the backend, or refreshes an existing registration, and picks the
 * path with DeviceRegistrationHelper.isDeviceRegistered. Both paths build a request from the
 * UAirship id and push token, a push preference made from the notification flag, and device info,
 * then send it through DeviceRegistrationClient. On success they save the ids and token with the
 * helper and apply the global-enabled value to the notification_flag preference and to
 * NotificationUtil. Outcomes are written to the helper as numeric status codes:
 * setRegistrationStatus for a first registration, setUpdateStatus for an update.
 */
package com.nornenix.flagship.android.app.deviceregistration;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nornenix.flagship.android.app.deviceregistration.model.request.RegisterDeviceRequest;
import com.nornenix.flagship.android.app.deviceregistration.model.request.UpdateRequest;
import com.nornenix.flagship.android.app.deviceregistration.model.response.RegisterDeviceIdResponse;
import com.nornenix.flagship.android.app.deviceregistration.model.response.UpdateChannelIdResponse;
import com.nornenix.flagship.android.app.deviceregistration.network.DeviceRegistrationClient;
import com.urbanairship.UAirship;
import com.calberel.android.application.common.AppUtils;
import com.calberel.android.application.common.Constants;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.service.BaseIntentService;
import com.calberel.android.cui.util.NotificationUtil;

public class DeviceRegIntentService extends BaseIntentService {
    /**
     * Intent extra key; when true it asks for an update of an already registered device even if
     * the helper does not report one as due.
     */
    private static final String DEVICE_REGISTRATION_FORCE_UPDATE = "device_force_update_key";

    /**
     * Intent extra key for the flag passed to createPushPref; a missing extra or a null intent
     * leaves it true, and forced update false.
     */
    private static final String DEVICE_NOTIFICATION_FLAG = "device_notification_flag_key";

    /**
     * Instantiates a new Device reg intent service.
     */
    public DeviceRegIntentService() {
        super(DeviceRegIntentService.class.getName());
    }

    /* (non-Javadoc)
     * @see android.app.IntentService#onHandleIntent(android.content.Intent)
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Context context = this.getApplicationContext();
        boolean notificationFlag = true;
        boolean forceUpdate = false;
        if (intent != null) {
            notificationFlag = intent.getBooleanExtra(DEVICE_NOTIFICATION_FLAG, true);
            forceUpdate = intent.getBooleanExtra(DEVICE_REGISTRATION_FORCE_UPDATE, false);
        }
        boolean isDeviceRegistered = DeviceRegistrationHelper.isDeviceRegistered(context);
        if (isDeviceRegistered) {
            // By operator precedence this reads (id non-empty or token non-empty) and forceUpdate,
            // or shouldUpdateRegistration; so with forceUpdate false and the helper returning
            // false nothing is sent, while a true helper result triggers an update even when both
            // values are empty.
            if (((!TextUtils.isEmpty(
                    UAirship.aoN().dJo.getId())) || !TextUtils
                    .isEmpty(UAirship.aoN().dJn
                            .getPushToken()))
                    && forceUpdate
                    || DeviceRegistrationHelper.shouldUpdateRegistration()) {

                // Updates need a session, so for a logged-out user no request is sent and no
                // update status is written.
                if (AppUtils.isUserLoggedIn(context)) {
                    String sessionId = PreferenceStore.getString(context, "LOGIN_SESSION_ID");
                    // Falls back to the alternately encrypted copy of the session id when the
                    // plain preference is null or empty.
                    if (TextUtils.isEmpty(sessionId)) {
                        sessionId = PreferenceStore.getAlternateEncryptedString(context,
                                "LOGIN_SESSION_ID_ALTERNATE_ENCRYPTION_KEY");
                    }
                    UpdateRequest updateRequest = new UpdateRequest(context,
                            UAirship.aoN().dJo.getId(),
                            UAirship.aoN().dJn.getPushToken(),
                            DeviceRegistrationHelper.createPushPref(notificationFlag), sessionId,
                            AppUtils
                                    .getDeviceInfo(context));
                    UpdateChannelIdResponse updateChannelIdResponse = DeviceRegistrationClient.updateChannel(context,
                            DeviceRegistrationHelper.getDeviceId(), updateRequest);
                    if (updateChannelIdResponse != null && updateChannelIdResponse
                            .isSuccess()) {
                        // The saved device id is the one the helper already holds, not a value
                        // from the response; channel id and token come from the request just sent.
                        DeviceRegistrationHelper.saveRegistrationDetails(DeviceRegistrationHelper.getDeviceId(), updateRequest
                                .getUaChannelId(), updateRequest.getToken());
                        // Boolean.parseBoolean yields true only for the string "true" in any case,
                        // so a null or any other global-enabled value stores false.
                        PreferenceStore.putBoolean(
                                context, "notification_flag", Boolean
                                        .parseBoolean(updateRequest.getPushPref().getGlobalEnabled()));
                        // 2: update succeeded
                        DeviceRegistrationHelper.setUpdateStatus(2);
                        NotificationUtil.setNotificationsEnabled(Boolean.parseBoolean(updateRequest.getPushPref()
                                .getGlobalEnabled()));
                    } else {
                        // 3: update failed
                        DeviceRegistrationHelper.setUpdateStatus(3);
                    }
                }
            }
        } else {
            // 1: registration started
            DeviceRegistrationHelper.setRegistrationStatus(1, null);
            // Unlike the update path, registration checks neither login state nor a session id.
            RegisterDeviceRequest registerDeviceRequest = new RegisterDeviceRequest(
                    UAirship.aoN().dJo.getId(),
                    UAirship.aoN().dJn.getPushToken(),
                    DeviceRegistrationHelper.createPushPref(notificationFlag), AppUtils.getDeviceInfo(context));
            RegisterDeviceIdResponse registerDeviceIdResponse = DeviceRegistrationClient.registerDevice(context,
                    registerDeviceRequest);
            // A null response records status 3 with no response object attached.
            if (registerDeviceIdResponse == null) {
                // 3: registration failed
                DeviceRegistrationHelper.setRegistrationStatus(3, null);
            } else {
                if (registerDeviceIdResponse.isSuccess()) {
                    PreferenceStore.putBoolean(context,
                            "notification_flag", Boolean.parseBoolean(
                                    registerDeviceRequest.getPushPref().getGlobalEnabled()));
                    NotificationUtil.setNotificationsEnabled(Boolean.parseBoolean(
                            registerDeviceRequest.getPushPref().getGlobalEnabled()));
                    // Unlike the update path, the device id saved here comes from the response.
                    DeviceRegistrationHelper.saveRegistrationDetails(registerDeviceIdResponse.getDeviceId(),
                            registerDeviceRequest.getUaChannelId(),
                            registerDeviceRequest.getToken());
                    // 2: registration succeeded
                    DeviceRegistrationHelper.setRegistrationStatus(
                            2,
                            registerDeviceIdResponse);
                } else {
                    // A non-null but unsuccessful response is also status 3, with the response
                    // passed along.
                    DeviceRegistrationHelper.setRegistrationStatus(3,
                            registerDeviceIdResponse);
                }
            }
        }
    }

    @Override public final int getNotificationId() {
        return Constants.StartForegroundIdentifier.DEV_REG_NOTIFICATION_ID.getValue();
    }
}
