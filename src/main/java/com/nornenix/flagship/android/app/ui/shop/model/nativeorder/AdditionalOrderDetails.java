package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;
import java.util.ArrayList;

/** The parcels and returns of an order. */
public class AdditionalOrderDetails implements Serializable {
    public ArrayList<ExtParcelInformation> extParcelInformation;
    public ArrayList<ReturnInformationModel> returnInformation;
}
