package com.belritra.datacapture.core.internal.sdk.data;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.android.application.utils.ReminderUtils;
import com.urbanairship.json.JsonMap;

/**
 * One decompiled name for three roles:
 * <ul>
 * <li>a native object shared by reference count (CallbackHandler type 26): the object (d), the
 * count of holders (a), the step that releases the object once no holder is left (c) and the lock
 * that guards them (e);</li>
 * <li>the image load answer of a reminder search row: a row whose image cannot be loaded shows
 * the initial of its name instead, as a row without an image does;</li>
 * <li>a text appearance read from a layout's JSON (c), holding that JSON.</li>
 * </ul>
 */
public final class a_2 {

    // The shared native object.
    public int a;
    public Object c;
    public Object d;
    public final Object e = new Object();

    // The search row.
    public final Object adapter;
    public final int position;
    public final TextView subtitleText;
    public final ImageView image;
    public final String name;

    // The text appearance.
    public final JsonMap json;

    public a_2(Object adapter, int position, TextView subtitleText, ImageView image, String name) {
        this.adapter = adapter;
        this.position = position;
        this.subtitleText = subtitleText;
        this.image = image;
        this.name = name;
        this.json = null;
    }

    private a_2(JsonMap json) {
        this.adapter = null;
        this.position = -1;
        this.subtitleText = null;
        this.image = null;
        this.name = null;
        this.json = json;
    }

    /** The text appearance given by the JSON. */
    public static a_2 c(JsonMap json) {
        return new a_2(json);
    }

    /** The row's image loaded (bitmap) or failed (null): a failed one falls back to the initial. */
    public void j(Bitmap bitmap) {
        if (bitmap == null) {
            ReminderUtils.setInitialPlaceholder(image, subtitleText, name);
        }
    }
}
