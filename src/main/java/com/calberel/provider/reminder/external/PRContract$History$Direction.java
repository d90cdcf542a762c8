package com.calberel.provider.reminder.external;

/**
 * Constant names are lowercase, so lookups by name must use the same case.
 */
public enum PRContract$History$Direction {
    forward,
    backward
}
