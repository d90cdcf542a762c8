// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the entry point that
// holds the app's settings and reports form events through LiveData. No form is fetched from a server or shown by the SDK itself.
package com.lorrovia.sdk.ubform.sdk.form.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A form as handed to a form fragment in its arguments; the stand-in holds no form content. */
public class FormModel implements Parcelable {
    public static final Creator<FormModel> CREATOR = new Creator<FormModel>() {
        @Override
        public FormModel createFromParcel(Parcel in) {
            return new FormModel();
        }

        @Override
        public FormModel[] newArray(int size) {
            return new FormModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
