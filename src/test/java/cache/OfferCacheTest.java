/*
 * Exercises OfferCache's offer lists kept by type in an OfferDatabase: whole-list replacement,
 * loading and clearing by type, marking lists viewed, and changing statuses by offer id. It also
 * checks that the database keeps a single customer-details row. Before each test, a new database
 * and the application context are set on OfferPrefsKeys and OfferDependencies.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;


import com.calberel.android.application.offers.transaction.response.CustomerInfo;
import com.calberel.android.application.offers.transaction.response.Offer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import database.OfferDatabase;
import dependencies.OfferDependencies;
import prefs.OfferPrefsKeys;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The offer lists kept between summary calls, and the status changes written into them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OfferCacheTest {

    private OfferDatabase database;

    private static Offer offer(String id, String status) {
        Offer offer = new Offer();
        offer.setOfferId(id);
        offer.setStatus(status);
        return offer;
    }

    /**
     * Renders offers as space-separated "id=status" pairs in list order, so a whole list compares
     * as one string. An empty list gives an empty string.
     */
    private static String statuses(List<Offer> offers) {
        StringBuilder text = new StringBuilder();
        for (Offer offer : offers) {
            text.append(offer.getOfferId()).append('=').append(offer.getStatus()).append(' ');
        }
        return text.toString().trim();
    }

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        OfferPrefsKeys.context = context;
        database = new OfferDatabase(context);
        OfferDependencies.getInstance().database = database;
    }

    @Test
    public void listsAreStoredByTypeAndReplacedWhole() throws Exception {
        OfferCache.store("11", Arrays.asList(offer("a", "1"), offer("b", "1")));
        OfferCache.store("2", Arrays.asList(offer("t", "1")));
        // Storing type 11 again replaces its whole list, so only c remains.
        OfferCache.store("11", Arrays.asList(offer("c", "1")));

        HashMap<String, List<Offer>> lists = OfferCache.load("11", "2", "12");
        assertEquals("c=1", statuses(lists.get("11")));
        assertEquals("t=1", statuses(lists.get("2")));
        // load returns entries only for types that hold a list; type 12 was never stored.
        assertFalse(lists.containsKey("12"));

        OfferCache.clear("2");
        assertEquals("c=1", statuses(OfferCache.getOffersByTypes(new String[]{"11", "2"})));
        // clear() with no argument drops every type, so loading 11 gives an empty map.
        OfferCache.clear();
        assertEquals(0, OfferCache.load("11").size());
    }

    @Test
    public void viewedListsKeepLoadedOffersAndLoadedIdsChangeEveryList() throws Exception {
        OfferCache.store("11", Arrays.asList(offer("a", "1"), offer("b", "4"), offer("c", null)));
        OfferCache.store("2", Arrays.asList(offer("a", "1"), offer("t", "1")));

        OfferCache.markViewed(new String[]{"11"});
        // Marking 11 viewed moves statuses 1 and null to 2 and keeps 4. Offer a in list 2 stays at
        // 1, so only the named lists change.
        assertEquals("a=2 b=4 c=2", statuses(OfferCache.getOffersByTypes(new String[]{"11"})));
        assertEquals("a=1 t=1", statuses(OfferCache.getOffersByTypes(new String[]{"2"})));

        OfferCache.updateOfferStatuses(Arrays.asList("a"));
        // Status 4 is set on a in both lists. The result runs through list 11 and then list 2,
        // which is why a appears twice.
        assertEquals("a=4 b=4 c=2 a=4 t=1", statuses(OfferCache.getOffersByTypes(new String[]{"11", "2"})));
    }

    @Test
    public void customerDetailsKeepOneRow() throws Exception {
        CustomerInfo first = new CustomerInfo();
        first.setPoints("100");
        CustomerInfo second = new CustomerInfo();
        second.setPoints("250");

        assertEquals(1, database.update(CustomerInfo.class, first));
        // Both updates report one row, and only the second one's points remain, so update replaces
        // the single row instead of adding one.
        assertEquals(1, database.update(CustomerInfo.class, second));

        List<CustomerInfo> rows = database.queryAll(CustomerInfo.class);
        assertEquals(1, rows.size());
        assertEquals("250", rows.get(0).getPoints());
    }
}
