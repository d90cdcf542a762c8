package controls

/**
 * A control that a posted task switches on or off.
 */
interface ToggleController {
    fun setEnabled(enabled: Boolean)
}
