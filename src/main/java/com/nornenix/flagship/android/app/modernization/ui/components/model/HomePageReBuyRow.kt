/*
 * Supplies the buy again product row as a composable function object that AnimatedVisibility
 * invokes with its scope. It keeps quantities in a remembered snapshot state map and reads one
 * quantity from it. It then passes the data model, view model, that quantity, the nav controller,
 * the map and the constant 2 to e_2, whose result is remembered as the LazyRow content.
 */
package com.nornenix.flagship.android.app.modernization.ui.components.model

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.room.support.e_2
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.calberel.android.modernization.data.model.HomeProductUiConfigDataModel

class HomePageReBuyRow(
    private val dataModel: HomeProductUiConfigDataModel,
    private val productViewModel: ProductActionViewModel,
    private val navController: NavController
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Remembered across recompositions and handed on by reference; reading values below
            // makes this block recompose when the map changes.
            val quantitiesMap = remember { mutableStateMapOf<Any, Int>() }
            // Only the first value the map yields is used, and an empty map gives 0. For example,
            // a map holding only 3 gives quantity 3.
            val quantity = quantitiesMap.values.firstOrNull() ?: 0
            LazyRow(
                content = remember(dataModel, productViewModel, quantity, navController) {
                    e_2(
                        dataModel,
                        productViewModel,
                        quantity,
                        navController,
                        quantitiesMap,
                        2
                    )
                },
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            )
        }
    }
}
