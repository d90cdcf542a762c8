/*
 * Row actions with label strings. Declaration order matters: HomeScreenInitializer takes the first
 * three, swapping ADD_MY_RESULTS for MY_RESULTS.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.annotation.StringRes

import com.nornenix.flagship.android.R

enum class ProDermRowItems(
    @StringRes val resId: Int
) {
    FIND_OUT_MORE(R.string.str_find_out_more),
    BOOK_A_CONSULTATION(R.string.str_book_a_consultation),
    ADD_MY_RESULTS(R.string.str_add_my_results),
    MY_RESULTS(R.string.str_my_results),
    UNIQUE_ID(R.string.str_unique_id)
}
