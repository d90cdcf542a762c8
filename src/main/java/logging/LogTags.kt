package logging

/**
 * The tag under which the app's error handlers log. Callers name it as TAG, tag or DEFAULT_TAG;
 * all three are the same tag.
 */
object LogTags {
    const val TAG = "App"

    const val DEFAULT_TAG = TAG

    @JvmField
    val tag = TAG
}
