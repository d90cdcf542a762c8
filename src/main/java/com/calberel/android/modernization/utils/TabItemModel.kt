/*
 * Models the items a tab can hold as one closed set of variants, each pairing an index with its
 * data payload. Some variants keep their data inside a Compose MutableState, so writing a new
 * value notifies composition readers without building a new item. The list variants also keep a
 * plain list passed in at construction beside that state. Callers branch on the variant to choose
 * how each payload is handled.
 */
package com.calberel.android.modernization.utils

import androidx.compose.runtime.MutableState
import com.calberel.android.modernization.data.model.HealthCareOnlineContentTypeDataModel
import com.calberel.android.modernization.data.model.HealthCareStaticBanner
import com.calberel.android.modernization.data.model.HealthHubDataModel
import com.calberel.android.modernization.data.model.HomeAdCardBarCodeDataModel
import com.calberel.android.modernization.data.model.HomeAdCardDataModel
import com.calberel.android.modernization.data.model.HomeInspireMeDataModel
import com.calberel.android.modernization.data.model.HomePopularBrandsDataModel
import com.calberel.android.modernization.data.model.HomePopularDepartmentDataModel
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel
import com.calberel.android.modernization.data.model.HomePromotionBannerDataModel
import com.calberel.android.modernization.data.model.OtherLinkDataModel

/**
 * Because the class is sealed, a when over TabItemModel can be exhaustive without an else branch,
 * and adding a variant makes such whens fail to compile until they handle it.
 */
sealed class TabItemModel {

    data class Covid(val index: Int, val data: HealthCareStaticBanner) : TabItemModel()
    /**
     * The state list and originalVaccinationList are independent, so writing a filtered or trimmed
     * list to data leaves the original intact. maxCarouselItemCount is a var in the constructor,
     * so it can change later and still counts in equals and hashCode.
     */
    data class VaccinationService(
        val index: Int,
        var maxCarouselItemCount: Int,
        val data: MutableState<List<HomeInspireMeDataModel>>,
        val originalVaccinationList: List<HomeInspireMeDataModel>
    ) : TabItemModel()

    /**
     * Unlike Covid, data is a var, so the banner can be replaced in place, and equality follows
     * the current banner.
     */
    data class WinterFlu(val index: Int, var data: HealthCareStaticBanner) : TabItemModel()
    data class OnlinePrescription(
        val index: Int,
        val data: HealthCareOnlineContentTypeDataModel
    ) : TabItemModel()

    data class OnlineDoctor(
        val index: Int,
        val data: HealthCareOnlineContentTypeDataModel
    ) : TabItemModel()

    data class OnlineOpticians(
        val index: Int,
        val data: HealthCareOnlineContentTypeDataModel
    ) : TabItemModel()

    /**
     * Same shape as VaccinationService: a mutable count plus a state list with its separately held
     * original.
     */
    data class InspireMe(
        val index: Int,
        var maxCarouselItemCount: Int,
        val data: MutableState<List<HomeInspireMeDataModel>>,
        val originalInspireMeList: List<HomeInspireMeDataModel>
    ) : TabItemModel()

    data class HealthHub(val index: Int, val data: HealthHubDataModel) : TabItemModel()
    data class OtherLinks(val index: Int, val data: OtherLinkDataModel) : TabItemModel()
    /**
     * Only the single card sits in state; index stays fixed.
     */
    data class AdCardInfo(val index: Int, val data: MutableState<HomeAdCardDataModel>) :
        TabItemModel()

    data class AdCardBardCodeInfo(
        val index: Int,
        val data: HomeAdCardBarCodeDataModel
    ) : TabItemModel()

    data class PopularBrands(
        val index: Int,
        val data: MutableState<List<HomePopularBrandsDataModel>>,
        val originalBrandList: List<HomePopularBrandsDataModel>
    ) : TabItemModel()

    data class PopularDepartments(
        val index: Int,
        val data: MutableState<List<HomePopularDepartmentDataModel>>,
        val originalDeptList: List<HomePopularDepartmentDataModel>
    ) : TabItemModel()

    data class Favourite(
        val index: Int,
        val data: MutableState<HomeProductUiConfigDataModel>
    ) : TabItemModel()

    data class BannerCarousel(
        val index: Int,
        val data: MutableState<List<HomePromotionBannerDataModel>>,
        val originalPromoList: List<HomePromotionBannerDataModel>
    ) : TabItemModel()

    /**
     * Both the state holder and its value can be replaced. Swapping the holder does not notify
     * readers of the old holder.
     */
    data class ReBuy(
        val index: Int,
        var data: MutableState<HomeProductUiConfigDataModel>
    ) : TabItemModel()

}
