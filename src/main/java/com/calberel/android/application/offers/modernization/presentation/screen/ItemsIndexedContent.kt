/*
 * Builds the per-row composable for a lazy offers list. For each index, it casts the item to
 * OfferItem and picks the button label from the redeemable-online flag. It remembers a click
 * action and a detail-navigation callback, then renders an OfferCard with them. The MutableState
 * holders belong to the caller, so whatever these callbacks write to them is visible to the
 * enclosing screen.
 */
package com.calberel.android.application.offers.modernization.presentation.screen

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.calberel.android.application.offers.modernization.domain.model.OfferRedeemableOnlineFlag
import com.calberel.android.application.offers.modernization.presentation.viewmodel.OfferViewModel
import offermodel.OfferItem

/**
 * Every element of items must be an OfferItem, because any other type throws ClassCastException
 * when its index is composed.
 */
fun itemsIndexedContent(
    items: List<Any>,
    cardHeight: MutableState<Any?>,
    viewModel: OfferViewModel,
    activity: Activity,
    context: Context,
    pagename: String,
    navController: NavController,
    lastPendingAction: MutableState<Any?>,
    showNoInternetDialog: MutableState<Any?>,
    showNoNetworkBanner: MutableState<Any?>
): @Composable LazyItemScope.(index: Int) -> Unit =
    { index ->

          val offer: OfferItem =
              items[index] as OfferItem

          val shopnow: String =
              if (offer.redeemableOnlineFlag == OfferRedeemableOnlineFlag.FIND_IN_STORE) {
                  "FIND STORE"
              } else {
                  "SHOP NOW"
              }

          val onClick: () -> Unit =
              remember(offer, viewModel, activity, index, context, pagename) {
                  // The action is keyed on the offer, the index and the context values, so one
                  // instance survives recompositions until one of them changes. A FIND_IN_STORE
                  // offer still gets this same action; only its label reads FIND STORE.
                  OfferCardClickAction(
                      viewModel = viewModel,
                      offer = offer,
                      activity = activity,
                      index = index,
                      context = context,
                      pagename = pagename,
                      lastPendingAction = lastPendingAction,
                      showNoInternetDialog = showNoInternetDialog
                  )
              }


          val modifier: Modifier =
              Modifier.fillMaxWidth()

          val onNavigateToDetail: (String) -> Unit =
              remember(viewModel, offer, navController) {
                  // This callback is rebuilt only when the view model, offer or navigation
                  // controller changes. Its String argument is supplied by whoever invokes it,
                  // here OfferCard.
                  OfferCardNavigation(
                      viewModel = viewModel,
                      offer = offer,
                      navController = navController,
                      showNoNetworkBanner = showNoNetworkBanner
                  )
              }

          OfferCard(
              cardHeight = cardHeight,
              offer = offer,
              btnText = shopnow,
              onClick = onClick,
              modifier = modifier,
              onNavigateToDetail = onNavigateToDetail
          )


    }
