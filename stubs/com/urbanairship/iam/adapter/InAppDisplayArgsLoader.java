/*
 * Stand-in for the loader through which an Airship in-app message screen finds its display
 * arguments (the Airship messaging SDK, which no registry serves): the loader carries only an id,
 * under which the arguments are registered in b.
 */
package com.urbanairship.iam.adapter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InAppDisplayArgsLoader {
    /** The registered display arguments, by loader id. */
    public static final Map<String, h_2> b = new ConcurrentHashMap<>();

    private final String id;

    public InAppDisplayArgsLoader(String id) {
        this.id = id;
    }
}
