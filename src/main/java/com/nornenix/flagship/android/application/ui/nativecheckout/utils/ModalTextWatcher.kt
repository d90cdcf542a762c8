/*
 * Routes each text change to one of several unrelated field behaviours, chosen by codeModal, with
 * textWatcherID cast to the type that code expects: a String field key for 0, and a fragment, view
 * holder, view or activity for the others. onTextChanged updates live UI state such as enabling
 * buttons and clearing errors, while afterTextChanged reads or rewrites the finished text. For the
 * card fields the two callbacks share SessionCookieHelper.cookiesMigrated: onTextChanged records
 * whether the edit added characters, and afterTextChanged reads that flag to pad the month.
 * Pairing a code with the wrong object type fails at the cast with a ClassCastException.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.utils

import analytics.AnalyticsTracker
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands.AtoZBrandActivity
import com.nornenix.flagship.android.app.ui.shop.model.BrandListResponse
import com.google.android.material.search.SearchView
import com.calberel.android.application.storelocator.ui.activity.impl.fragment.StoreListFragment
import com.calberel.android.application.ui.adapter.DosageEditViewHolder
import com.calberel.android.application.utils.ReminderUtils
import com.calberel.mobile.android.pillreminderui.R
import com.calberel.provider.reminder.external.model.DosageDTO
import app.login2.MfaEnrolmentFragment
import app.login2.OtpVerificationFragment
import app.session3.SessionCookieHelper
import com.nornenix.flagship.android.login.R as LoginR

/**
 * Text watcher whose behaviour is chosen by [codeModal]; [textWatcherID] is the object it acts on.
 */
