/*
 * Exposes an authentication request string and its SDK transaction ID.
 */
package challenge;

public interface AuthRequestParameters {

    public String getAuthRequest();

    public String getSDKTransactionID();
}
