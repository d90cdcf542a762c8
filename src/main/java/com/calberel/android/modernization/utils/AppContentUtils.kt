/*
 * Turns a content tree of tabs and child elements into the home screen model. getTabsInfo walks
 * each tab and hands every child to a shop or healthcare builder, chosen by the tab title. That
 * builder then picks a mapper by the child's model path. Mappers copy element values into data
 * models, and carousels are wrapped in MutableState holding a config-sized prefix next to the full
 * list. Items that depend on login or config flags are appended afterwards, and tab items and
 * top-level content are both sorted by fixed index values, so output order does not follow input
 * order.
 */
package com.calberel.android.modernization.utils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.modernization.data.model.AEMElementChild
import com.calberel.android.modernization.data.model.AEMElementRoot
import com.calberel.android.modernization.data.model.HealthCareOnlineContentTypeDataModel
import com.calberel.android.modernization.data.model.HealthCareStaticBanner
import com.calberel.android.modernization.data.model.HealthHubDataModel
import com.calberel.android.modernization.data.model.HomeAdCardBarCodeDataModel
import com.calberel.android.modernization.data.model.HomeAdCardDataModel
import com.calberel.android.modernization.data.model.HomeFavouritesDefaultContentModel
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel
import com.calberel.android.modernization.data.model.HomePopularDepartmentDataModel
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel
import com.calberel.android.modernization.data.model.HomeProfileDataModel
import com.calberel.android.modernization.data.model.HomePromotionBannerDataModel
import com.calberel.android.modernization.data.model.HomeStaticBannerDataModel
import com.calberel.android.modernization.data.model.InStoreModeDataModel
import com.calberel.android.modernization.data.model.OtherLinkDataModel

import app.chatbot.ShopConfig
import app.config2.ShopUtils
import app.context.CookieHelper
import app.delay.booleanOrFalse
import app.delay.orEmpty
import app.delay.toIntOrZero

/**
 * Fallback titles for the healthcare online cards, picked by getPlaceHolderText from the content
 * type and isRoiBuild.
 */
private const val DEFAULT_PLACE_HOLDER_APPOINTMENT_TEXT = "Appointment Booking"

private const val DEFAULT_PLACE_HOLDER_DOCTOR_TEXT = "Larkfield Online Doctor"

private const val DEFAULT_PLACE_HOLDER_OPTICIANS_TEXT = "Larkfield Opticians"

private const val DEFAULT_PLACE_HOLDER_PRESCRIPTION_ORDER_TEXT = "Prescription Ordering Service"

private const val DEFAULT_PLACE_HOLDER_PRESCRIPTION_TEXT = "Larkfield Online Prescriptions"

/**
 * Profile bar title used unless a logged-in user's first name can replace the placeholder below
 * inside the content text.
 */
private const val HOME_PROFILE_DEFAULT_TITLE_BAR_TEXT = "Welcome to Larkfield"

private const val HOME_PROFILE_NAME_PLACEHOLDER = "{firstname}"

/**
 * Maps a healthcare-promo item to one of three card types by its contentType, compared without
 * case. Indexes 16, 13 and 20 fix where each card lands after sorting, and any other content type
 * adds nothing.
 */
private fun addHealthCarePromoTabItems(item: AEMElementRoot, elementItems: ArrayList<TabItemModel>) {
    val str = item.elements.contentType?.value.orEmpty()
    when {
        str.equals("online_doctor", true) -> {
            elementItems.add(TabItemModel.OnlineDoctor(16, getOnlineContentTypeData(item)))
        }
        str.equals("online_prescription", true) -> {
            elementItems.add(TabItemModel.OnlinePrescription(13, getOnlineContentTypeData(item)))
        }
        str.equals("online_opticians", true) -> {
            elementItems.add(TabItemModel.OnlineOpticians(20, getOnlineContentTypeData(item)))
        }
    }
}

/**
 * Same pattern for static banners: static_banner_1 becomes WinterFlu at index 17 and
 * static_banner_2 becomes Covid at index 19. Other values are dropped.
 */
