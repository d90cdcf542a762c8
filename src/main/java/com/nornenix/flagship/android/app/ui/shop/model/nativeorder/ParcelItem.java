package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;

/** An order line packed in a parcel, named by its part number. */
public class ParcelItem implements Serializable {
    public String partNumber;
}
