package countpopover

/**
 * Told which button of the count view's popover was tapped.
 */
interface PopoverButtonListener {
    fun onAcceptButtonTapped()

    fun onRejectButtonTapped()

    fun onCancelButtonTapped()
}
