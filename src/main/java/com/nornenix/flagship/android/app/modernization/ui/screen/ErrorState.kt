/*
 * Screen state holding an error message; toString prints it as Error(errorMsg=...).
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

data class ErrorState(val errorMsg: String) : ScreenCallbacks {
    override fun toString(): String = "Error(errorMsg=$errorMsg)"
}
