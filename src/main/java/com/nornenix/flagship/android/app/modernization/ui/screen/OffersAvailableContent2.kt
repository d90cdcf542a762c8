package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.calberel.android.modernization.data.model.ProductModel

/**
 * Scaffold content of the offers available screen: the offer list of the
 * shared product, when there is one.
 */
class OffersAvailableContent2(
    val sharedViewModel: ProductActionViewModel,
) : Function3<PaddingValues, Composer, Int, Unit> {

    /**
     * With no product model the column stays empty, but it still fills the padded area in white.
     */
    private val content: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding).background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val value = sharedViewModel.productModelState.value
            if (value != null) {
                // offerListView only ever receives a non-null model.
                offerListView(value)
            }
        }
    }

    /**
     * The cast relies on a composable lambda taking the composer and the change flags after its
     * own parameter.
     */
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // A composable lambda runs as a function of its parameter, the composer and the change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (PaddingValues, Composer, Int) -> Unit).invoke(innerPadding, composer, changed)
    }
}
