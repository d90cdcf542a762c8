/*
 * Turns numeric swipe direction codes and view paths into short text for logging.
 */
package com.solraren.android.core.communication.analytics

internal object ActionEventLoggerHelper {
    private const val FINGER_DIRECTION_UP = "Up"
    private const val FINGER_DIRECTION_DOWN = "Down"
    private const val FINGER_DIRECTION_LEFT = "Left"
    private const val FINGER_DIRECTION_RIGHT = "Right"
    private const val FINGER_DIRECTION_COMPLEX = "Complex"
    private const val FINGER_DIRECTION_UP_NUM = 1
    private const val FINGER_DIRECTION_DOWN_NUM = 2
    private const val FINGER_DIRECTION_LEFT_NUM = 3
    private const val FINGER_DIRECTION_RIGHT_NUM = 4

    private const val TOUCH_PATH_DIVIDER = ">"

    /**
     * Only codes 1 to 4 get a named direction; any other value, including 0 or a negative code,
     * gives "Complex".
     */
    fun getDirectionLogText(direction: Int): String {
        return when (direction) {
            FINGER_DIRECTION_UP_NUM -> FINGER_DIRECTION_UP
            FINGER_DIRECTION_DOWN_NUM -> FINGER_DIRECTION_DOWN
            FINGER_DIRECTION_LEFT_NUM -> FINGER_DIRECTION_LEFT
            FINGER_DIRECTION_RIGHT_NUM -> FINGER_DIRECTION_RIGHT
            else -> FINGER_DIRECTION_COMPLEX
        }
    }

    /**
     * Keeps the text after the last ">", so "A>B>C" gives "C"; with no divider lastIndexOf returns
     * -1 and the whole path is returned.
     */
    fun getFinalViewPath(path: String): String {
        return path.substring(path.lastIndexOf(TOUCH_PATH_DIVIDER) + 1)
    }
}
