/*
 * Enumerates three view states: normal, disabled and selected.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter

enum class ViewState { NORMAL, DISABLED, SELECTED }