private fun addHealthCareStaticBannerDataItems(item: AEMElementRoot, elementItems: ArrayList<TabItemModel>) {
    val str = item.elements.contentType?.value.orEmpty()
    when {
        str.equals("static_banner_1", true) -> {
            elementItems.add(TabItemModel.WinterFlu(17, getHealthCareStaticBannerData(item)))
        }
        str.equals("static_banner_2", true) -> {
            elementItems.add(TabItemModel.Covid(19, getHealthCareStaticBannerData(item)))
        }
    }
}

/**
 * Builds healthcare tab items from one child, chosen by its exact model path; unrecognised models
 * are ignored.
 */
private fun constructHealthCareTabModelsAndUi(item: AEMElementRoot, elementItems: ArrayList<TabItemModel>, name: String) {
    when (item.model.orEmpty()) {
        "mobile-app-content/models/inspire-me-carousel" -> {
            // Because the tab name is never shop here, an inspire-me carousel in this tab becomes
            // a vaccination carousel.
            return getInspireOrVaccinationCarousal(elementItems, item, name)
        }
        "mobile-app-content/models/healthcare-promo" -> {
            addHealthCarePromoTabItems(item, elementItems)
        }
        "mobile-app-content/models/menu" -> {
            // Already-added OtherLinks are counted, so a further menu child is added only while
            // that count stays below the configured limit. With a limit of 2, a third menu child
            // is skipped.
            val arrayCount = elementItems.count { it is TabItemModel.OtherLinks }
            val otherLinksCount = ShopUtils.lookupString("HomeRedesign", "OtherLinksCount").orEmpty().toIntOrZero()
            if (arrayCount < otherLinksCount) elementItems.add(TabItemModel.OtherLinks(index = 101, data = getOtherLinksModelData(item)))
        }
        "mobile-app-content/models/healthcare-static-banner" -> {
            addHealthCareStaticBannerDataItems(item, elementItems)
        }
    }
}

/**
 * Builds shop content from one child. Profile and static banner go into the shared top-level list
 * rather than this tab's list, so they sit above the tabs; every other recognised model goes into
 * the tab.
 */
private fun constructShopTabModelsAndUi(item: AEMElementRoot, homeContentItems: ArrayList<HomeContent>, userLoginSession: Boolean, elementItems: ArrayList<TabItemModel>, name: String) {
    when (item.model.orEmpty()) {
        "mobile-app-content/models/department-carousel" -> {
            elementItems.add(getPopularDepartments(item))
        }
        "mobile-app-content/models/inspire-me-carousel" -> {
            getInspireOrVaccinationCarousal(elementItems, item, name)
        }
        "mobile-app-content/models/brand-carousel" -> {
            elementItems.add(getPopularBrands(item))
        }
        "mobile-app-content/models/favourite-products" -> {
            elementItems.add(TabItemModel.Favourite(index = 10, data = getHomeFavouritesContent(item)))
        }
        "mobile-app-content/models/static-banner" -> {
            homeContentItems.add(HomeContent.StaticBanner(index = 2, data = getStaticBanner(item)))
        }
        "mobile-app-content/models/promo-carousel" -> {
            elementItems.add(getHomePagePromotionBanner(item))
        }
        "mobile-app-content/models/profile" -> {
            homeContentItems.add(HomeContent.Profile(index = 1, data = getProfileInfo(item, userLoginSession)))
        }
    }
}

/**
 * The first value follows the in-store mode config flag; the second is always true.
 */
fun getAdCardBarCodeDetails(): HomeAdCardBarCodeDataModel {
    return HomeAdCardBarCodeDataModel(ShopConfig.isInstoreModeEnabled(), true)
}

/**
 * Fixed starting values, with the last field pairing the baseRewardPoint and amountForPoint config
 * strings in that order.
 */
fun getAdCardDetails(): MutableState<HomeAdCardDataModel> {
    return mutableStateOf(HomeAdCardDataModel(false, true, "", 0, null, null, null, Pair(ShopUtils.lookupString("TelreZa", "baseRewardPoint").orEmpty(), ShopUtils.lookupString("TelreZa", "amountForPoint").orEmpty())))
}

