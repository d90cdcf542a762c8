package com.calberel.android.application.baseservice.platform.network.response;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Common base of the dot-com service responses that Gson fills; a subclass's fields hold the
 * result, and toJson writes it back under the same keys.
 */
public class DotComBaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
