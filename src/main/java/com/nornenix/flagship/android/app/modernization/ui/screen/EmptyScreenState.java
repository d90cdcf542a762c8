package com.nornenix.flagship.android.app.modernization.ui.screen;

/** Singleton screen state without data. */
public final class EmptyScreenState extends ScreenState {

    /**
     * Single shared instance created at class load. It carries no fields.
     */
    public static final EmptyScreenState instance = new EmptyScreenState();
}
