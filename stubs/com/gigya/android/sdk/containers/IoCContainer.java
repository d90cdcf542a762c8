// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. The SDK's container of services, of which the app asks for the session
// service. Called members only.
package com.gigya.android.sdk.containers;

import com.gigya.android.sdk.session.ISessionService;
import com.gigya.android.sdk.session.SessionService;

import java.util.HashMap;
import java.util.Map;

public class IoCContainer {
    private final Map<Class<?>, Object> services = new HashMap<>();

    public IoCContainer() {
        services.put(ISessionService.class, new SessionService());
    }

    /** The service registered under the type, or null when there is none. */
    public synchronized <V> V get(Class<V> type) {
        return type.cast(services.get(type));
    }
}
