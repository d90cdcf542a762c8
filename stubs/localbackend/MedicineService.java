/*
 * Stand-in for the pill reminders' medicine type-ahead service (not available here): the medicines
 * whose names hold the typed text. Written from its caller: ReminderFieldTextWatcher (GET
 * Boots.Service_EndPoint_Quasatra_BaseURL + QuasaTra.Pill_reminder_type_ahead_url, with the trimmed
 * query appended as the last path part), answered as ReminderSearchResponse reads it:
 * drugTypeAheadResult.result, a list of {drugName, drugType, drugItemID}. The seed list is a few
 * common medicines, each under its name and strength.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class MedicineService {

    static final String TYPE_AHEAD = "/pillreminder/typeahead/";

    /** Item id, name and strength, form. */
    static final String[][] MEDICINES = {
            {"40001", "Paracetamol 500mg", "Tablet"},
            {"40002", "Ibuprofen 200mg", "Tablet"},
            {"40003", "Ibuprofen 400mg", "Tablet"},
            {"40004", "Amoxicillin 250mg", "Capsule"},
            {"40005", "Amoxicillin 500mg", "Capsule"},
            {"40006", "Cetirizine 10mg", "Tablet"},
            {"40007", "Omeprazole 20mg", "Capsule"},
            {"40008", "Loratadine 10mg", "Tablet"},
    };

    private MedicineService() {
    }

    static void register(LocalBackend backend) {
        backend.route(TYPE_AHEAD, MedicineService::typeAhead);
    }

    private static void typeAhead(HttpExchange exchange) throws IOException {
        String query = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(TYPE_AHEAD.length()),
                StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (String[] medicine : MEDICINES) {
            if (!query.isEmpty() && medicine[1].toLowerCase(Locale.ROOT).contains(query)) {
                JsonObject drug = new JsonObject();
                drug.addProperty("drugItemID", medicine[0]);
                drug.addProperty("drugName", medicine[1]);
                drug.addProperty("drugType", medicine[2]);
                result.add(drug);
            }
        }
        JsonObject resultSet = new JsonObject();
        resultSet.add("result", result);
        JsonObject answer = new JsonObject();
        answer.add("drugTypeAheadResult", resultSet);
        LocalBackend.send(exchange, 200, answer.toString());
    }
}
