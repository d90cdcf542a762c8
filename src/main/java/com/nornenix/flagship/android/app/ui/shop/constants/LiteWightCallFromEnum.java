/*
 * Enumerates eight named origins from which a call can come, ending with OTHER_UNKNOWN_PLACES and
 * DEFAULT.
 */
package com.nornenix.flagship.android.app.ui.shop.constants;

public enum LiteWightCallFromEnum {

    BASKET_MENU_CLICK,
    HOME_LOAD,
    BACKGROUND_TO_FOREGROUND,
    LOGIN_SUCCESS,
    CONTINUE_SHOPPING,
    ADAPTIVE_BASKET_PAGE_CALLBACK,
    OTHER_UNKNOWN_PLACES,
    DEFAULT;
}