/**
 * Copies banner fields straight from the element; an empty link type becomes internal, and the
 * first value is always false.
 */
fun getHealthCareStaticBannerData(item: AEMElementRoot): HealthCareStaticBanner {
    return HealthCareStaticBanner(false, item.elements.boldText?.value.orEmpty(), item.elements.normalText?.value.orEmpty(), item.elements.image?.value.orEmpty(), item.elements.ctaText?.value.orEmpty(), item.elements.linkType?.value.orEmpty().ifEmpty { "internal" }, item.elements.ctaColour?.value.orEmpty(), item.elements.ctaLink?.value.orEmpty(), item.elements.backgroundColour?.value.orEmpty())
}

/**
 * isRoiBuild switches the title, endpoint key, button text and both colours. Both builds share the
 * internal link type and the #171b60 colour.
 */
fun getHealthHubDataModel(): HealthHubDataModel {
    val findOutMore = "FIND OUT MORE"
    val title = if (ShopConfig.isRoiBuild()) findOutMore else "Larkfield Health Hub "
    val endPoint = if (ShopConfig.isRoiBuild()) ShopUtils.lookupString("AppHome", "HEALTHCARE_SERVICES_END_POINT")!! else ShopUtils.lookupString("AppHome", "HEALTH_HUB_END_POINT")!!
    val buttonText = if (ShopConfig.isRoiBuild()) findOutMore else "VISIT HEALTH HUB"
    val bgColour = if (ShopConfig.isRoiBuild()) "#F2F2F7" else "#96d8be"
    val iconColour = if (ShopConfig.isRoiBuild()) "#F2F2F7" else "#96d8be"
    return HealthHubDataModel(null, null, title, 0, buttonText, "internal", "#171b60", bgColour, endPoint, iconColour)
}

/**
 * Default favourite content is built only for the favourite-products model and stays null
 * otherwise. The favourites flag is on only when the homepageFavouriteEnabled config string equals
 * true, ignoring case.
 */
fun getHomeFavouritesContent(data: AEMElementRoot): MutableState<HomeProductUiConfigDataModel> {
    var homeFavouritesDefaultContentModel: HomeFavouritesDefaultContentModel? = null
    if (data.model.orEmpty() == "mobile-app-content/models/favourite-products") {
        val elements: AEMElementChild = data.elements
        homeFavouritesDefaultContentModel = HomeFavouritesDefaultContentModel(elements.title?.value.orEmpty(), elements.loggedOutImage?.value.orEmpty(), elements.loggedOutText?.value.orEmpty())
    }
    return mutableStateOf(HomeProductUiConfigDataModel(true, false, false, false, ShopUtils.lookupString("HomeRedesign", "homepageFavouriteEnabled").equals("true", true), false, ShopConfig.isFavouritesOnLoad(), homeFavouritesDefaultContentModel))
}

/**
 * Keeps a carousel item only when both its text and CTA link are non-empty. Items missing either
 * are dropped before the count limit is applied.
 */
fun getHomePagePromotionBanner(data: AEMElementRoot?): TabItemModel.BannerCarousel {
    val carouselList = ArrayList<HomePromotionBannerDataModel>()
    if (data != null) {
        if (data.model.orEmpty() == "mobile-app-content/models/promo-carousel") {
            data.elements.getItems()?.forEach { element ->
                if (!element.elements.text?.value.orEmpty().isEmpty() && !element.elements.ctaLink?.value.orEmpty().isEmpty()) {
                    carouselList.add(HomePromotionBannerDataModel(element.elements.image?.value.orEmpty(), element.elements.text?.value.orEmpty(), element.elements.subText?.value.orEmpty(), element.elements.ctaLink?.value.orEmpty(), "#05054B", "#FFFFFF", element.elements.linkType?.value.orEmpty(), element.elements.ctaText?.value.orEmpty()))
                }
            }
        }
    }
    // Only the first N valid banners are shown, where N comes from config. The full filtered list
    // stays in originalPromoList. Example: 5 valid items with a count of 3 show 3; a missing count
    // gives 0 and shows none.
    return TabItemModel.BannerCarousel(index = 8, data = mutableStateOf(carouselList.take(ShopUtils.lookupString("HomeRedesign", "PromotionBannerCarousalCount").orEmpty().toIntOrZero()).toMutableList()), originalPromoList = carouselList)
}

