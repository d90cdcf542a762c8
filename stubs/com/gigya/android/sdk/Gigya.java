// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt: this signs in the made-up account below on the device, reaching no server.
// login checks its login id and password and opens a session (token, secret, the asked expiry) in
// the session service; getAccount answers the signed-in account, accounts.getJWT an id token that
// names its UID (claims "sub" and "exp", signed with a key made for the process), logout ends the
// session, forgotPassword knows the account's address. Other ids or passwords get the service's
// invalid-login error (403042), an unknown address 403047. The account is a customer that the local
// backend serves (stubs/localbackend/OrderService). Called members only.
package com.gigya.android.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.containers.IoCContainer;
import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.session.ISessionService;
import com.gigya.android.sdk.session.SessionInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Gigya<T> {
    /** The service's error for a login id or password that matches no account. */
    public static final int INVALID_LOGIN = 403042;
    /** The service's error for a password reset of an address that no account has. */
    public static final int UNKNOWN_LOGIN_ID = 403047;
    /** The service's error for a call that needs a signed-in session. */
    public static final int UNAUTHORIZED = 403005;
    /** How long an id token holds, in seconds. */
    static final long JWT_SECONDS = 300;

    /** The made-up account: login id, password, UID, first name, last name, birth year. */
    static final String[] ACCOUNT = {"sam.carter@example.com", "Willow-Lane-12", "80000001", "Sam", "Carter", "1985"};

    private static Application application;
    private static Gigya<?> instance;
    private static final IoCContainer container = new IoCContainer();
    private static final SecureRandom random = new SecureRandom();
    private static final byte[] signingKey = secret(32).getBytes(StandardCharsets.US_ASCII);

    private final Class<T> accountScheme;
    /** The signed-in account, or null. */
    private String[] account;

    private Gigya(Class<T> accountScheme) {
        this.accountScheme = accountScheme;
    }

    public static void setApplication(Application app) {
        application = app;
        GigyaLogger.debug("Gigya", "application set");
    }

    /** The one SDK instance; the account class is the shape that login and getAccount hand back. */
    @SuppressWarnings("unchecked")
    public static synchronized <V> Gigya<V> getInstance(Class<V> accountScheme) {
        if (instance == null) {
            instance = new Gigya<V>(accountScheme);
        }
        return (Gigya<V>) instance;
    }

    /** The SDK's services: the session service among them. */
    public static IoCContainer getContainer() {
        return container;
    }

    public Context getContext() {
        return application;
    }

    public SessionInfo getSession() {
        return container.get(ISessionService.class).getSession();
    }

    /** True while a session with a token and secret is held. */
    public boolean isLoggedIn() {
        return container.get(ISessionService.class).isValid();
    }

    public synchronized void logout() {
        container.get(ISessionService.class).clear();
        account = null;
        GigyaLogger.debug("Gigya", "logged out");
    }

    /**
     * LOGINID and PASSWORD must be the account's; the session lasts sessionExpiration (seconds, as
     * asked). The account comes with the fields that include names (profile, id_token).
     */
    public synchronized void login(Map<String, Object> params, GigyaLoginCallback<T> callback) {
        if (!ACCOUNT[0].equalsIgnoreCase(String.valueOf(params.get("LOGINID"))) || !ACCOUNT[1].equals(params.get("PASSWORD"))) {
            answer(callback, null, new GigyaError(INVALID_LOGIN, "Invalid LoginID"));
            return;
        }
        Object expiration = params.get("sessionExpiration");
        container.get(ISessionService.class).setSession(new SessionInfo(secret(24), secret(32),
                expiration instanceof Number ? ((Number) expiration).longValue() : 0));
        account = ACCOUNT;
        answer(callback, accountOf(String.valueOf(params.get("include"))), null);
    }

    public synchronized void getAccount(GigyaCallback<T> callback) {
        answer(callback, isLoggedIn() && account != null ? accountOf("profile") : null, unauthorized());
    }

    /** The app sends accounts.getJWT alone: an id token of the signed-in account and the server time. */
    public synchronized void send(String api, Map<String, Object> params, GigyaCallback<GigyaApiResponse> callback) {
        GigyaLogger.debug("Gigya", api);
        if (!isLoggedIn() || account == null) {
            answer(callback, null, unauthorized());
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("statusCode", 200);
        json.addProperty("errorCode", 0);
        json.addProperty("id_token", idToken());
        json.addProperty("time", time());
        answer(callback, new GigyaApiResponse(json.toString()), null);
    }

    public void forgotPassword(String loginId, GigyaCallback<GigyaApiResponse> callback) {
        boolean known = ACCOUNT[0].equalsIgnoreCase(loginId == null ? "" : loginId.trim());
        answer(callback, known ? new GigyaApiResponse("{\"statusCode\":200,\"errorCode\":0,\"time\":\"" + time() + "\"}") : null,
                new GigyaError(UNKNOWN_LOGIN_ID, "No account has that email address"));
    }

    /** The signed-in account in the account class, its session and the included fields. */
    private T accountOf(String include) {
        SessionInfo session = getSession();
        JsonObject json = new JsonObject();
        json.addProperty("UID", account[2]);
        json.add("sessionInfo", new Gson().toJsonTree(session));
        if (include.contains("profile")) {
            JsonObject profile = new JsonObject();
            profile.addProperty("email", account[0]);
            profile.addProperty("firstName", account[3]);
            profile.addProperty("lastName", account[4]);
            profile.addProperty("birthYear", Integer.parseInt(account[5]));
            json.add("profile", profile);
        }
        if (include.contains("id_token")) {
            json.addProperty("id_token", idToken());
        }
        return new Gson().fromJson(json, accountScheme);
    }

    /** A JWT (HS256) whose subject is the account's UID, good for JWT_SECONDS. */
    private String idToken() {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", account[2]);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + JWT_SECONDS);
        String unsigned = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return unsigned + "." + base64(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String secret(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return base64(bytes);
    }

    /** The server time as the service writes it. */
    private static String time() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static GigyaError unauthorized() {
        return new GigyaError(UNAUTHORIZED, "Unauthorized user");
    }

    /** Like the SDK, the result (or, without one, the error) reaches the callback on the main thread, after the call returns. */
    private static <V> void answer(final GigyaCallback<V> callback, final V result, final GigyaError error) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}
