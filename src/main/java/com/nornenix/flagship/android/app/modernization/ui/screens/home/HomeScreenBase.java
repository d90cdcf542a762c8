/*
 * Empty abstract type; HomeScreenLambda stores one and passes it to homeScreen.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home;

public abstract class HomeScreenBase {}
