/*
 * Builds the concrete object for each numeric id the component uses: the HTTP stack, Retrofit
 * service interfaces, Room databases, location services, connectivity observers and localized
 * strings. get() switches on providerId, and most branches construct a new object on every call.
 * Caching comes only from a wrapper such as SingleCheck or DoubleCheck in AppComponent2.
 * Dependencies are fetched through the component's other providers at call time. Creating any
 * service interface therefore pulls in the chain from Retrofit (2) to OkHttpClient (3) to the
 * cookie store (4) and request headers (5).
 */
package com.nornenix.flagship.android.app

import androidx.room.Room
import configkeys.ConfigKeySet
import content.ContentApi
import app.cookies.CookieInterceptor
import app.cookies.PrefsCookieStore
import dagger.internal.Provider
import retrofit2.converter.gson.GsonConverterFactory
import app.headers.HeaderInterceptor
import app.headers.RequestHeaders
import app.http.CompositeInterceptor
import api.magicurl.MagicUrlService
import app.network.TimeoutInterceptor
import app.network.api.AdAndDeviceApi
import app.network.api.BasketFavouriteApi
import app.checkout.util.ViewUtils
import product.ProductApi
import app.config2.ShopUtils
import store.StoreApiService
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.data.local.database.ProductGptDatabase
import com.nornenix.flagship.android.app.prodermskinscan.data.repository.ProDermSkinScanAddMyResultRepositoryImpl
import com.nornenix.flagship.android.app.modernization.utils.NetworkConnectivityObserver
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.calberel.android.application.modernization.data.repository.location.LocationRepositoryImpl
import com.calberel.android.framework.modernization.data.local.db.BootsAppRoomDatabase
import com.calberel.android.modernization.data.source.api.OfferApiModule_ProvideApiServiceFactory
import com.calberel.android.modernization.data.source.api.PortableApiModule_ProvideApiServiceFactory
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit

