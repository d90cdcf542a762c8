/*
 * Holds three result slots, each null until a reset fills it.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

public final class AdobeTargetState {
    public DolbyVisionCodec primary;
    public DolbyVisionCodec secondary;
    public DolbyVisionCodec fallback;

}
