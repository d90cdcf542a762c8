/*
 * Holds the string identifiers used to tell app content blocks apart. Model identifiers share the
 * "mobile-app-content/models/" prefix. The CONTENT_ keys are short names without that prefix.
 */
package com.calberel.android.modernization.utils

object AppContentModels {
    /**
     * Model path values must match exactly, because each one is a single fixed string.
     */
    const val INSPIRE_ME = "mobile-app-content/models/inspire-me-carousel"
    const val PROMO_CAROUSEL = "mobile-app-content/models/promo-carousel"
    const val FAVOURITE_PRODUCTS = "mobile-app-content/models/favourite-products"
    const val STATIC_BANNER = "mobile-app-content/models/static-banner"
    const val HEALTH_CARE_PROMO = "mobile-app-content/models/healthcare-promo"
    const val HEALTH_CARE_STATIC_BANNER = "mobile-app-content/models/healthcare-static-banner"
    /**
     * These five short keys pick entries inside the healthcare content rather than whole models.
     */
    const val CONTENT_HEALTH_CARE_STATIC_BANNER_1 = "static_banner_1"
    const val CONTENT_HEALTH_CARE_STATIC_BANNER_2 = "static_banner_2"
    const val CONTENT_ONLINE_DOCTOR = "online_doctor"
    const val CONTENT_ONLINE_PRESCRIPTION = "online_prescription"
    const val CONTENT_ONLINE_OPTICIANS = "online_opticians"
    const val PROFILE = "mobile-app-content/models/profile"
    const val POPULAR_BRAND = "mobile-app-content/models/brand-carousel"
    const val POPULAR_DEPARTMENT = "mobile-app-content/models/department-carousel"
    const val OTHER_MENU = "mobile-app-content/models/menu"

}
