/*
 * Holds a CANCEL or ALLOW state enum and one static instance field.
 */
package com.calberel.gallery;

public final class BitmapManager {
    enum State {
        CANCEL, ALLOW
    }

    private static BitmapManager instance;

}
