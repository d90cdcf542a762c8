/*
 * Turns app data into Firebase Analytics payloads. addProductsToBundle converts each offer
 * holder's item maps into an array of Bundles stored under the holder's title. logFirebaseEvent
 * either logs an event with parameters read from a JSON string or sets a user property, chosen by
 * a command string.
 */
package app.analytics2;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rewards.model.OfferListHolder;

public abstract class FirebaseEventHelper {

    public static void addProductsToBundle(OfferListHolder[] productList, Bundle bundle) {
        // One list is shared by all holders and cleared for each holder. This works because
        // toArray copies the list into a new array before the next clear.
        ArrayList arrayList = new ArrayList();
        if (productList != null) {
            for (OfferListHolder offerListHolder : productList) {
                if (offerListHolder != null) {
                    ArrayList arrayList2 = offerListHolder.items;
                    if (arrayList2 != null && !arrayList2.isEmpty()) {
                        arrayList.clear();
                        Iterator it = offerListHolder.items.iterator();
                        while (it.hasNext()) {
                            Map map = (Map) it.next();
                            Bundle bundle2 = new Bundle();
                            Iterator it2 = map.entrySet().iterator();
                            while (it2.hasNext()) {
                                Map.Entry entry = (Map.Entry) it2.next();
                                String key = (String) entry.getKey();
                                Object value = entry.getValue();
                                // Values that are empty once quotes and "[]" are stripped, such as
                                // "" or [], are left out of the item Bundle.
                                if (!value.toString().replace("\"", "").replace("[]", "").isEmpty()) {
                                    // Keys match without regard to case. Quantity is parsed to a
                                    // long, price and discount to a double, and everything else is
                                    // stored as text. A quantity such as "2.5" throws
                                    // NumberFormatException out of the method.
                                    if ("quantity".equalsIgnoreCase((String) entry.getKey())) {
                                        bundle2.putLong((String) entry.getKey(), Long.parseLong((String) entry.getValue()));
                                    } else if ("price".equalsIgnoreCase((String) entry.getKey())) {
                                        bundle2.putDouble((String) entry.getKey(), Double.parseDouble((String) entry.getValue()));
                                    } else if ("discount".equalsIgnoreCase((String) entry.getKey())) {
                                        bundle2.putDouble((String) entry.getKey(), Double.parseDouble((String) entry.getValue()));
                                    } else {
                                        bundle2.putString(key, value.toString());
                                    }
                                }
                            }
                            arrayList.add(bundle2);
                        }

                        Parcelable[] bundleList = (Parcelable[]) arrayList.toArray(new Parcelable[0]);
                        // A later holder with the same title replaces the earlier holder's array
                        // in the Bundle.
                        bundle.putParcelableArray(offerListHolder.title, bundleList);
                    }
                }
            }
        }


    }

    public static void logFirebaseEvent(final FragmentActivity activity, final String command, final String name, final String value) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        // Commands are compared ignoring case. Any other command does nothing beyond getting the
        // FirebaseAnalytics instance.
        if (command.equalsIgnoreCase("logEvent")) {
            Bundle bundle;
            if (TextUtils.isEmpty(value)) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle();
                try {
                    JSONObject jSONObject = new JSONObject(value);
                    Iterator<String> keysItr = jSONObject.keys();
                    while (keysItr.hasNext()) {
                        String key = keysItr.next();
                        Object param = jSONObject.get(key);

                        // Only String, Integer and Double values are kept. For
                        // {"a":"x","n":3,"p":1.5,"b":true} the Bundle gets a, n and p, and b is
                        // dropped. Integers too large for an int arrive as Long and are dropped as
                        // well.
                        if (param instanceof String) {
                            bundle.putString(key, (String) param);
                        } else if (param instanceof Integer) {
                            bundle.putInt(key, (int) param);
                        } else if (param instanceof Double) {
                            bundle.putDouble(key, (double) param);
                        }
                    }
                } catch (JSONException e) {
                    e.toString();
                    // Malformed JSON discards any keys already put, and the event is logged with
                    // no parameters.
                    bundle = new Bundle();
                }
            }
            firebaseAnalytics.logEvent(name, bundle);
        } else if (command.equalsIgnoreCase("setUserProperty")) {
            firebaseAnalytics.setUserProperty(name, value);
        }
    }
}
