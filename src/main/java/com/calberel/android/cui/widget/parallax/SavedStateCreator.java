/*
 * Rebuilds ParallaxLayout.SavedState from a parcel: the SavedState constructor gets the parcel
 * first, then the slide state is read as an enum constant name and falls back to COLLAPSED when
 * the name matches no constant.
 */
package com.calberel.android.cui.widget.parallax;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.android.cui.widget.parallax.ParallaxLayout.SavedState;
import com.calberel.android.cui.widget.parallax.ParallaxLayout.SlideState;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        SavedState savedState = new SavedState(parcel);
        try {
            savedState.slideState = Enum.valueOf(SlideState.class, parcel.readString());
        } catch(IllegalArgumentException exc) {
            savedState.slideState = SlideState.COLLAPSED;
        }
        return savedState;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SavedState[i];
    }
}