class SwitchingProvider<T>(
    val component: AppComponent2,
    val providerId: Int
) : Provider<T> {
    /**
     * The cast to T is unchecked because of erasure. A caller expecting a type that does not match
     * its id gets a ClassCastException only where the value is first used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (providerId) {
            // Passes this provider itself, not the component, to the factory.
            0 -> GptConversationWorkerFactory(this) as T
            1 -> {
                // Retrofit generates the ContentApi implementation from the interface's
                // annotations. Ids 6, 9, 12, 17 and 20 repeat this pattern for other interfaces,
                // each through component.retrofit.
                val contentApi = (component.retrofit.get() as Retrofit).create(ContentApi::class.java)
                ViewUtils.requireNonNullProvided(contentApi)
                contentApi as T
            }
            2 -> {
                val client = component.okHttpClient.get() as OkHttpClient
                // Reading the key set makes sure its holder is initialised before the lookup.
                ConfigKeySet.keys
                // Retrofit's client() only sets the call factory, so the later callFactory()
                // replaces it. Every call is then made through TimeoutInterceptor, which is handed
                // the same client.
                Retrofit.Builder()
                    .baseUrl(ShopUtils.lookupString("HomeRedesign", "BootsBaseUrl"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .callFactory(TimeoutInterceptor(client))
                    .build() as T
            }
            3 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                val cookieJar = component.cookieJar.get() as PrefsCookieStore
                val headerJar = component.headerJar.get() as RequestHeaders
                val cacheDir = File(context.cacheDir, "http_cache")
                // 15 × 1024 × 1024 = 15,728,640 bytes. This is the most the http_cache directory
                // under the app's cache dir holds before OkHttp evicts entries.
                val cacheSize = 15L * 1024 * 1024
                // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated. The three application
                // interceptors run once per call in the order added, before the cache. The network
                // interceptor runs only when a request really reaches the network. With both
                // redirect options off, 3xx responses are returned to the caller without being
                // followed.
                OkHttpClient.Builder()
                .cache(Cache(cacheDir, cacheSize))
                .protocols(listOf(Protocol.HTTP_1_1))
                .addInterceptor(CookieInterceptor(cookieJar))
                .addInterceptor(HeaderInterceptor(headerJar))
                .addInterceptor(CompositeInterceptor(0))
                .addNetworkInterceptor(CompositeInterceptor(1))
                .followRedirects(false)
                .followSslRedirects(false)
                .build() as T
            }
            4 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                // Needs only the context; id 3 reads the result through component.cookieJar when
                // building the client.
                PrefsCookieStore(context) as T
            }
            5 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                RequestHeaders(context) as T
            }
            6 -> {
                val productApi = (component.retrofit.get() as Retrofit).create(ProductApi::class.java)
                ViewUtils.requireNonNullProvided(productApi)
                productApi as T
            }
            7 -> {
                val appConfig = component.appConfig
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                // Each call builds a new RoomDatabase object over the product_gpt file. Room opens
                // the underlying file lazily, on first access.
                val database = Room.databaseBuilder(
                    context,
                    ProductGptDatabase::class.java,
                    "product_gpt"
                ).build()
                ViewUtils.requireNonNullProvided(database)
                database as T
            }

            8 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                // Follows the same pattern as id 7, for the app's main database class and its own
                // file name.
                val database = Room.databaseBuilder(
                    context,
                    BootsAppRoomDatabase::class.java,
                    "boots_app_room_db"
                ).build()
                ViewUtils.requireNonNullProvided(database)
                database as T
            }

            9 -> {
                val deviceApi = (component.retrofit.get() as Retrofit).create(AdAndDeviceApi::class.java)
                ViewUtils.requireNonNullProvided(deviceApi)
                deviceApi as T
            }
            10 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                // Ids 10 and 18 build the same observer type from the same context, but each get()
                // makes a separate instance.
                NetworkConnectivityObserver(context) as T
            }
            // PortableApiService
            11 -> PortableApiModule_ProvideApiServiceFactory.provideApiService(component.retrofit.get() as Retrofit) as T
            12 -> {
                val cartApi = (component.retrofit.get() as Retrofit).create(BasketFavouriteApi::class.java)
                ViewUtils.requireNonNullProvided(cartApi)
                cartApi as T
            }
            // Like id 11, this delegates to a generated module factory, here for the offers API
            // service, passing it the Retrofit.
            13 -> OfferApiModule_ProvideApiServiceFactory.provideApiService(
                component.retrofit.get() as Retrofit
            ) as T

            // Takes the location client from id 15 through component.fusedLocationClient, which is
            // declared after this provider's field in the component.
            14 -> LocationRepositoryImpl(
                component.fusedLocationClient.get() as FusedLocationProviderClient
            ) as T
            15 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(
                    context
                )
                ViewUtils.requireNonNullProvided(fusedLocationClient)
                fusedLocationClient as T
            }
            16 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                // Returns the context object itself rather than building anything.
                context as T
            }
            17 -> {
                val storeApi = (component.retrofit.get() as Retrofit).create(StoreApiService::class.java)
                ViewUtils.requireNonNullProvided(storeApi)
                storeApi as T
            }
            18 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                NetworkConnectivityObserver(context) as T
            }
            // Wraps the MagicUrlService built by id 20; AppComponent2 caches this result with
            // DoubleCheck.
            19 -> ProDermSkinScanAddMyResultRepositoryImpl(
                component.dermSkinScanApi.get() as MagicUrlService
            ) as T
            20 -> {
                val skinScanApi = (component.retrofit.get() as Retrofit).create(MagicUrlService::class.java)
                ViewUtils.requireNonNullProvided(skinScanApi)
                skinScanApi as T
            }
            21 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                // The string is resolved through the context at get() time, so it follows the
                // resources in effect then. Ids 22 and 23 do the same for their messages.
                val message = context.getString(R.string.str_no_seven_pro_derm_skin_scan)
                ViewUtils.requireNonNullProvided(message)
                message as T
            }
            22 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                val message = context.getString(R.string.error_common_msg)
                ViewUtils.requireNonNullProvided(message)
                message as T
            }
            23 -> {
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                val message = context.getString(R.string.error_msg_unique_id)
                ViewUtils.requireNonNullProvided(message)
                message as T
            }
            else -> throw AssertionError(providerId)
        }
    }
}
