package modules.framework.base.common.network.api;

/**
 * Credentials and prefixes for the service APIs, set at start up from resources and config.
 */
public final class ApiCredentials {

    public static String encryptionPrefix;
    public static String affiliateId;
    public static String apiKey;

    private ApiCredentials() {
    }
}
