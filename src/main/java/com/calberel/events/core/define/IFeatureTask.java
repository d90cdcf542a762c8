/*
 * Runnable unit of work that can be handed to postFeatureTask and also receives onStopped.
 */
package com.calberel.events.core.define;

public interface IFeatureTask extends Runnable {
    void onStopped();

    @Override
    void run();
}
