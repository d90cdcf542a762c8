/*
 * Each screen feature has two constants: one for when the permission is still to be asked for, and
 * one for when it was denied for good. A caller picks the constant for the feature and state, then
 * reads its getters to fill in the message view. The values are R resource ids, plus the group
 * number that the request code uses. The first constant of a pair shows the allow button and has 0
 * for its settings hint. The second shows the go-to-settings button and the settings hint. Both
 * constants of a pair share the group and the picture.
 */
package com.calberel.android.cui;

import com.calberel.mobile.android.cui.R;

/**
 * The messages shown in place of a feature whose permission is missing: for each feature and state
 * (asked, or denied for good), the text, the action button, the picture, the settings hint and the
 * permission group (PermissionNotificationUtils request code) that the feature needs.
 */
public final class PermissionMessageHelper {
    /**
     * The class only holds the enum, so it is never instantiated.
     */
    private PermissionMessageHelper() {
    }

    public enum PermissionMessageEnum {
        /**
         * The still-to-ask state for location uses group 4; its last argument, 0, means
         * getSettingsMessageValue gives no hint.
         */
        STORE_LOCATOR(4, true, R.string.permission_message_store_locator, R.string.permission_allow,
                R.drawable.permission_location_image, 0),
        STORE_LOCATOR_DENIED(4, true, R.string.permission_message_store_locator_denied, R.string.permission_goto_settings,
                R.drawable.permission_location_image, R.string.permission_settings_message),
        /**
         * The three scan features below all use group 2 and the camera picture, and differ only in
         * their message texts.
         */
        REFILL_BY_SCAN(2, true, R.string.permission_message_refill_scan, R.string.permission_allow,
                R.drawable.permission_camera_image, 0),
        REFILL_BY_SCAN_FOR_DENIED(2, true, R.string.permission_message_refill_scan_denied, R.string.permission_goto_settings,
                R.drawable.permission_camera_image, R.string.permission_settings_message),
        SHOP_SCAN(2, true, R.string.permission_message_shop_scan, R.string.permission_allow,
                R.drawable.permission_camera_image, 0),
        SHOP_SCAN_FOR_DENIED(2, true, R.string.permission_message_shop_scan_denied, R.string.permission_goto_settings,
                R.drawable.permission_camera_image, R.string.permission_settings_message),
        ACCESSIBILITY_SCAN(2, true, R.string.permission_message_accessibility_scan, R.string.permission_allow,
                R.drawable.permission_camera_image, 0),
        ACCESSIBILITY_SCAN_FOR_DENIED(2, true, R.string.permission_message_accessibility_scan_denied,
                R.string.permission_goto_settings, R.drawable.permission_camera_image, R.string.permission_settings_message),
        /**
         * Storage uses group 9. Of this pair, the constant ending in NAA is the denied state: it
         * carries the settings button and hint.
         */
        PHOTO_BOTTOM_SHEET_STORAGE_DENY(9, true, R.string.permission_message_photo_storage, R.string.permission_allow,
                R.drawable.permission_storage_image, 0),
        PHOTO_BOTTOM_SHEET_STORAGE_DENY_NAA(9, true, R.string.permission_message_photo_storage_denied,
                R.string.permission_goto_settings, R.drawable.permission_storage_image, R.string.permission_settings_message);

        /**
         * An int group number passed as the request code, not a permission string.
         */
        private final int permissionName;
        /**
         * Every constant passes true here, so the action button is always shown.
         */
        private final boolean actionButtonVisibility;
        private final int permissionMessageValue;
        private final int actionButtonValue;
        private final int actionImageValue;
        private final int settingsMessageValue;

        /**
         * All arguments after the first boolean are ints, so swapping two of them still compiles.
         * Keep the order: message, button, picture, settings hint.
         */
        PermissionMessageEnum(int permissionName, boolean actionButtonVisibility, int permissionMessageValue, int actionButtonValue,
                int actionImageValue, int settingsMessageValue) {
            this.permissionName = permissionName;
            this.actionButtonVisibility = actionButtonVisibility;
            this.permissionMessageValue = permissionMessageValue;
            this.actionButtonValue = actionButtonValue;
            this.actionImageValue = actionImageValue;
            this.settingsMessageValue = settingsMessageValue;
        }

        /** The permission group, as PermissionNotificationUtils.getMissingPermissions takes it. */
        public int getPermissionName() {
            return this.permissionName;
        }

        public int getPermissionMessageValue() {
            return this.permissionMessageValue;
        }

        public int getActionButtonValue() {
            return this.actionButtonValue;
        }

        public boolean getActionButtonVisibility() {
            return this.actionButtonVisibility;
        }

        public int getActionImageValue() {
            return this.actionImageValue;
        }

        /** 0 when the message has no settings hint. */
        public int getSettingsMessageValue() {
            return this.settingsMessageValue;
        }
    }
}
