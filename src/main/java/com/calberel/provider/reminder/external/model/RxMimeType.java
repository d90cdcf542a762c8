package com.calberel.provider.reminder.external.model;

/**
 * One value type from rx_value_type.json, seeded into RX_VALUE_TYPE (VT_IS_EDITABLE, VT_ID,
 * VT_NAME).
 */
public class RxMimeType {
    private String isEditable;
    private String valueTypeId;
    private String valueTypeName;

    public String getIsEditable() { return isEditable; }
    public void setIsEditable(String isEditable) { this.isEditable = isEditable; }
    public String getValueTypeId() { return valueTypeId; }
    public void setValueTypeId(String valueTypeId) { this.valueTypeId = valueTypeId; }
    public String getValueTypeName() { return valueTypeName; }
    public void setValueTypeName(String valueTypeName) { this.valueTypeName = valueTypeName; }

    /** The row as an SQL values list in column order: ('N','15','Form Usage'). */
    public String toInsertTableString() {
        return "(" + quote(isEditable) + "," + quote(valueTypeId) + "," + quote(valueTypeName) + ")";
    }

    private static String quote(String value) {
        return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
    }
}
