/*
 * Acts as the application's dependency container. It is built from a context module and an app
 * config, holds one provider field per shared dependency, and adds two methods that assemble
 * repositories anew on each call. The component passes itself to its providers. SwitchingProvider
 * reads component fields only inside get(), so a dependency there may be declared after the field
 * that needs it. View model factories and repositories reach every shared object through these
 * fields.
 */
package com.nornenix.flagship.android.app

import modules.framework.base.core.AppConfig
import config.AppConfigHolder
import content.ContentApi
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import ui.anchor.DataComponent
import jsonutil.JsonHelper
import app.checkout.util.ViewUtils
import product.ProductApi
import values.ValueSource
import com.nornenix.flagship.android.app.modernization.data.source.local.ShopLocalDataSource
import com.nornenix.flagship.android.app.modernization.repository.LoginRepositoryImpl
import com.nornenix.flagship.android.app.productgpt.data.local.database.ProductGptDatabase
import com.nornenix.flagship.android.app.productgpt.data.repository.ProductGptRepositoryImpl
import com.onetrust.otpublishers.headless.gpp.templates.ContextModule
import kotlinx.coroutines.Dispatchers

class AppComponent2(
    val contextModule: ContextModule,
    val appConfig: AppConfig
) : ApiResult, ShopLocalDataSource, AppConfigHolder, DataComponent, ValueSource, AppComponentMarker {

    /**
     * Lets the field initialisers below give the component to their providers while it is still
     * being constructed. This holds only as long as no provider's get() runs before construction
     * finishes.
     */
    val self: AppComponent2 = this

    /**
     * Each id paired with the component here is also a case in SwitchingProvider.get, for example
     * 1 for ContentApi, 2 for Retrofit and 3 for OkHttpClient.
     */
    val cookieJar: Provider<*> = JsonHelper.provider(self, 4)
    val headerJar: Provider<*> = JsonHelper.provider(self, 5)
    val okHttpClient: Provider<*> = JsonHelper.provider(self, 3)
    val retrofit: Provider<*> = JsonHelper.provider(self, 2)
    val contentApi: Provider<*> = JsonHelper.provider(self, 1)
    val productApi: Provider<*> = JsonHelper.provider(self, 6)
    val productGptDatabase: Provider<*> = JsonHelper.provider(self, 7)
    /**
     * Dagger's SingleCheck keeps the first value built by id 0 but takes no lock. Two threads
     * calling get() at once on first use may therefore each build a GptConversationWorkerFactory.
     */
    @JvmField val productGptHelper: Provider<*> = SingleCheck.provider(SwitchingProvider<Any>(self, 0))
    val appRoomDatabase: Provider<*> = JsonHelper.provider(self, 8)
    val deviceApi: Provider<*> = JsonHelper.provider(self, 9)
    val appUtils: Provider<*> = JsonHelper.provider(self, 10)
    val portableApiService: Provider<*> = JsonHelper.provider(self, 11)
    val cartApi: Provider<*> = JsonHelper.provider(self, 12)
    val offersApiService: Provider<*> = JsonHelper.provider(self, 13)
    val fusedLocationClient: Provider<*> = JsonHelper.provider(self, 15)
    val locationRepository: Provider<*> = JsonHelper.provider(self, 14)
    val appContext: Provider<*> = JsonHelper.provider(self, 16)
    val storeLocatorApi: Provider<*> = JsonHelper.provider(self, 17)
    val dermSkinScanStore: Provider<*> = JsonHelper.provider(self, 18)
    val dermSkinScanApi: Provider<*> = JsonHelper.provider(self, 20)
    /**
     * DoubleCheck caches the repository from id 19 under a lock, so every get() returns the same
     * instance. Building it reads dermSkinScanApi once, on first use.
     */
    val dermSkinScanRepository: Provider<*> = DoubleCheck.provider(SwitchingProvider<Any>(self, 19))
    val noSevenProDermSkinScanMessage: Provider<*> = JsonHelper.provider(self, 21)
    val errorCommonMessage: Provider<*> = JsonHelper.provider(self, 22)
    val errorUniqueIdMessage: Provider<*> = JsonHelper.provider(self, 23)

    /**
     * Builds a new LoginRepositoryImpl on every call, around the ContentApi from contentApi and
     * the IO dispatcher. Callers that invoke it several times get separate repository objects.
     */
    fun provideContentRepository(): LoginRepositoryImpl {
        val loginApiService = contentApi.get() as ContentApi
        val ioDispatcher = Dispatchers.IO
        ViewUtils.requireNonNullProvided(ioDispatcher)
        return LoginRepositoryImpl(
            loginApiService = loginApiService,
            ioDispatcher = ioDispatcher
        )
    }

    /**
     * Assembles a new ProductGptRepositoryImpl from the context, a fresh login repository,
     * ProductApi and the product database's two DAOs. It calls productGptDatabase.get() once per
     * DAO.
     */
    fun provideProductGptRepository(): ProductGptRepositoryImpl {
        val context = contextModule.context
        ViewUtils.requireNonNullProvided(context)
        val loginRepository = provideContentRepository()
        val productGptApiService = productApi.get() as ProductApi
        val basketDao = (productGptDatabase.get() as ProductGptDatabase).basketDao()
        ViewUtils.requireNonNullProvided(basketDao)
        val productDao = (productGptDatabase.get() as ProductGptDatabase).productDao()
        ViewUtils.requireNonNullProvided(productDao)
        return ProductGptRepositoryImpl(
            context = context,
            loginRepository = loginRepository,
            productGptApiService = productGptApiService,
            basketDao = basketDao,
            productDao = productDao,
        )
    }
}
