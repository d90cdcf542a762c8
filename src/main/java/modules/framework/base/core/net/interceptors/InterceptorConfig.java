package modules.framework.base.core.net.interceptors;

import okhttp3.Interceptor;

/**
 * The interceptor that the app's HTTP clients use.
 */
public final class InterceptorConfig {

    public static Interceptor current;

    private InterceptorConfig() {
    }
}
