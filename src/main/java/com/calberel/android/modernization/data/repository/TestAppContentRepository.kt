/*
 * Serves home-screen content from a content tree built in memory rather than from a remote source.
 * The class implements AppContentRepository, so any code that is typed to that interface can be
 * given this class. A call to fetchAppContentForHome runs createTestData, which builds the whole
 * tree afresh, and wraps the result in a SuccessResult. No state is kept between calls, so calls
 * need no particular order and do not affect each other. Changing what the home screen shows in
 * this mode means editing the literals in createTestData.
 */
package com.calberel.android.modernization.data.repository

import app.ApplicationHolder
import com.calberel.android.modernization.data.model.AEMElementChild
import com.calberel.android.modernization.data.model.AEMElementRoot
import com.calberel.android.modernization.data.model.AEMElementValue
import kotlinx.coroutines.CoroutineDispatcher
import network.ApiResult
import network.SuccessResult

/**
 * The class holds no fields that change after construction, so one instance can serve any number
 * of callers at the same time. Each caller gets its own tree, because the tree is rebuilt inside
 * every fetch instead of being cached. Code that walks the result can rely on this shape: two
 * containers, with Shop listed before Healthcare. Shop holds 4 items, two of which are carousels
 * holding 5 and 10 entries. Healthcare holds 8 items. That makes 12 container items and 15
 * carousel entries.
 */
