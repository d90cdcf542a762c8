/*
 * Holds int IDs of font resources, with type byte 0x09, for loading a Typeface through
 * ResourcesCompat.getFont.
 */
package com.calberel.mobile.android.bootscommon;

public final class R$font {
        public static int headline_bold_klarna_inapp_sdk = 0x7f09000e;
        public static int headline_klarna_inapp_sdk = 0x7f09000f;
        public static int text_klarna_inapp_sdk = 0x7f090014;
        public static int text_regular_klarna_inapp_sdk = 0x7f090015;

        private R$font() {
        }
    }
