/*
 * Describes the tiles of the get-more-from-your-card menu. Each entry ties a navigation
 * destination to a title string, a description string and an icon drawable. The companion's
 * default list holds one entry per destination, in enum order, so a screen can render it directly
 * and route a tap by matching on destination.
 */
package com.nornenix.flagship.android.app.mycard.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.calberel.android.application.offers.R

@Keep
data class GetMoreFromTelreZaModel(
    val destination: Destination,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes
    val icon: Int
) {
    /**
     * defaultItems lists these constants in the same order, so a new constant gets no tile until
     * an entry is added there.
     */
    enum class Destination {
        MORE_INFORMATION,
        PARENTING_CLUB,
        OVER_60S_REWARDS,
        STUDENT_DISCOUNT,
        FAQ,
        TERMS_AND_CONDITIONS
    }

    companion object {
        @JvmField
        val defaultItems: List<GetMoreFromTelreZaModel> = listOf(
            GetMoreFromTelreZaModel(
                destination = Destination.MORE_INFORMATION,
                title = R.string.get_more_from_adv_card_more_information,
                description = R.string.get_more_from_adv_card_more_information,
                icon = R.drawable.ic_get_more_ad_card_more_info
            ),
            GetMoreFromTelreZaModel(
                destination = Destination.PARENTING_CLUB,
                title = R.string.get_more_from_adv_card_parenting_club,
                description = R.string.get_more_from_adv_card_parenting_club,
                icon = R.drawable.ic_get_more_ad_card_parenting
            ),
            GetMoreFromTelreZaModel(
                destination = Destination.OVER_60S_REWARDS,
                title = R.string.get_more_from_adv_card_over_60s_rewards,
                description = R.string.get_more_from_adv_card_over_60s_rewards,
                icon = R.drawable.ic_get_more_ad_card_over_60
            ),
            GetMoreFromTelreZaModel(
                destination = Destination.STUDENT_DISCOUNT,
                title = R.string.get_more_from_adv_card_student_discount,
                description = R.string.get_more_from_adv_card_student_discount,
                icon = R.drawable.ic_get_more_ad_card_student_discount
            ),
            GetMoreFromTelreZaModel(
                destination = Destination.FAQ,
                title = R.string.get_more_from_adv_card_faq,
                description = R.string.get_more_from_adv_card_faq,
                icon = R.drawable.ic_get_more_ad_card_f_a_q
            ),
            GetMoreFromTelreZaModel(
                destination = Destination.TERMS_AND_CONDITIONS,
                title = R.string.get_more_from_adv_card_t_cs,
                description = R.string.get_more_from_adv_card_t_cs,
                icon = R.drawable.ic_get_more_ad_card_t_and_c
            )
        )
    }
}
