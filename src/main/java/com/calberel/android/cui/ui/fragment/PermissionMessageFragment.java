/*
 * Shows a permission explanation with one action button and drives the runtime-permission flow.
 * The button either requests the missing permissions (request 100) or, once the permission counts
 * as blocked, opens this app's system settings (request 101). Results update a stored state per
 * permission name through ReminderUtils, may switch to the blocked message, and are reported to
 * the host activity through PermissionResultListener. The current message enum lives in the view's
 * tag and every permission lookup reads it, so a message must be shown in onViewCreated before
 * onStart or any click. The flags survive recreation through onSaveInstanceState.
 */
package com.calberel.android.cui.ui.fragment;

import com.calberel.mobile.android.cui.R;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common2.AppConfig;
import app.common2.AppHelper;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.utils.ReminderUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.PermissionMessageHelper;
import com.calberel.android.cui.ui.PermissionMessageView;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.framework.ui.BaseFragment;

public class PermissionMessageFragment extends BaseFragment implements View.OnClickListener {
    /**
     * True from the request in onClick until onRequestPermissionsResult or a settings return
     * arrives. onStart skips its own check while it is set, so it does not act while the dialog is
     * still open.
     */
    public boolean awaitingPermissionResult;
    /**
     * -1 until read from the feature_type argument. It is passed with message type 2 to
     * CheckoutHelper.getPermissionMessage to choose the blocked message.
     */
    public int featureType;
    /**
     * The host context when it implements PermissionResultListener, else null; every notification
     * checks for null first.
     */
    public PermissionResultListener listener;
    public PermissionMessageView messageView;
    public boolean permissionGranted;
    /**
     * Set just before the settings screen is launched. onActivityResult acts on request 101 only
     * while it is set, and clears it.
     */
    public boolean settingsOpened = false;
    /**
     * Once true, the action button opens the app's system settings instead of asking again.
     * Nothing in this class sets it back to false, and it is saved under saved_inst_is_denied.
     */
    public boolean showSettingsAction = false;

    public PermissionMessageFragment() {
        this.awaitingPermissionResult = false;
        this.permissionGranted = false;
        this.featureType = -1;
    }

    /**
     * Marks the permission granted and removes the stored state for its permission names before
     * telling the host. The -1 is ignored on the removing path.
     */
    public final void handlePermissionGranted() {
        String defaultText = AppHelper.defaultText;
        this.permissionGranted = true;
        updatePermissionState(-1, false);
        PermissionResultListener permissionResultListener = this.listener;
        if (permissionResultListener != null) {
            permissionResultListener.onPermissionGranted();
        }
    }

    /**
     * Fills the view from the enum and stores the enum as the view's tag, which all later lookups
     * read. A null enum leaves both the view and the tag unchanged.
     */
    public final void showPermissionMessage(PermissionMessageHelper.PermissionMessageEnum permissionMessage) {
        if (permissionMessage != null) {
            this.messageView.setInformationText(permissionMessage.getPermissionMessageValue());
            this.messageView.setActionButtonText(permissionMessage.getActionButtonValue());
            this.messageView.setActionButtonVisibility(permissionMessage.getActionButtonVisibility());
            this.messageView.setActionImage(permissionMessage.getActionImageValue());
            // A settings message id of 0 or less means there is none, so the settings text keeps
            // its previous value.
            if (permissionMessage.getSettingsMessageValue() > 0) {
                this.messageView.setSettingsText(permissionMessage.getSettingsMessageValue());
            }
            this.messageView.setTextFont(Typeface.DEFAULT);
            this.messageView.setOnClickListener(this);
            this.messageView.setTag(permissionMessage);
            // Compares the resolved button label, ignoring case, with both settings labels. A
            // match switches the button to the settings action, and this method only ever turns
            // that flag on.
            if (getString(R.string.permission_settings).equalsIgnoreCase(getString(permissionMessage.getActionButtonValue())) || getString(R.string.permission_goto_settings).equalsIgnoreCase(getString(permissionMessage.getActionButtonValue()))) {
                this.showSettingsAction = true;
            }
            if (this.showSettingsAction) {
                this.messageView.setActionButtonText(getString(permissionMessage.getActionButtonValue()));
            }
        }
    }

