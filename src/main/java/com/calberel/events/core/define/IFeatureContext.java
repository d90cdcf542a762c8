/*
 * Declares what a feature can ask of its host: file paths, framework handlers selected by an int,
 * platform objects by name, and posting or sending events and tasks.
 */
package com.calberel.events.core.define;

import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;

public interface IFeatureContext {
    public static final int EVENTS_HANDLER = 26513;
    public static final int NOTIFIER_HANDLER = 26515;

    String getFilePath(int i, String str);

    Object getFrameworkHandlers(int i);

    Object getPlatformObject(String str);

    void postFeatureEvent(IEvent iEvent);

    void postFeatureTask(IFeatureTask iFeatureTask);

    void sendFeatureEvent(IEvent iEvent);
}
