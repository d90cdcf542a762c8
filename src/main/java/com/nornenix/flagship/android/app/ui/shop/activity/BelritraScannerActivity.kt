/*
 * Runs a barcode scanner screen inside a bottom-navigation activity. onCreate adds the scanner
 * layout to the navigation container, routes the bottom-bar buttons to onClick, and attaches a
 * camera view built from the view model's capture context. The view model reports scans to
 * onCodeAdded only while it holds this activity as its listener: onResume sets the listener and
 * starts the camera, and onPause clears it and stops the frames. Codes of 3 to 20 digits are
 * adjusted for their symbology and opened as product details, URLs open either the in-app shop web
 * screen or a custom tab, and any other text shows a not-found alert. The torch state is kept both
 * in viewModel.torchMode and in the flash label text, which onClick reads to decide which way to
 * toggle.
 */
package com.nornenix.flagship.android.app.ui.shop.activity

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import barcode.wrapper.BarcodeHolder
import android.appcompat.base.BottomNavBaseActivity
import app.login.listeners.OneTrustIabHelper
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.ui.shop.utils.BelritraScannerViewModel
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.internal.module.data.NativeBarcodeRecord
import com.belritra.datacapture.barcode.internal.module.ui.NativeBarcodeCaptureOverlay
import com.belritra.datacapture.barcode.ui.overlay.BarcodeCaptureOverlayStyle
import com.belritra.datacapture.core.common.geometry.FloatWithUnit
import com.belritra.datacapture.core.common.geometry.MarginsWithUnit
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeRectangularViewfinder
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeRectangularViewfinderLineStyle
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeRectangularViewfinderStyle
import com.belritra.datacapture.core.internal.sdk.ui.viewfinder.NativeViewfinder
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinderLineStyle
import com.belritra.datacapture.core.ui.viewfinder.RectangularViewfinderStyle
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.chrometab.model.ChromeTabModel
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.framework.font.FontTextView
import app.config2.ShopUtils as ConfigStore
import app.links.UrlLauncher
import app.ui.widget.MiscHelpers
import java.net.MalformedURLException
import java.net.URL

class BelritraScannerActivity : BottomNavBaseActivity(), BelritraScannerViewModel.Listener, View.OnClickListener {

    private lateinit var viewModel: BelritraScannerViewModel
    private lateinit var bottomNavigation: BottomNavigationView

    private lateinit var infoLayout: LinearLayout
    private lateinit var flashLayout: LinearLayout
    private lateinit var cameraSwitchLayout: LinearLayout
    private lateinit var historyLayout: LinearLayout

    private lateinit var flashLabel: FontTextView
    private lateinit var cameraPositionLabel: FontTextView
    private lateinit var flashIcon:ImageView
    private lateinit var enterCodeButton: Button

/**
 * Disabling also turns the torch off and resets the label and icon to off, so the next toggle in
 * onClick starts from off. Enabling only restores the colours and lets the button be tapped again;
 * the torch stays off until the user taps it.
 */
private fun setTorchUiEnabled(enabled: Boolean) {
    if (!enabled) {

        viewModel.torchMode = false
        flashLabel.text =  getString(R.string.off)
        flashIcon.setImageResource(R.drawable.ic_flash_off)

        flashLayout.setEnabled(false)
        flashIcon.setColorFilter(flashIcon.context.resources.getColor(R.color.shop_now_diable_color), PorterDuff.Mode.SRC_ATOP)
        flashLabel.setTextColor(getColor(R.color.shop_now_diable_color))
    } else {

        flashLayout.setEnabled(true)
        flashLabel.setTextColor(getColor(R.color.white))
        flashIcon.setColorFilter(null)
    }
}


    private fun isShopDomainUrl(url: String, shopDomain: String?): Boolean {
        if (shopDomain.isNullOrEmpty()) return false
        return try {
            val target = URL(url)
            val domainHost = URL(if (shopDomain.contains("://")) shopDomain else "https://$shopDomain").host
            val host = target.host
            val webScheme = target.protocol.equals("https", ignoreCase = true) ||
                target.protocol.equals("http", ignoreCase = true)
            webScheme && !TextUtils.isEmpty(domainHost) && !TextUtils.isEmpty(host) &&
                (host.equals(domainHost, ignoreCase = true) ||
                    host.endsWith(".$domainHost", ignoreCase = true))
        } catch (e: MalformedURLException) {
            false
        }
    }

    public override fun clearTimeoutOverlay() {
    }

    public override fun finish() {

        super.finish()
        // The guard prevents UninitializedPropertyAccessException if finish runs before onCreate
        // has assigned viewModel.
        if (::viewModel.isInitialized) {
            viewModel.torchMode = false

        }

    }

