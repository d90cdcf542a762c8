/*
 * Draws a row of selectable home-page tabs, then a scrolling column with the widgets of the
 * selected tab. The selected index comes from the view model's vaccinationCount state, and the
 * initial scroll offset comes from inspireMeCount. One ScrollState is shared by three parts: the
 * LaunchedEffect that hands it to syncScrollPosition, each tab's click action, and the column in
 * RenderSelectedTab. RenderSelectedTab maps each TabItemModel subtype to the composable that draws
 * it. A second LaunchedEffect calls onHomeTabSelected whenever the selected index changes.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.model.HealthCarePromoHealthHubContent
import com.nornenix.flagship.android.app.modernization.ui.components.model.HealthCarePromoOnlineContent
import com.nornenix.flagship.android.app.modernization.ui.components.model.HealthCareStaticBanner
import com.nornenix.flagship.android.app.modernization.ui.components.model.HomePageReBuyContentWrapper
import com.nornenix.flagship.android.app.modernization.ui.components.model.MenuWithTextAndArrow
import com.nornenix.flagship.android.app.modernization.ui.components.model.showHomePageFavourites
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.modernization.ui.screens.home.RenderBrandCarousel
import com.nornenix.flagship.android.app.modernization.ui.screens.home.RenderPopularDepartment
import com.nornenix.flagship.android.app.modernization.ui.screens.home.RenderInspireMeCarousal
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.modernization.data.model.HomeAdCardDataModel
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel
import com.calberel.android.modernization.data.model.HomePopularDepartmentDataModel
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel
import com.calberel.android.modernization.utils.TabItemModel
import com.calberel.android.modernization.utils.TabsModel
import app.chatbot.ShopConfig

/**
 * Rebuilds whenever vaccinationCount.intValue changes, because that value is read during
 * composition here. That recomposition restyles every tab and swaps in the element list of the
 * newly selected tab.
 */
@Composable
fun RenderHomePageTabs(
    viewModel: HomeViewModel,
    productViewModel: ProductActionViewModel,
    homeTabs: ArrayList<TabsModel>,
    navController: NavController
) {
    // The initial value only applies when the scroll state is first created, so later changes to
    // inspireMeCount do not move an existing scroll state.
    val scrollState = rememberScrollState(viewModel.inspireMeCount.intValue)
    // This holds the state object rather than its value, so it can be passed to the second effect
    // as a key and read again after every change.
    val currentTabIndex = viewModel.vaccinationCount
    // Keyed on the scroll position, so syncScrollPosition runs again on every new position and
    // cancels any run still in progress.
    LaunchedEffect(scrollState.value) {
        syncScrollPosition(viewModel, scrollState)
    }

    val mContext = LocalContext.current
    // The scope is tied to this composition, so any coroutine that the tab click action starts on
    // it is cancelled when the tabs leave composition.
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        // The loop index is the tab's identity for selection, so it must line up with the
        // positions that vaccinationCount stores.
        for ((index, tab) in homeTabs.withIndex()) {
            // The remember call is positional inside the loop, so each tab keeps its own width.
            // The width starts at 0, so the underline has zero width until the tab text has been
            // laid out once.
            val tabWidthState = remember {
                mutableIntStateOf(0)
            }
            val isSelected = currentTabIndex.intValue == index
            // This source is used with indication = null, so taps produce no ripple and only the
            // text and underline styling change.
            val interactionSource = remember { MutableInteractionSource() }

            Column(
                Modifier
                    .selectable(
                        selected = isSelected,
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        role = Role.Tab,
                        onClick = {
                            BuyAgainFavouriteAction(viewModel, index, coroutineScope, mContext, scrollState)()
                        }
                    )
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row {
                    TextComposable(
                        text = tab.name,
                        modifier = Modifier
                            // Measured width is reused for the underline below the tab name.
                            .onGloballyPositioned { tabWidthState.intValue = it.size.width }
                            .align(Alignment.CenterVertically)
                            .padding(start = 6.dp, end = 6.dp, bottom = 6.dp),
                        fontType = if (viewModel.vaccinationCount.intValue == index) {
                            FontType.BootsSharpBold
                        } else {
                            FontType.BootsSharpRegular
                        },
                        color = colorResource(
                            if (viewModel.vaccinationCount.intValue == index) {
                                R.color.blue_color
                            } else {
                                R.color.grey_base
                            }
                        ),
                        fontSize = 16,
                        lineHeight = 24
                    )

                    // The pink dot appears only in the ROI build, only on the second tab (index
                    // 1), and only while the stored flag reads false. The default passed for that
                    // flag is false. For example, with three tabs in an ROI build, the dot sits
                    // beside the second tab name until the flag is stored as true.
                    if (ShopConfig.isRoiBuild() && index == 1 && !PreferenceStore.getBoolean(
                            mContext,
                            "IS_ROI_HEALTHCARE_TAB_OPENED",
                            false
                        )
                    ) {
                        // An 8dp circle aligned to the top of the row, pushed down by 8dp of
                        // padding.
                        Box(modifier = Modifier
                            .padding(top = 8.dp)
                            .size(8.dp)
                            .background(
                                color = colorResource(R.color.adcard_pink),
                                shape = CircleShape
                            )
                            .align(Alignment.Top)
                        )
                    }
                }
                // The measured pixel width is converted to dp so the underline matches the text
                // width. For example, 150px at density 2.5 becomes 60dp. The selected tab gets a
                // 3dp accent-blue bar and the others a 2dp divider-coloured bar.
                Box(
                    modifier = Modifier
                        .width(with(LocalDensity.current) { tabWidthState.intValue.toDp() })
                        .height(
                            height = if (viewModel.vaccinationCount.intValue == index) {
                                3.dp
                            } else {
                                2.dp
                            }
                        )
                        .background(
                            color = colorResource(
                                if (viewModel.vaccinationCount.intValue == index) {
                                    R.color.accent_blue
                                } else {
                                    R.color.tab_unselected_divider
                                }
                            )
                        )
                )
            }
        }
    }
    // Only the selected tab's elements are drawn. When that tab's elementList is null, nothing is
    // drawn below the tab row.
    homeTabs[currentTabIndex.intValue].elementList?.let {
        RenderSelectedTab(
            viewModel,
            productViewModel,
            scrollState,
            it,
            navController
        )
    }
    // Runs once on first composition and again each time the selected index changes. A run still
    // in progress is cancelled when the index changes before it finishes.
    LaunchedEffect(currentTabIndex.intValue) {
        onHomeTabSelected(mContext, viewModel)
    }
}

