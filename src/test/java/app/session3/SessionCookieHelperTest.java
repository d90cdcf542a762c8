/*
 * Checks SessionCookieHelper's card-number masking, URL joining, cookie lookups through the
 * WebView CookieManager, and saving and loading of customer details and offers through a Context.
 */
package app.session3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;

import com.calberel.android.application.offers.transaction.response.CustInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SessionCookieHelperTest {

    @Test
    public void cardNumbersAreMaskedInGroups() {
        String typed = "4111-1111 1111 11112";
        // The raw text, with a dash and 17 digits, is expected not to count as masked.
        assertFalse(SessionCookieHelper.isMaskedInput(typed, 19, 5, ' '));
        // extractDigits keeps the first 16 of the 17 digits, and formatWithSeparator puts a space
        // after every four, giving "4111 1111 1111 1111".
        String masked = SessionCookieHelper.formatWithSeparator(SessionCookieHelper.extractDigits(typed, 16), 4, ' ');
        assertEquals("4111 1111 1111 1111", masked);
        // The masked form is 19 characters long with a space at every fifth position, matching the
        // 19 and 5 passed, and it is accepted.
        assertTrue(SessionCookieHelper.isMaskedInput(masked, 19, 5, ' '));
        assertEquals("12/34", SessionCookieHelper.formatWithSeparator("1234", 2, '/'));
        // The slash is the second character here rather than the third, as it is in "12/34", and
        // the text is expected to be rejected.
        assertFalse(SessionCookieHelper.isMaskedInput("1/234", 5, 3, '/'));
    }

    @Test
    public void urlsJoinWithOneSlash() {
        assertEquals("https://shop.test/a/b", SessionCookieHelper.joinUrl("https://shop.test/a/", "/b"));
        assertEquals("https://shop.test/a/b", SessionCookieHelper.joinUrl("https://shop.test/a", "b"));
        // A null base yields just the trimmed path.
        assertEquals("x", SessionCookieHelper.buildUrl(null, " x "));
        // The scheme, host and port are kept and the path is dropped.
        assertEquals("https://shop.test:8443", SessionCookieHelper.toDomainUrl("https://shop.test:8443/en/basket"));
    }

    @Test
    public void cookieValuesAreReadByName() {
        CookieManager.getInstance().setCookie("https://shop.test", "UserType=R");
        CookieManager.getInstance().setCookie("https://shop.test", "basket=3");
        assertEquals("3", SessionCookieHelper.getCookieValue("https://shop.test", "basket"));
        // A name that is only a prefix of a stored cookie's name is expected not to match.
        assertFalse(SessionCookieHelper.hasCookie("https://shop.test", "bask"));
        SessionCookieHelper.setCookieDomain("https://shop.test");
        assertTrue(SessionCookieHelper.hasShopCookie());
    }

    @Test
    public void cardDetailsAndOffersSurviveAndClear() {
        Context context = RuntimeEnvironment.getApplication();
        CustInfo info = new Gson().fromJson("{\"custNum\":\"42\",\"points\":\"120\"}", CustInfo.class);
        SessionCookieHelper.saveCustomerInfo(context, info);
        assertEquals("120", SessionCookieHelper.loadCustomerInfo(context).getPoints());
        // Saving null clears the stored details, so loading gives null. For offers, both an empty
        // list and null load back as empty.
        SessionCookieHelper.saveCustomerInfo(context, null);
        assertNull(SessionCookieHelper.loadCustomerInfo(context));

        SessionCookieHelper.saveOfferList(context, Collections.emptyList());
        assertTrue(SessionCookieHelper.loadOfferList(context).isEmpty());
        SessionCookieHelper.saveOfferList(context, null);
        assertTrue(SessionCookieHelper.loadOfferList(context).isEmpty());
    }
}
