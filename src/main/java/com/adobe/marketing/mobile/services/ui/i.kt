package com.adobe.marketing.mobile.services.ui

/**
 * The error a presentation listener's A(presentable, error) receives when a presentable fails to
 * show; the checkout helpers (CheckoutUtils, CheckoutHelper) are kinds of it.
 */
interface i
