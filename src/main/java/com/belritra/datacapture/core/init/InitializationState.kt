/*
 * Tracks initialization: not yet started, finished, or failed with an error.
 */
package com.belritra.datacapture.core.init

enum class InitializationState {
    NOT_YET_INITIALIZED,
    INITIALIZED,
    ERROR_INITIALIZING;
}