    /**
     * Skipped for the brand compared here. onRequestPermissionsResult sends that brand its own
     * store-locator events instead, so each brand gets one set.
     */
    public final void trackOmnitureEvent(String eventName) {
        if (!AppConfig.brand.equals("WAG")) {
            getActivity().getApplication();
            TrackingUtils.trackEvent(eventName, null, null, null);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 101 is the request code onClick uses when it opens a settings screen.
        if (requestCode == 101) {
            this.awaitingPermissionResult = false;
            PermissionMessageHelper.PermissionMessageEnum permissionMessage = (PermissionMessageHelper.PermissionMessageEnum) this.messageView.getTag();
            // Only a return from the settings screen this fragment opened is handled. Clearing
            // settingsOpened makes a repeated result do nothing.
            if (permissionMessage != null && this.settingsOpened) {
                this.settingsOpened = false;
                String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(permissionMessage.getPermissionName(), getContext());
                // An empty list means everything was granted while the user was in settings.
                if (missingPermissions.length == 0) {
                    handlePermissionGranted();
                } else if (!PermissionNotificationUtils.shouldShowRationale(getActivity(), missingPermissions)) {
                    updatePermissionState(2, true);
                    PermissionMessageHelper.PermissionMessageEnum pm = CheckoutHelper.getPermissionMessage(this.featureType, 2);
                    showPermissionMessage(pm);
                    // showPermissionMessage may already have set the flag from the button label;
                    // setting it here keeps the settings action even when the label differs.
                    this.showSettingsAction = true;
                    PermissionResultListener permissionResultListener = this.listener;
                    if (permissionResultListener != null) {
                        permissionResultListener.onPermissionBlocked();
                    }
                } else {
                    // Still denied but askable: state 1 is stored and the current message stays.
                    updatePermissionState(1, true);
                }
            }
        }
        // The superclass sees every result, including those for other request codes.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context != null) {
                // A host that does not implement PermissionResultListener throws
                // ClassCastException here. The exception is logged and listener stays null.
                this.listener = (PermissionResultListener) context;
            }
        } catch (Exception e) {
            String simpleName = PermissionMessageFragment.class.getSimpleName();
            String defaultText = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, simpleName);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Only the action button reacts; other views sharing this listener are ignored.
        if (v.getId() == R.id.permission_button) {
            if (this.showSettingsAction) {
                // Set before launching, so onActivityResult can tell that the 101 result belongs
                // to this flow.
                this.settingsOpened = true;
                trackOmnitureEvent(getString(R.string.omniture_location_permission_storeloactor_settings));
                Context context = getActivity();
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    // The details screen for this package is tried first. If no activity handles
                    // it, the general applications list is opened with the same request code 101.
                    startActivityForResult(intent, 101);
                } catch (ActivityNotFoundException e) {
                    startActivityForResult(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"), 101);
                }
            } else {
                Context context2 = getContext();
                // Only the permissions still missing for the tagged enum's code are requested.
                String[] permissions = PermissionNotificationUtils.getMissingPermissions(((PermissionMessageHelper.PermissionMessageEnum) this.messageView.getTag()).getPermissionName(), context2);
                // When nothing is missing, the grant is handled at once and no dialog is shown.
                if (permissions != null && permissions.length == 0) {
                    handlePermissionGranted();
                    return;
                }
                this.permissionGranted = false;
                this.awaitingPermissionResult = true;
                // The answer comes back in onRequestPermissionsResult with code 100.
                requestPermissions(permissions, 100);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.permission_message_fragment, viewGroup, false);
    }