class ModalTextWatcher(
    val textWatcherID: Any,
    val codeModal: Int)
    : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Runs during the edit, where before is the length replaced and count the length inserted, so
     * count > before means the edit added characters rather than removed them.
     */
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (codeModal) {
            0 -> {
                // Typing "1" into an empty expiry field gives before 0 and count 1, so the flag
                // becomes true; a deletion sets it to false.
                if ((textWatcherID as String) == "cardMMYY") {
                    SessionCookieHelper.cookiesMigrated = count > before
                }
            }
            1 -> {
            }
            2 -> {
                // Whitespace-only input such as "   " trims to length 0, so the button stays
                // disabled until a visible character is typed.
                if (charSequence.toString().trim { it <= ' ' }.length > 0) {
                    (textWatcherID as StoreListFragment).findStoreButton.setEnabled(true)
                } else {
                    (textWatcherID as StoreListFragment).findStoreButton.setEnabled(false)
                }
            }
            3 -> {
                val dosageEditViewHolder = textWatcherID as DosageEditViewHolder
                // The changed flag is set only when setterActivity exists and the input method is
                // currently active for this field.
                if (dosageEditViewHolder.adapter.setterActivity != null) {
                    val editText = dosageEditViewHolder.dosageEditText
                    val inputMethodManager = editText.context.getSystemService("input_method") as InputMethodManager
                    if (inputMethodManager.isActive(editText)) {
                        dosageEditViewHolder.adapter.setterActivity.changed = true
                    }
                }
            }
            4 -> {
            }
            // The search view's clear button is shown only while there is text.
            5 -> (textWatcherID as SearchView).findViewById<View>(com.google.android.material.R.id.open_search_view_clear_button).visibility =
                if (charSequence.isNotEmpty()) View.VISIBLE else View.GONE
            // Any edit resets the phone field's background and clears its error; codes not matched
            // above fall to the OTP fragment branch below.
            6 -> {
                (textWatcherID as MfaEnrolmentFragment).phoneInput.setBackgroundResource(LoginR.drawable.otp_input_background)
                (textWatcherID as MfaEnrolmentFragment).showError(null, false)
            }
            else -> {
                (textWatcherID as OtpVerificationFragment).showError(null, false)
                (textWatcherID as OtpVerificationFragment).otpInput
                    .setBackgroundResource(LoginR.drawable.otp_input_background)
            }
        }
    }

    /**
     * Runs after the edit. Replacing text here makes this watcher run again on the rewritten text.
     */
    override fun afterTextChanged(editable: Editable) {
        when (codeModal) {
            0 -> {
                when (textWatcherID as String) {
                    "cardNumber" -> {
                        if (!SessionCookieHelper.isMaskedInput(editable, 19, 5, ' ')) {
                            val rawNumber = SessionCookieHelper.extractDigits(editable, 16)
                            val formattedNumber = SessionCookieHelper.formatWithSeparator(rawNumber, 4, ' ')
                            // Replacing the whole range runs this watcher again with the formatted
                            // text, where the isMaskedInput check is applied to it.
                            editable.replace(0, editable.length, formattedNumber)
                        }
                    }
                    "cardMMYY" -> {
                        // Uses the flag from onTextChanged, so padding only happens while typing.
                        // Entering "3" as the first character becomes "03", "1" is left waiting
                        // for a second digit, and deleting back to a single "3" is not padded.
                        if (SessionCookieHelper.cookiesMigrated && editable.length == 1 && Character.getNumericValue(editable[0]) >= 2) {
                            val temp: Char = editable.get(0)
                            // replace returns the same Editable, so append places the typed digit
                            // after the inserted 0.
                            editable.replace(0, 1, "0").append(temp)
                        }
                        if (!SessionCookieHelper.isMaskedInput(editable, 5, 3, '/')) {
                            val rawDigits = SessionCookieHelper.extractDigits(editable, 4)
                            val formattedDate = SessionCookieHelper.formatWithSeparator(rawDigits, 2, '/')
                            editable.replace(0, editable.length, formattedDate)
                        }
                    }
                    "cardCVV" -> {
                        // Caps the field at SessionCookieHelper.MAX_RETRIES characters by deleting
                        // everything from that index onward.
                        if (editable.length > SessionCookieHelper.MAX_RETRIES) {
                            editable.delete(SessionCookieHelper.MAX_RETRIES, editable.length)
                        }
                    }
                }
            }
            1 -> (textWatcherID as com.lorrovia.sdk.ubform.sdk.field.presenter.common.a_2).f(editable.toString())
            4 -> {
                val searchText = editable.toString()
                val atoZBrandActivity = textWatcherID as AtoZBrandActivity

                // Clearing the search restores the unfiltered state: the list is scrolled to the
                // top, the results are cleared and the failure message is hidden.
                if (searchText.isEmpty()) {
                    atoZBrandActivity.brandListView?.scrollToPosition(0)
                    atoZBrandActivity.clearSearchResults()
                    atoZBrandActivity.showSearchFailure(View.GONE, "")
                } else {
                    // The filter analytics event is sent on the first character typed while
                    // isLoaded is false. This code then leaves isLoaded true, so later searches
                    // here do not resend the event.
                    if (!atoZBrandActivity.isLoaded && searchText.length == 1) {
                        atoZBrandActivity.isLoaded = true
                        val eventDataLayer: EventDataLayer = EventDataLayer()
                        eventDataLayer.setEvent("brand_lister_filter")
                        eventDataLayer.setPageId("Shop: Brands: A-Z")
                        AnalyticsTracker.getInstance().trackEvent(atoZBrandActivity, eventDataLayer, null, null)
                    }

                    atoZBrandActivity.brandListView?.visibility = View.VISIBLE
                    val brandsList = atoZBrandActivity.allItems

                    // 1. Filter
                    val filteredBrands = brandsList.filter {
                        // Case-insensitive substring match; null entries and null brand names
                        // never match.
                        it?.brandName?.contains(searchText, ignoreCase = true) == true
                    }

                    val matchedBrands = filteredBrands.toCollection(ArrayList())

                    // 2. Show the section text only on the first brand of each section
                    val finalContentWithHeaders = mutableListOf<BrandListResponse.ListView?>()
                    var lastSection: String = ""

                    // Marks the first brand of each run of equal section texts, compared ignoring
                    // case, so sections A, A, B give header flags true, false, true. The setters
                    // change the brand objects themselves, so matchedBrands carries these flags.
                    // Because lastSection starts empty, a first brand with an empty section text
                    // gets no header.
                    for (brand in matchedBrands) {
                        if (!lastSection.equals(brand?.sectionText, ignoreCase = true)) {
                            // New section or first item
                            lastSection = brand?.sectionText.orEmpty()
                            brand?.setSectionText(brand.sectionText)
                            brand?.setShowSectionText(true)
                            finalContentWithHeaders.add(brand)
                            continue
                        }
                        brand?.setSectionText(brand.sectionText)
                        brand?.setShowSectionText(false)
                        finalContentWithHeaders.add(brand)
                    }
                    // Two blank views are appended after the matches, so the list size is always
                    // the match count plus 2.
                    matchedBrands.add(AtoZBrandActivity.makeBlankView())
                    matchedBrands.add(AtoZBrandActivity.makeBlankView())

                    // 3. Update View
                    if (matchedBrands.size == 2) {
                        // A size of 2 means no brand matched, so the adapter list is emptied and
                        // the failure message is shown with the search text.
                        atoZBrandActivity.adapter?.let {
                            it.brands!!.clear()
                            it.notifyDataSetChanged()
                        }
                        atoZBrandActivity.showSearchFailure(View.VISIBLE, searchText)
                        atoZBrandActivity.announceResultCount(0)
                    } else {
                        atoZBrandActivity.adapter?.updateBrands(searchText, ArrayList<Any?>(matchedBrands))
                        // Subtracts the two blank views, so 3 matches give a size of 5 and
                        // announce 3.
                        atoZBrandActivity.announceResultCount(matchedBrands.size - 2)
                        atoZBrandActivity.showSearchFailure(View.GONE, "")
                    }
                }

            }
            3 -> {
                val adapter = textWatcherID as DosageEditViewHolder

                // The dose label is recomputed on every edit before any validation, so it updates
                // even when the text is cleared below or the position is invalid.
                val drugFormId = adapter.adapter.getDosageLabel(adapter.adapterPosition)
                val drugNameFromPrefs = adapter.adapter.drugName
                val finalLabel: String

                // Without a drug name, or without a string array for that name, the generic
                // singular and plural noun resources are used; otherwise entries 1 and 2 of that
                // array are used.
                if (TextUtils.isEmpty(drugNameFromPrefs) || ReminderUtils.getStringArrayByName(adapter.adapter.setterActivity, drugNameFromPrefs) == null) {
                    // Empty text, "0" and "1" count as singular and any other text as plural. The
                    // " %s" suffix takes drugFormId, so a noun N and a form F show as "N F".
                    if (editable.toString() == "0" || editable.toString() == "1" || editable.toString() == "") {
                        finalLabel = adapter.adapter.setterActivity.resources.getString(R.string.Default_drug_singular_noun) + " %s" // Add Suffix at the end of Label String
                        adapter.doseTimeView.text = String.format(finalLabel, drugFormId)
                    } else {
                        finalLabel = adapter.adapter.setterActivity.resources.getString(R.string.Default_drug_plural_noun) + " %s" // Add Suffix at the end of Label String
                        adapter.doseTimeView.text = String.format(finalLabel, drugFormId)
                    }
                } else {
                    val drugFormArray = ReminderUtils.getStringArrayByName(adapter.adapter.setterActivity, drugNameFromPrefs)
                    if (editable.toString() == "0" || editable.toString() == "1" || editable.toString() == "") {
                        finalLabel = drugFormArray[1] + " %s"
                        adapter.doseTimeView.text = String.format(finalLabel, drugFormId)
                    } else {
                        finalLabel = drugFormArray[2] + " %s"
                        adapter.doseTimeView.text = String.format(finalLabel, drugFormId)
                    }
                }

                // "0" or any text containing "-" is cleared. setText("") runs this watcher again
                // with empty text, and that pass stores a dose of 1.0.
                if (editable.toString() == "0") {
                    adapter.dosageEditText.setText("")
                    return
                } else if (editable.toString().contains("-")) {
                    adapter.dosageEditText.setText("")
                    return
                }
                val clickedPosition = adapter.adapterPosition
                // Stops without storing when the holder has no adapter position (-1) or the list
                // no longer reaches that position.
                if (clickedPosition == -1 || clickedPosition > adapter.adapter.dosageList.size - 1) {
                    return
                }

                var doseValueStr = editable.toString().trim { it <= ' ' }
                if ("." == editable.toString().trim { it <= ' ' }) {
                    doseValueStr = "0."
                }
                val doseCount = if ("" == editable.toString()) 1.0 else doseValueStr.toDouble()
                // Writes the parsed count into the DosageDTO for this row and puts it back into
                // dosageList.
                val dosage = adapter.adapter.dosageList[clickedPosition] as DosageDTO
                dosage.setDOSAGE_COUNT(doseCount)
                adapter.adapter.dosageList[clickedPosition] = dosage

            }
            else -> {
            }
        }
    }
}
