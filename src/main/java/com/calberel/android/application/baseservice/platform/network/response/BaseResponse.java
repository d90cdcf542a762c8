package com.calberel.android.application.baseservice.platform.network.response;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Common base of the service responses that Gson fills; toJSON writes the response back under
 * the same keys.
 */
public class BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public String toJSON() {
        return new Gson().toJson(this);
    }
}
