/*
 * Holds the arguments for one of two composable screens and draws the chosen one when invoked.
 * Each constructor fixes mode and fills the same untyped fields, so a field's meaning depends on
 * which constructor ran. invoke casts the fields back according to mode. Mode 0 reads list and
 * flag states and draws the home content. Any other mode draws the shop search suggestions and
 * then passes false to the callback.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchSuggestionScreen
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel

@OptIn(ComposeCompilerApi::class)
class HomeScreenLambda {
    val mode: Int
    val first: Any
    val callback: Function1<*, *>
    val second: Any
    val third: Any

    constructor(first: PaddingValues, callback: Function1<*, *>, second: State<*>, third: State<*>) {
        this.mode = 0
        this.first = first
        this.callback = callback
        this.second = second
        this.third = third
    }

    constructor(
        first: NavHostController,
        second: ShopSearchViewModel,
        third: ProductActionViewModel,
        callback: Function1<*, *>
    ) {
        this.mode = 1
        this.first = first
        this.second = second
        this.third = third
        this.callback = callback
    }

    // Called from composable content; the compiler passes the composer, so no changed flags here.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        val changed = 0
        when (this.mode) {
            0 -> {
                // Reading the State values here makes this composable recompose when either state
                // changes; the casts assume the states hold a List<ProDermRowItems> and a Boolean.
                val items = (this.second as State<*>).value as List<ProDermRowItems>
                val flag = (this.third as State<*>).value as Boolean

                ProDermHomeContent(
                    this.first as PaddingValues,
                    items,
                    flag,
                    this.callback as Function1<ProDermRowItems, Unit>,
                )
            }
            else -> {
                ShopSearchSuggestionScreen(
                    this.first as NavHostController,
                    this.second as ShopSearchViewModel,
                    this.third as ProductActionViewModel,
                )
                (this.callback as Function1<Boolean, Unit>).invoke(false)
            }
        }
    }
}