/**
 * Draws the given elements one after another, in list order, inside a single vertically scrolling
 * column. Each branch below picks the widget that matches the element's subtype.
 */
@Composable
fun RenderSelectedTab(
    activity: HomeViewModel,
    productActionViewModel: ProductActionViewModel,
    scrollState: ScrollState,
    elementList: List<TabItemModel>,
    navController: NavController
) {
    // This is the same scroll state that is passed to the tab click action. Scrolling this column
    // restarts the LaunchedEffect keyed on scrollState.value.
    Column(
        Modifier.verticalScroll(scrollState),
        horizontalAlignment = Alignment.Start
    ) {
        // The order of elementList is the order on screen, and any duplicate element is drawn
        // again.
        for (element in elementList) {
            when (element) {
                is TabItemModel.AdCardInfo -> {
                    // The ad card's data.value is cast to HomeAdCardDataModel, so this branch
                    // relies on that payload type.
                    RenderAdCardWidget(
                        context = LocalContext.current,
                        data = element.data.value as HomeAdCardDataModel,
                        activity
                    )
                }

                is TabItemModel.AdCardBardCodeInfo -> {
                    // Nothing is rendered for bar-code ad cards.
                }

                is TabItemModel.Favourite -> {
                    // The favourites section gets 16dp padding on all sides, and its data.value is
                    // cast to HomeProductUiConfigDataModel.
                    showHomePageFavourites(
                        modifier = Modifier
                            .padding(16.dp),
                        productActionViewModel,
                        navController,
                        element.data.value as HomeProductUiConfigDataModel
                    )
                }

                is TabItemModel.InspireMe,
                is TabItemModel.VaccinationService -> {
                    // Both subtypes share one carousel, which receives the whole element rather
                    // than only its data.
                    RenderInspireMeCarousal(
                        activity,
                        element,
                        navController
                    )
                }

                is TabItemModel.OnlinePrescription -> {
                    // Online prescription and online doctor pass element.data itself, not its
                    // value, to the same promo composable.
                    HealthCarePromoOnlineContent(activity, element.data)
                }

                is TabItemModel.OnlineDoctor -> {
                    HealthCarePromoOnlineContent(activity, element.data)
                }

                is TabItemModel.HealthHub -> {
                    HealthCarePromoHealthHubContent(element.data, activity)
                }

                is TabItemModel.OnlineOpticians -> {
                    Column(
                        modifier = Modifier
                            .padding(bottom = 16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Opticians use the same promo composable but are wrapped in a column that
                        // adds 16dp of bottom padding.
                        HealthCarePromoOnlineContent(activity, element.data)
                    }
                }

                is TabItemModel.OtherLinks -> {
                    MenuWithTextAndArrow(element.data, activity)
                }

                is TabItemModel.PopularBrands -> {
                    // The brand carousel expects data.value to be a list of
                    // HomePopularBrandsDataModel.
                    RenderBrandCarousel(
                        homeViewModel = activity,
                        brandList = element.data.value as List<HomePopularBrandsDataModel>
                    )
                }

                is TabItemModel.PopularDepartments -> {
                    // The department section expects data.value to be a list of
                    // HomePopularDepartmentDataModel.
                    RenderPopularDepartment(
                        activity,
                        element.data.value as List<HomePopularDepartmentDataModel>
                    )
                }

                is TabItemModel.BannerCarousel -> {
                    // The banner carousel receives data.value without a cast.
                    PromoBannerCarousel(element.data.value, activity)
                }

                is TabItemModel.Covid -> {
                    // Covid and winter flu elements both go through the same static banner with
                    // their raw data.
                    HealthCareStaticBanner(
                        element.data,
                        activity
                    )
                }

                is TabItemModel.WinterFlu -> {
                    HealthCareStaticBanner(
                        element.data,
                        activity
                    )
                }

                is TabItemModel.ReBuy -> {
                    // Re-buy content gets 16dp of vertical padding, and its data.value is cast to
                    // HomeProductUiConfigDataModel, the same type that favourites use.
                    HomePageReBuyContentWrapper(
                        activity,
                        Modifier.padding(vertical = 16.dp),
                        productActionViewModel,
                        navController,
                        element.data.value as HomeProductUiConfigDataModel
                    )
                }
            }
        }
    }
}
