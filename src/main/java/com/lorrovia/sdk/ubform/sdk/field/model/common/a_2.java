/*
 * Acts as the Parcelable.Creator for four classes at once. Each instance is fixed to one type
 * number, and both createFromParcel and newArray switch on that number to pick the class. Three of
 * the classes build themselves from the parcel, while ChromeTabModel is filled field by field
 * here.
 */
package com.lorrovia.sdk.ubform.sdk.field.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.provider.reminder.external.model.DosageDTO;
import com.calberel.provider.reminder.external.model.PrescriptionDTO;
import com.calberel.provider.reminder.external.model.TodaysReminderDTO;

/**
 * Shared Parcelable.Creator: the number given to the constructor names the class that it reads
 * back (6 DosageDTO, 7 PrescriptionDTO, 12 TodaysReminderDTO, 18 ChromeTabModel).
 */
public final class a_2 implements Parcelable.Creator {
    /**
     * Set only in the constructor, so an instance never changes which class it creates.
     */
    private final int type;

    public a_2(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 6:
                return new DosageDTO(0, parcel);
            case 7:
                return new PrescriptionDTO(0, parcel);
            case 12:
                return new TodaysReminderDTO(0, parcel);
            case 18:
                // Read back in the order of ChromeTabModel.writeToParcel.
                ChromeTabModel model = new ChromeTabModel();
                // Reads four strings, two ints, two strings and then two ints. A read out of place
                // would shift every later field.
                model.title = parcel.readString();
                model.subtitle = parcel.readString();
                model.url = parcel.readString();
                model.imageUrl = parcel.readString();
                model.tabId = parcel.readInt();
                model.position = parcel.readInt();
                model.description = parcel.readString();
                model.label = parcel.readString();
                // Any nonzero int reads as true, so 1 gives true and 0 gives false.
                model.selected = parcel.readInt() != 0;
                model.enabled = parcel.readInt() != 0;
                return model;
            default:
                // An unknown number throws here instead of returning null, so a mismatched creator
                // fails on its first read.
                throw new IllegalArgumentException("Unknown parcel type " + this.type);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 6:
                return new DosageDTO[size];
            case 7:
                return new PrescriptionDTO[size];
            case 12:
                return new TodaysReminderDTO[size];
            case 18:
                // The array is typed to the class, so a caller can cast the result to
                // ChromeTabModel[].
                return new ChromeTabModel[size];
            default:
                throw new IllegalArgumentException("Unknown parcel type " + this.type);
        }
    }
}
