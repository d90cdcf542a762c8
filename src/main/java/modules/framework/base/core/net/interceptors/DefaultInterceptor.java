/*
 * A pass-through OkHttp interceptor kept as one shared instance, since it holds no state.
 */
package modules.framework.base.core.net.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The default interceptor: it passes each request on unchanged.
 */
public final class DefaultInterceptor implements Interceptor {

    public static final DefaultInterceptor INSTANCE = new DefaultInterceptor();

    private DefaultInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Returns the chain's own response, so requests and responses pass on unmodified.
        return chain.proceed(chain.request());
    }
}
