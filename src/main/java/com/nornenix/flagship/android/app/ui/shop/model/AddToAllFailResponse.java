package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** The error body of a failed add-to-basket: the HTTP status and what went wrong. */
public class AddToAllFailResponse implements Serializable {
    private Integer status;
    private String detail;

    public Integer getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }
}
