/*
 * Lists the icon shapes a caller can pick by name. These are status marks for inventory picking
 * work (to pick, wrong item, low stock, inspect, expired, fragile), general check, X, question and
 * exclamation marks, three fill levels of a rating star, arrows and chevrons in four directions,
 * and a printer. The enum carries no fields or methods of its own, so each constant is only an
 * identifier.
 */
package com.belritra.datacapture.core.ui.icon

/**
 * Declaration order fixes each constant's ordinal and the order returned by values(). Inserting or
 * reordering constants therefore changes those numbers for any code that stores or compares
 * ordinals, while appending after PRINT keeps existing ones. The trailing comma after PRINT is
 * legal Kotlin and lets a new constant be added without editing that line. valueOf needs the exact
 * upper-case name, for example "STAR_HALF_FILLED", and throws IllegalArgumentException for any
 * other string.
 */
enum class BelritraIconType {
    /**
     * Signals that item/location is to pick.
     *
     * Only for use in inventory picking apps.
     */
    TO_PICK,

    /**
     * Signals a destination has been reached.
     *
     * Use this to signal a destination had been reached, eg: the destination has been scanned,
     * turned on or turned off.
     */
    CHECKMARK,

    /**
     * Signals a general error.
     *
     * A use case is to signal a generic error, although use of this is meant considered
     * in conjunction with provided strings that might give specifics about the error.
     */
    X_MARK,

    /**
     * Signals a general info, hint or tip of information.
     *
     * Use this to signal a button or equivalent will offer more information.
     */
    QUESTION_MARK,

    /**
     * Signals a notice / important information.
     *
     * Use this to signal an important notice or information that is interrupting the expected
     * workflow, for instance an idle mode when an item has not been scanned in a long time, etc.
     */
    EXCLAMATION_MARK,

    /**
     * Signals wrong item has been scanned.
     *
     * Use this for error messages in inventory picking when the wrong item has been scanned.
     */
    WRONG_ITEM,

    /**
     * Signals low in stock.
     *
     * Use this for inventory to signal that an item is in low stocks.
     */
    LOW_STOCK,

    /**
     * Signals a is to be inspected.
     *
     * Use this for use cases where a location needs to be inspected before going further,
     * for example the location/asset/item seems damaged, or did not pass QC, etc.
     */
    INSPECT_ITEM,

    /**
     * Signals item is expired.
     *
     * Use this when there is an error about a date being expired, for example.
     */
    EXPIRED_ITEM,

    /**
     * Signals that this item should be handled with care.
     *
     * Use this when a product is fragile/should be handled with caution.
     */
    FRAGILE_ITEM,

    /**
     * Draws a filled star, you can use this to display a Rating.
     */
    STAR_FILLED,

    /**
     * Draws a half filled star, you can use this to display a Rating.
     */
    STAR_HALF_FILLED,

    /**
     * Draws a outlined star, you can use this to display a Rating.
     */
    STAR_OUTLINED,

    /**
     * Draws a right pointing arrow, you can use this for forward navigation.
     */
    ARROW_RIGHT,

    /**
     * Draws a left pointing arrow, you can use this for backward navigation.
     */
    ARROW_LEFT,

    /**
     * Draws a up pointing arrow, you can use this for upwards navigation.
     */
    ARROW_UP,

    /**
     * Draws a down pointing arrow, you can use this for downwards navigation.
     */
    ARROW_DOWN,

    /**
     * Draws a right pointing chevron which makes upward, stylish movements.
     * You can use this to suggest fast forward navigation.
     */
    CHEVRON_RIGHT,

    /**
     * Draws a down pointing chevron which makes upward, stylish movements.
     * You can use this to suggest fast upwards navigation.
     */
    CHEVRON_DOWN,

    /**
     * Draws a up pointing chevron which makes upward, stylish movements.
     * You can use this to suggest fast forward downward navigation.
     */
    CHEVRON_UP,

    /**
     * Draws a left pointing chevron which makes upward, stylish movements.
     * You can use this to suggest fast backward navigation.
     */
    CHEVRON_LEFT,

    /**
     * Draws a stylized printer icon.
     * You can use this to suggest printable content.
     */
    PRINT,
}
