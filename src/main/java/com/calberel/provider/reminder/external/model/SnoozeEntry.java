package com.calberel.provider.reminder.external.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A snoozed reminder notification: the time at which it is to show again.
 */
public class SnoozeEntry implements Serializable {
    public Date snoozeTime;
}
