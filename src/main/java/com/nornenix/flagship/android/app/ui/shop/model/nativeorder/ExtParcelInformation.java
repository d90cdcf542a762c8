package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;
import java.util.ArrayList;

/** A parcel of an order: who delivers it, its status and tracking, and the lines in it. */
public class ExtParcelInformation implements Serializable {
    public String parcelID;
    public String parcelStatus;
    public String supplier;
    public String courierName;
    public String deliveryMethod;
    public String deliveryDate;
    public String trackingLink;
    public ArrayList<ParcelItem> parcelItems;
}