class TestAppContentRepository(
    private val ioDispatcher: CoroutineDispatcher,
    ) : AppContentRepository {
    // Fixed content tree (Shop and Healthcare containers) served instead of remote content.
    private fun createTestData(): AEMElementRoot {

        // Tree shape: the root holds order ["root_order"] and two rootItems, the "Shop" and
        // "Healthcare" content-container entries. Each container has a containerTitle and an
        // ordered containerItems list. Each item's componentPath names the model it is read as,
        // and its id identifies it. Shop holds 4 items: profile, static-banner, a promo-carousel
        // with 5 promo-banner entries, and a brand-carousel with 10 brand entries. Healthcare
        // holds 8 items: 3 healthcare-promo, 1 healthcare-static-banner and 4 menu links. Item
        // order in each list is kept as written. Each value carries a type tag, "string" or
        // "text/html". The HTML values keep entities such as &amp; and trailing spaces unchanged.
        // "{firstname}" in the profile title is left literal here and is not filled in by this
        // class. Some altText values are empty strings. Ids may contain spaces, '/' and '%' and
        // are used as written. A new tree is built on every call, so each result is a separate
        // object graph.
        return AEMElementRoot(
            order = listOf("root_order"),
            children = AEMElementChild(
                rootItems = listOf(
                    AEMElementRoot(
                        children = AEMElementChild(
                            containerTitle = AEMElementValue(
                                value = "Shop",
                                type = "string"
                            ),
                            containerItems = listOf(
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        title = AEMElementValue(
                                            value = "Hello {firstname}",
                                            type = "string"
                                        ),
                                        image = AEMElementValue(
                                            value = "https://assets.examplemart.example/content/dam/10279652.jpg",
                                            type = "string"
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/profile",
                                    id = "profile_uk"
                                ),
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        title = AEMElementValue(
                                            value = "<p><b>Free home delivery</b> when you spend €40!</p> ",
                                            type = "text/html"
                                        ),
                                        image = AEMElementValue(
                                            value = "https://assets.examplemart.example/content/dam/mobile-app/roi_shop_images/delivery-van-icon.png",
                                            type = "string"
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/static-banner",
                                    id = "staticbanner-roi"
                                ),
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        carouselItems = listOf(
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    buttonURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/beauty/luxury-beauty-skincare/luxury-beauty-offers",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    title = AEMElementValue(
                                                        value = "<p>Beauty</p>",
                                                        type = "text/html"
                                                    ),
                                                    elementText = AEMElementValue(
                                                        value = "<p>Save up to 25% on selected premium beauty, No7 &amp; makeup</p> ",
                                                        type = "text/html"
                                                    ),
                                                    backgroundColour = AEMElementValue(
                                                        value = "#05054B",
                                                        type = "string"
                                                    ),
                                                    buttonText = AEMElementValue(
                                                        value = "SHOP NOW",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/examplemart/events/2024---2025/07--march/e125-beauty-sut25pc/E149_App_Banner_SUT25pc_Combo.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "Fenty Beauty, NEOM Wellbeing, Kerastase and Number 7 products surrounded by flowers on a purple background",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/promo-banner",
                                                id = "2003_E149_Premium/No7/SSC_SUT25%"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    buttonURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/fragrance/shop-all-fragrance?criteria.promotionalText=Save+up+to+20+percent+on+selected+fragrance",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    title = AEMElementValue(
                                                        value = "<p>Fragrance</p> ",
                                                        type = "string"
                                                    ),
                                                    elementText = AEMElementValue(
                                                        value = "<p>Save up to 20% on selected fragrance from the brands you know &amp; love</p> ",
                                                        type = "text/html"
                                                    ),
                                                    backgroundColour = AEMElementValue(
                                                        value = "#05054B",
                                                        type = "string"
                                                    ),
                                                    buttonText = AEMElementValue(
                                                        value = "SHOP NOW",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/examplemart/events/2024---2025/07--march/e208_frag_sut20/E208_app.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "Marc Jacobs, Gucci, Valentino and Burberry products surrounded by flowers on a purple background",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/promo-banner",
                                                id = "2003_E208_Fragrance_SUT20%"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    buttonURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/beauty/skincare/korean-skincare?criteria.promotionalText=Save+10+percent+on+selected+Beauty+Skincare---Save+15+percent+on+Beauty+of+Joseon+relief+sun+-+online+only---Save+10+percent+on+selected+Skincare&criteria.brand=Beauty+of+Joseon",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    title = AEMElementValue(
                                                        value = "<p>Beauty of Joseon</p> ",
                                                        type = "text/html"
                                                    ),
                                                    elementText = AEMElementValue(
                                                        value = "<p>Save 10% with Korean skincare recipes handed down for centuries &amp; revamp your skincare</p> ",
                                                        type = "text/html"
                                                    ),
                                                    backgroundColour = AEMElementValue(
                                                        value = "#05054B",
                                                        type = "string"
                                                    ),
                                                    buttonText = AEMElementValue(
                                                        value = "SHOP NOW",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/dx-images/2024-2025/7--march/wc-1703/ABF160_Beauty_of_Joseon.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/promo-banner",
                                                id = "2203_BeautyofJoseon_Offer_BMG"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    buttonURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/sitesearch?criteria.promotionalText=Receive+%E2%82%AC10+worth+of+points+for+every+%E2%82%AC70+spent+on+selected+electrical+beauty",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    title = AEMElementValue(
                                                        value = "<p>Electrical</p> ",
                                                        type = "text/html"
                                                    ),
                                                    elementText = AEMElementValue(
                                                        value = "<p>Receive €10 on your Advantage Card for every €70 spent on selected electrical</p> ",
                                                        type = "text/html"
                                                    ),
                                                    backgroundColour = AEMElementValue(
                                                        value = "#05054B",
                                                        type = "string"
                                                    ),
                                                    buttonText = AEMElementValue(
                                                        value = "SHOP NOW",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/examplemart/events/2024---2025/07--march/e209-eb-10wop/E164_EB_10WOP_App_ROI.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "Philips, Dyson and Braun products on a pink background",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/promo-banner",
                                                id = "2103_E209_EB_10WOP"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    buttonURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/future-renew?criteria.promotionalText=Use+code+REVERSE10+and+save+%E2%82%AC10+on+selected+No7+Future+Renew+-+online+only",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    title = AEMElementValue(
                                                        value = "<p>No7</p> ",
                                                        type = "text/html"
                                                    ),
                                                    elementText = AEMElementValue(
                                                        value = "<p>3 for 2 on selected No7, including Future Renew. Plus, save an extra €10 with code REVERSE10</p> ",
                                                        type = "text/html"
                                                    ),
                                                    backgroundColour = AEMElementValue(
                                                        value = "#05054B",
                                                        type = "string"
                                                    ),
                                                    buttonText = AEMElementValue(
                                                        value = "SHOP NOW",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/dx-images/2024-2025/7--march/wc-1003/No7_future_renew_save10_MC_ROI.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "Number 7 products in front of green rewind arrows on a green background",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/promo-banner",
                                                id = "1303_No7_3f2_Save10"
                                            )
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/promo-carousel",
                                    id = "W2 Saturday App Banners"
                                ),
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        carouselItems = listOf(
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    linkURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/no7",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/homepage-images---mo/shop/APP_HPredesign_BrandImages_No7.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/brand",
                                                id = "brand_test"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    linkURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/Examplemart-brands",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/uk_shop_images/popular_brands/Examplemart-Logo-App.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "Examplemart",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/brand",
                                                id = "brand_test1"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    linkURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/dyson",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/uk_shop_images/popular_brands/dyson%20logo%20app.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "Dyson",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/brand",
                                                id = "brand_test2"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    linkURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/oral-b",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/dx-images/2024-2025/november/wc-0411/0611_App_BrandImage_OralB.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/brand",
                                                id = "OralB_Logo"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    linkURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/loreal",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/uk_shop_images/popular_brands/L%27Oreal%20logo%20app.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "Loreal",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/brand",
                                                id = "brand_test3"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    linkURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/estee-lauder",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/uk_shop_images/popular_brands/Lauder%20logo%20app.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/brand",
                                                id = "brand_test4"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    linkURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/philips",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/dx-images/2024-2025/november/wc-0411/0611_App_BrandImage_Philips.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/brand",
                                                id = "Philips_Logo"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    linkURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/clinique",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/dx-images/2024-2025/november/wc-0411/0611_App_BrandImage_Clinique.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/brand",
                                                id = "Clinique_Logo"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    linkURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/yves-saint-laurent",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/dx-images/2024-2025/november/wc-0411/0611_App_BrandImage_YSL.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/brand",
                                                id = "YSL_Logo"
                                            ),
                                            AEMElementRoot(
                                                children = AEMElementChild(
                                                    linkURL = AEMElementValue(
                                                        value = "https://www.examplemart-ie.example/hugo-boss-",
                                                        type = "string"
                                                    ),
                                                    linkType = AEMElementValue(
                                                        value = "internal",
                                                        type = "string"
                                                    ),
                                                    bannerImageURL = AEMElementValue(
                                                        value = "https://assets.examplemart.example/content/dam/mobile-app/dx-images/2024-2025/november/wc-0411/0611_App_BrandImage_HugoBoss.jpg",
                                                        type = "string"
                                                    ),
                                                    altText = AEMElementValue(
                                                        value = "",
                                                        type = "string"
                                                    )
                                                ),
                                                componentPath = "mobile-app-content/models/brand",
                                                id = "HugoBoss_Logo"
                                            )
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/brand-carousel",
                                    id = "BrandCarousel_roi"
                                )
                            )
                        ),
                        componentPath = "mobile-app-content/models/content-container",
                        id = "Shop"
                    ),
                    AEMElementRoot(
                        children = AEMElementChild(
                            containerTitle = AEMElementValue(
                                value = "Healthcare",
                                type = "string"
                            ),
                            containerItems = listOf(
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        bannerImageURL = AEMElementValue(
                                            value = "https://assets.examplemart.example/content/dam/mobile-app/roi_healthcare/Prescription%20Ordering%20Service.png",
                                            type = "string"
                                        ),
                                        altText = AEMElementValue(
                                            value = "PRESCRIPTION ORDERING SERVICES",
                                            type = "string"
                                        ),
                                        backgroundColour = AEMElementValue(
                                            value = "#05054B",
                                            type = "string"
                                        ),
                                        buttonText = AEMElementValue(
                                            value = "GET STARTED",
                                            type = "string"
                                        ),
                                        description = AEMElementValue(
                                            value = "<p>Our prescription service helps you take control &amp; easily manage your repeat prescriptions. We're here to help</p> ",
                                            type = "text/html"
                                        ),
                                        linkType = AEMElementValue(
                                            value = "internal",
                                            type = "string"
                                        ),
                                        buttonURL = AEMElementValue(
                                            value = "https://www.examplemart-ie.example/health-pharmacy-advice/prescriptions/medisure",
                                            type = "string"
                                        ),
                                        itemKey = AEMElementValue(
                                            value = "online_prescription",
                                            type = "string"
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/healthcare-promo",
                                    id = "PRESCRIPTION ORDERING SERVICES"
                                ),
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        bannerImageURL = AEMElementValue(
                                            value = "https://assets.examplemart.example/content/dam/mobile-app/roi_healthcare/Appointment%20Booking.png",
                                            type = "string"
                                        ),
                                        altText = AEMElementValue(
                                            value = "APPOINTMENT BOOKING",
                                            type = "string"
                                        ),
                                        backgroundColour = AEMElementValue(
                                            value = "#05054B",
                                            type = "string"
                                        ),
                                        buttonText = AEMElementValue(
                                            value = "BOOK NOW",
                                            type = "string"
                                        ),
                                        description = AEMElementValue(
                                            value = "<p>In-store beauty appointments, Hearingcare &amp; Pharmacy services are open for bookings</p> ",
                                            type = "text/html"
                                        ),
                                        linkType = AEMElementValue(
                                            value = "internal",
                                            type = "string"
                                        ),
                                        buttonURL = AEMElementValue(
                                            value = "https://www.examplemart-ie.example/appointment-booking",
                                            type = "string"
                                        ),
                                        itemKey = AEMElementValue(
                                            value = "online_doctor",
                                            type = "string"
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/healthcare-promo",
                                    id = "APPONTMENTBOOKING"
                                ),
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        bannerImageURL = AEMElementValue(
                                            value = "https://assets.examplemart.example/content/dam/mobile-app/roi_healthcare/iStock-1133027604.jpg",
                                            type = "string"
                                        ),
                                        altText = AEMElementValue(
                                            value = "",
                                            type = "string"
                                        ),
                                        bannerText = AEMElementValue(
                                            value = "Add reminders to help you keep on top of your vitamins",
                                            type = "string"
                                        ),
                                        bannerTitle = AEMElementValue(
                                            value = "Vitamin Reminder",
                                            type = "string"
                                        ),
                                        backgroundColour = AEMElementValue(
                                            value = "#05054B",
                                            type = "string"
                                        ),
                                        buttonText = AEMElementValue(
                                            value = "Get started",
                                            type = "string"
                                        ),
                                        linkType = AEMElementValue(
                                            value = "native",
                                            type = "string"
                                        ),
                                        bannerBackgroundColour = AEMElementValue(
                                            value = "#E5F4F9",
                                            type = "string"
                                        ),
                                        buttonURL = AEMElementValue(
                                            value = "https://www.examplemart.example/Applink/health-and-pharmacy/medicine-reminder",
                                            type = "string"
                                        ),
                                        itemKey = AEMElementValue(
                                            value = "static_banner_1",
                                            type = "string"
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/healthcare-static-banner",
                                    id = "Vitamin Remainder"
                                ),
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        bannerImageURL = AEMElementValue(
                                            value = "https://assets.examplemart.example/content/dam/mobile-app/roi_healthcare/Health%20Advice.png",
                                            type = "string"
                                        ),
                                        altText = AEMElementValue(
                                            value = "HEALTH ADVICE ",
                                            type = "string"
                                        ),
                                        backgroundColour = AEMElementValue(
                                            value = "#05054B",
                                            type = "string"
                                        ),
                                        buttonText = AEMElementValue(
                                            value = "FIND OUT MORE",
                                            type = "string"
                                        ),
                                        description = AEMElementValue(
                                            value = "<p>Get the advice &amp; support you need with Examplemart</p> ",
                                            type = "text/html"
                                        ),
                                        linkType = AEMElementValue(
                                            value = "internal",
                                            type = "string"
                                        ),
                                        buttonURL = AEMElementValue(
                                            value = "https://www.examplemart-ie.example/health",
                                            type = "string"
                                        ),
                                        itemKey = AEMElementValue(
                                            value = "online_opticians",
                                            type = "string"
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/healthcare-promo",
                                    id = "HEALTH ADVICE "
                                ),
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        linkURL = AEMElementValue(
                                            value = "https://www.examplemart-ie.example/online-doctor",
                                            type = "string"
                                        ),
                                        linkType = AEMElementValue(
                                            value = "external",
                                            type = "string"
                                        ),
                                        title = AEMElementValue(
                                            value = "Online Doctor",
                                            type = "string"
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/menu",
                                    id = "Link1"
                                ),
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        linkURL = AEMElementValue(
                                            value = "https://www.examplemart-ie.example/hearingcare",
                                            type = "string"
                                        ),
                                        linkType = AEMElementValue(
                                            value = "internal",
                                            type = "string"
                                        ),
                                        title = AEMElementValue(
                                            value = "Examplemart Hearing Care",
                                            type = "string"
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/menu",
                                    id = "Link2"
                                ),
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        linkURL = AEMElementValue(
                                            value = "https://www.examplemart-ie.example/vaccinations/covid-vaccination",
                                            type = "string"
                                        ),
                                        linkType = AEMElementValue(
                                            value = "internal",
                                            type = "string"
                                        ),
                                        title = AEMElementValue(
                                            value = "Vaccinations",
                                            type = "string"
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/menu",
                                    id = "Link3"
                                ),
                                AEMElementRoot(
                                    children = AEMElementChild(
                                        linkURL = AEMElementValue(
                                            value = "https://www.examplemart-ie.example/cancer-support/examplemart-irish-cancer-society-information-pharmacists",
                                            type = "string"
                                        ),
                                        linkType = AEMElementValue(
                                            value = "internal",
                                            type = "string"
                                        ),
                                        title = AEMElementValue(
                                            value = "Cancer Support",
                                            type = "string"
                                        )
                                    ),
                                    componentPath = "mobile-app-content/models/menu",
                                    id = "Link4"
                                )
                            )
                        ),
                        componentPath = "mobile-app-content/models/content-container",
                        id = "Healthcare"
                    )
                )
            ),
            componentPath = "mobile-app-content/models/profile",
            id = "Root Title"
        )
    }
    private fun loadJsonFromAsset(): String? {
        return try {
            val assetManager = ApplicationHolder.application.assets
            assetManager.open("LocalAEMContent.json").bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * The method is declared suspend, but the shown body does no suspending work. Building the
     * tree and wrapping it run directly in the caller's coroutine, on whatever dispatcher that
     * coroutine is using. The return type allows a null payload and other ApiResult variants, but
     * this path only produces a SuccessResult holding a non-null root. Callers that branch on
     * failure or null therefore never reach those branches while this class is in use.
     */
    override suspend fun fetchAppContentForHome() : ApiResult<AEMElementRoot?> {
        // The tree is built first and then handed to SuccessResult together with the fixed value
        // 200. Because no request is made, the result does not depend on the network or on any
        // input. For example, reading
        // rootItems[0].children.containerItems[2].children.carouselItems on the payload gives the
        // 5 promo-banner entries in the order written. Index 0 of that list has the id
        // "2003_E149_Premium/No7/SSC_SUT25%".
        return SuccessResult(createTestData(), 200)

    }
    override suspend fun fetchDefaultAppContentForHome(): ApiResult<AEMElementRoot?> {
        TODO("Not yet implemented")
    }
}
