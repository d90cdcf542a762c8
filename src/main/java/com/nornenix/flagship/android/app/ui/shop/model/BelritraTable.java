/*
 * Maps one row of the New_Belritra scan history table through ORMLite; each String column has a
 * getter and setter and is read and written as a plain value.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One scanned product of the scan history (table New_Belritra): the barcode, the product's name
 * and image, and when it was scanned.
 */
@DatabaseTable(tableName = "New_Belritra")
public class BelritraTable implements Serializable {
    /**
     * ORMLite fills the id on insert; the class offers no accessor for it.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    /**
     * The column name is given explicitly, so renaming the field alone leaves the column as it is.
     */
    @DatabaseField(columnName = "EANCode")
    private String EANCode;

    @DatabaseField(columnName = "productName")
    private String productName;

    @DatabaseField(columnName = "referenceImageUrl")
    private String referenceImageUrl;

    /**
     * Kept as text, so the column sorts and compares as strings, not as times.
     */
    @DatabaseField(columnName = "scanTime")
    private String scanTime;

    public String getEANCode() {
        return EANCode;
    }

    public void setEANCode(String EANCode) {
        this.EANCode = EANCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReferenceImageUrl() {
        return referenceImageUrl;
    }

    public void setReferenceImageUrl(String referenceImageUrl) {
        this.referenceImageUrl = referenceImageUrl;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }
}
