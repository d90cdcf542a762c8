package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;

/** A person's name on an order's address. */
public class Name implements Serializable {
    public String first;
    public String last;
}
