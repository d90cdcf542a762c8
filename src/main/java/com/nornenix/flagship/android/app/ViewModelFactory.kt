/*
 * Creates the app's view models by numeric id, from 0 to 5. Each view model is wired to repository
 * wrappers built on the spot and to shared objects taken from AppComponent2's providers. Every
 * get() returns a new view model with new wrappers, while APIs, databases, the location repository
 * and connectivity observers come from whatever those providers return. Any other id raises
 * AssertionError carrying the id.
 */
package com.nornenix.flagship.android.app

import android.content.Context
import androidx.room.j
import dagger.internal.Provider
import localdata.FavouriteReBuyLocalDataSource
import app.network.api.AdAndDeviceApi
import app.network.api.BasketFavouriteApi
import app.checkout.util.ViewUtils
import store.StoreApiService
import com.nornenix.flagship.android.app.modernization.DeviceRegisterViewModel
import com.nornenix.flagship.android.app.modernization.data.repository.basket.BasketRepository
import com.nornenix.flagship.android.app.modernization.data.repository.criteo.CriteoAdMxRepositoryImpl
import com.nornenix.flagship.android.app.modernization.data.repository.device.register.DeviceRegisterRepositoryImpl
import com.nornenix.flagship.android.app.modernization.data.repository.favourite.FavouriteRepositoryImpl
import com.nornenix.flagship.android.app.modernization.data.repository.shop.ShopRepositoryImpl
import com.nornenix.flagship.android.app.modernization.data.source.local.ShopLocalDbRepositoryImpl
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.modernization.utils.NetworkConnectivityObserver
import com.nornenix.flagship.android.app.prodermskinscan.data.repository.ProDermSkinScanAddMyResultRepositoryImpl
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel
import com.onetrust.otpublishers.headless.gpp.templates.ContextModule
import com.calberel.android.application.modernization.data.repository.location.LocationRepositoryImpl
import com.calberel.android.application.modernization.data.repository.storelocator.StoreLocatorRepositoryImpl
import com.calberel.android.framework.modernization.data.local.db.BootsAppRoomDatabase
import com.calberel.android.modernization.data.repository.AppContentRepositoryImpl
import com.calberel.android.modernization.data.repository.miscellaneous.MiscellaneousRepositoryImpl
import com.calberel.android.modernization.data.repository.offers.adcard.AdCardRepositoryImpl
import com.calberel.android.modernization.data.source.api.OffersApiService
import com.calberel.android.modernization.data.source.api.PortableApiService
import kotlinx.coroutines.Dispatchers

