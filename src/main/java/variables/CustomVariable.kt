package variables

/**
 * A variable that the app sets for the feedback campaigns to target: its key and its value.
 */
class CustomVariable(val key: String, val value: String)
