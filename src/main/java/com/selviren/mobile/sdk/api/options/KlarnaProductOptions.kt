package com.selviren.mobile.sdk.api.options

/**
 * The product options that an account or parent component hands on to its children; a component
 * starts with a fresh instance.
 */
class KlarnaProductOptions
