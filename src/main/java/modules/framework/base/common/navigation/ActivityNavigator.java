package modules.framework.base.common.navigation;

import com.calberel.android.application.model.PreferenceStore;

import modules.framework.base.core.state.AppState;

/**
 * Navigation-level handling of server answers about this device.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    /**
     * The server no longer knows this device's push channel: the stored registration is dropped,
     * so the device registers again.
     */
    public static void handleChannelNotFound() {
        if (AppState.application == null) {
            return;
        }
        PreferenceStore.remove(AppState.application, "BOOTS_DEVICE_ID");
        PreferenceStore.remove(AppState.application, "UA_CHANNEL_ID");
    }
}
