/*
 * Clickable text span that opens its url when tapped. When the package returned by
 * CheckoutHelper.getCustomTabsPackage is installed, it builds a Custom Tab with the app's toolbar
 * colour, close icon, slide animations and page title, and ties the launch to that package.
 * Otherwise it hands the url to UrlLauncher.openExternalUri.
 */
package android.appcompat.base;

import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import app.helper.AppHelper;
import app.links.UrlLauncher;

import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.calberel.mobile.android.bootscommon.R;

public final class LinkSpan extends ClickableSpan {
    public final BottomNavBaseActivity receiver;
    public final BottomNavBaseActivity activity;
    public final String url;

    public LinkSpan(BottomNavBaseActivity receiver, BottomNavBaseActivity activity, String url) {
        super();
        this.receiver = receiver;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The receiver is only dereferenced here, so a null receiver throws a NullPointerException
        // before any link is opened.
        receiver.getClass();
        AppCompatActivity activity = this.activity;
        boolean isCustomTabsInstalled = AppHelper.isPackageInstalled(activity, CheckoutHelper.getCustomTabsPackage(activity));
        String url = this.url;

        if (isCustomTabsInstalled) {
            final int transitionEnterAnimation = R.anim.slide_in_right;
            final int transitionExitAnimation = R.anim.slide_out_left;
            final int transitionPopEnterAnimation = R.anim.slide_in_left;
            final int transitionPopExitAnimation = R.anim.slide_out_right;

            final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

            builder.setToolbarColor(activity.getResources().getColor(R.color.app_toolbar_background_color));
            Bitmap closeButtonIcon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_close);
            builder.setCloseButtonIcon(closeButtonIcon);

            // The start pair plays when the tab opens and the exit pair when the user leaves it,
            // so the page slides in one way and back out the other.
            builder.setStartAnimations(activity, transitionEnterAnimation, transitionExitAnimation);
            builder.setExitAnimations(activity, transitionPopEnterAnimation, transitionPopExitAnimation);
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();

            final Uri uri = Uri.parse(url);
            final String packageName = CheckoutHelper.getCustomTabsPackage(activity);

            // The package is looked up and checked again just before launch; if it is null or not
            // installed at that point, the tap does nothing.
            if (packageName != null){
                try {
                    boolean hasBrowserPackage = AppHelper.isPackageInstalled(activity, packageName);

                    if (hasBrowserPackage) {
                        // Setting the package makes the intent go to that one browser instead of
                        // letting the system choose.
                        customTabsIntent.intent.setPackage(packageName);
                        customTabsIntent.launchUrl(activity, uri);
                    }

                } catch (ActivityNotFoundException e) {
                    // the link is silently not opened
                }
            }

        } else {
            // Without a Custom Tabs package, the url is handed to UrlLauncher with the flag false,
            // whose meaning is set inside that class.
            UrlLauncher.openExternalUri(activity, Uri.parse(url), false);
        }
    }

}