class ViewModelFactory<T>(
    val component: AppComponent2,
    val scopedProviderSet: ScopedProviderSet,
    val providerId: Int
) : Provider<T> {
    /**
     * As in SwitchingProvider, the cast to T is unchecked, so a mismatched id fails only where the
     * view model is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (providerId) {
            // A new DeviceRegisterRepositoryImpl is created for each view model, around the
            // AdAndDeviceApi from the component.
            0 -> DeviceRegisterViewModel(
                DeviceRegisterRepositoryImpl(component.deviceApi.get() as AdAndDeviceApi),
                component.provideContentRepository(),
                component.appUtils.get() as NetworkConnectivityObserver,
            ) as T

            // HomeViewModel receives three separate LoginRepositoryImpl objects:
            // provideContentRepository() is called once directly and once each for the favourite
            // and basket repositories. The arguments are positional, so their order must match
            // HomeViewModel's parameters.
            1 -> {
                val portableApiService = component.portableApiService.get() as PortableApiService
                val ioDispatcher = Dispatchers.IO
                ViewUtils.requireNonNullProvided(ioDispatcher)
                HomeViewModel(
                    AppContentRepositoryImpl(
                        portableApiService,
                        ioDispatcher,
                    ),
                    component.provideContentRepository(),
                    FavouriteRepositoryImpl(
                        component.cartApi.get() as BasketFavouriteApi,
                        component.provideContentRepository(),
                    ),
                    FavouriteReBuyLocalDataSource(component.appContext.get() as Context),
                    CriteoAdMxRepositoryImpl(
                        component.deviceApi.get() as AdAndDeviceApi,
                    ),
                    AdCardRepositoryImpl(
                        component.offersApiService.get() as OffersApiService,
                    ),
                    component.locationRepository.get() as LocationRepositoryImpl,
                    StoreLocatorRepositoryImpl(
                        component.appContext.get() as Context,
                        component.storeLocatorApi.get() as StoreApiService,
                    ),
                    BasketRepository(
                        component.cartApi.get() as BasketFavouriteApi,
                        component.provideContentRepository(),
                    ),
                    component.appUtils.get() as NetworkConnectivityObserver,
                    ) as T
            }

            2 -> {
                // Takes the context from scopedProviderSet's singleton component rather than from
                // this factory's component. This is the only branch that uses scopedProviderSet.
                val context = scopedProviderSet.singletonComponent.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                // Wraps the context in a new ContextModule. The add-my-result repository comes
                // from the DoubleCheck provider, so every view model built here shares one
                // instance of it.
                ProDermSkinScanViewModel(
                    preferenceHelper = ContextModule(context),
                    networkConnectivityObserver = component.dermSkinScanStore.get() as NetworkConnectivityObserver,
                    addMyResultRepository = component.dermSkinScanRepository.get() as ProDermSkinScanAddMyResultRepositoryImpl,
                    isUserLoggedInProvider = j(24),
                    titleString = component.noSevenProDermSkinScanMessage.get() as String,
                    commonErrorMsgFromResource = component.errorCommonMessage.get() as String,
                    errorMsgUniqueIdFromResource = component.errorUniqueIdMessage.get() as String,
                ) as T
            }

            3 -> {
                // Builds a fresh ProductGptRepositoryImpl, with its own login repository, for each
                // view model. The component's context is passed as the application argument.
                val productGptRepository = component.provideProductGptRepository()
                val context = component.contextModule.context
                ViewUtils.requireNonNullProvided(context)
                ProductGptViewModel(
                    productGptRepository = productGptRepository,
                    application = context
                ) as T
            }

            // As in id 1, each of the three provideContentRepository() calls yields its own
            // LoginRepositoryImpl. The basket and favourite repositories both wrap the cart API.
            4 -> ProductActionViewModel(
                component.provideContentRepository(),
                BasketRepository(
                    component.cartApi.get() as BasketFavouriteApi,
                    component.provideContentRepository(),
                ),
                FavouriteRepositoryImpl(
                    component.cartApi.get() as BasketFavouriteApi,
                    component.provideContentRepository(),
                ),
                FavouriteReBuyLocalDataSource(component.appContext.get() as Context),
                component.appUtils.get() as NetworkConnectivityObserver,
            ) as T

            5 -> {
                val shopApiService = component.cartApi.get() as BasketFavouriteApi
                // The app database's DAO becomes the search suggestion source of a new
                // ShopLocalDbRepositoryImpl.
                val appDao = (component.appRoomDatabase.get() as BootsAppRoomDatabase).getAppDao()
                ViewUtils.requireNonNullProvided(appDao)
                val shopLocalDbRepository = ShopLocalDbRepositoryImpl(
                    searchSuggestionDao = appDao,
                )
                val ioDispatcher = Dispatchers.IO
                ViewUtils.requireNonNullProvided(ioDispatcher)
                // Nests the cart API, the local repository and a miscellaneous repository running
                // on Dispatchers.IO inside ShopRepositoryImpl. It then pairs that repository with
                // the connectivity observer from component.appUtils.
                ShopSearchViewModel(
                    shopRepository = ShopRepositoryImpl(
                        shopApiService = shopApiService,
                        shopLocalDbRepository = shopLocalDbRepository,
                        miscellaneousRepository = MiscellaneousRepositoryImpl(
                            ioDispatcher = ioDispatcher,
                        ),
                    ),
                    networkConnectivityObserver = component.appUtils.get() as NetworkConnectivityObserver,
                ) as T
            }
            else -> throw AssertionError(providerId)
        }
    }
}
