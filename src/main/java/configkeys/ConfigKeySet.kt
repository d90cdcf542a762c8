package configkeys

/**
 * The config section and key that the network module looks up for its base URL
 * (ShopUtils.lookupString). Reading [keys] initialises this holder before the lookup.
 */
object ConfigKeySet {
    @JvmField
    val keys: List<Pair<String, String>> = listOf("HomeRedesign" to "BootsBaseUrl")
}
