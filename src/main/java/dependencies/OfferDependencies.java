package dependencies;

import database.OfferDatabase;
import prefs.OfferPrefsKeys;

/**
 * Holds what the offer transactions share: the offers database, opened on first use with the
 * application context.
 */
public final class OfferDependencies {

    private static OfferDependencies instance;

    public Object database;

    private OfferDependencies() {
    }

    public static synchronized OfferDependencies getInstance() {
        if (instance == null) {
            instance = new OfferDependencies();
            instance.database = new OfferDatabase(OfferPrefsKeys.context);
        }
        return instance;
    }
}
