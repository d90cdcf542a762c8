/*
 * Holds the integer ID of a single plurals resource as a static field.
 */
package com.calberel.android.framework.ui;

public final class R$plurals {

    public static int
            mtrl_badge_content_description = 2131886086;

    private R$plurals() {}

}
