/*
 * Empty marker that ContextInjector casts the main compose activity's component to.
 */
package com.nornenix.flagship.android.app.modernization;

public interface ComponentEntryPoint {

}
