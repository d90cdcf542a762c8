package com.calberel.provider.reminder.external.model;

/**
 * One drug form from rx_wag_value_type_value.json; its code is seeded as a "Form Usage" value.
 */
public class DrugDetails {
    private String code;

    public String getCode() { return code; }
}
