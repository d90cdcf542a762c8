package com.calberel.provider.reminder.external.model;

/**
 * One value of a value type from rx_value_type_value.json, seeded into RX_VALUE_TYPE_VALUE
 * (VTV_VALUE, VTV_ID, VTV_NAME, VTV_ORDER_ID, VT_ID); valueId is the VT_ID of its type.
 */
public class RxMimeTypeValue {
    private String valueTypeValueValue;
    private String valueTypeValueId;
    private String valueTypeValueName;
    private String valueTypeValueOrderId;
    private String valueId;

    public String getValueTypeValueValue() { return valueTypeValueValue; }
    public String getValueTypeValueId() { return valueTypeValueId; }
    public String getValueTypeValueName() { return valueTypeValueName; }
    public String getValueTypeValueOrderId() { return valueTypeValueOrderId; }
    public String getValueId() { return valueId; }
}
