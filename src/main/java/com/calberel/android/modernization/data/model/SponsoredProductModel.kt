package com.calberel.android.modernization.data.model

/**
 * Model containing sponsored banner content.
 */
data class SponsoredProductModel(

    /** Main headline text displayed on the banner. */
    var titleText: String? = null,

    /** Color of the headline text. */
    var titleTextColor: String? = null,

    /** Supporting description text below the headline. */
    var descriptionText: String? = null,

    /** Color of the description text. */
    var descriptionTextColor: String? = null,

    /** Background color of the banner container. */
    var layoutBackgroundColor: String? = null,

    /** Text label for the call-to-action button. */
    var ctaText: String? = null,

    /** Text color of the CTA button label. */
    var ctaTextColor: String? = null,

    /** Background color of the CTA button. */
    var ctaTextBackgroundColor: String? = null,

    /** Banner image. */
    var bannerImage: String? = null
)
