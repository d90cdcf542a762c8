/*
 * Builds a dimmed overlay that holds a fixed-size splash card inflated from a layout, and places
 * the phone image on that card next to the grid. Six LayoutRule entries each pair a margin Rect
 * with RelativeLayout anchor rules. The constructor builds them and applies the first to the phone
 * image's layout params, so the view is ready once created.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.mappingflow

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belritra.datacapture.barcode.R
import dimensions.dpToPxApp
import mappingmodel.ConstraintRule
import mappingmodel.LayoutRule

internal class GridSplashView(context: Context) : FrameLayout(context) {

    /**
     * Index of the rule last applied to the phone image; it starts at -1, so the first-step branch
     * in init always runs.
     */
    private var selectedStep = -1
    /**
     * Ordered phone placements against sc_grid: top-left, top-right, two left/right entries that
     * each start with an empty ConstraintRule, then bottom-left and bottom-right.
     */
    private val mappingSteps: List<LayoutRule>
    private val splashView: View

    init {
        this.setBackgroundColor(backgroundColor)
        // Inflated without attaching so that addView can give it a fixed 320 by 460 dp size, which
        // replaces the layout root's own params.
        this.splashView = LayoutInflater.from(context)
            .inflate(R.layout.sc_barcode_count_grid_splash, this, false)
        this.addView(
            this.splashView,
            LayoutParams(splashWidth, splashHeight)
        )

        findViewById<View>(R.id.sc_textview) as TextView
        val phoneView: ImageView = findViewById(R.id.sc_phone)
        this.mappingSteps = listOf(
            LayoutRule(
                Rect(edgeOffsetSmall, edgeOffsetLarge, 0, 0),
                listOf(
                    ConstraintRule(RelativeLayout.ALIGN_TOP, R.id.sc_grid),
                    ConstraintRule(RelativeLayout.ALIGN_LEFT, R.id.sc_grid)
                )
            ),
            LayoutRule(
                Rect(0, edgeOffsetLarge, edgeOffsetSmall, 0),
                listOf(
                    ConstraintRule(RelativeLayout.ALIGN_TOP, R.id.sc_grid),
                    ConstraintRule(RelativeLayout.ALIGN_RIGHT, R.id.sc_grid)
                )
            ),
            LayoutRule(
                Rect(gridOffsetLarge, gridOffsetSmall, 0, 0),
                listOf(
                    ConstraintRule(),
                    ConstraintRule(RelativeLayout.ALIGN_LEFT, R.id.sc_grid)
                )
            ),
            LayoutRule(
                Rect(0, gridOffsetSmall, gridOffsetLarge, 0),
                listOf(
                    ConstraintRule(),
                    ConstraintRule(RelativeLayout.ALIGN_RIGHT, R.id.sc_grid)
                )
            ),
            LayoutRule(
                Rect(edgeOffsetSmall, 0, 0, edgeOffsetLarge),
                listOf(
                    ConstraintRule(RelativeLayout.ALIGN_BOTTOM, R.id.sc_grid),
                    ConstraintRule(RelativeLayout.ALIGN_LEFT, R.id.sc_grid)
                )
            ),
            LayoutRule(
                Rect(0, 0, edgeOffsetSmall, edgeOffsetLarge),
                listOf(
                    ConstraintRule(RelativeLayout.ALIGN_BOTTOM, R.id.sc_grid),
                    ConstraintRule(RelativeLayout.ALIGN_RIGHT, R.id.sc_grid)
                )
            )
        )
        // Position the phone image for the first mapping step
        if (this.selectedStep != 0 && this.mappingSteps.isNotEmpty()) {
            this.selectedStep = 0
            val rule = mappingSteps[0]
            val rect = rule.component1()
            val rules = rule.component2()
            // The cast holds only while the phone image sits in a RelativeLayout; any other
            // parent's params throw ClassCastException here.
            val layoutParams = phoneView.layoutParams as RelativeLayout.LayoutParams
            // The rules array is indexed by verb, so removing every index clears all anchors set
            // in the XML before the new ones are added.
            layoutParams.rules.forEachIndexed { index, i ->
                layoutParams.removeRule(index)
            }
            // Negative margins push the phone past the anchored edges: step 0 puts it 8 dp left of
            // the grid's top-left corner and 20 dp above it.
            layoutParams.setMargins(rect.left, rect.top, rect.right, rect.bottom)
            rules.forEach {
                val rule = it.component1()
                val id = it.component2()
                // A rule without a target id is added as a bare verb; otherwise it anchors to that
                // view.
                if (id == null) {
                    layoutParams.addRule(rule)
                } else {
                    layoutParams.addRule(rule, id)
                }
            }
            // Reassigning the edited params makes the image request a new layout, which editing
            // them in place does not do.
            phoneView.layoutParams = layoutParams
        }
    }

    private companion object {
        val edgeOffsetLarge = dpToPxApp(-20)
        val edgeOffsetSmall = dpToPxApp(-8)
        val gridOffsetSmall = dpToPxApp(4)
        val gridOffsetLarge = dpToPxApp(28)
        val splashWidth = dpToPxApp(320)
        val splashHeight = dpToPxApp(460)
        // Semi-transparent black
        val backgroundColor = Int.MIN_VALUE
    }
}
