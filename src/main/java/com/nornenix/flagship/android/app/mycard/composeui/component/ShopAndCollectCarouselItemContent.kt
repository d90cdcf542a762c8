/*
 * Draws one Shop and Collect carousel tile: a white header row with rounded top corners, holding
 * an icon and a points-to-collect label, placed above the shared MyCardTabComponent for the same
 * product. Items, view model and context are fixed at construction, and the composable is invoked
 * once per row index. It reads that row's MutableState, so the tile recomposes when the product
 * changes. Taps on the header row and on the tab component both go to
 * productViewModel.clickOnProductNonOfferTypeTile with the product and index. The points label
 * multiplies the truncated price by a remote-config factor when one is set.
 */
package com.nornenix.flagship.android.app.mycard.composeui.component

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.nornenix.flagship.android.app.modernization.ui.components.ProductText
import com.nornenix.flagship.android.app.modernization.ui.components.MyCardTabComponent
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductViewModel
import com.calberel.android.application.offers.R
import com.calberel.android.modernization.data.model.ProductModel
import config.RemoteConfig

// ============================================================
// ITEM CONTENT
// ============================================================

class ShopAndCollectCarouselItemContent(
    private val items: List<MutableState<ProductModel>>,
    private val productViewModel: ProductViewModel,
    private val context: Context
) {
    /**
     * Called from the lazy list with the row's index; the index must be within items, or the
     * lookup throws.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Kept as the MutableState so MyCardTabComponent receives the state itself. The reads of
        // product.value below subscribe this composable to changes.
        val product = items[index]
        // The same dimension gives every tile an equal fixed width, while the height follows the
        // content.
        val itemHeightPx = dimensionResource(R.dimen.my_advantage_product_item_width)
        // graphicsLayer moves only the drawn output down by 0.5 px and leaves layout size and
        // position unchanged. mergeDescendants makes accessibility services treat the whole tile
        // as one node.
        Box(
            modifier = Modifier
                .width(itemHeightPx)
                .graphicsLayer(translationY = 0.5f)
                .wrapContentHeight()
                .semantics(mergeDescendants = true) {},
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The offset draws the header margin_1 lower without changing where the next child
                // is placed, so the header overlaps the top of the tab component. Background and
                // border share the same top-rounded shape, so the border follows the white fill.
                // The whole row is the tap target.
                Row(
                    modifier = Modifier
                        .offset(y = dimensionResource(R.dimen.margin_1))
                        .fillMaxWidth()
                        .background(
                            Color.White,
                            RoundedCornerShape(
                                topStart = dimensionResource(R.dimen.dimen_2),
                                topEnd = dimensionResource(R.dimen.dimen_2)
                            )
                        )
                        .border(
                            dimensionResource(R.dimen.my_advantage_product_tile_border),
                            colorResource(R.color.light_grey_border),
                            RoundedCornerShape(
                                topStart = dimensionResource(R.dimen.dimen_2),
                                topEnd = dimensionResource(R.dimen.dimen_2)
                            )
                        )
                        .clickable(onClick = { productViewModel.clickOnProductNonOfferTypeTile(product.value, context,index) }),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Padding runs start, top, end, bottom, so the icon gets margin_13 on its
                    // leading side and margin_4 toward the label.
                    Image(
                        painter = painterResource(id = R.drawable.shop_collect_icon),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.margin_13),
                                dimensionResource(R.dimen.loading_icon_top_margin),
                                dimensionResource(R.dimen.margin_4),
                                dimensionResource(R.dimen.loading_icon_top_margin))
                            .size(dimensionResource(R.dimen.dimen_24dp))
                    )

                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dimen_4dp)))

                    // toInt truncates toward zero, so a price of 4.99 counts as 4 points.
                    val points = (
                            product.value.price
                            ).toInt()
                    // Read on every recomposition. It is a var because the branch below overwrites
                    // it with the multiplied value.
                    var rewardPoint =
                        RemoteConfig.getString("TelreZa", "baseRewardPoint")
                    // Label value: a null or empty config shows the plain points, and a
                    // digits-only config is used as a multiplier. Anything else, such as "2.5" or
                    // "-1", also falls back to the plain points.
                    ProductText(
                        text = stringResource(
                            id = R.string.collect_points,
                            if (!TextUtils.isEmpty(
                                    rewardPoint
                                )
                            ) {
                                // The !! holds because the empty check above already rejected
                                // null.
                                if (TextUtils.isDigitsOnly(
                                        rewardPoint!!
                                    )
                                ) {
                                    // Example: a price of 4.99 and a config of "3" give 4 × 3 = 12
                                    // in the label.
                                    rewardPoint =
                                        (points * Integer.valueOf(
                                            rewardPoint

                                        )).toString()
                                    rewardPoint
                                } else {
                                    "$points"
                                }
                            } else {
                                "$points"
                            }
                        ),
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.offer_handpick_text_paddingTop),
                            bottom = dimensionResource(R.dimen.offer_handpick_text_paddingTop),
                            end = dimensionResource(R.dimen.offer_handpick_text_paddingTop)
                        ),
                        fontStyle = FontType.BootsSharpBold,
                        color = colorResource(R.color.points_statement_cta_color),
                        fontSize = 14,
                        maxLines = 1,
                        ellipsisPosition = TextOverflow.Ellipsis
                    )
                }
                // Receives the row's MutableState, not its value. Its complete click goes to the
                // same handler as the header row, and item actions do nothing.
                MyCardTabComponent(
                    index,
                    "MyCardTab",
                    product,
                    productViewModel,
                    0,
                    onCompleteClick = {
                        productViewModel.clickOnProductNonOfferTypeTile(
                            product.value,
                            context,
                            index
                        )
                    },
                    onItemAction = { }
                )
            }
        }
    }
}
