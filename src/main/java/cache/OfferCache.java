package cache;

import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.framework.component.persistence.exception.DatabaseException;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import database.OfferDatabase;
import dependencies.OfferDependencies;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The stored offer lists, one a type ("11" just for me, "2" top picks, "12" used), in the Offer
 * table of the offers database. Each offer keeps the type of the list it was stored under; the
 * status changes that the service accepted (an offer loaded to the card, a list viewed) are written
 * here too, so the lists read back show them.
 */
public final class OfferCache {

    /** Status of an offer that the customer has seen. */
    public static final String STATUS_VIEWED = "2";
    /** Status of an offer loaded to the customer's card. */
    public static final String STATUS_LOADED = "4";

    private OfferCache() {
    }

    @SuppressWarnings("unchecked")
    private static Dao<Offer, Integer> offers() throws DatabaseException {
        return (Dao<Offer, Integer>) (Dao) ((OfferDatabase) OfferDependencies.getInstance().database).dao(Offer.class);
    }

    private static SelectArg[] args(String... values) {
        SelectArg[] args = new SelectArg[values.length];
        for (int i = 0; i < values.length; i++) {
            args[i] = new SelectArg(values[i]);
        }
        return args;
    }

    /**
     * Replaces the list stored under type with the given offers, in their order.
     */
    public static void store(String type, List<Offer> list) throws DatabaseException {
        try {
            clear(type);
            Dao<Offer, Integer> dao = offers();
            for (Offer offer : list) {
                offer.setOfferType(type);
                dao.create(offer);
            }
        } catch (SQLException e) {
            throw new DatabaseException(e);
        }
    }

    /**
     * The stored lists of the given types, keyed by type; a type with nothing stored has no key.
     */
    public static HashMap<String, List<Offer>> load(String... types) throws DatabaseException, SQLException {
        HashMap<String, List<Offer>> lists = new HashMap<>();
        for (Offer offer : getOffersByTypes(types)) {
            List<Offer> list = lists.get(offer.getOfferType());
            if (list == null) {
                list = new ArrayList<>();
                lists.put(offer.getOfferType(), list);
            }
            list.add(offer);
        }
        return lists;
    }

    /**
     * The stored offers of the given types, in the order they were stored; none for null or no
     * types.
     */
    public static List<Offer> getOffersByTypes(String... types) throws DatabaseException, SQLException {
        if (types == null || types.length == 0) {
            return new ArrayList<>();
        }
        Dao<Offer, Integer> dao = offers();
        return dao.queryBuilder().orderBy("rowId", true).where().in("offer_type", (Object[]) args(types)).query();
    }

    /**
     * Drops the lists of the given types; with no type, every stored offer.
     */
    public static void clear(String... types) throws SQLException {
        try {
            DeleteBuilder<Offer, Integer> delete = offers().deleteBuilder();
            if (types.length > 0) {
                delete.where().in("offer_type", (Object[]) args(types));
            }
            delete.delete();
        } catch (DatabaseException e) {
            throw new SQLException(e);
        }
    }

    /**
     * Marks the offers of the given lists viewed; an offer already loaded to the card stays so.
     */
    public static void markViewed(String[] types) throws DatabaseException, SQLException {
        if (types == null || types.length == 0) {
            return;
        }
        UpdateBuilder<Offer, Integer> update = offers().updateBuilder();
        update.updateColumnValue("status", new SelectArg(STATUS_VIEWED));
        Where<Offer, Integer> where = update.where();
        where.and(where.in("offer_type", (Object[]) args(types)),
                where.or(where.isNull("status"), where.ne("status", new SelectArg(STATUS_LOADED))));
        update.update();
    }

    /**
     * Marks the offers with the given ids loaded to the card, in every list that holds them.
     */
    public static void updateOfferStatuses(List<String> offerIds) throws DatabaseException, SQLException {
        if (offerIds.isEmpty()) {
            return;
        }
        UpdateBuilder<Offer, Integer> update = offers().updateBuilder();
        update.updateColumnValue("status", new SelectArg(STATUS_LOADED));
        update.where().in("offer_id", (Object[]) args(offerIds.toArray(new String[0])));
        update.update();
    }
}
