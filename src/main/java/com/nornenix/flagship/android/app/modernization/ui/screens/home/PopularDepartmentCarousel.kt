/*
 * Draws the popular departments section of the home screen: a title row with a view-all action,
 * then a horizontally scrolling row of circular department images, each with a short title
 * beneath. PopularDepartmentCarousel only lays out the list it is given and forwards taps to its
 * two callbacks, and DepartmentLazyRowItem draws one entry. RenderPopularDepartment supplies those
 * callbacks from the home view model and the current context. Tapping either the image or the
 * title of an entry reports that same department to the click callback.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.nornenix.flagship.android.app.modernization.ui.components.SectionTitleAndViewAllCTA
import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.delay.orEmpty
import app.delay.stripHtmlTags

import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.components.BypassHeaders
import com.nornenix.flagship.android.app.modernization.ui.components.model.BuyAgainClickAction
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.model.GlideUrl
import com.calberel.android.modernization.data.model.HomePopularDepartmentDataModel

import java.util.Locale


/**
 * The list and both callbacks come from the caller, so an empty list still shows the title row and
 * the spacer, with an empty row beneath.
 */
@Composable
fun PopularDepartmentCarousel(
    departments: List<HomePopularDepartmentDataModel>, viewAllClickListener: () -> Unit,
    departClickListener: (HomePopularDepartmentDataModel) -> Unit, modifier: Modifier = Modifier
) {

    // Fills the space offered by the parent on a white background, with 16dp of padding above and
    // below the content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The view-all callback is passed through unchanged, so the carousel itself never decides
        // where view all leads.
        SectionTitleAndViewAllCTA(
            title = stringResource(id = R.string.popular_departments),
            textColorRes = R.color.accent_blue,
            viewAllClickListener = viewAllClickListener
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Content padding insets the first and last items by 16dp while letting scrolled items run
        // to the screen edge; spacedBy adds 16dp between items.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            with(departments) {
                // Makes one item call per department with no key, so items are tracked by
                // position; a list of five departments yields five items in list order.
                forEach {
                    item {
                        DepartmentLazyRowItem(department = it, departClickListener)
                    }
                }
            }
        }
    }

}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DepartmentLazyRowItem(
    department: HomePopularDepartmentDataModel,
    departClickListener: (HomePopularDepartmentDataModel) -> Unit
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // Keyed on context, so the headers object is built once per context instead of on every
        // recomposition; it is then attached to each image request through GlideUrl.
        val headers = remember(context) {
            BypassHeaders(context, 0)
        }

        // A null or empty image is passed as no model, and any failed load shows the failure
        // placeholder. Clickable comes after clip, so its touch feedback stays inside the circle.
        GlideImage(
            model = department.image?.takeIf { it.isNotEmpty() }?.let { GlideUrl(it, headers) },
            contentDescription = department.title.orEmpty(),
            modifier = Modifier
                .clip(CircleShape)
                .size(78.dp)
                .clickable(onClick = { departClickListener(department) }),
            contentScale = ContentScale.Crop,
            failure = placeholder(R.drawable.home_navigation_item_selected)

        )

        Spacer(modifier = Modifier.height(8.dp))

        // The text box is 78dp wide, the same as the image, so long titles wrap under the circle
        // and end with an ellipsis after two lines. After stripping, replaceFirstChar changes only
        // a lowercase first character, so "baby" would become "Baby" while "2 for 1" stays as it
        // is.
        TextComposable(
            // Capitalise the first letter of the stripped title
            text = department.title.orEmpty().stripHtmlTags()
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() },
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            fontSize = 14,
            lineHeight = 18,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .width(78.dp)
                .clickable(onClick = {
                    departClickListener(department)
                }),
            color = colorResource(id = R.color.shop_row_text_color),
            maxLines = 2
        )
    }
}

/**
 * Builds the click handlers once per context and view model pair, so recomposition reuses the same
 * instances. The view-all action is handled by BuyAgainClickAction (mode 2, the shop screen) and a
 * department tap by HomeItemClickListener (branch 3, the department's shop page).
 */
@Composable
fun RenderPopularDepartment(
    homeViewModel: HomeViewModel,
    departmentList: List<HomePopularDepartmentDataModel>
) {
    val context = LocalContext.current
    // Each listener can be passed straight as a callback because its class implements the matching
    // function type; a new context or view model rebuilds both.
    val buyAgainClickListener = remember(context, homeViewModel) {
        BuyAgainClickAction(context, homeViewModel, 2)
    }
    val popularClickListener = remember(context, homeViewModel) {
        HomeItemClickListener(context, homeViewModel, 3)
    }
    PopularDepartmentCarousel(
        departments = departmentList,
        viewAllClickListener = buyAgainClickListener,
        departClickListener = popularClickListener
    )
}
