package highlightconfig

/**
 * The pick view's highlight style settings, as its highlight state mappers are built with them;
 * they read none of its members.
 */
interface HighlightStyleConfig
