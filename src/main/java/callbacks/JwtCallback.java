package callbacks;

/**
 * Receives the JWT that LoginUtils.getJwtWithUid asks for: onSuccess with the token (a LoginJWT),
 * onError with the failure's code and message.
 */
public interface JwtCallback {
    void onSuccess(Object jwt);

    void onError(int errorCode, String errorMessage);
}
