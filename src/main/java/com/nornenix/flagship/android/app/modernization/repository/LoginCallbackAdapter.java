package com.nornenix.flagship.android.app.modernization.repository;

import android.text.TextUtils;

import json.JsonHelper;

import app.context.CookieHelper;
import com.nornenix.flagship.android.app.model.LoginJWT;
import com.gigya.android.sdk.GigyaLoginCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

import com.calberel.android.application.model.PreferenceStore;

import app.delay.StringUtilsKtKt;

import app.login3.AccountInfoCallback;
import app.login3.LoginUtils;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

import network.SuccessResult;

/**
 * Bridges the Gigya login callbacks to a suspended coroutine. Each callback resumes the
 * continuation at most once, and only while it is still active.
 */
public final class LoginCallbackAdapter extends GigyaLoginCallback<GigyaApiResponse> {

    public final CancellableContinuation continuation;

    public LoginCallbackAdapter(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * This method will be called in case the Gigya API has completed successfully.
     * @param result The result returned by the called Gigya api method.
     */
    @Override
    public final void onSuccess(GigyaApiResponse result) {
        GigyaApiResponse apiResponse = result;
        Integer statusCode = null;
        String apiResultJson = apiResponse != null ? apiResponse.asJson() : null;
        LoginJWT loginJWT = JsonHelper.fromJson(LoginJWT.class, apiResultJson);

        // Fetch account information when no e-mail address is stored yet
        if(LoginUtils.isSessionValid() && TextUtils.isEmpty(PreferenceStore.getString(CookieHelper.application,
                "USER_EMAIL_ADDRESS", ""))) {
            // This request starts before the active check below, so it still runs when the waiting
            // coroutine has already been cancelled.
            AccountInfoCallback accountInfoCallback = new AccountInfoCallback();
            LoginUtils.gigyaInstance.getAccount(accountInfoCallback);
        }
        // Skips a cancelled or already completed continuation, since resuming it a second time is
        // not allowed.
        if (continuation.isActive()) {
            Result.Companion companion = Result.Companion;
            if (loginJWT == null) {
                continuation.resumeWith(ResultKt.createFailure(new Exception("Login response could not be read")));
                return;
            }
            String idToken = loginJWT.getIdToken();
            if (apiResponse != null) {
                statusCode = apiResponse.getStatusCode();
            }
            Lazy lazy = StringUtilsKtKt.getGson();
            // A missing status code is reported as 200
            int status = statusCode != null ? statusCode.intValue() : 200;
            continuation.resumeWith(new SuccessResult(idToken, status));
        }
    }

    /**
     * This method will be called in case the Gigya api has returned error.
     * @param gigyaError The error object containing all relevant information.
     */
    @Override
    public final void onError(GigyaError gigyaError) {
        if (continuation.isActive()) {
            Result.Companion companion = Result.Companion;
            // A null error still resumes the coroutine, as a failure whose Exception message is
            // null.
            continuation.resumeWith(ResultKt.createFailure(new Exception(gigyaError != null ? gigyaError.getData() : null)));
        }
    }

}
