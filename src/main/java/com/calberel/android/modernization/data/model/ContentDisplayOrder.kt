/*
 * Integer constants that name content sections, such as profile, shop tabs, health services and
 * brand lists, so code can switch on a plain Int. Values 1 to 21 form one unbroken sequence, one
 * per section.
 */
package com.calberel.android.modernization.data.model

class ContentDisplayOrder {
    companion object {
        const val PROFILE = 1
        const val STATIC_BANNER = 2

        //Instore mode
        const val IN_STORE_MODE = 3

        //SHOP TABS
        const val SHOP_TAB = 4
        const val HEALTH_CARE_TAB = 5

        const val AD_CARD_BAR_CODE = 6
        const val ADVANTAGE_CARD = 7
        const val PROMOTION_BANNER = 8

        const val POPULAR_DEPARTMENTS = 9
        const val FAVOURITES = 10
        const val POPULAR_BRANDS = 11

        const val BUY_AGAIN = 12
        const val ONLINE_PRESCRIPTION = 13
        const val HEALTH_HUB = 14
        const val HEALTH_CARE_SERVICE = 15
        const val ONLINE_DOCTOR = 16
        const val WINTER_FLU_JAB = 17
        const val VACCINATION_SERVICES = 18
        const val COVID_19 = 19
        const val ONLINE_OPTICIANS = 20
        const val INSPIRE_ME = 21

        /**
         * TABS and OTHER_LINKS lie outside 1..21, so neither can collide with a section constant.
         */
        const val TABS = 200

        const val OTHER_LINKS = 101
    }
}
