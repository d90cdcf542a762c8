package holding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.deviceregistration.model.response.Content;
import com.nornenix.flagship.android.app.deviceregistration.model.response.HoldingPages;

import java.util.List;

/**
 * Finds the holding page that stands in for a feature (SHOP, LOGIN, OFFERS, ...) in the holding
 * page responses saved under HOLDING_PAGE_RESPONCES. Every lookup gives the page's index in the
 * list, which BootsGarteRenActivity opens as holdingPosition, or -1 when no holding page applies.
 */
public abstract class HoldingPageLookup {

    /** The build flavour that initialize read; empty until then. */
    private static String flavor = "";

    /**
     * Reads the build flavour from the is_production flag of the app's resources: a production
     * build is "productionRelease", any other "stagingRelease".
     */
    public static void initialize(Context context) {
        flavor = context.getResources().getBoolean(R.bool.is_production) ? "productionRelease" : "stagingRelease";
    }

    public static String getFlavor() {
        return flavor;
    }

    /**
     * The index of the page named pageName, or -1 when the responses are missing or unreadable,
     * holding pages are switched off, or no page of that name is active.
     */
    public static int find(String pageName, String responses) {
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(responses)) {
            return -1;
        }
        Content content;
        try {
            content = new Gson().fromJson(responses, Content.class);
        } catch (RuntimeException e) {
            return -1;
        }
        if (content == null || "false".equalsIgnoreCase(content.getEnableGarteRen())) {
            return -1;
        }
        List<HoldingPages> pages = content.getHoldingPages();
        if (pages == null) {
            return -1;
        }
        for (int i = 0; i < pages.size(); i++) {
            HoldingPages page = pages.get(i);
            if (page != null && pageName.equals(page.getPageName()) && !"false".equalsIgnoreCase(page.getIsActive())) {
                return i;
            }
        }
        return -1;
    }

    public static int getGarteRenIndex(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int findPageIndex(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int findGarteRenIndex(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int getGarteRenId(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int indexOf(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int lookup(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int findIndex(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int lookupGarteRen(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int findGarteRen(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int findRequestCode(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int getPageIndex(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int lookupIndex(String pageName, String responses) {
        return find(pageName, responses);
    }

    public static int findPageId(String pageName, String responses) {
        return find(pageName, responses);
    }

    // ---- text checks ----

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return isNullOrEmpty(text);
    }

    /** True for text that holds nothing but blanks. */
    public static boolean isEmptyContent(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    // ---- reminder photo ----

    /**
     * The photo of a saved reminder could not be loaded: the progress dialog closes and the screen
     * goes on as after a save without a photo, since the reminder itself is stored.
     */
    public static void showFailure(Activity activity, Dialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.dismiss();
        }
        navigation.GarteRenLookup.openGarteRen(activity, null);
    }
}
