/*
 * Static helpers for the gamification landing screen. They build the analytics context bundle from
 * stored preferences, map game error codes to messages while tracking them, and update views the
 * screen keeps in shared static fields. appContext and the view fields must be set before the
 * getters, showMessage or showLinkAndSignUp run, because each of them reads these statics
 * directly. Preference keys that are missing fall back to fixed defaults.
 */
package com.nornenix.flagship.android.app.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.home.activity.GamificationLandingActivity;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.font.FontTextView;

import app.common2.AppHelper;
import app.basket.ComposeHelpers;
import app.context.CookieHelper;

public abstract class GamificationUtils {

    /**
     * Read by every preference getter and by logGamificationError, and cast to
     * GamificationLandingActivity in showMessage.
     */
    public static Context appContext;

    public static FontTextView errorView;

    public static FontTextView signUpView;

    public static FontTextView skipView;

    public static FontTextView linkCardView;

    public static String pendingLocation = "";

    /**
     * Concatenating with an empty string turns a null argument into the text "null" instead of
     * returning null.
     */
    public static String asText(String decodedKey) {
        return decodedKey + "";
    }

    /**
     * Undoes encodeKey only for keys that had no underscores: "page_id" becomes "page.id", but an
     * underscore already in the original key also turns into a dot.
     */
    public static String decodeKey(String encodedKey) {
        if (TextUtils.isEmpty(encodedKey))
            return "";
        return encodedKey.replace("_", ".");
    }

    /**
     * Dots become underscores, e.g. "page.id" gives "page_id"; null or empty input gives "".
     */
    public static String encodeKey(String decodedString) {
        if (TextUtils.isEmpty(decodedString))
            return "";
        return decodedString.replace(".", "_");
    }

    /**
     * Every key passes through encodeKey, so "loyalty.number" is stored as "loyalty_number"; the
     * values come from fixed labels and the three getters below.
     */
    public static Bundle getContextBundle() {
        Bundle context = new Bundle();
        PreferenceStore.getString(CookieHelper.application, "gamificationLandingFlow");
        context.putString(encodeKey("page.id"), "Gamification: Landing page");
        context.putString(encodeKey("page.category"), "Advantage Card");
        context.putString(encodeKey("page.breadcrumb"), "Home|Ad Card|Gamification");
        context.putString(encodeKey("gigya.id"), PreferenceStore.getString(appContext, "USER_UID"));
        context.putString(encodeKey("user.type"), getUserType());
        context.putString(encodeKey("loyalty.number"), getLoyaltyAccountNumber());
        context.putString(encodeKey("journey"), "Shop App Game");
        // With no stored location, the bundle gets previous page and referrer set to the more-menu
        // label; otherwise only page_location is set, from a second preference read.
        if(getGamificationLocation().isEmpty()) {
            context.putString(encodeKey("previous.page.id"), "App: Navigation: More Menu");
            context.putString(encodeKey("page.referrer"), "App: Navigation: More Menu");
        }
        else {
            context.putString(encodeKey("page.location"), getGamificationLocation());
        }
        Log.d("GamificationUtils", "getContextBundle: " + context.toString());
        return context;
    }

    /**
     * Each of these getters checks contains first, so a missing key yields its fixed fallback
     * rather than whatever getString returns for an absent key.
     */
    public static String getGamificationLocation() {
        return PreferenceStore.contains(appContext, "gamification_location") ?
                PreferenceStore.getString(appContext, "gamification_location") : "";
    }

    public static String getLoyaltyAccountNumber() {
        return PreferenceStore.contains(appContext, "loyalty_account_number") ?
                PreferenceStore.getString(appContext, "loyalty_account_number") : "9999999";
    }

    public static String getUserType() {
        return PreferenceStore.contains(appContext, "user_type") ?
                PreferenceStore.getString(appContext, "user_type") : "Existing";
    }

    /**
     * Unlisted codes return an empty string. Most listed codes send "code:text" to
     * trackGamificationParameterError before looking up the message; GM204 is not tracked, and the
     * final group is tracked through logGamificationError. For example, "GM203" tracks "GM203:"
     * plus the GM203 string and returns that same string.
     */
    public static String getErrorMessage(String errorCode, GamificationLandingActivity context) {
        String errorMessage = "";
        switch (errorCode) {
            case "GM200":
                AppHelper.trackGamificationParameterError(errorCode + ":" + context.getString(R.string.gamification_error_GM200));
                errorMessage = context.getString(R.string.gamification_error_GM200);
                break;
            case "GM202":
                AppHelper.trackGamificationParameterError(errorCode + ":" + context.getString(R.string.something_went_game_available));
                errorMessage = context.getString(R.string.gamification_error_GM202);
                break;
            case "GM203":
                AppHelper.trackGamificationParameterError(errorCode + ":" + context.getString(R.string.gamification_error_GM203));
                errorMessage = context.getString(R.string.gamification_error_GM203);
                break;
            case "GM204":
                errorMessage = context.getString(R.string.gamification_no_advantage_card_error);
                break;
            case "GM299":
                AppHelper.trackGamificationParameterError(errorCode + ":" + context.getString(R.string.something_went_game_available));
                errorMessage = context.getString(R.string.something_went_game_available);
                break;
            case "GM205":
                AppHelper.trackGamificationParameterError(errorCode + ":" + context.getString(R.string.gamification_error_GM205));
                errorMessage = context.getString(R.string.gamification_error_GM205);
                break;
            case "GM201":
                AppHelper.trackGamificationParameterError(errorCode + ":" + context.getString(R.string.gamification_error_GM201));
                errorMessage = context.getString(R.string.gamification_error_GM201);
                break;
            // These codes share the generic message and the tracking text built by
            // logGamificationError, which reads appContext rather than the passed activity.
            case "GM300": case "GM001": case "GM002": case "GM003": case "GM004": case "GM005": case "GM006": case "GM199": case "GM401": case "GM500":
                logGamificationError(errorCode);
                errorMessage = context.getString(R.string.something_went_game_available);
                break;
        }
        return errorMessage;
    }

    /**
     * Any failure, such as appContext not being a GamificationLandingActivity or errorView being
     * null, is caught and logged, and the message is then not shown.
     */
    public static void showMessage(String message) {
        try {
            ((GamificationLandingActivity) appContext).refreshIfReady();
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(message);
        } catch (Exception e) {
            String str = AppHelper.defaultText;
            StoreUtils.logError(e, "i");
        }
    }

    /**
     * Shows the three action views and sets fixed labels on two of them; skipView keeps its
     * existing text. Nothing is caught, so an unset view field throws.
     */
    public static void showLinkAndSignUp() {
        signUpView.setVisibility(View.VISIBLE);
        linkCardView.setVisibility(View.VISIBLE);
        skipView.setVisibility(View.VISIBLE);
        linkCardView.setText("Link card");
        signUpView.setText("Sign up");
    }

    /**
     * Builds "code:" followed by the generic unavailable string, e.g. "GM500:" plus that text, and
     * tracks it.
     */
    public static void logGamificationError(String errorCode) {
        AppHelper.trackGamificationParameterError(
                ComposeHelpers.buildTwoStrings(errorCode, ":").append(appContext.getString(R.string.something_went_game_available)).toString());
    }
}
