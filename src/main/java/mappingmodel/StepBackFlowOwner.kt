package mappingmodel

/**
 * The owner of the count view's step-back guidance, told when the user dismisses it.
 */
interface StepBackFlowOwner {
    fun onDismissed()
}
