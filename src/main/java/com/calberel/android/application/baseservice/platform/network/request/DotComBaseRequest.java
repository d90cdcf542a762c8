package com.calberel.android.application.baseservice.platform.network.request;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Body of a request to the dot-com services; a subclass's fields make the whole JSON body.
 */
public class DotComBaseRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
