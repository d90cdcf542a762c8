/*
 * Lays out the Inspire Me view-all screen as a padded column holding a two-column lazy grid. Its
 * cells are drawn by InspireMeItemContent from viewModel.selectedDataList, with a shared load
 * counter kept across recompositions.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Content of the Inspire Me "view all" screen: a two-column grid of items.
 */
class InspireMeViewAllContent(
    private val viewModel: HomeViewModel
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val context = LocalContext.current

        val contentModifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = contentModifier
        ) {
            // Starts at 0 and is handed once to the shared card renderer, so every cell uses one
            // counter that survives recomposition.
            val loadCount = remember { mutableIntStateOf(0) }

            // Keyed on viewModel and context, so the InspireMeItemContent instance and the grid
            // lambda are built once and reused. The item count is read from selectedDataList.size
            // each time the grid runs this lambda.
            val itemsContent: LazyGridScope.() -> Unit = remember(viewModel, context) {
                val cards = InspireMeItemContent(viewModel.selectedDataList, loadCount, viewModel, context)
                val content: LazyGridScope.() -> Unit = {
                    items(viewModel.selectedDataList.size) { index -> cards(this, index) }
                }
                content
            }

            // Fixed(2) splits the width into two equal columns, with 16dp gaps between columns and
            // between rows.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = itemsContent
            )
        }
    }
}