    @Override // androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback, androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            this.awaitingPermissionResult = false;
            // On success the allow event is tracked and handlePermissionGranted runs. For the
            // brand compared here, the store-locator enable event is sent as well.
            if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
                if (TextUtils.equals(AppConfig.brand, "WAG")) {
                    TrackingUtils.trackEvent(getString(R.string.omnitureStoreLocatorEnableLocation), null, null, null);
                }
                trackOmnitureEvent(getString(R.string.omniture_location_permission_allow));
                handlePermissionGranted();
            } else {
                if (TextUtils.equals(AppConfig.brand, "WAG")) {
                    TrackingUtils.trackEvent(getString(R.string.omnitureStoreLocatorDisableLocation), null, null, null);
                    TrackingUtils.trackEvent(getString(R.string.omnitureGPSFailure), null, null, null);
                }
                // A denial with no rationale to show runs the same blocked flow as a settings
                // return: state 2, the message for type 2, the settings action and
                // onPermissionBlocked.
                if (!PermissionNotificationUtils.shouldShowRationale(getActivity(), permissions)) {
                    trackOmnitureEvent(getString(R.string.omniture_location_permission_dont_ask_again));
                    updatePermissionState(2, true);
                    PermissionMessageHelper.PermissionMessageEnum pm = CheckoutHelper.getPermissionMessage(this.featureType, 2);
                    showPermissionMessage(pm);
                    this.showSettingsAction = true;
                    PermissionResultListener permissionResultListener = this.listener;
                    if (permissionResultListener != null) {
                        permissionResultListener.onPermissionBlocked();
                    }
                } else {
                    trackOmnitureEvent(getString(R.string.omniture_location_permission_deny));
                    // An ordinary denial stores state 1 and keeps the message, so the next tap
                    // asks again.
                    updatePermissionState(1, true);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle bundle) {
        // These keys pair with the reads in onViewCreated. The enum is stored as Serializable so
        // the same message can be rebuilt.
        bundle.putBoolean("saved_inst_is_denied", this.showSettingsAction);
        bundle.putBoolean("saved_inst_is_settings_opened", this.settingsOpened);
        bundle.putBoolean("instance_permission_allowed", this.permissionGranted);
        bundle.putSerializable("saved_inst_information", (PermissionMessageHelper.PermissionMessageEnum) this.messageView.getTag());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // Runs on every start, so a permission granted while the fragment was stopped is picked
        // up. The check is skipped once granted, or while a request is pending.
        if (!this.permissionGranted && !this.awaitingPermissionResult) {
            Context context = getContext();
            String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(((PermissionMessageHelper.PermissionMessageEnum) this.messageView.getTag()).getPermissionName(), context);
            if (missingPermissions != null && missingPermissions.length == 0) {
                handlePermissionGranted();
            }
        }
    }

    @Override // com.calberel.android.framework.ui.BaseFragment, androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // messageView must be found before any message is shown, because showPermissionMessage and
        // all later lookups use it.
        this.messageView = (PermissionMessageView) view.findViewById(R.id.information_view);
        // Saved state takes priority over the arguments. featureType is read only from the
        // arguments, so after a restore it stays -1.
        if (bundle != null) {
            this.showSettingsAction = bundle.getBoolean("saved_inst_is_denied");
            this.settingsOpened = bundle.getBoolean("saved_inst_is_settings_opened");
            this.permissionGranted = bundle.getBoolean("instance_permission_allowed");
            showPermissionMessage((PermissionMessageHelper.PermissionMessageEnum) bundle.getSerializable("saved_inst_information"));
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // message_type picks the first message variant; getInt gives 0 when the key is
            // missing.
            int messageType = arguments.getInt("message_type");
            this.featureType = arguments.getInt("feature_type");
            PermissionMessageHelper.PermissionMessageEnum pm = CheckoutHelper.getPermissionMessage(this.featureType, messageType);
            showPermissionMessage(pm);
        }
    }

    /**
     * Stores permissionState (add true) or removes the entry (add false) under each permission
     * name of the tagged enum's code. This happens only when that code equals one of the first two
     * entries of groupTwoFiveCodes; any other code leaves the list empty and nothing changes. For
     * example, a code that matches entry 0 yields its names, and each one is saved with 2 when the
     * permission is blocked.
     */
    public final void updatePermissionState(int permissionState, boolean add) {
        String[] permissions = new String[0];
        int[] permissionCodes = PermissionNotificationUtils.groupTwoFiveCodes;
        // The loop reads exactly two entries, so groupTwoFiveCodes must hold at least two.
        for (int index = 0; index < 2; index++) {
            if (permissionCodes[index] == ((PermissionMessageHelper.PermissionMessageEnum) this.messageView.getTag()).getPermissionName()) {
                permissions = PermissionNotificationUtils.getPermissionNames(((PermissionMessageHelper.PermissionMessageEnum) this.messageView.getTag()).getPermissionName());
            }
        }
        for (String permission : permissions) {
            if (add) {
                ReminderUtils.savePreferenceInt(getContext(), permissionState, permission);
            } else {
                ReminderUtils.removePreference(getContext(), permission);
            }
        }
    }
}
