/*
 * Supplies Glide with the HTTP header map for an image request. Each call to getHeaders builds a
 * fresh map from RequestHeaders for the stored Context. When ShopConfig currently reports a
 * holding-bypass value, it adds that value under the key "HoldingBypass". The kind passed to the
 * constructor picks a switch branch, but every branch, including default, runs the same three
 * steps, so any int yields the same headers. Nothing is cached between calls, so a change in the
 * configured value takes effect on the next request.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import android.content.Context;

import com.bumptech.glide.load.model.Headers;

import java.util.Map;

import app.chatbot.ShopConfig;

import app.headers.RequestHeaders;

/**
 * Implements Glide's Headers interface, so an instance can be handed to Glide wherever a load
 * needs extra headers, and Glide asks for the map when it performs that load.
 */
public final class BypassHeaders implements Headers {
    /**
     * Branch selector taken from the constructor's second argument; it does not change the output
     * because every branch is identical.
     */
    public final int kind;
    /**
     * Used only to construct a new RequestHeaders on every getHeaders call, and held for the whole
     * life of the instance.
     */
    public final Context context;

    /**
     * Argument order is context first and selector second, the reverse of the order the fields are
     * declared in.
     */
    public BypassHeaders(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Map getHeaders() {
        // Any value outside 0 to 12 falls to default, which behaves exactly like the numbered
        // cases.
        switch (this.kind) {
            case 0:
                // The base headers come entirely from RequestHeaders, and this class only ever
                // adds one entry on top of them.
                Map<String, String> headers = new RequestHeaders(this.context).getHeaders();
                // Read on every call rather than at construction, so the header follows the
                // current configuration.
                String holdingBypassValue = ShopConfig.getHoldingBypassValue();
                // A null value means no bypass header is sent. With value "x" the result is the
                // base map plus HoldingBypass=x, and Map.put replaces any HoldingBypass entry
                // already there.
                if (holdingBypassValue != null) {
                    // The put writes into the map returned by RequestHeaders.getHeaders, so that
                    // map must accept additions.
                    headers.put("HoldingBypass", holdingBypassValue);
                }
                // The same map object RequestHeaders returned, now possibly holding the extra
                // entry.
                return headers;
            // Cases 1 through 12 repeat case 0 step for step, with only the local variable names
            // changed.
            case 1:
                Map<String, String> headers2 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue2 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue2 != null) {
                    headers2.put("HoldingBypass", holdingBypassValue2);
                }
                return headers2;
            case 2:
                Map<String, String> headers3 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue3 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue3 != null) {
                    headers3.put("HoldingBypass", holdingBypassValue3);
                }
                return headers3;
            case 3:
                Map<String, String> headers4 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue4 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue4 != null) {
                    headers4.put("HoldingBypass", holdingBypassValue4);
                }
                return headers4;
            case 4:
                Map<String, String> headers5 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue5 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue5 != null) {
                    headers5.put("HoldingBypass", holdingBypassValue5);
                }
                return headers5;
            case 5:
                Map<String, String> headers6 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue6 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue6 != null) {
                    headers6.put("HoldingBypass", holdingBypassValue6);
                }
                return headers6;
            case 6:
                Map<String, String> headers7 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue7 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue7 != null) {
                    headers7.put("HoldingBypass", holdingBypassValue7);
                }
                return headers7;
            case 7:
                Map<String, String> headers8 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue8 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue8 != null) {
                    headers8.put("HoldingBypass", holdingBypassValue8);
                }
                return headers8;
            case 8:
                Map<String, String> headers9 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue9 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue9 != null) {
                    headers9.put("HoldingBypass", holdingBypassValue9);
                }
                return headers9;
            case 9:
                Map<String, String> headers10 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue10 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue10 != null) {
                    headers10.put("HoldingBypass", holdingBypassValue10);
                }
                return headers10;
            case 10:
                Map<String, String> headers11 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue11 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue11 != null) {
                    headers11.put("HoldingBypass", holdingBypassValue11);
                }
                return headers11;
            case 11:
                Map<String, String> headers12 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue12 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue12 != null) {
                    headers12.put("HoldingBypass", holdingBypassValue12);
                }
                return headers12;
            case 12:
                Map<String, String> headers13 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue13 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue13 != null) {
                    headers13.put("HoldingBypass", holdingBypassValue13);
                }
                return headers13;
            // Also reached for negative kinds and gives the same result as case 0.
            default:
                Map<String, String> headers14 = new RequestHeaders(this.context).getHeaders();
                String holdingBypassValue14 = ShopConfig.getHoldingBypassValue();
                if (holdingBypassValue14 != null) {
                    headers14.put("HoldingBypass", holdingBypassValue14);
                }
                return headers14;
        }
    }
}
