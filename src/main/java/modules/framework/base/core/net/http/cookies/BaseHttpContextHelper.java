package modules.framework.base.core.net.http.cookies;

/**
 * The domain that the app's cookies are set for; the start up may override it from resources.
 */
public final class BaseHttpContextHelper {

    public static String COOKIE_DOMAIN = "";

    private BaseHttpContextHelper() {
    }
}