    /**
     * Dispatches on the id of the clicked bottom-bar view. The flash and camera buttons update the
     * view model and their labels together, so the two stay in step.
     */
    override fun onClick(v: View) {

        if (v.id == R.id.ll_info) {

            // Show the onboarding dialog fragment.
            val dialogFragment = BelritraOnboardingSheet()
            dialogFragment.isCancelable = false
            dialogFragment.show(supportFragmentManager, dialogFragment.getTag());


        } else if (v.id == R.id.ll_flash) {

            // Toggle the torch only if the device has a camera with a flash.
            val packageManager = (packageManager)
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) && packageManager.hasSystemFeature(
                    PackageManager.FEATURE_CAMERA_FLASH)) {

                // The label text is the source of the torch state: if it reads off (compared
                // without case), the torch is turned on, and otherwise it is turned off.
                if (flashLabel.text.toString().equals( getString(R.string.off),ignoreCase = true)){

                    viewModel.torchMode = true
                    flashLabel.text = getString(R.string.str_on)
                    flashIcon.setImageResource(R.drawable.ic_flash_on)


                }else{
                    viewModel.torchMode = false
                    flashLabel.text =  getString(R.string.off)
                    flashIcon.setImageResource(R.drawable.ic_flash_off)
                }
            }
        } else if (v.id == R.id.ll_camera_switch) {

            // Switch camera position.
            if (viewModel.cameraPosition == 0) {

                // Switching away from position 0 labels the new camera front, and the torch
                // controls are disabled for it. Switching back re-enables them, but the torch
                // stays off.
                setTorchUiEnabled(false)
                viewModel.switchCamera()
                cameraPositionLabel.text =   getString(R.string.str_front)
            } else {
                setTorchUiEnabled(true)
                viewModel.switchCamera()
                cameraPositionLabel.text =   getString(R.string.back)
            }

        } else if (v.id == R.id.btn_enter_code) {

            // The target is named by a class-name string, so it is resolved only when the activity
            // starts. The copied intent is empty, so no extras are passed.
            val intent4 = Intent()
            val intent5 = Intent(intent4)
            intent5.setComponent(ComponentName(this,
                "com.nornenix.flagship.android.app.ui.shop.activity.ManualBarcodeActivity"))
            startActivity(intent5)

        } else if (v.id == R.id.ll_history) {

            val intent2 = Intent()
            val intent3 = Intent(intent2)
            intent3.setComponent(ComponentName(this,
                "com.nornenix.flagship.android.app.ui.shop.activity.BelritraHistoryActivity"))
            startActivity(intent3)

        }
    }


    public override fun onCodeAdded(barcodeHolder: BarcodeHolder) {

        // The decoded text comes from the holder's lazy value, cast to NativeBarcodeRecord. That
        // cast throws if the value is of another type.
        var barcodeText = (barcodeHolder.lazyBarcode.value as NativeBarcodeRecord).utf8String
        var regexCheck = barcodeText.matches("[0-9]+".toRegex())
        if (!regexCheck || barcodeText.length < 3 || barcodeText.length > 20) {

            if (URLUtil.isValidUrl(barcodeText) || Patterns.WEB_URL.matcher(barcodeText).matches()) {

                // A scheme is added when missing so the text parses as a URL below. The check
                // looks only at the start of the text, ignoring case.
                if (!barcodeText.startsWith("http://", ignoreCase = true) && !barcodeText.startsWith("https://", ignoreCase = true))
                {
                    barcodeText = "https://$barcodeText"

                }
                val shopDomain =
                    ConfigStore.lookupString("Shop", "Shop_domain_url")
                if (isShopDomainUrl(barcodeText, shopDomain)) {

                    // The URL is parsed again here. A MalformedURLException or a navigation
                    // failure is caught below and logged, and the user gets no other feedback.
                    try {
                        if (!TextUtils.isEmpty(barcodeText)) {
                            val targetUrl = URL(barcodeText)
                            val webFragmentValues = Intent()
                            webFragmentValues.putExtra(
                                "WEB_URL", targetUrl.toString())
                            // The cookie flag and domain tell the web screen which host to set
                            // cookies for; the domain is the parsed host of the scanned URL.
                            webFragmentValues.putExtra("COOKIE_SET", true)
                            webFragmentValues.putExtra(
                                "COOKIE_DOMAIN", targetUrl.host)
                            webFragmentValues.putExtra("SearchTerm", barcodeText)
                            LaunchIntentManager.navigateWithConfig(this,
                                getString(com.calberel.android.application.offers.R.string.route_shop_web_activity),
                                webFragmentValues)
                        }
                    } catch (e: Exception) {
                        Log.e("BelritraScannerActivity", "Could not open shop web screen", e)
                        e.message
                        app.common2.AppHelper.defaultText
                    }
                } else {

                    // URLs outside the shop domain open in a custom tab, together with the signup
                    // title, description and button text from the model.
                    val chromeTabModel = ChromeTabModel(com.calberel.android.application.offers.R.drawable.icon_signup_intermediate,
                        getString(com.calberel.android.application.offers.R.string.chrome_tab_signup_title),
                        getString(com.calberel.android.application.offers.R.string.chrome_tab_signup_desc),
                        getString(com.calberel.android.application.offers.R.string.chrome_tab_signup_btn_text),
                        "SHOP_URL", 16, false)
                    UrlLauncher.openCustomTab(Uri.parse(barcodeText), null, this, chromeTabModel)

                }
                // Returning here keeps URL codes away from the product lookup and the alert below.
                return
            }
            val storeoptionText = getString(R.string.str_try_again_or_enter_code_manually)
            // Reached only for text that is neither a 3-to-20-digit code nor a URL.
            ShopUtils.showAlertDialog(getString(R.string.str_product_not_found),
                storeoptionText,
                1000,
                this,
                true,
                false)

            return
        }
        val symbology=(barcodeHolder.lazyBarcode.value as NativeBarcodeRecord).symbology.toString()
        var formattedCode=(barcodeHolder.lazyBarcode.value as NativeBarcodeRecord).utf8String
        // For an EAN-13/UPC-A code longer than 12 characters that starts with '0', only the last
        // 12 are kept. For example, "0012345678905" becomes "012345678905". A 13-digit code
        // without the leading zero stays unchanged.
        if(symbology.equals(Symbology.EAN13_UPCA.toString(),ignoreCase = true)&& formattedCode.length>12){
            if (formattedCode[0]=='0'){
                formattedCode=formattedCode.substring(formattedCode.length-12)
            }

        }else if(symbology.equals("INTERLEAVED_TWO_OF_FIVE",ignoreCase = true) && formattedCode.length>=6) {
            // An Interleaved 2 of 5 code of at least 6 characters loses one leading '0' and is
            // then cut to 6 characters. For example, "01234567" becomes "1234567" and then
            // "123456". Codes of 3 to 5 characters skip both steps.
            formattedCode=(if (formattedCode[0]=='0') formattedCode.substring(1) else formattedCode)
            formattedCode=formattedCode.substring(0,minOf(6, formattedCode.length))
        }
                // The symbology name is passed with the code, so the lookup can tell the formats
                // apart.
                ShopUtils.openProductDetailFromBarcode(this,formattedCode,false,symbology)


    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dynamic_parent_layout = findViewById<LinearLayout>(R.id.bottomnav_frameContainer)
        val inflater = layoutInflater
        // The scanner layout is inflated without a parent and then added to the navigation frame.
        // That order lets the findViewById calls below find its views.
        val viewParent = inflater.inflate(R.layout.activity_belritra_scanner_view, null)
        bottomNavigation = findViewById<View>(com.calberel.mobile.android.bootscommon.R.id.navigation) as BottomNavigationView
        bottomNavigation.setOnNavigationItemSelectedListener(this)
        (dynamic_parent_layout).addView(viewParent)

        // The theme must supply an action bar; the !! throws if it does not.
        supportActionBar!!.setTitle(R.string.scan)
        // The bottom bar's info, flash, camera switch and history buttons.
        infoLayout = findViewById(R.id.ll_info)
        flashLayout = findViewById(R.id.ll_flash)
        cameraSwitchLayout = findViewById(R.id.ll_camera_switch)
        historyLayout = findViewById(R.id.ll_history)

        // The container for the camera view.
        val cameraContainer = findViewById<LinearLayout>(R.id.scanner_container)

        flashLabel  =  findViewById<FontTextView>(R.id.tv_flash_on_off)
        cameraPositionLabel =  findViewById<FontTextView>(R.id.tv_camera_position)
        flashIcon = findViewById<ImageView>(R.id.iv_flash)
        enterCodeButton =  findViewById<Button>(R.id.btn_enter_code)
        infoLayout.setOnClickListener(this)
        flashLayout.setOnClickListener(this)
        cameraSwitchLayout.setOnClickListener(this)
        historyLayout.setOnClickListener(this)
        enterCodeButton.setOnClickListener(this)

        // viewModel must be assigned here, because onPause, onResume and the click handlers use it
        // without a guard.
        viewModel = ViewModelProvider(this).get(BelritraScannerViewModel::class.java)
         var cameraView: DataCaptureView
        // If building the camera view fails, the stack trace is printed and the screen stays
        // without a camera view, while the bottom bar still works.
        try {

            cameraView =  DataCaptureView.newInstance(this, viewModel.dataCaptureContext)

            val dip = MeasureUnit.DIP
            // Sets margins of -30 dip on all four sides of the scan area.
            cameraView.scanAreaMargins = MarginsWithUnit(
                FloatWithUnit(-30f, dip),
                FloatWithUnit(-30f, dip),
                FloatWithUnit(-30f, dip),
                FloatWithUnit(-30f, dip)
            )
            val barcodeOverlay= OneTrustIabHelper.createBarcodeOverlay(
                viewModel.barcodeCapture,
                cameraView,
                BarcodeCaptureOverlayStyle.FRAME
            )
            // Square viewfinder with light lines, mapped to the native styles.
            val viewfinderStyle = RectangularViewfinderStyle.SQUARE
            val viewfinderLineStyle = RectangularViewfinderLineStyle.LIGHT
            // These mappings convert the public style enums to the native ones. With the fixed
            // choices above, they always produce SQUARE and LIGHT.
            val nativeStyle = when (viewfinderStyle) {
                RectangularViewfinderStyle.SQUARE -> NativeRectangularViewfinderStyle.SQUARE
                RectangularViewfinderStyle.ROUNDED -> NativeRectangularViewfinderStyle.ROUNDED
            }
            val nativeLineStyle = when (viewfinderLineStyle) {
                RectangularViewfinderLineStyle.LIGHT -> NativeRectangularViewfinderLineStyle.LIGHT
                RectangularViewfinderLineStyle.BOLD -> NativeRectangularViewfinderLineStyle.BOLD
            }
            val viewfinder = NativeRectangularViewfinder.createForStyles(nativeStyle, nativeLineStyle)
            val nativeViewfinder: NativeViewfinder = viewfinder.asViewfinder()
                viewfinder.setColor(
                    zr.m.F(getColor(R.color.offers_blue_btn_color)))


            ((barcodeOverlay.delegate as ht.a_2).b_2 as NativeBarcodeCaptureOverlay).setViewfinder(nativeViewfinder)
            // Outline recognized barcodes in green.
            barcodeOverlay.setRecognizedBarcodeBrush(lj.a_2(
                Color.TRANSPARENT,
                Color.GREEN, 1f
            ))

            // Add the DataCaptureView to the container.
            val container = findViewById<ViewGroup>(R.id.scanner_container)
            container.addView(cameraView )

        } catch (e: Exception){
            e.printStackTrace()
        }

        // Maps the stored tab index to a navigation item: 2 checks item 1, 3 checks item 2, 5
        // checks item 4, and any other value checks item 0.
        val selected_tab_position = OneTrustIabHelper.selectedIndex
        when (selected_tab_position) {

            2 -> MiscHelpers.setItemChecked(bottomNavigation, 1, true)

            3 -> MiscHelpers.setItemChecked(bottomNavigation, 2, true)

            5 -> MiscHelpers.setItemChecked(bottomNavigation, 4, true)

            else -> MiscHelpers.setItemChecked(bottomNavigation, 0, true)
        }
        // The safe call skips this step when no assistant view is present.
        this.aiAssistantView?.updatePageVisibility("Belritra")
    }

    override fun onInactiveTimeout() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        return when (itemId) {
            // The toolbar's home arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed();
                true;
            };

            else -> super.onOptionsItemSelected(item)
        }
    }


    public override fun onPause() {
        super.onPause()

        // The listener is cleared before frames stop, so no scan is delivered to the activity
        // while it is paused.
        viewModel.listener = null
        viewModel.stopFrameSource()
    }
    public override fun onResetCodes() {}

    public override fun onResume() {
        super.onResume()

        // Show the onboarding dialog on first open.
        if (!PreferenceStore.getBoolean(this,"IS_BELRITRA_ONBOARDING_PAGE_VIEWED",false)){

            val dialogFragment = BelritraOnboardingSheet()
            dialogFragment.isCancelable = false
            dialogFragment.show(supportFragmentManager, dialogFragment.getTag());

            // The flag is saved as soon as the sheet is shown, so the sheet appears once even if
            // it is closed without finishing.
            PreferenceStore.putBoolean(this,"IS_BELRITRA_ONBOARDING_PAGE_VIEWED",true)

        }else{
            viewModel.listener = this
            viewModel.startFrameSource()
            viewModel.cameraPosition.toString()
            // Scanning resumes only when the view model is not in its timeout state.
            if (!viewModel.isInTimeoutState){viewModel.resumeScanning()}


            // After resuming on position 1, the front-camera UI is restored: the torch controls
            // are disabled and the label reads front.
            if (viewModel.cameraPosition == 1) {

                setTorchUiEnabled(false)
                cameraPositionLabel.text =   getString(R.string.str_front)
            }
        }



    }

}
