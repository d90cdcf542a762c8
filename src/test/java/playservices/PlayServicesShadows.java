package playservices;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: a device with Play services, as Robolectric has none. Play services report that they
 * are there; the map fragment hands its callback a map whose renderer draws nothing (a proxy of the
 * map delegate that answers with defaults; a marker knows its position, id and title; a tap on a marker
 * or on the map goes to the listener that the app set, {@link #tapMarkerAt}, {@link #tapMapAt}); an API client connects at
 * once, on the main thread, and answers a location settings check from the device's location mode; the fused location client hands each update request the device's
 * position ({@link #position}). Listed in the @Config(shadows=...) of the tests that need them.
 */
public final class PlayServicesShadows {

    /** Where the device is. */
    public static Location position;

    /** The markers put on the last map that a map fragment handed out. */
    public static final List<MarkerOptions> markers = new ArrayList<>();

    /** The last map's markers as the map holds them, in the order put. */
    private static final List<Object> shown = new ArrayList<>();

    /** The listeners that the app set on the last map, by the map's setter. */
    private static final Map<String, Object> listeners = new HashMap<>();

    private PlayServicesShadows() {
    }

    @Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
    public static class ShadowAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
    public static class ShadowMapFragment {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            // The renderer's factories, which MapsInitializer hands to the camera and icon factories.
            for (Class<?> factory : new Class<?>[]{CameraUpdateFactory.class, BitmapDescriptorFactory.class}) {
                for (Method setter : factory.getMethods()) {
                    if (setter.getParameterCount() == 1 && setter.getParameterTypes()[0].isInterface()) {
                        try {
                            setter.invoke(null, nothingDrawn(setter.getParameterTypes()[0], null));
                        } catch (ReflectiveOperationException e) {
                            throw new AssertionError(e);
                        }
                    }
                }
            }
            markers.clear();
            shown.clear();
            listeners.clear();
            GoogleMap map = new GoogleMap(nothingDrawn(IGoogleMapDelegate.class, null));
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }

    @Implements(value = GoogleApiClient.Builder.class, isInAndroidSdk = false)
    public static class ShadowApiClientBuilder {
        @RealObject
        GoogleApiClient.Builder builder;
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callback) {
            callbacks.add(callback);
            return builder;
        }

        @Implementation
        protected GoogleApiClient build() {
            return new ConnectedClient(callbacks);
        }
    }

    @Implements(value = LocationServices.class, isInAndroidSdk = false)
    public static class ShadowLocationServices {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return answering(FusedLocationProviderClient.class);
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Context context) {
            return answering(SettingsClient.class);
        }

        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            return answering(FusedLocationProviderClient.class);
        }

        @Implementation
        protected static SettingsClient getSettingsClient(Activity activity) {
            return answering(SettingsClient.class);
        }
    }

    /** A client whose every call succeeds; a location update request gets the device's position. */
    private static <T> T answering(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("requestLocationUpdates")) {
                for (Object arg : args) {
                    if (arg instanceof LocationCallback) {
                        ((LocationCallback) arg).onLocationResult(LocationResult.create(Collections.singletonList(position)));
                    }
                }
            }
            return method.getReturnType() == Task.class ? Tasks.forResult(null) : null;
        }));
    }

    /** A renderer's object that draws nothing: defaults, an object of the same kind, the start camera, a marker's position. */
    private static <T> T nothingDrawn(Class<T> type, LatLng position) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            if (method.getName().equals("addMarker")) {
                markers.add((MarkerOptions) args[0]);
                shown.add(marker(answer, (MarkerOptions) args[0], "m" + shown.size()));
                return shown.get(shown.size() - 1);
            }
            if (method.getName().startsWith("setOn") && args != null && args.length == 1) {
                listeners.put(method.getName(), args[0]);
            }
            if (answer == LatLng.class) {
                return position;
            }
            if (answer == CameraPosition.class) {
                return CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
            }
            if (answer.isInterface()) {
                return nothingDrawn(answer, null);
            }
            return answer.isPrimitive() && answer != void.class ? Array.get(Array.newInstance(answer, 1), 0) : null;
        }));
    }

    /**
     * A marker that draws nothing, with its id and title (play-services-maps 20.1.0 names them
     * zzk and zzm), equal only to itself.
     */
    private static Object marker(Class<?> type, MarkerOptions options, String id) {
        Object drawn = nothingDrawn(type, options.getPosition());
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : id;
            }
            switch (method.getName()) {
                case "zzk":
                    return id;
                case "zzm":
                    return options.getTitle();
                case "zzE":
                    return proxy == args[0];
                default:
                    return method.invoke(drawn, args);
            }
        });
    }

    /** A tap on the last marker put at the position, handed to the map's marker listener as the map hands it; false without one. */
    public static boolean tapMarkerAt(LatLng position) throws ReflectiveOperationException {
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (position.equals(markers.get(i).getPosition())) {
                return (Boolean) handTo("setOnMarkerClickListener", shown.get(i));
            }
        }
        return false;
    }

    /** A tap on the map at the position, away from its markers. */
    public static void tapMapAt(LatLng position) throws ReflectiveOperationException {
        handTo("setOnMapClickListener", position);
    }

    /** Hands what was tapped to the listener that the app set through the given setter. */
    private static Object handTo(String setter, Object tapped) throws ReflectiveOperationException {
        Object listener = listeners.get(setter);
        for (Method method : listener.getClass().getMethods()) {
            if (method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(tapped)
                    && method.getDeclaringClass() == listener.getClass()) {
                method.setAccessible(true);
                return method.invoke(listener, tapped);
            }
        }
        throw new AssertionError("no listener set through " + setter);
    }

    /** An API client of a device with Play services: it connects at once. */
    private static final class ConnectedClient extends GoogleApiClient {
        private final List<ConnectionCallbacks> callbacks;
        private boolean connected;

        ConnectedClient(List<ConnectionCallbacks> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void connect() {
            new Handler(Looper.getMainLooper()).post(() -> {
                connected = true;
                for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                    callback.onConnected(null);
                }
            });
        }

        @Override public void disconnect() { connected = false; }
        @Override public void reconnect() { disconnect(); connect(); }
        @Override public boolean isConnected() { return connected; }
        @Override public boolean isConnecting() { return false; }
        @Override public ConnectionResult blockingConnect() { connect(); return ConnectionResult.RESULT_SUCCESS; }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { return blockingConnect(); }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return ConnectionResult.RESULT_SUCCESS; }
        @Override public boolean hasConnectedApi(Api<?> api) { return connected; }
        @Override public Looper getLooper() { return Looper.getMainLooper(); }

        /** The one call that the screens enqueue, the location settings check: satisfied while location is on. */
        @Override
        @SuppressWarnings("unchecked")
        public <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(T call) {
            boolean on = Settings.Secure.getInt(RuntimeEnvironment.getApplication().getContentResolver(), "location_mode", 0) != 0;
            call.setResult((R) new LocationSettingsResult(new Status(on ? LocationSettingsStatusCodes.SUCCESS : LocationSettingsStatusCodes.RESOLUTION_REQUIRED), null));
            return call;
        }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { throw new UnsupportedOperationException(); }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callback) { callbacks.add(callback); }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callback) { callbacks.remove(callback); }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callback) { return callbacks.contains(callback); }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
        @Override public void stopAutoManage(FragmentActivity activity) { }
    }
}
