/*
 * Navigation callback whose classId picks one of three actions. With 0, it hands the row item to
 * findOutMore. With 1, it books a consultation: a logged-in user gets the item's URL opened
 * through the navigator, while a logged-out user is sent to login with extras marking the request.
 * Any other value opens a find-out-more URL, through the navigator when logged in or in a custom
 * tab otherwise. The argument must be a ProDermRowItems for 0 and 1 and a URL String otherwise, or
 * the cast throws.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel;
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.ProDermRowItems;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import app.offers.nav.OfferNavigator;
import app.login3.LoginUtils;
import app.links.UrlLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProDermSkinScanNavigationAction implements Function0<Unit> {
    public final int classId;
    public final ProDermSkinScanViewModel viewModel;
    public final OfferNavigator navigator;
    public final Context context;
    /**
     * Its type depends on classId, so a mismatched pair fails at the cast inside invoke.
     */
    public final Object argument;

    public ProDermSkinScanNavigationAction(ProDermSkinScanViewModel proDermSkinScanViewModel, OfferNavigator offerNavigator, Context context, Object obj, int i) {
        this.classId = i;
        this.viewModel = proDermSkinScanViewModel;
        this.navigator = offerNavigator;
        this.context = context;
        this.argument = obj;
    }

    @Override
    public final Unit invoke() {
        OfferNavigator offerNavigator = this.navigator;
        Context context = this.context;
        ProDermSkinScanViewModel proDermSkinScanViewModel = this.viewModel;
        Object obj = this.argument;
        switch (this.classId) {
            case 0:
                ProdermSkinScanNavigationKt.findOutMore(proDermSkinScanViewModel, offerNavigator, context, (ProDermRowItems) obj);
                return Unit.INSTANCE;
            case 1:
                // Login state is read from the provider on every call, never cached here.
                if (((Boolean) proDermSkinScanViewModel.isUserLoggedInProvider.invoke()).booleanValue()) {
                    // With a null navigator, a logged-in tap does nothing.
                    if (offerNavigator != null) {
                        offerNavigator.openSkinScan(context.getString(R.string.str_book_a_consultation), ProDermSkinScanViewModel.getUrlForItem((ProDermRowItems) obj), "BookAConsultation");
                    }
                } else {
                    Intent intent = new Intent();
                    // These extras give the login screen its header text and set the
                    // consultation-booking flag to true.
                    intent.putExtra("HEADER_TEXT", "Appointment booking");
                    intent.putExtra(LoginUtils.loginIsFromProdermBookAConsultationKey, true);
                    LaunchIntentManager.launchLoginOnce(context, intent);
                }
                return Unit.INSTANCE;
            default:
                // Same login check as the booking case, but here the argument is used directly as
                // the URL string.
                if (((Boolean) proDermSkinScanViewModel.isUserLoggedInProvider.invoke()).booleanValue()) {
                    if (offerNavigator != null) {
                        offerNavigator.openSkinScan(context.getString(R.string.str_find_out_more), (String) obj, "FindOutMore");
                    }
                } else {
                    String strString = context.getString(R.string.str_find_out_more);
                    // Parses the argument into a Uri and opens it in a custom tab titled with the
                    // find-out-more string, with the remaining ChromeTabModel text fields empty
                    // and a tick icon.
                    UrlLauncher.openCustomTab(Uri.parse((String) obj), null, context, new ChromeTabModel(strString, "", "", "", false, R.drawable.icon_tick_blue));
                }
                return Unit.INSTANCE;
        }
    }
}
