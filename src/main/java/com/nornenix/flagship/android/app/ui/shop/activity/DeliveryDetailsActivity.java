/*
 * Shows delivery details or a product tour in a WebView. With the product-tour extra, it loads a
 * remote URL built from configuration values and the passed product id. Otherwise it takes HTML
 * from the intent, turns h6 headings into bold tags and wraps any fragment lacking <html> in a
 * page with embedded font styles. onResume builds a feedback handler named for this page, and
 * onPause cancels that handler's timer.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import android.appcompat.base.OfferCodeActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import app.config2.ShopUtils;

public class DeliveryDetailsActivity extends OfferCodeActivity {
    public static final int NONE;
    /**
     * DialogManager instance
     */
    public final DialogManager configManager = DialogManager.getInstance();
    public FeedbackController oneTrustHandler;

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delivery_details);
        setTitle(getString(R.string.delivery_details));

        WebView webView = (WebView) findViewById(R.id.web_view);

        // The extra's key is the product-tour string resource itself, and that same string becomes
        // the title.
        boolean isProductTourPage = getIntent().getBooleanExtra(getString(R.string.product_tour), false);
        if (isProductTourPage) {
            setTitle(getString(R.string.product_tour));
            LinearLayout layout = (LinearLayout) findViewById(R.id.view_linear_Layout);
            // setPadding takes raw pixels, not dp.
            layout.setPadding(16, 0, 16, 0);
            webView.getSettings().setJavaScriptEnabled(true);
            WebView.setWebContentsDebuggingEnabled(false);
            // The path joins the distributor id, language and product id with the slash resource
            // after the mobile-show prefix; the configured tour base URL is then put in front of
            // it.
            String baseUrl = getString(R.string.mobile_show) + ShopUtils.lookupString("Shop", "distributor_id") + getString(R.string.slash)
                    + ShopUtils.lookupString("Shop", "language")
                    + getString(R.string.slash) + getIntent().getStringExtra("productIdForDysonProduct");
            String finalProductTourUrl = ShopUtils.lookupString("Shop",
                    "dyson_product_tour_base_url") + baseUrl;
            webView.loadUrl(finalProductTourUrl);
            webView.setVerticalScrollBarEnabled(false);

            webView.setWebViewClient(new DeliveryDetailsWebViewClient(this, 0));
        } else {
            String htmlBody = getIntent().getStringExtra("DescriptionText");
            // Rewrites h6 tags to bold so they take the custom B style below, and strips the
            // show_all class. For example, "<h6>Order & Collect</h6>" becomes "<B>Order &
            // Collect</B>", which the next line then prefixes with a line break.
            htmlBody = htmlBody.replace("<h6", "<B").replace("</h6>", "</B>").replace("class=show_all", "");
            htmlBody = htmlBody.replace("<B>Order & Collect</B>", "<BR> <B>Order & Collect</B>");

            final StringBuilder htmlContent = new StringBuilder();
            // Only fragments get the wrapper; a body that already contains <html> is loaded
            // unchanged with its own styles.
            if (!htmlBody.contains("<html>")) {
                htmlContent.append("<html>\n")
                        .append("<head>\n")
                        .append("<style type='text/css'>@font-face { font-family: customFont; src: url('fonts/BootsSharp-Bold.otf'); }\n")
                        .append("B {\n").append("font-family: customFont; font-size: 18px; \n").append("}")
                        .append("</style>\n")
                        .append("<style type='text/css'>@font-face { font-family: robotoFont; src: url('fonts/Roboto_Regular.ttf'); }\n")
                        .append("body,p {\n")
                        .append("font-family: robotoFont; font-size: 16px; \n")
                        .append("}\n")
                        .append("</style>\n")
                        .append("</head>\n")
                        .append("<body >\n")
                        .append(htmlBody)
                        .append("</body>\n")
                        .append("</html>");

            } else {
                htmlContent.append(htmlBody);
            }
            // The asset base URL lets the relative font paths in the style block resolve against
            // the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/",
                    htmlContent.toString(), "text/html", "utf-8", null);

            webView.setWebViewClient(new DeliveryDetailsWebViewClient(this, 1));
        }
        if(aiAssistantView!=null) {
            aiAssistantView.updatePageVisibility("PDPDeliveryDetailsPage");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        getIntent().getBooleanExtra("isNativeFav", false);

        // A new handler is built on each resume and replaces the previous one in the field that
        // onPause reads.
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 formBuilder = FeedbackController.buildPassiveForm(this);
        formBuilder.b_2 = "PDPDeliveryDetailsPage";
        oneTrustHandler = formBuilder.p();
        oneTrustHandler.onScreenChanged("PDPDeliveryDetailsPage");
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(oneTrustHandler!=null)
            oneTrustHandler.cancelActiveTimer();
    }
}