fun getInStoreModeDetails(isInStoreMode: Boolean = false): InStoreModeDataModel {
    // isDefaultContent is always false here. Only the in-store flag comes from the caller.
    return InStoreModeDataModel(isDefaultContent = false, inStoreModeEnabled = isInStoreMode)
}

fun getInspireMe(data: AEMElementRoot?): TabItemModel.InspireMe {
    val dataModels = prepareInspireMeData(data)
    // The same config count sets both the reported item count and how many items are visible. The
    // full list is kept in originalInspireMeList.
    return TabItemModel.InspireMe(index = 21, maxCarouselItemCount = ShopConfig.getInspireMeCarouselCount(), data = mutableStateOf(dataModels.take(ShopConfig.getInspireMeCarouselCount())), originalInspireMeList = dataModels)
}

/**
 * The tab title decides the carousel type, ignoring case: shop gives InspireMe and any other tab
 * gives VaccinationService. Both are built from the same parsed items.
 */
private fun getInspireOrVaccinationCarousal(elementItems: ArrayList<TabItemModel>, item: AEMElementRoot, name: String) {
    if (name.equals("shop", true)) {
        elementItems.add(getInspireMe(item))
    } else {
        elementItems.add(getVaccinationServices(item))
    }
}

/**
 * The card title is the fixed placeholder for its content type, while the description element
 * supplies the description. CTA text is always white on the ctaColour background, and the link
 * comes from getUrlValue, so it can be null.
 */
fun getOnlineContentTypeData(item: AEMElementRoot): HealthCareOnlineContentTypeDataModel {
    val type = item.elements.contentType?.value.orEmpty()
    val compId = item.model.orEmpty()
    val desc = getPlaceHolderText(item.elements.contentType?.value.orEmpty())
    val title = item.elements.description?.value.orEmpty()
    val image = item.elements.image?.value.orEmpty()
    val imageSecondary = item.elements.imageSecondary?.value.orEmpty()
    val ctaColour = item.elements.ctaColour?.value.orEmpty()
    return HealthCareOnlineContentTypeDataModel(contentType = type, model = compId, isDefaultContent = false, title = desc, description = title, primaryImageUrl = image, secondaryImageUrl = imageSecondary, ctaText = item.elements.ctaText?.value.orEmpty(), ctaType = item.elements.linkType?.value.orEmpty().ifEmpty { "internal" }, ctaColor = "#FFFFFF", ctaBackgroundColor = ctaColour, ctaLink = getUrlValue(item.elements), ctaNewText = item.elements.ctaNewText?.value.orEmpty(), newTextExpiry = item.elements.newTextExpiry?.value.orEmpty(), ctaLearnText = item.elements.ctaLearnText?.value.orEmpty(), ctaLearnLink = item.elements.ctaLearnLink?.value.orEmpty())
}

/**
 * The URL follows getUrlValue's order of preference and can be null; an empty link type becomes
 * internal.
 */
private fun getOtherLinksModelData(item: AEMElementRoot): OtherLinkDataModel {
    val url = getUrlValue(item.elements)
    val linkType = item.elements.linkType?.value.orEmpty().ifEmpty { "internal" }
    val text = item.elements.text?.value.orEmpty()
    return OtherLinkDataModel(url, linkType, text)
}

/**
 * Matching here is exact, so only these lower-case content types get a placeholder; any other
 * value, including another casing, yields an empty string. Only opticians ignores isRoiBuild.
 */
fun getPlaceHolderText(contentType: String): String = when (contentType) {
    "online_doctor" -> {
        if (ShopConfig.isRoiBuild()) {
            DEFAULT_PLACE_HOLDER_APPOINTMENT_TEXT
        } else {
            DEFAULT_PLACE_HOLDER_DOCTOR_TEXT
        }
    }
    "online_prescription" -> {
        if (ShopConfig.isRoiBuild()) {
            DEFAULT_PLACE_HOLDER_PRESCRIPTION_ORDER_TEXT
        } else {
            DEFAULT_PLACE_HOLDER_PRESCRIPTION_TEXT
        }
    }
    "online_opticians" -> {
        DEFAULT_PLACE_HOLDER_OPTICIANS_TEXT
    }
    else -> ""
}

