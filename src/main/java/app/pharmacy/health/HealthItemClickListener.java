/*
 * Handles a tap on one row of the health and pharmacy menu. If the stored holding-page response
 * has a "SHOP" entry, that entry is launched and nothing else happens. Otherwise the tap is
 * tracked under the row title plus the adapter's suffix, and the row's type picks the action: a
 * vitamin-reminder tutorial, a web page, or a prescription-order flow that may go through login.
 * Web destinations use the row's own url first and then a config value. They open in an external
 * browser when openExternally is set and in an in-app page titled with the row title otherwise;
 * when no URL is found, nothing opens.
 */
package app.pharmacy.health;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nornenix.flagship.android.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.events2.ReminderUtils;
import app.holding.GarteRenLookup;
import app.login3.LoginUtils;
import app.offers.nav.MenuItem2;
import app.offers.nav.ShopDialogOwner;
import app.basket.ComposeHelpers;

public final class HealthItemClickListener implements View.OnClickListener {
    public final HealthPharmacyAdapter adapter;
    public final int position;

    /**
     * position is the adapter index at bind time and is used to read the row from adapter.items on
     * each click.
     */
    public HealthItemClickListener(HealthPharmacyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final HealthPharmacyAdapter adapter = this.adapter;
        // findGarteRenId returns -1 when the stored response has no "SHOP" entry. Any other value
        // is launched and bypasses every per-row action below.
        int i = GarteRenLookup.findGarteRenId("SHOP", PreferenceStore.getString(adapter.activity, "HOLDING_PAGE_RESPONCES"));
        String item;
        if (i != -1) {
            Intent intent = new Intent();
            LaunchIntentManager.launchGarteRen(adapter.activity, intent, i);
        } else {

            final int position = this.position;
            // The tracked name is the title plus the adapter suffix, for example "Repeat
            // prescriptions | Health and Pharmacy".
            item = ((MenuItem2) adapter.items.get(position)).title + adapter.titleSuffix;
            adapter.activity.getApplication();
            String string = AppHelper.defaultText;
            TrackingUtils.trackEvent(item, null, null, null);
            final Context context = view.getContext();
            final ShopDialogOwner shopDialogOwner = new ShopDialogOwner();
            // The view's context must be an AppCompatActivity, because it is cast here and used
            // both for tag strings and as the dialog owner's activity.
            final AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            shopDialogOwner.activity = appCompatActivity;
            final String itemType = ((MenuItem2) adapter.items.get(position)).type;
            final MenuItem2 menuItem = (MenuItem2) adapter.items.get(position);
            // A null type becomes "", which matches no case and falls through to the default
            // branch.
            if (itemType == null) {
                item = "";
            } else {
                item = itemType;
            }
            String s4;
            // This check ignores case but the switch below does not. For example, "healthadvice"
            // in lower case lands in the default branch and uses only the row url.
            if (item.equalsIgnoreCase("VITREMINDER")) {
                PermissionNotificationUtils.addTag(appCompatActivity.getString(R.string.urbanAirshipVitaminReminder));
                ReminderUtils.openQuasaTraTutorial(appCompatActivity, false);
            } else {
                switch (item) {
                    // The fallback joins the Health_URL base with the advice path through
                    // ComposeHelpers.concatPairs.
                    case "HEALTHADVICE":
                        PermissionNotificationUtils.addTag(appCompatActivity.getString(R.string.urbanAirshipHealthAdvice));
                        s4 = "";
                        if (!TextUtils.isEmpty(menuItem.url)) {
                            s4 = menuItem.url;
                        } else if (!TextUtils.isEmpty(ShopUtils.lookupString("HealthAndPharmacy", "Health_URL") + ShopUtils.lookupString("HealthAndPharmacy", "Health_Advice_URL"))) {
                            s4 = ComposeHelpers.concatPairs("HealthAndPharmacy", "Health_URL", "HealthAndPharmacy", "Health_Advice_URL", new StringBuilder());
                        }
                        if (!TextUtils.isEmpty(s4)) {
                            if (menuItem.openExternally) {
                                shopDialogOwner.openInBrowser(context, s4);
                            } else {
                                shopDialogOwner.openWebPage(context, s4, menuItem.title);
                            }
                        }
                        break;
                    // Falls back to the configured one-off prescription URL when the row has no
                    // url.
                    case "ONEOFFPRESC":
                        PermissionNotificationUtils.addTag(appCompatActivity.getString(R.string.urbanAirshipOneOfftRX));
                        s4 = "";
                        if (!TextUtils.isEmpty(menuItem.url)) {
                            s4 = menuItem.url;
                        } else if (ShopUtils.lookupString("Prescription", "Prescription_ONEOFF_URL") != null && !TextUtils.isEmpty(ShopUtils.lookupString("Prescription", "Prescription_ONEOFF_URL"))) {
                            s4 = ShopUtils.lookupString("Prescription", "Prescription_ONEOFF_URL");
                        }
                        if (!TextUtils.isEmpty(s4)) {
                            if (menuItem.openExternally) {
                                shopDialogOwner.openInBrowser(context, s4);
                            } else {
                                shopDialogOwner.openWebPage(context, s4, menuItem.title);
                            }
                        }
                        break;
                    // Falls back to the configured NHS prescription URL when the row has no url.
                    case "REPEATPRESC":
                        PermissionNotificationUtils.addTag(appCompatActivity.getString(R.string.urbanAirshipRepeatRX));
                        s4 = "";
                        if (!TextUtils.isEmpty(menuItem.url)) {
                            s4 = menuItem.url;
                        } else if (ShopUtils.lookupString("Prescription", "Prescription_NHS_URL") != null && !ShopUtils.lookupString("Prescription", "Prescription_NHS_URL").equalsIgnoreCase("")) {
                            s4 = ShopUtils.lookupString("Prescription", "Prescription_NHS_URL");
                        }
                        if (!TextUtils.isEmpty(s4)) {
                            if (menuItem.openExternally) {
                                shopDialogOwner.openInBrowser(context, s4);
                            } else {
                                shopDialogOwner.openWebPage(context, s4, menuItem.title);
                            }
                        }
                        break;
                    // Falls back to the configured Prescription_DONT_HAVE URL when the row has no
                    // url.
                    case "ONLINECLINIC":
                        PermissionNotificationUtils.addTag(appCompatActivity.getString(R.string.urbanAirshipOnlineClinics));
                        s4 = "";
                        if (!TextUtils.isEmpty(menuItem.url)) {
                            s4 = menuItem.url;
                        } else if (ShopUtils.lookupString("Prescription", "Prescription_DONT_HAVE") != null && !TextUtils.isEmpty(ShopUtils.lookupString("Prescription", "Prescription_DONT_HAVE"))) {
                            s4 = ShopUtils.lookupString("Prescription", "Prescription_DONT_HAVE");
                        }
                        if (!TextUtils.isEmpty(s4)) {
                            if (menuItem.openExternally) {
                                shopDialogOwner.openInBrowser(context, s4);
                            } else {
                                shopDialogOwner.openWebPage(context, s4, menuItem.title);
                            }
                        }
                        break;
                    // Unlike the other prescription cases this adds no notification tag and never
                    // uses the browser or plain web-page choice. It resolves the URL first, then
                    // checks for a "ROI_PRESCRIPTIONS" holding-page entry, which wins over
                    // everything else.
                    case "ORDERPRESCRIPTION":
                        String s = "";
                        if (!TextUtils.isEmpty(menuItem.url)) {
                            s = menuItem.url;
                        } else if (!TextUtils.isEmpty(ShopUtils.lookupString("HealthAndPharmacy", "Order_Prescription"))) {
                            s = ShopUtils.lookupString("HealthAndPharmacy", "Order_Prescription");
                        }

                        String s2 = PreferenceStore.getString(context, "HOLDING_PAGE_RESPONCES");
                        int id = GarteRenLookup.findGarteRenId("ROI_PRESCRIPTIONS", s2);
                        if (id != -1) {
                            Intent intent = new Intent();
                            LaunchIntentManager.launchGarteRen(context, intent, id);
                        } else if (!LoginUtils.isSessionValid()) {
                            Intent intent = new Intent();
                            intent.putExtra(LoginUtils.loginWindowFullSizeKey, false);
                            intent.putExtra("HEADER", true);
                            intent.putExtra("HEADER_TEXT", "Appointment booking");
                            intent.putExtra("COOKIE_DOMAIN", s);
                            LaunchIntentManager.launchLoginOnce(context, intent);
                        } else {
                            // With a valid session the URL opens as an authenticated page. An
                            // empty URL does nothing.
                            if (!TextUtils.isEmpty(s)) {
                                shopDialogOwner.openAuthenticatedPage(context, s);
                            }
                        }

                        break;
                    // Same flow as health advice, but the fallback joins the Health_URL base with
                    // the services path.
                    case "HEALTHSERVICE":
                        PermissionNotificationUtils.addTag(appCompatActivity.getString(R.string.urbanAirshipHealthCareServices));
                        s4 = "";
                        if (!TextUtils.isEmpty(menuItem.url)) {
                            s4 = menuItem.url;
                        } else if (!TextUtils.isEmpty(ShopUtils.lookupString("HealthAndPharmacy", "Health_URL") + ShopUtils.lookupString("HealthAndPharmacy", "Health_Services_URL"))) {
                            s4 = ComposeHelpers.concatPairs("HealthAndPharmacy", "Health_URL", "HealthAndPharmacy", "Health_Services_URL", new StringBuilder());
                        }
                        if (!TextUtils.isEmpty(s4)) {
                            if (menuItem.openExternally) {
                                shopDialogOwner.openInBrowser(context, s4);
                            } else {
                                shopDialogOwner.openWebPage(context, s4, menuItem.title);
                            }
                        }
                        break;
                    // Unknown or empty types add no tag and have no config fallback, so rows
                    // without their own url do nothing.
                    default:
                        s4 = "";
                        if (!TextUtils.isEmpty(menuItem.url)) {
                            s4 = menuItem.url;
                        }
                        if (!TextUtils.isEmpty(s4)) {
                            if (menuItem.openExternally) {
                                shopDialogOwner.openInBrowser(context, s4);
                            } else {
                                shopDialogOwner.openWebPage(context, s4, menuItem.title);
                            }
                        }
                        break;
                }
            }

        }
        }
    }
