package com.calberel.provider.reminder.external.model;

/**
 * One dosage unit from rx_units.json, seeded into RX_UNITS (U_ID, U_NAME, U_ORDER_ID).
 */
public class RxUnits {
    private String unitId;
    private String unitName;
    private String unitOrderId;

    public String getUnitId() { return unitId; }
    public String getUnitName() { return unitName; }
    public String getUnitOrderId() { return unitOrderId; }
}
