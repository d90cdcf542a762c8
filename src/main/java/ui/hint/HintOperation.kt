package ui.hint

/**
 * One queued change to the hint: show it, hide it or restyle it. HintPresenterImpl runs them in
 * order, one at a time.
 */
internal sealed class HintOperation
