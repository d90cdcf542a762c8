package app.checkout.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.room.e_2
import com.nornenix.flagship.android.application.nativebasket.model.orderplace.Country
import com.nornenix.flagship.android.application.ui.nativecheckout.R

/**
 * The country picker's list. allCountries holds what the country service sent, filteredCountries
 * what countryFilter lets through for the typed text; a tapped row hands its Country to
 * selectedItemCallBack.
 */
class CountryListAdapter(val host: Context, val selectedItemCallBack: e_2) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val allCountries = ArrayList<Country>()
    val filteredCountries = ArrayList<Country>()
    val countryFilter = CountryFilter(this)

    /** Both lists get their own copy of the input; a null list empties them. */
    fun updateData(countries: List<Country>?) {
        allCountries.clear()
        filteredCountries.clear()
        if (countries != null) {
            allCountries.addAll(countries)
            filteredCountries.addAll(countries)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = filteredCountries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(host).inflate(R.layout.rcv_country_view_holder, parent, false)
        return CountryViewHolder(view, selectedItemCallBack)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CountryViewHolder
        val country = filteredCountries[position]
        viewHolder.countryNameText.text = country.displayName
        viewHolder.rootView.setOnClickListener {
            viewHolder.selectedItemCallBack.invoke(country)
        }
    }
}
