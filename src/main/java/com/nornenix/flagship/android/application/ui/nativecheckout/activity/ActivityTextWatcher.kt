/*
 * Reacts to text edits on several checkout screens through one TextWatcher, where actionType picks
 * which activity target is cast to and what runs. Most of the work happens in afterTextChanged,
 * onTextChanged acts only for type 6, and beforeTextChanged does nothing. The search branches
 * debounce through the activity's handler: each edit removes the queued runnable and posts it
 * again, so only the last edit in a burst starts a search. The form branches show or hide a save
 * button from each activity's validation result.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.calberel.android.framework.ui.BaseActivity
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils
import app.config2.ShopUtils
import app.dispatch.ActionRunnable

/**
 * target must be the activity type that actionType's branch casts to, or the first edit throws
 * ClassCastException. Any value outside 0 to 6 is handled as DeliveryToActivity.
 */
class ActivityTextWatcher(val target: BaseActivity, val actionType: Int) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (actionType) {
            0 -> {
                val activity = target as BillingAddressActivity
                // The save button is re-evaluated on every edit, so it follows validateNames as
                // the user types.
                activity.setSaveButtonVisible(activity.validateNames())
            }
            1 -> {
                // A null editable counts as empty, and trimming makes a whitespace-only entry
                // empty too. For example, "  ab " gives length 2, which is below the 3-character
                // threshold.
                val query = editable?.toString()?.trim() ?: ""
                val queryLength = query.length
                val activity = target as CheckoutHelpAndFAQActivity
                // Clearing the field cancels any queued search and restores faqItems. If faqItems
                // is empty, the adapter keeps whatever it was showing.
                if (queryLength == 0) {
                    activity.showSearchError(false, true)
                    // The icon keeps its space in the layout.
                    activity.cancelSearchImageView.visibility = View.INVISIBLE
                    activity.mainHandler.removeCallbacks(activity.pendingAction)
                    val originalList = activity.faqItems
                    if (NullSafeUtils.isNotEmptyCollection(originalList)) {
                        activity.faqAdapter.setQuestions(originalList)
                    }
                } else {
                    if (activity.cancelSearchImageView.visibility == View.INVISIBLE) {
                        activity.cancelSearchImageView.visibility = View.VISIBLE
                    }
                    // Removing before posting keeps at most one pending search. Typing "abc" and
                    // then "abcd" within debounceDelay runs pendingAction once, debounceDelay
                    // after the second edit.
                    if (query.length >= 3) {
                        activity.mainHandler.removeCallbacks(activity.pendingAction)
                        activity.mainHandler.postDelayed(activity.pendingAction, activity.debounceDelay)
                    } else {
                        // For 1 or 2 characters, any queued search is cancelled and the banner is
                        // hidden, but the list is left as it is.
                        activity.mainHandler.removeCallbacks(activity.pendingAction)
                        activity.showSearchError(false, true)
                    }
                }
            }

            // Works like branch 1, but uses handlerTask on the category details screen.
            2 -> {
                val query = editable?.toString()?.trim() ?: ""
                val queryLength = query.length
                val activity = target as CheckoutHelpAndFAQCategoryDetailsActivity
                if (queryLength == 0) {
                    activity.showSearchError(false, true)
                    activity.cancelSearchImageView.visibility = View.INVISIBLE
                    activity.mainHandler.removeCallbacks(activity.handlerTask)
                    val questions = activity.faqItems
                    if (NullSafeUtils.isNotEmptyCollection(questions)) {
                        activity.faqAdapter.setQuestions(questions)
                    }
                } else {
                    if (activity.cancelSearchImageView.visibility == View.INVISIBLE) {
                        activity.cancelSearchImageView.visibility = View.VISIBLE
                    }
                    if (query.length >= 3) {
                        activity.mainHandler.removeCallbacks(activity.handlerTask)
                        activity.mainHandler.postDelayed(activity.handlerTask, activity.debounceDelay)
                    } else {
                        activity.mainHandler.removeCallbacks(activity.handlerTask)
                        activity.showSearchError(false, true)
                    }
                }
            }

            3 -> {
                val activity = target as ClickAndCollectFormStoreActivity
                // Saving is offered only when the form validates and a store is set. The !! calls
                // require saveButton and separatorView to exist whichever way the check goes.
                if (activity.validateForm() && activity.store != null) {
                    activity.saveButton?.setBackgroundResource(R.drawable.bg_button_blue_filled)
                    activity.saveButton?.isClickable = true
                    activity.saveButton!!.visibility = View.VISIBLE
                    activity.separatorView!!.visibility = View.VISIBLE
                } else {
                    activity.saveButton!!.visibility = View.GONE
                    activity.separatorView!!.visibility = View.GONE
                }
            }

