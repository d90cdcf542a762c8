// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the entry point that
// holds the app's settings and reports form events through LiveData. No form is fetched from a server or shown by the SDK itself.
package com.lorrovia.sdk.ubform.sdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** The outcome of a form: two counts and c, true once the form was sent. Parcelled as three ints. */
public final class FeedbackResult implements Parcelable {
    public static final Creator<FeedbackResult> CREATOR = new Creator<FeedbackResult>() {
        @Override
        public FeedbackResult createFromParcel(Parcel in) {
            return new FeedbackResult(in.readInt(), in.readInt(), in.readInt() != 0);
        }

        @Override
        public FeedbackResult[] newArray(int size) {
            return new FeedbackResult[size];
        }
    };

    public final int a;
    public final int b;
    public final boolean c;

    public FeedbackResult(int a, int b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c ? 1 : 0);
    }
}
