/*
 * Narrows a CountryListAdapter's countries to those matching a typed search string.
 * performFiltering builds the matching list from allCountries, and publishResults copies it into
 * filteredCountries, refreshes the list and announces the match count. Android's Filter calls
 * performFiltering on a worker thread and publishResults on the main thread, so adapter lists and
 * views are only touched in publishResults.
 */
package app.checkout.adapters

import android.widget.Filter
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.Country
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CountrySelectionActivity

class CountryFilter(val adapter : CountryListAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filterList = if (constraint.isNullOrEmpty()) {
            adapter.allCountries.toList()
        } else {
            // Matching is a case-insensitive substring test, so "GER" keeps both "Germany" and
            // "Nigeria".
            adapter.allCountries.filter {
                it.displayName.contains(constraint, ignoreCase = true)
            }.toList()
        }
        val filterResults = FilterResults()
        filterResults.values = filterList
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        if (results != null) {
            adapter.filteredCountries.clear()
            adapter.filteredCountries.addAll(results.values as List<Country>)
            adapter.notifyDataSetChanged()
            // Announce the number of matching countries
            (adapter.host as CountrySelectionActivity).apply {
                // The adapter's host must be a CountrySelectionActivity or the cast throws; the
                // count is appended straight after the resource string.
                this.searchCountryAutoComplete.announceForAccessibility(getString(R.string.auto_complete_result_count_appeared) + adapter.filteredCountries.size)
            }
        }
    }
}
