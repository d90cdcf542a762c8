/*
 * Builds the shop department screen from two lists, a vertical one of departments and a sideways
 * deals carousel. Both are filled by observing a view model scoped to the activity. Each adapter
 * gets a click listener that reaches back into this fragment's sharedViewModel and eventDataLayer.
 * The list's bottom spacing depends on a saved feedback close time, and resume sends a page view
 * only under one counter value.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.nornenix.analytics.data.EventDataLayer
import com.nornenix.analytics.data.PageDataLayer
import com.nornenix.flagship.android.app.ui.shop.utils.AtoZBrandAnalyticsUtils
import com.nornenix.flagship.android.app.ui.shop.utils.BottomMarginDecoration
import com.nornenix.flagship.android.app.utils.ShopUtils as DisplayUtils
import com.nornenix.flagship.android.app.utils.FeedbackState
import com.nornenix.flagship.android.app.ui.shop.adapter.DepartmentAdapter
import com.nornenix.flagship.android.app.ui.shop.adapter.DealCarouselAdapter
import com.nornenix.flagship.android.app.ui.shop.model.ShopAEMDealsCarouselListModel
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.framework.ui.BaseFragment

import app.config2.ShopUtils
import databinding.FragmentShopDepartmentBinding
import app.shop.ShopPageViewModel

import java.util.ArrayList

class ShopDepartmentFragment : BaseFragment() {

    /**
     * This is nullable because it holds views, and onDestroyView clears it so the fragment does
     * not keep them once its view is gone.
     */
    var binding: FragmentShopDepartmentBinding? = null
    lateinit var sharedViewModel: ShopPageViewModel
    lateinit var categoryAdapter: DepartmentAdapter
    lateinit var dealsCarouselAdapter: DealCarouselAdapter
    lateinit var rootLayout: ConstraintLayout
    lateinit var bottomMarginDecoration: BottomMarginDecoration
    var pendingItems: ArrayList<Any> = ArrayList()
    /**
     * One layer serves the whole fragment: the click listener resets its event name before each
     * deal tap is tracked.
     */
    val eventDataLayer = EventDataLayer()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding =
            FragmentShopDepartmentBinding.inflate(inflater, container, false).also {
                this.rootLayout = it.root
            }
        binding!!.apply {
            rcvCategoryList.layoutManager = LinearLayoutManager(activity)
            val shopFeedbackVisibilityIntervalString = ShopUtils.lookupString("GetFeedback", "VisibilityTimeInterval")
            val timeStamp = PreferenceStore.getLong(context, "feedback_close_time")
            // This checks the saved close time against the configured interval string. True gives
            // a 40 dp bottom margin and false gives 16 dp, passed through dpToPx.
            val containsTimeStamp = FeedbackState.hasWaitedMinutes(timeStamp, shopFeedbackVisibilityIntervalString)
            val margin = if (containsTimeStamp) 40 else 16
            bottomMarginDecoration = BottomMarginDecoration(DisplayUtils.dpToPx(context, margin))
            rcvCategoryList.addItemDecoration(bottomMarginDecoration)

            val activity = requireActivity()
            categoryAdapter = DepartmentAdapter()

            rcvCategoryList.adapter = categoryAdapter
            categoryAdapter.dealsCallback = ShopDepartmentClickListener(this@ShopDepartmentFragment)
            dealsCarouselAdapter = DealCarouselAdapter()
            val layoutManagerVertical = LinearLayoutManager(activity)
            // This orientation is what makes the carousel scroll sideways.
            layoutManagerVertical.orientation = LinearLayoutManager.HORIZONTAL
            rcvCarouselList.layoutManager = layoutManagerVertical
            rcvCarouselList.adapter = dealsCarouselAdapter
            dealsCarouselAdapter.dealsCallback = ShopDepartmentClickListener(this@ShopDepartmentFragment)

            // Because the view model is scoped to the activity, its data outlives this view and is
            // the same instance other screens of the activity get.
            sharedViewModel = ViewModelProvider(requireActivity()).get(ShopPageViewModel::class.java)
            // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
            // recreated view does not stack observers.
            sharedViewModel.departmentLiveData.observe(viewLifecycleOwner) {
                // The departments come in the order the page lists them.
                categoryAdapter.departments = it.departmentDetails
                // This replaces the whole list, so every row is rebound.
                categoryAdapter.notifyDataSetChanged()
            }

            sharedViewModel.carouselLiveData.observe(viewLifecycleOwner) {
                dealsCarouselAdapter.deals = it.dealsList
                dealsCarouselAdapter.notifyDataSetChanged()
            }
        }
        return rootLayout
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        val pagedataLayer = PageDataLayer()
        pagedataLayer.page_id = "Shop: Department"
        // The page view is sent only when ShopUtils.counter equals 1; any other value makes resume
        // send nothing.
        if (ShopUtils.counter == 1) {
            AtoZBrandAnalyticsUtils.getInstance().trackAnalytics(activity, pagedataLayer, null, null)
        }
    }
}
