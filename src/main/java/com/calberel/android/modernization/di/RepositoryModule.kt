/*
 * Pairs each repository implementation with the interface it is exposed as. Each abstract function
 * takes the concrete Impl as its only parameter and returns the interface type. There are three
 * pairs: AdCardRepository, AppContentRepository and MiscellaneousRepository. None of the functions
 * has a body.
 */
package com.calberel.android.modernization.di

import com.calberel.android.modernization.data.repository.AppContentRepository
import com.calberel.android.modernization.data.repository.AppContentRepositoryImpl
import com.calberel.android.modernization.data.repository.miscellaneous.MiscellaneousRepository
import com.calberel.android.modernization.data.repository.miscellaneous.MiscellaneousRepositoryImpl
import com.calberel.android.modernization.data.repository.offers.adcard.AdCardRepository
import com.calberel.android.modernization.data.repository.offers.adcard.AdCardRepositoryImpl

abstract class RepositoryModule {

    abstract fun provideAdCardRepository(adCardRepositoryImpl: AdCardRepositoryImpl): AdCardRepository

    abstract fun provideAppContentRepository(appContentRepository: AppContentRepositoryImpl): AppContentRepository

    abstract fun provideMiscellaneousRepository(miscellaneousRepositoryImpl: MiscellaneousRepositoryImpl): MiscellaneousRepository
}
