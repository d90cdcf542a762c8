package mappingmodel

/**
 * The owner of the count view's grid mapping flow, told when the user dismisses its splash.
 */
interface GridFlowOwner {
    fun onDismissed()
}
