package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;

/** A postal address of an order. */
public class Address implements Serializable {
    public String building;
    public String street;
    public String town;
    public String county;
    public String postcode;
}
