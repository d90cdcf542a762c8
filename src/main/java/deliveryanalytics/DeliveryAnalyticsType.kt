package deliveryanalytics

/**
 * Which delivery services CheckoutLandingActivity.applyDeliveryAnalytics records: DEFAULT keeps
 * only the option that the response marks as selected.
 */
enum class DeliveryAnalyticsType {
    DEFAULT
}