            4 -> {
                val text = editable.toString()
                val activity = target as ClickAndCollectStoreListActivity
                val handler = activity.mainHandler
                val searchRunnable = activity.searchRunnable
                // The earlier queued search is cancelled before anything else, so a stale query
                // never runs.
                handler.removeCallbacks(searchRunnable)
                // A shorter or equal query restarts paging from scratch
                if (activity.searchQuery.length != 0 && activity.searchQuery.length >= text.length) {
                    // For example, if the previous query was "abcd" and the new one is "abc", 4 >=
                    // 3, so the items and the page are reset. Going from "abc" to "abcd" keeps
                    // both, so results can keep paging.
                    activity.storeItems = ArrayList()
                    activity.pageNumber = 0
                }
                // The query is saved only after the comparison above, because that comparison
                // needs the previous value.
                activity.searchQuery = text
                activity.searchMode = "SEARCH"
                // Three or more characters schedule the search after searchDebounceMillis. Shorter
                // text hides the list and the empty-state view and clears both the adapter items
                // and storeItems.
                if (text.length > 2) {
                    handler.postDelayed(searchRunnable, activity.searchDebounceMillis)
                } else {
                    activity.storeListView?.visibility = View.GONE
                    activity.noStoreContainer?.visibility = View.GONE
                    val adapter = activity.storeListAdapter
                    if (adapter != null) {
                        adapter.items = ArrayList()
                        adapter.notifyDataSetChanged()
                    }
                    activity.storeItems = ArrayList()
                }
                // The caption and the cancel icon depend only on whether anything is typed, not on
                // the 3-character threshold.
                if (text.length > 0) {
                    activity.searchInfoText?.text = activity.getString(R.string.str_search_address_keep_typing)
                    activity.cancelImage?.visibility = View.VISIBLE
                } else {
                    activity.searchInfoText?.text = activity.getString(R.string.str_search_address_caption_info)
                    activity.cancelImage?.visibility = View.INVISIBLE
                }
            }
            5 -> {
                val activity = target as CountrySelectionActivity
                // The filter runs on every change, including an empty one. The icon is toggled
                // only between INVISIBLE and VISIBLE, so a GONE icon stays hidden.
                activity.countryAdapter.countryFilter.filter(editable.toString())
                if (editable != null && editable.length == 0) {
                    if (activity.cancelSearchImageView.visibility == View.VISIBLE) {
                        activity.cancelSearchImageView.visibility = View.INVISIBLE
                    }
                } else {
                    if (activity.cancelSearchImageView.visibility == View.INVISIBLE) {
                        activity.cancelSearchImageView.visibility = View.VISIBLE
                    }
                }
            }
            6 -> {
                // editable must be non-null here, because !! throws otherwise.
                val length = editable!!.length
                val activity = target as DeliveryAddressActivity
                if (length > 0) {
                    activity.infoMessage.text = activity.getString(R.string.str_search_delivery_address_keep_typing)
                    activity.cancelButton.visibility = View.VISIBLE
                } else {
                    activity.infoMessage.text = activity.getString(R.string.str_search_address_caption_info)
                    activity.cancelButton.visibility = View.INVISIBLE
                }
            }
            else -> {
                val activity = target as DeliveryToActivity
                // The save button and the separator line follow applyValidationState on every
                // edit.
                if (activity.applyValidationState()) {
                    activity.saveButton.visibility = View.VISIBLE
                    activity.separatorLine.visibility = View.VISIBLE
                } else {
                    // The hidden button and line take no space.
                    activity.saveButton.visibility = View.GONE
                    activity.separatorLine.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Every branch returns at once, so no type reacts before a change.
     */
    override fun beforeTextChanged(sequence: CharSequence?, i1: Int, i2: Int, i3: Int) {
        when (actionType) {
            0 -> return
            1, 2 -> return
            3 -> return
            4 -> return
            else -> return
        }
    }


    /**
     * Only type 6 uses this callback; every other type returns at once.
     */
    override fun onTextChanged(sequence: CharSequence?, i1: Int, i2: Int, i3: Int) {
        when (actionType) {
            0, 1, 2, 3, 4 -> return
            5 -> return
            6 -> {
                val activity = target as DeliveryAddressActivity
                // Passing null clears every callback and message queued on this handler, not just
                // the earlier ActionRunnable.
                activity.handler.removeCallbacksAndMessages(null)
                // The delay is read from config on each change. The value must be present and
                // numeric, or !! or toLong throws.
                val delay = ShopUtils.get("Checkout", "searchDebounceValue")!!.toLong()
                // The runnable keeps this watcher and the sequence as it was at this change, so
                // only the last edit in a burst is handled.
                activity.handler.postDelayed(ActionRunnable(26, this, sequence), delay)
            }
            else -> return
        }
    }
}
