package ui.hint

/**
 * This hides the hint; it carries no data, so one instance serves every queue.
 */
internal object HideHintOperation : HintOperation()
