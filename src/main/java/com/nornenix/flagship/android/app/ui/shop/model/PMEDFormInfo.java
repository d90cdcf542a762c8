package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The pharmacy-medicine form sent with a basket request: the form's id and type. */
public class PMEDFormInfo implements Serializable {
    @SerializedName("formId")
    private String formId;

    @SerializedName("formType")
    private String formType;

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }
}
