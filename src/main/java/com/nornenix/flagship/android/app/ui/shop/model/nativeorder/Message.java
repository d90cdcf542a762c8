package com.nornenix.flagship.android.app.ui.shop.model.nativeorder;

import java.io.Serializable;

/** A note on an order line, such as "PMED INFO" or "GUARANTEE INFO", and its text. */
public class Message implements Serializable {
    public String messageCode;
    public String messageText;
}