/**
 * Brands need both an image and a link to be kept. Example: four items, one with no image, and a
 * configured count of 2 leave three in originalBrandList and show the first two.
 */
fun getPopularBrands(data: AEMElementRoot?): TabItemModel.PopularBrands {
    val carouselList = ArrayList<HomePopularBrandsDataModel>()
    if (data != null) {
        if (data.model.orEmpty() == "mobile-app-content/models/brand-carousel") {
            data.elements.getItems()?.forEach { element ->
                if (element.elements.image?.value.orEmpty().isNotEmpty() && element.elements.link?.value.orEmpty().isNotEmpty()) {
                    carouselList.add(HomePopularBrandsDataModel(element.elements.text?.value.orEmpty(), element.elements.image?.value.orEmpty(), element.elements.link?.value.orEmpty(), element.elements.linkType?.value.orEmpty().ifEmpty { "internal" }))
                }
            }
        }
    }
    return TabItemModel.PopularBrands(index = 11, data = mutableStateOf(carouselList.take(ShopUtils.lookupString("HomeRedesign", "PopularBrandCarousalCount").orEmpty().toIntOrZero())), originalBrandList = carouselList)
}

/**
 * A department is kept only when it has a non-empty hasSubCategory value and a non-empty category
 * id. The model check here is case-sensitive.
 */
fun getPopularDepartments(data: AEMElementRoot?): TabItemModel.PopularDepartments {
    val carouselList = ArrayList<HomePopularDepartmentDataModel>()
    if (data != null && data.model.equals("mobile-app-content/models/department-carousel", false)) {
        data.elements.getItems()?.forEach { element ->
            if (!element.elements.hasSubCategory?.value.isNullOrEmpty() && element.elements.categoryId?.value.orEmpty().isNotEmpty()) {
                carouselList.add(HomePopularDepartmentDataModel(element.elements.image?.value.orEmpty(), element.elements.text?.value.orEmpty(), element.elements.categoryId?.value.orEmpty()))
            }
        }
    }
    return TabItemModel.PopularDepartments(index = 9, data = mutableStateOf(carouselList.take(ShopUtils.lookupString("HomeRedesign", "PopularDepartmentCarousalCount").orEmpty().toIntOrZero())), originalDeptList = carouselList)
}

/**
 * Falls back to a default HomeProfileDataModel when data is null or its model is not exactly the
 * profile path.
 */
fun getProfileInfo(data: AEMElementRoot?, userLoginSession: Boolean?): HomeProfileDataModel {
    var model = HomeProfileDataModel()
    if (data != null && data.model.equals("mobile-app-content/models/profile", false)) {
        model = getRefinedProfileData(data, userLoginSession)
    }
    return model
}

/**
 * Personalises the title only when userLoginSession is true, the content text contains {firstname}
 * and a stored first name is non-empty. In every other case the default title is used, even if
 * content text exists. Example: 'Hi {firstname}' with a stored name becomes 'Hi ' followed by that
 * name.
 */
private fun getProfileToolbarText(appContentToolbarText: String, userLoginSession: Boolean?): String {
    var titleText = HOME_PROFILE_DEFAULT_TITLE_BAR_TEXT
    if (userLoginSession.booleanOrFalse()) {
        val isNameAvail = appContentToolbarText.contains(HOME_PROFILE_NAME_PLACEHOLDER, false)
        if (isNameAvail) {
            val firstName = PreferenceStore.getString(CookieHelper.application, "USER_FIRST_NAME").orEmpty()
            if (firstName.isNotEmpty()) titleText = appContentToolbarText.replace(HOME_PROFILE_NAME_PLACEHOLDER, firstName)
        }
    }
    return titleText
}

/**
 * Only the last flag varies, following the rebuy-on-home config.
 */
