/*
 * Stand-in for a short-named class of the Airship messaging SDK (served by no registry) that the
 * app's files use in several roles, one constructor each:
 *   (kind)                            kind 2: BootsComposeMainActivity's remote data callback (c),
 *                                     which holds the last response that it is given;
 *   (data), (actionId, metadata)      a layout event (pager completed, form shown, page action)
 *                                     that holds what it is given;
 *   (1, activity, name)               a reminder photo's listener: holds the bitmap it receives;
 *   (9, owner, listener)              a Target content callback: hands the content, read as JSON,
 *                                     to the listener, or cancels it when the content is no JSON;
 *   (14, tabModel, false, context)    the custom tab fallback: opens the uri with ACTION_VIEW;
 *   (27, gson, false, adapter)        a response body converter that reads the body with the
 *                                     adapter;
 *   (29, notification, false, activity) the OK button of an upgrade notification: marks the
 *                                     stored notification cancelled.
 */
package com.urbanairship.remotedata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.adobe.marketing.mobile.AdobeCallback;
import com.calberel.android.application.appupgrade.model.AppUpgradeNotification;
import com.calberel.android.application.model.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.callback2.CancelListener;
import app.callbacks3.JsonCallback;
import app.ui.BitmapConsumer;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class m implements JsonCallback, BitmapConsumer, AdobeCallback<String>, CancelListener,
        Converter<ResponseBody, Object> {

    public final int kind;

    /** What the role works on: the event's data or action id, the owner, model, Gson or notification. */
    public final Object a;

    /** The page action's metadata; the last response (kind 2) or bitmap (kind 1) received. */
    public Object b;

    /** The role's partner: the callback (kind 2), the listener, context, activity or type adapter. */
    public final Object c;

    public m(int kind) {
        this.kind = kind;
        this.a = null;
        this.c = this;
    }

    public m(Object data) {
        this.kind = -1;
        this.a = data;
        this.c = null;
    }

    public m(String actionId, Object metadata) {
        this.kind = -1;
        this.a = actionId;
        this.b = metadata;
        this.c = null;
    }

    public m(int kind, Object target, Object partner) {
        this.kind = kind;
        this.a = target;
        this.c = partner;
    }

    public m(int kind, Object target, boolean unused, Object partner) {
        this.kind = kind;
        this.a = target;
        this.c = partner;
    }

    // Kind 2: the remote data request's callback.

    @Override
    public void onResponse(JSONObject response) {
        b = response;
    }

    @Override
    public void onCancel() {
        b = null;
    }

    // Kind 1: the photo's bitmap (null for a disabled reminder).

    @Override
    public void accept(Bitmap bmp) {
        b = bmp;
    }

    // Kind 9: the content of a Target location.

    @Override
    public void call(String content) {
        JsonCallback listener = (JsonCallback) c;
        if (listener == null) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(content);
        } catch (JSONException e) {
            listener.onCancel();
            return;
        }
        listener.onResponse(json);
    }

    // Kind 14: open the link outside a custom tab.

    public void A(Activity activity, Uri uri, String fallback) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    // Kind 27: read a response body with the type's adapter.

    @Override
    public Object convert(ResponseBody body) throws IOException {
        try {
            return ((TypeAdapter<?>) c).read(((Gson) a).newJsonReader(body.charStream()));
        } finally {
            body.close();
        }
    }

    // Kind 29: the upgrade notification's OK button.

    @Override
    public void onCancelled() {
        AppUpgradeNotification notification = (AppUpgradeNotification) a;
        notification.setCancelled(true);
        PreferenceStore.writeUpgradeNotification(notification, (Context) c);
    }
}
