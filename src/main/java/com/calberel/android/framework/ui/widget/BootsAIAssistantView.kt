/*
 * Inflates an assistant widget into this frame and decides per page whether it shows. Every
 * constructor calls initView, which inflates the layout, hides the view and attaches the click
 * listener. Callers then pass the current page name to updatePageVisibility. That method reads
 * config strings through ShopUtils and shows the view only when the page name is non-empty, the
 * build is not an ROI build, the assistant flag reads "true" and the page is not in the
 * comma-separated exclusion list.
 */
package com.calberel.android.framework.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.chatbot.ShopConfig
import com.calberel.android.framework.ui.R
import app.config2.ShopUtils

class BootsAIAssistantView : FrameLayout {
    var currentPageName: String = ""
    var assistantEnabled = false
    // Set when the assistant is opened from this view.
    var isAssistantClicked = false

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Runs from every constructor. Passing an empty page name to updatePageVisibility already
     * leaves the view GONE, and the explicit GONE keeps it hidden until a real page name arrives.
     */
    fun initView() {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.boots_ai_assistant_widget, this)
        updatePageVisibility("")
        contentDescription = "Boots AI Assistant"
        visibility = View.GONE
        // A click opens the assistant for the current page (the shared listener's default branch).
        setOnClickListener(app.home2.ActionClickListener(this, 18))
    }

    /**
     * The page name is stored before any check, so it is kept even when the view ends up hidden.
     * An empty name skips every lookup and hides the view.
     */
    fun updatePageVisibility(pageName: String) {
        currentPageName = pageName
        var shouldBeShown = false

        if (pageName.isNotEmpty()) {
            var virtualAssistantEnabled = false
            // On an ROI build the flag lookup is skipped, so the assistant stays hidden for every
            // page.
            if (!ShopConfig.isRoiBuild()) {
                virtualAssistantEnabled = ShopUtils.lookupString(
                    "ProductGPT",
                    "VirtualAssistantEnabled"
                ).equals("true", ignoreCase = true)
            }

            if (virtualAssistantEnabled) {
                val exclusions = ShopUtils.lookupString(
                    "ProductGPT",
                    "VirtualAssistantExclusionList"
                )
                var isExcluded = false
                if (pageName.isNotBlank() && !exclusions.isNullOrBlank()) {
                    // Example: " Home , Basket,," trims and splits into Home, Basket and two
                    // blanks. The blanks are filtered out, so page "basket" matches
                    // case-insensitively and is excluded.
                    val exclusionList = exclusions.trim { it <= ' ' }.split(Regex("\\s*,\\s*")).filter { it.isNotBlank() }
                    if (exclusionList.isNotEmpty()) {
                        isExcluded = exclusionList.any { it.equals(pageName, ignoreCase = true) }
                    }
                }
                // With the flag on and a missing or blank exclusion list, any non-empty page shows
                // the view.
                shouldBeShown = !isExcluded
            }
        }

        visibility = if (shouldBeShown) View.VISIBLE else View.GONE
    }

    val productGptHomeClass = "com.nornenix.flagship.android.app.productgpt.ui.ProductGptHome"
}