fun getReBuyItems(): MutableState<HomeProductUiConfigDataModel> {
    return mutableStateOf(HomeProductUiConfigDataModel(true, false, false, false, false, ShopConfig.isRebuyHomeEnabled()))
}

private fun getRefinedProfileData(aemElementRoot: AEMElementRoot, userLoginSession: Boolean?): HomeProfileDataModel {
    return HomeProfileDataModel(aemElementRoot.elements.icon?.value.orEmpty(), getProfileToolbarText(aemElementRoot.elements.text?.value.orEmpty(), userLoginSession))
}

/**
 * Starts from a default model and overwrites only text and icon, and only for an exact
 * static-banner model.
 */
fun getStaticBanner(data: AEMElementRoot?): HomeStaticBannerDataModel {
    val model = HomeStaticBannerDataModel()
    if (data != null && data.model.equals("mobile-app-content/models/static-banner", false)) {
        model.text = data.elements.text?.value.orEmpty()
        model.iconUrl = data.elements.icon?.value.orEmpty()
    }
    return model
}

/**
 * Builds one TabsModel per tab in source order. A tab titled neither shop nor healthcare still
 * appears, with an empty item list. Top-level items from all tabs share one list. With null data,
 * the result holds only the in-store item, when enabled, plus an empty Tabs entry.
 */
fun getTabsInfo(data: AEMElementRoot?, userLoginSession: Boolean, isInStoreMode: Boolean): HomeContentDataModel {
    val elementItems = ArrayList<HomeContent>()
    val tabItems = ArrayList<TabsModel>()
    data?.elements?.tabs?.forEach { tabItem ->
        val name = tabItem.title.orEmpty()
        val list = ArrayList<TabItemModel>()
        (tabItem.elements.children as List<AEMElementRoot>).forEach { item ->
            when {
                name.equals("shop", true) -> {
                    constructShopTabModelsAndUi(item, elementItems, userLoginSession, list, name)
                }
                name.equals("healthcare", true) -> {
                    constructHealthCareTabModelsAndUi(item, list, name)
                }
            }
        }
        // Config- and login-dependent items are appended after the content items, so only the sort
        // below places them.
        val modelList = includeAdditionalTabContent(name, list, userLoginSession)
        // Kotlin's sortBy is stable, so items sharing an index, such as several OtherLinks at 101,
        // keep their content order. Resulting shop order: barcode card 6, ad card 7, promo
        // carousel 8, departments 9, favourites 10, brands 11, rebuy 12, inspire-me 21.
        if (modelList.size > 1) {
            // Items are shown in the order of their display index
            modelList.sortBy {
                when (it) {
                    is TabItemModel.BannerCarousel -> it.index
                    is TabItemModel.PopularDepartments -> it.index
                    is TabItemModel.PopularBrands -> it.index
                    is TabItemModel.InspireMe -> it.index
                    is TabItemModel.AdCardInfo -> it.index
                    is TabItemModel.Favourite -> it.index
                    is TabItemModel.ReBuy -> it.index
                    is TabItemModel.OnlinePrescription -> it.index
                    is TabItemModel.HealthHub -> it.index
                    is TabItemModel.OnlineDoctor -> it.index
                    is TabItemModel.WinterFlu -> it.index
                    is TabItemModel.VaccinationService -> it.index
                    is TabItemModel.Covid -> it.index
                    is TabItemModel.OnlineOpticians -> it.index
                    is TabItemModel.OtherLinks -> it.index
                    is TabItemModel.AdCardBardCodeInfo -> it.index
                }
            }
        }
        tabItems.add(TabsModel(name, modelList))
    }
    // The in-store item is added once, after every tab is processed, however many tabs there are.
    val items = includeAdditionalHomeContent(elementItems, isInStoreMode)
    // Tabs uses index 200, so it sorts after profile (1), static banner (2) and in-store mode (3).
    items.add(HomeContent.Tabs(200, tabItems))
    if (items.size > 1) {
        items.sortBy {
            when (it) {
                is HomeContent.Profile -> it.index
                is HomeContent.StaticBanner -> it.index
                is HomeContent.InStoreMode -> it.index
                is HomeContent.Tabs -> it.index
            }
        }
    }
    return HomeContentDataModel(items)
}

