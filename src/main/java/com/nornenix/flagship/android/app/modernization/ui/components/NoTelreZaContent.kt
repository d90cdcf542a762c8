/*
 * Lays out the sign-up panel for a user with no linked card. It shows a description, three
 * checkmarked benefit rows and a row of two buttons. The class only holds its inputs, and its
 * invoke is an extension on AnimatedVisibilityScope, so it can run as the content of an
 * animated-visibility block. The body does not use the scope itself. The sign-up button calls
 * onSignUpClick directly, while the link-card button's click is built from homeViewModel and
 * onLinkCardClick.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.calberel.android.modernization.data.model.HomeAdCardDataModel

class NoTelreZaContent(
    private val adCard: HomeAdCardDataModel,
    private val onSignUpClick: () -> Unit,
    private val homeViewModel: HomeViewModel,
    private val onLinkCardClick: () -> Unit,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextComposable(
                text = stringResource(R.string.adv_card_not_linked_desc),
                modifier = Modifier.padding(vertical = 8.dp),
                color = colorResource(R.color.tab_content_text_color),
                fontSize = 16,
                lineHeight = 24
            )

            IconWithText(
                painter = painterResource(R.drawable.ic_adv_card_checkmark_sign_up),
                text = stringResource(R.string.price_advantage_discounts)
            )

            // The text is built from the pair's first value, then the currency string, then the
            // pair's second value. For example, first = 4 and second = 1 gives "Collect 4 points
            // for every " followed by the currency string and "1".
            IconWithText(
                painter = painterResource(R.drawable.ic_adv_card_checkmark_sign_up),
                text = "Collect ${adCard.noAdCardPointsInfo.first} points for every ${stringResource(
                    R.string.currency
                )}${adCard.noAdCardPointsInfo.second}"
            )

            IconWithText(
                painter = painterResource(R.drawable.ic_adv_card_checkmark_sign_up),
                text = stringResource(R.string.personalised_offers)
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The two buttons swap colours: sign-up has a pink fill with white text, and
                // link-card has a white fill with pink text.
                AddCardButton(
                    label = stringResource(R.string.sign_up_btn_label),
                    textColor = Color.White,
                    backgroundColor = colorResource(R.color.adv_card_pink),
                    onClick = onSignUpClick
                )

                // This click does not call onLinkCardClick directly. It is a ViewModelAction built
                // from the view model, that callback and the literal 0, then cast to a no-argument
                // function.
                AddCardButton(
                    label = stringResource(R.string.link_card_btn_label),
                    textColor = colorResource(R.color.adv_card_pink),
                    backgroundColor = Color.White,
                    onClick = ViewModelAction(homeViewModel, onLinkCardClick,0) as () -> Unit
                )
            }
        }
    }
}
