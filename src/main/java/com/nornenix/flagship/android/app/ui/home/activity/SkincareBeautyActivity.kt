/*
 * Builds the skincare and beauty screen inside the bottom navigation shell. onCreate inflates the
 * screen's layout into the shell's frame container, sets the toolbar and selected tab, and wires
 * two entry points to SkincareBeautyClickListener. That listener reads webViewHelper back from
 * this activity, so the OfferNavigator must exist before any click arrives. A configuration string
 * decides whether the diagnostic entry is shown, and each onResume shows the passive feedback form
 * and refreshes the cart badge.
 */
package com.nornenix.flagship.android.app.ui.home.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import android.appcompat.base.BottomNavBaseActivity
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.ui.shop.R as ShopR
import com.nornenix.flagship.android.app.utils.FeedbackController
import com.calberel.android.application.offers.utils.TelreZaUtils
import com.calberel.android.cui.ui.fragment.CommonWebFragment
import com.calberel.android.framework.font.FontTextView
import app.offers.nav.OfferNavigator
import app.config2.ShopUtils

class SkincareBeautyActivity : BottomNavBaseActivity() {
    var webViewHelper: OfferNavigator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout =
            findViewById<View>(ShopR.id.bottomnav_frameContainer) as LinearLayout
        // Inflating with a null parent means the XML root supplies no layout params, which is why
        // MATCH_PARENT params are set explicitly before the child is added.
        val child: View =
            this.getLayoutInflater().inflate(
                R.layout.activity_skincare_beauty,
                null
            )
        child.layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        layout.addView(child)
        toolbar.setNavigationContentDescription(getString(R.string.back))
        selectNavItem(4)
        toolbar?.title = getString(R.string.str_skincare_and_beauty)
        // Must be assigned before the listeners below can fire; the diagnostic path reaches it
        // through a safe call and does nothing while it is null.
        webViewHelper = OfferNavigator(this)
        val commonWebFragment = supportFragmentManager.findFragmentById(R.id.web_fragment) as CommonWebFragment?
        setAccessibilityLabel(
            getString(R.string.str_skincare_and_beauty),
            getString(R.string.str_heading)
        )
        val tvDiagnosticTool = findViewById<View>(R.id.uiTvSkincareDiagnostic) as FontTextView
        val clRevieveJourney =
            findViewById<View>(R.id.clTvSkincareDiagnostic) as ConstraintLayout
        // Only the literal "false", in any letter case, hides the diagnostic entry; a missing
        // value or other text such as "no" leaves it visible, with the listener on the text view
        // rather than the surrounding layout.
        if("false".equals(
                ShopUtils.lookupString(
                    "Skincare",
                    "isRevieveJourneyEnabled"
                ), ignoreCase = true)){
            clRevieveJourney.visibility = View.GONE;
        }else{
            clRevieveJourney.visibility = View.VISIBLE;
            tvDiagnosticTool.setOnClickListener(
                SkincareBeautyClickListener(
                    this@SkincareBeautyActivity,
                    SkincareBeautyClickListener.REVEIVE_SKINCARE
                )
            )
        }

       // The skin scan entry is clickable whatever the journey setting says.
       val skincareProDermSkinScans =
                findViewById<View>(R.id.proDermSkinScan) as ConstraintLayout
        skincareProDermSkinScans.setOnClickListener(
            SkincareBeautyClickListener(
                this@SkincareBeautyActivity,
                SkincareBeautyClickListener.PRODERM_SKIN
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the form is built and shown again each time the user returns,
        // with b_2 set before show().
        val j = FeedbackController.buildPassiveForm(this@SkincareBeautyActivity)
        j.b_2 = "SkincareAndBeauty"
        j.show()
        // Refreshing on each resume rather than once in onCreate lets the badge follow changes
        // made while the activity was in the background.
        TelreZaUtils.updateCartBadge(
            this@SkincareBeautyActivity,
            bottomNavigationView
        )
    }
}
