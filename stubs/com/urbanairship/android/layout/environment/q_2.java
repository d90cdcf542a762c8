/*
 * Stand-in for the environment of an Airship layout (the Airship messaging SDK, which no registry
 * serves): what the layout's views are shown in, handed to each model listener. No caller reads
 * any of it.
 */
package com.urbanairship.android.layout.environment;

public class q_2 {
}