/**
 * Picks a link in this order: for online_doctor under isRoiBuild, two appointment config values
 * joined; otherwise a non-empty ctaLink; otherwise a non-empty link; otherwise null. The content
 * type check ignores case.
 */
private fun getUrlValue(elements: AEMElementChild): String? {
    elements.contentType?.value?.let {
        if (it.equals("online_doctor", true) && ShopConfig.isRoiBuild()) {
            return ShopUtils.lookupString("Appointment", "Web_URL") + ShopUtils.lookupString("Appointment", "Appointment_CMC")
        }
    }
    if (elements.ctaLink != null && elements.ctaLink?.value.orEmpty().isNotEmpty()) {
        return elements.ctaLink?.value.orEmpty()
    } else if (elements.link != null && elements.link?.value.orEmpty().isNotEmpty()) {
        return elements.link?.value.orEmpty()
    }
    return null
}

/**
 * Same items and count limit as getInspireMe, but index 18 places it among the healthcare cards,
 * between WinterFlu (17) and Covid (19).
 */
fun getVaccinationServices(data: AEMElementRoot?): TabItemModel.VaccinationService {
    val dataModels = prepareInspireMeData(data)
    return TabItemModel.VaccinationService(index = 18, maxCarouselItemCount = ShopConfig.getInspireMeCarouselCount(), data = mutableStateOf(dataModels.take(ShopConfig.getInspireMeCarouselCount())), originalVaccinationList = dataModels)
}

/**
 * Adds the in-store card only when the feature is enabled; the isInStoreMode argument sets its
 * state, not whether it is shown. Returns the same list it was given.
 */
private fun includeAdditionalHomeContent(elementItems: ArrayList<HomeContent>, isInStoreMode: Boolean): ArrayList<HomeContent> {
    if (ShopConfig.isInstoreModeEnabled()) {
        elementItems.add(HomeContent.InStoreMode(index = 3, data = mutableStateOf(getInStoreModeDetails(isInStoreMode))))
    }
    return elementItems
}

/**
 * Mutates and returns the given list. Shop gets rebuy only when logged in, the barcode card only
 * when in-store mode is enabled, and the ad card always. Healthcare always gets one HealthHub, at
 * 14 under isRoiBuild or 15 otherwise, both between prescriptions (13) and doctor (16).
 */
private fun includeAdditionalTabContent(name: String, elementItems: ArrayList<TabItemModel>, userLoginSession: Boolean): ArrayList<TabItemModel> {
    if (name.equals("shop", true)) {
        if (userLoginSession) {
            elementItems.add(TabItemModel.ReBuy(index = 12, data = getReBuyItems()))
        }
        if (ShopConfig.isInstoreModeEnabled()) {
            elementItems.add(TabItemModel.AdCardBardCodeInfo(index = 6, data = getAdCardBarCodeDetails()))
        }
        elementItems.add(TabItemModel.AdCardInfo(index = 7, data = getAdCardDetails()))
    }
    if (name.equals("healthcare", true)) {
        if (ShopConfig.isRoiBuild()) {
            elementItems.add(TabItemModel.HealthHub(14, getHealthHubDataModel()))
        } else {
            elementItems.add(TabItemModel.HealthHub(15, getHealthHubDataModel()))
        }
    }
    return elementItems
}

/**
 * Unlike the other carousels, no item is filtered out. Each child's own model path and its
 * elements travel along with the copied fields.
 */
private fun prepareInspireMeData(data: AEMElementRoot?): List<HomeInspireMeDataModel> {
    val carouselList = ArrayList<HomeInspireMeDataModel>()
    if (data != null && data.model.equals("mobile-app-content/models/inspire-me-carousel", false)) {
        data.elements.getItems()?.forEach { element ->
            val compId: String = element.model.orEmpty()
            val childElements: AEMElementChild = element.elements
            carouselList.add(HomeInspireMeDataModel(childElements.image?.value.orEmpty(), childElements.title?.value.orEmpty(), childElements.linkType?.value.orEmpty(), childElements.link?.value.orEmpty(), compId, childElements))
        }
    }
    return carouselList
}
