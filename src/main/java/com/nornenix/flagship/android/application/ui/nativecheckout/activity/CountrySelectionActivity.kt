/*
 * Lets the user pick the country of a billing address from a list fetched from the checkout
 * service. onCreate binds the toolbar, search box, cancel icon and list, and attaches the adapter.
 * It then shows a progress dialog and starts the country fetch, whose result goes to a
 * CheckoutResultCallback holding this activity. Typing in the search box and tapping the cancel
 * icon are routed through ActivityTextWatcher and ClickDispatcher objects that also hold the
 * activity. The lateinit views must be bound before any of these run.
 */
package com.nornenix.flagship.android.application.ui.nativecheckout.activity

import app.checkout.adapters.CountryListAdapter
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import android.appcompat.base.OfferCodeActivity
import com.nornenix.flagship.android.app.ui.shop.widget.ShopAutoCompleteTextView
import com.nornenix.flagship.android.app.utils.DialogManager
import com.nornenix.flagship.android.application.ui.nativecheckout.R
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import app.basket.ClickDispatcher
import app.basket4.CheckoutService

/**
 * This activity is used to pick the Country value from available countries list.
 * */
class CountrySelectionActivity : OfferCodeActivity() {

    lateinit var countryRecyclerView: RecyclerView
    lateinit var searchCountryAutoComplete: ShopAutoCompleteTextView
    lateinit var cancelSearchImageView: ImageView
    val sessionHelper = DialogManager.getInstance()
    /**
     * The adapter is created on first use, when it is attached to the list in onCreate, so the
     * activity context it receives is already set up.
     */
    val countryAdapter by lazy {
        CountryListAdapter(this, androidx.room.e_2(this, 9))
    }
    val analytics= CheckoutAnalyticsUtils.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_selection)
        this.toolbar.setNavigationContentDescription(getString(R.string.back))
        toolbar.setTitle(getString(R.string.str_country))
        setAccessibilityLabel(getString(R.string.str_country),getString(R.string.str_heading))

        this.countryRecyclerView = findViewById(R.id.rv_country_list)
        this.searchCountryAutoComplete = findViewById(R.id.search_country_autocomplete_tv)
        this.cancelSearchImageView = findViewById(R.id.iv_cancel_country_search)

        cancelSearchImageView.setOnClickListener(ClickDispatcher(this, 16))

        searchCountryAutoComplete.addTextChangedListener(ActivityTextWatcher(this, 5))

        countryRecyclerView.addItemDecoration( DividerItemDecoration(countryRecyclerView.context, RecyclerView.VERTICAL) )
        countryRecyclerView.adapter = countryAdapter
        // Dismissing first keeps the progress dialog from opening on top of one that is already
        // showing.
        sessionHelper.dismissDialog()
        sessionHelper.showDialog(this)
        // The dialog shown above stays up until the result reaches the callback.
        CheckoutService.fetchCountryList(this, CheckoutResultCallback(this,5))
    }

    override fun onResume() {
        super.onResume()
        // The page is tracked on each resume, not only on first creation.
        CheckoutAnalyticsUtils.trackPageOrEvent(this,"Checkout: Add billing address: Country select",null,null)
    }
}
