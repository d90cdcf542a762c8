/*
 * Rebuilds ZoomImageView.SavedState objects from a Parcel for Android state restoration.
 */
package com.nornenix.flagship.android.app.ui.shop.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator<ZoomImageView.SavedState> {
    @Override // android.os.Parcelable.Creator
    public final ZoomImageView.SavedState createFromParcel(Parcel in) {
        ZoomImageView.SavedState savedState = new ZoomImageView.SavedState(in);
        // readFloatArray fills an existing array and fails if the stored length differs, so the
        // nine-slot array is created first; these reads must follow the order the fields were
        // written in.
        savedState.matrixValues = new float[9];
        savedState.state = in.readInt();
        savedState.scale = in.readFloat();
        savedState.minScale = in.readFloat();
        in.readFloatArray(savedState.matrixValues);
        return savedState;
    }

    @Override // android.os.Parcelable.Creator
    public final ZoomImageView.SavedState[] newArray(int size) {
        return new ZoomImageView.SavedState[size];
    }
}
