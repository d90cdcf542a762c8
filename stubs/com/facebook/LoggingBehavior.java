// Stand-in for the Facebook Android SDK's core (its public members differ from the calls here); called members only.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS, GRAPH_API_DEBUG_INFO, GRAPH_API_DEBUG_WARNING
}
