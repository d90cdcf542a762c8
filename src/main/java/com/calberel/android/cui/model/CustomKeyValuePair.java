/*
 * Serializable pair of public string fields, used as one entry in the gamification context lists.
 */
package com.calberel.android.cui.model;

import java.io.Serializable;

public class CustomKeyValuePair implements Serializable {
    public String key;
    public String value;

    public CustomKeyValuePair(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

}
