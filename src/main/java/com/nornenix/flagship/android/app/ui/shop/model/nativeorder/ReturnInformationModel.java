package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;

/** A return of an order; an action other than "None" means a return was requested. */
public class ReturnInformationModel implements Serializable {
    public String returnAction;
}
