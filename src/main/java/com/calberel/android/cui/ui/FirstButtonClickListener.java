/*
 * Handles a tap on a permission message's first button by posting a ButtonEventBuilder event
 * through EventManager. The event carries the event id of element 0 of the permission's button
 * list, with flag TRUE.
 */
package com.calberel.android.cui.ui;

import android.view.View;

import com.calberel.android.cui.model.Permission;

import eventbus.EventManager;
import events.ButtonEventBuilder;

public final class FirstButtonClickListener implements View.OnClickListener {

    public final Permission permission;
    public FirstButtonClickListener(PermissionMessageWidget permissionMessageWidget, Permission permission){
        this.permission = permission;
    }

    @Override
    public void onClick(View v){
        // The list must have at least one entry, or this throws IndexOutOfBoundsException.
        int eventId = permission.getButtonPropertiesList().get(0).getEventId();
        ButtonEventBuilder build = new ButtonEventBuilder();
        build.eventId = eventId;
        build.flag = Boolean.TRUE;
        EventManager.postEvent(build.build());
    }
}
