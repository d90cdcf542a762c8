package events;

import com.nornenix.flagship.android.app.deviceregistration.model.response.RegisterDeviceIdResponse;

/**
 * The state of the device registration, posted on the event bus: 1 started, 2 registered, 3
 * failed; the service's answer comes with it when there is one.
 */
public final class ReminderEvent {

    public final int status;
    public final RegisterDeviceIdResponse registerDeviceIdResponse;

    public ReminderEvent(int status, RegisterDeviceIdResponse registerDeviceIdResponse) {
        this.status = status;
        this.registerDeviceIdResponse = registerDeviceIdResponse;
    }
}
